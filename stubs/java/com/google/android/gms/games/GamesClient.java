package com.google.android.gms.games;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * Stand-in for the Google Play games services client, a sign-in service that can't be had here.
 * The player counts as signed in when the device holds a Google account, and the sign-in screen
 * is the system's add-account screen for that account type.
 */
public class GamesClient
{
	// Account type of a Google account
	private static final String ACCOUNT_TYPE = "com.google";

	// Context whose accounts are looked up
	private final Context m_Context;

	// Whether the client is connected
	private boolean m_Connected = false;

	// Create the client
	public GamesClient(Context _context)
	{
		m_Context = _context;
	}

	// Connect when the player is signed in
	public void connect()
	{
		m_Connected = AccountManager.get(m_Context).getAccountsByType(ACCOUNT_TYPE).length > 0;
	}

	// Disconnect
	public void disconnect()
	{
		m_Connected = false;
	}

	// Whether the client is connected
	public boolean isConnected()
	{
		return m_Connected;
	}

	// The sign-in screen
	public Intent getSignInIntent()
	{
		return new Intent(Settings.ACTION_ADD_ACCOUNT).putExtra(Settings.EXTRA_ACCOUNT_TYPES, new String[] { ACCOUNT_TYPE });
	}
}
