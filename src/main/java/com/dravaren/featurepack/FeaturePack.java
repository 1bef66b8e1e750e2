package com.dravaren.featurepack;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dravaren.featurepack.ampush.AMPush;
import com.dravaren.featurepack.google.GooglePlay;
import com.dravaren.featurepack.google.GooglePlayStore;

/**
 * One instance per activity. The constructor registers itself as the static instance and destroy()
 * clears it, so getInstance() returns null before construction and after destroy. A second
 * construction replaces the first without destroying it.
 */
public class FeaturePack 
{
	// Singleton instance
	private static FeaturePack m_Instance = null;
	
	// Main activity
	private final Activity m_Activity;
	
	// Generic utilities
	private final Utilities m_Utilities;
		
	// Integration layers
	private final GooglePlay m_GooglePlay;
	private final GooglePlayStore m_GooglePlayStore;
	private final SplashScreen m_SplashScreen;	
	private final InternalBrowser m_InternalBrowser;
	private final AMPush m_AMPush;

	// Constructors ///////////////////////////////////////////////////////////

	// Create the feature pack
	public FeaturePack(Activity _activity, Bundle _savedInstanceState)
	{		
		// Store instance
		m_Instance = this;
		
		// Store the main activity
		m_Activity = _activity;

		// Create generic utilities
		m_Utilities = new Utilities(m_Activity);
		
		// Create integration layers
		m_GooglePlay = new GooglePlay(m_Activity, _savedInstanceState);
		m_GooglePlayStore = new GooglePlayStore(m_Activity);
		m_SplashScreen = new SplashScreen(m_Activity);
		m_InternalBrowser = new InternalBrowser(m_Activity);
		m_AMPush = new AMPush(m_Activity, null);
	}
	
	// Activity life-cycle events //////////////////////////////////////////////

	// Pass activity results on to the integration layers
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Every result goes to both layers regardless of request code, the store layer first, so
		// each layer must ignore request codes it did not start.
		m_GooglePlayStore.onActivityResult(requestCode, resultCode, data);
		m_GooglePlay.onActivityResult(requestCode, resultCode, data);
	}
	
	// Called to save per-instance state.
	public void onSaveInstanceState(Bundle _outState)
	{
		// Only the Google Play layer keeps per-instance state. It is also the only layer given the
		// saved bundle at construction.
		m_GooglePlay.onSaveInstanceState(_outState);
	}
	
	// Destroy the feature pack handler
	public void destroy()
	{
		// Perform any cleanup
		m_GooglePlay.destroy();
		m_AMPush.destroy();
		
		// Clear the instance
		// The static instance is cleared only after the layers' cleanup, so getInstance() still
		// returns this object while they destroy.
		m_Instance = null;
	}
	
	// Public methods /////////////////////////////////////////////////////////
	
	// Start feature pack handler
	public void start()
	{
		// Start tasks
		m_GooglePlay.start();
	}

	// Stop feature pack handler
	public void stop()
	{
		// Stop tasks
		m_GooglePlay.stop();
	}
	
	// Pause feature pack handler
	public void pause()
	{
		// Pause integration layers
		// Start and stop reach only Google Play, while pause and resume also reach AMPush.
		m_GooglePlay.pause();
		m_AMPush.pause();
	}

	// Resume feature pack handler
	public void resume()
	{
		// Resume integration layers
		m_GooglePlay.resume();
		m_AMPush.resume();
	}
	
	// Called for activities that set launchMode to "singleTop" in their package manager, or if a client
	// used the FLAG_ACTIVITY_SINGLE_TOP flag when calling startActivity to launch this activity
	public void onNewIntent(Intent _intent)
	{	
	}
	
	// Accessors //////////////////////////////////////////////////////////////
	
	// Get the feature pack singleton instance
	public static FeaturePack getInstance() { return m_Instance; }
	
	// Get the main activity
	public Activity getActivity() { return m_Activity; }
	
	// Get the splash screen component
	public SplashScreen getSplashScreen() { return m_SplashScreen; }	
	
	// Get the internal browser component
	public InternalBrowser getInternalBrowser() { return m_InternalBrowser; }	
	
	// Get the Google Play Store
	public GooglePlayStore getGooglePlayStore() { return m_GooglePlayStore; }
	
	// Get the Google Play component
	public GooglePlay getGooglePlay() { return m_GooglePlay; }
	
	// Get the AMPush component
	public AMPush getAMPush() { return m_AMPush; }

	// Get the utilities
	public Utilities getUtilities() { return m_Utilities; }
}
