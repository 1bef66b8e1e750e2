package com.dravaren.featurepack;

import android.app.Activity;

/**
 * Splash screen component of the feature pack. Its work is asked for by the native engine alone.
 */
public class SplashScreen
{
	// Main activity
	private final Activity m_Activity;

	// Constructors ///////////////////////////////////////////////////////////

	// Create the component
	public SplashScreen(Activity _activity)
	{
		// Store the main activity
		m_Activity = _activity;
	}
}
