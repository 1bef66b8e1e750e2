package com.dravaren.featurepack.ampush;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

/**
 * Push notification layer. The notification that GCMIntentService posts does not cancel itself
 * when tapped, so it is cancelled whenever the game comes back to the front.
 */
public class AMPush
{
	// Main activity
	private final Activity m_Activity;

	// Constructors ///////////////////////////////////////////////////////////

	// Create the push layer
	public AMPush(Activity _activity, Bundle _savedInstanceState)
	{
		// Store the main activity
		m_Activity = _activity;
	}

	// Public methods /////////////////////////////////////////////////////////

	// Nothing to release on pause
	public void pause()
	{
	}

	// Cancel the push notification on screen
	public void resume()
	{
		// Cancel the notification by its fixed id
		NotificationManager notificationManager = (NotificationManager) m_Activity.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(GCMIntentService.NOTIFICATION_ID);
	}

	// Nothing to release on destroy
	public void destroy()
	{
	}
}
