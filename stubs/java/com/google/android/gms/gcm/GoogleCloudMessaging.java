package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Google's GoogleCloudMessaging (play-services-gcm, which is not served here): tells
 * the type of an incoming GCM intent.
 */
public class GoogleCloudMessaging
{
	// Message types
	public static final String MESSAGE_TYPE_MESSAGE = "gcm";
	public static final String MESSAGE_TYPE_DELETED = "deleted_messages";
	public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";

	// Singleton instance
	private static GoogleCloudMessaging m_Instance = null;

	// Get the singleton instance
	public static synchronized GoogleCloudMessaging getInstance(Context _context)
	{
		// Create it on first use
		if (m_Instance == null)
		{
			m_Instance = new GoogleCloudMessaging();
		}
		return m_Instance;
	}

	// The type that the intent carries in its message_type extra; a plain message when there is none
	public String getMessageType(Intent _intent)
	{
		String type = _intent.getStringExtra("message_type");
		return type != null ? type : MESSAGE_TYPE_MESSAGE;
	}
}
