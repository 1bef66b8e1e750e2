package com.dravaren.stubs;

import android.app.Activity;
import android.app.NativeActivity;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.annotation.RealObject;

/**
 * Host stand-in for NativeActivity under Robolectric, which cannot load a native engine: onCreate
 * runs Activity.onCreate in place of loading one. The other life-cycle calls stay NativeActivity's.
 */
@Implements(NativeActivity.class)
public class ShadowNativeActivity extends ShadowActivity
{
	// The activity this shadow stands beside
	@RealObject
	private NativeActivity m_RealActivity;

	// Create the activity without loading the engine
	@Implementation
	protected void onCreate(Bundle _savedInstanceState)
	{
		Shadow.directlyOn(m_RealActivity, Activity.class, "onCreate", ClassParameter.from(Bundle.class, _savedInstanceState));
	}
}
