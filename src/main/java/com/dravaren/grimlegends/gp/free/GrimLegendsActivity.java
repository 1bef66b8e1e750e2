package com.dravaren.grimlegends.gp.free;

import android.app.NativeActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.dravaren.featurepack.FeaturePack;
import com.dravaren.spark.kernel.Kernel;

import java.lang.reflect.Method;

/**
 * Native game activity that forwards its life-cycle events to the Spark CE kernel and the feature
 * pack, each in a fixed order.
 */
public class GrimLegendsActivity extends NativeActivity
{
	// Spark CE engine
	static
	{
		// Loaded in the static initializer, so the native libraries are in the process before any
		// instance of this activity exists.
		System.out.println("Loading Spark CE libraries...");
		
		// Audio libraries
		System.loadLibrary("ogg");
		System.loadLibrary("openal");
		System.loadLibrary("theora");
		System.loadLibrary("tremor");
		
		// Application
		System.loadLibrary("GrimLegendsActivity");
		
		System.out.println("Spark CE libraries loaded.");
	}
	
	// Private Members //////////////////////////////////////////////////////////
	
	// Feature pack
	private FeaturePack	m_FeaturePack = null;

	// Spark CE framework
	private Kernel m_Kernel = null;

	// Constructors /////////////////////////////////////////////////////////////
	
	// When the native activity is created
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Call base implementation
		super.onCreate(savedInstanceState);
		
		// Create Spark CE kernel extension
		m_Kernel = new Kernel(this);
		
		// Create feature pack
		m_FeaturePack = new FeaturePack(this, savedInstanceState);
	}
	
	// Resolve resources through the base context, falling back to the default lookup
	@Override
    public Resources getResources() 
	{
		// Returns the base context's resources, fetched by reflection; any reflection failure
		// prints the trace and falls back to the inherited lookup.
		Resources result;
		
		try
		{
		    Method getBaseContextMethod = this.getClass().getMethod("getBaseContext");

		    Context baseContext = (Context)getBaseContextMethod.invoke(this);
		    
			result = baseContext.getResources();   
		}
		catch (Exception e)
		{
		    e.printStackTrace();
		    
		    result = super.getResources();
		}

        return result;
    }	
	
	// Called when the activity is destroyed.
	@Override
	protected void onDestroy()
	{
		// Destroy the feature pack
		m_FeaturePack.destroy();

		// Destroy the Spark CE kernel extension
		m_Kernel.destroy();
		
		// Call base implementation
		super.onDestroy();
	}
	
	// Activity life-cycle events ///////////////////////////////////////////////
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Call the base implementation
		super.onActivityResult(requestCode, resultCode, data);
		
		// Pass event to the feature-pack
		m_FeaturePack.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * The base state is written first; the feature pack then adds its own entries to the same
	 * bundle.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
	   super.onSaveInstanceState(outState);
	   
	   m_FeaturePack.onSaveInstanceState(outState);
	}
	
	/**
	 * The kernel starts before the feature pack; onStop reverses this and stops the feature pack
	 * first.
	 */
	@Override
	protected void onStart()
	{
		// Base implementation
		super.onStart();
		
		// Spark CE
		m_Kernel.start();
		
		// Feature pack
		m_FeaturePack.start();
	}
	
	@Override
    protected void onStop()
	{
		// Base implementation
		super.onStop();
		
		// Feature pack
		m_FeaturePack.stop();
		
		// Spark CE
		m_Kernel.stop();
    }
	
	/**
	 * Pause and resume both run the kernel before the feature pack, unlike start and stop, which
	 * mirror each other.
	 */
	@Override
	protected void onPause()
	{
		// Call base implementation
		super.onPause();
		
		// Pause Spark CE
		m_Kernel.pause();
		
		// Call custom implementation
		m_FeaturePack.pause();
	}
	
	@Override
	protected void onResume()
	{
		// Call base implementation
		super.onResume();
		
		// Resume Spark CE
		m_Kernel.resume();
		
		// Call custom implementation
		m_FeaturePack.resume();
	}
	
	// Override the default back button behaviour to do nothing
	@Override
	public void onBackPressed() {}
	
	@Override
	protected void onNewIntent(Intent _intent)
	{
		// Call the base class
		super.onNewIntent(_intent);
		
		// Call custom implementation
		m_FeaturePack.onNewIntent(_intent);
	}
}
