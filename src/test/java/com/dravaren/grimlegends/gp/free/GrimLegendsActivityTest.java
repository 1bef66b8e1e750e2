package com.dravaren.grimlegends.gp.free;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.dravaren.featurepack.FeaturePack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GrimLegendsActivityTest
{
	// The activity, its kernel and its feature pack go through the whole life cycle
	@Test
	public void runsItsLifeCycle()
	{
		ActivityController<GrimLegendsActivity> controller = Robolectric.buildActivity(GrimLegendsActivity.class).setup();
		GrimLegendsActivity activity = controller.get();
		assertSame(activity, FeaturePack.getInstance().getActivity());

		// The back button leaves the game running
		activity.onBackPressed();
		assertFalse(activity.isFinishing());

		controller.pause().stop().destroy();
		assertNull(FeaturePack.getInstance());
	}
}
