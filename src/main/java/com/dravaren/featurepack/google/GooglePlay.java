package com.dravaren.featurepack.google;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.games.GamesClient;

/**
 * Google Play games sign-in layer. The games client is connected from start to stop; a player who
 * is not signed in is shown the sign-in screen once, and whether it is on screen is kept across a
 * recreated activity.
 */
public class GooglePlay
{
	// Request code of the sign-in screen
	private static final int REQUEST_SIGN_IN = 9001;

	// Saved state key of the sign-in flag
	private static final String KEY_SIGN_IN_ON_SCREEN = "GooglePlay.signInOnScreen";

	// Main activity
	private final Activity m_Activity;

	// Games client
	private final GamesClient m_GamesClient;

	// Whether the sign-in screen is on screen
	private boolean m_SignInOnScreen;

	// Constructors ///////////////////////////////////////////////////////////

	// Create the Google Play layer
	public GooglePlay(Activity _activity, Bundle _savedInstanceState)
	{
		// Store the main activity
		m_Activity = _activity;

		// Create the games client
		m_GamesClient = new GamesClient(m_Activity);

		// Restore the sign-in flag of a recreated activity
		m_SignInOnScreen = _savedInstanceState != null && _savedInstanceState.getBoolean(KEY_SIGN_IN_ON_SCREEN);
	}

	// Activity life-cycle events //////////////////////////////////////////////

	// Handle the result of the sign-in screen
	public void onActivityResult(int _requestCode, int _resultCode, Intent _data)
	{
		// Ignore request codes that this layer did not start
		if (_requestCode != REQUEST_SIGN_IN)
		{
			return;
		}

		// The sign-in screen is gone
		m_SignInOnScreen = false;

		// Connect again once signed in
		if (_resultCode == Activity.RESULT_OK)
		{
			m_GamesClient.connect();
		}
	}

	// Save the sign-in flag
	public void onSaveInstanceState(Bundle _outState)
	{
		// Keep whether the sign-in screen is on screen
		_outState.putBoolean(KEY_SIGN_IN_ON_SCREEN, m_SignInOnScreen);
	}

	// Public methods /////////////////////////////////////////////////////////

	// Connect the games client
	public void start()
	{
		// Connect
		m_GamesClient.connect();

		// Show the sign-in screen once when the player is not signed in
		if (!m_GamesClient.isConnected() && !m_SignInOnScreen)
		{
			m_SignInOnScreen = true;
			m_Activity.startActivityForResult(m_GamesClient.getSignInIntent(), REQUEST_SIGN_IN);
		}
	}

	// Disconnect the games client
	public void stop()
	{
		// Disconnect
		m_GamesClient.disconnect();
	}

	// Nothing to pause: the connection lasts from start to stop
	public void pause()
	{
	}

	// Nothing to resume: the connection lasts from start to stop
	public void resume()
	{
	}

	// Nothing to release on destroy: stop has disconnected the games client
	public void destroy()
	{
	}
}
