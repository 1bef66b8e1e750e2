package com.dravaren.featurepack;

import android.app.Activity;

/**
 * Generic utilities of the feature pack. Its work is asked for by the native engine alone.
 */
public class Utilities
{
	// Main activity
	private final Activity m_Activity;

	// Constructors ///////////////////////////////////////////////////////////

	// Create the component
	public Utilities(Activity _activity)
	{
		// Store the main activity
		m_Activity = _activity;
	}
}
