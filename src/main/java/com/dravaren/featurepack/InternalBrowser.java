package com.dravaren.featurepack;

import android.app.Activity;

/**
 * Internal browser component of the feature pack. Its work is asked for by the native engine alone.
 */
public class InternalBrowser
{
	// Main activity
	private final Activity m_Activity;

	// Constructors ///////////////////////////////////////////////////////////

	// Create the component
	public InternalBrowser(Activity _activity)
	{
		// Store the main activity
		m_Activity = _activity;
	}
}
