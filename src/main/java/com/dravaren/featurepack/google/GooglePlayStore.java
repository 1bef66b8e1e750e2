package com.dravaren.featurepack.google;

import android.app.Activity;
import android.content.Intent;

/**
 * Google Play Store integration layer. It starts no activity for a result in this code, so every
 * result belongs to another layer.
 */
public class GooglePlayStore
{
	// Main activity
	private final Activity m_Activity;

	// Constructors ///////////////////////////////////////////////////////////

	// Create the store layer
	public GooglePlayStore(Activity _activity)
	{
		// Store the main activity
		m_Activity = _activity;
	}

	// Activity life-cycle events //////////////////////////////////////////////

	// Ignore the results of request codes that the store did not start
	public void onActivityResult(int _requestCode, int _resultCode, Intent _data)
	{
	}
}
