package com.dravaren.spark.kernel;

import android.app.Activity;

/**
 * Spark CE kernel extension: hands the activity and each of its life-cycle events on to the
 * native engine that the activity loads.
 */
public class Kernel
{
	// Constructors ///////////////////////////////////////////////////////////

	// Create the kernel extension
	public Kernel(Activity _activity)
	{
		// Hand the activity on to the engine
		nativeCreate(_activity);
	}

	// Public methods /////////////////////////////////////////////////////////

	// Start the engine
	public void start()
	{
		// Pass the event on to the engine
		nativeStart();
	}

	// Stop the engine
	public void stop()
	{
		// Pass the event on to the engine
		nativeStop();
	}

	// Pause the engine
	public void pause()
	{
		// Pass the event on to the engine
		nativePause();
	}

	// Resume the engine
	public void resume()
	{
		// Pass the event on to the engine
		nativeResume();
	}

	// Destroy the kernel extension
	public void destroy()
	{
		// Pass the event on to the engine
		nativeDestroy();
	}

	// Native methods /////////////////////////////////////////////////////////

	private native void nativeCreate(Activity _activity);
	private native void nativeStart();
	private native void nativeStop();
	private native void nativePause();
	private native void nativeResume();
	private native void nativeDestroy();
}
