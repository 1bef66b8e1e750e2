/*
 * Exercises GooglePlay through the whole game activity under Robolectric. The games client
 * connects only when the device holds a Google account, so the tests add one through the shadow
 * AccountManager to choose between the signed-in and signed-out cases. They check that the sign-in
 * screen opens once, does not open again on a restart or a recreate, ignores other request codes,
 * and is offered again after a cancel.
 */
package com.dravaren.featurepack.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.provider.Settings;

import com.dravaren.featurepack.FeaturePack;
import com.dravaren.grimlegends.gp.free.GrimLegendsActivity;
import com.google.android.gms.games.GamesClient;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class GooglePlayTest
{
	// Without an account the sign-in screen opens once, also across a recreate, and a sign-in connects
	@Test
	public void signsInOnceWithoutAnAccount() throws Exception
	{
		ActivityController<GrimLegendsActivity> controller = Robolectric.buildActivity(GrimLegendsActivity.class).setup();
		IntentForResult signIn = shadowOf(controller.get()).getNextStartedActivityForResult();
		// The add-account action tells that start found no account and opened the sign-in screen.
		assertEquals(Settings.ACTION_ADD_ACCOUNT, signIn.intent.getAction());

		// A restart and a recreate open no second screen
		controller.pause().stop().start().resume();
		// After the restart, start sees the sign-in flag still set, so it opens no second screen.
		assertNull(shadowOf(controller.get()).getNextStartedActivityForResult());
		controller.recreate();
		// The recreated GooglePlay restores the flag from the saved Bundle. Without it, this start
		// would open the screen again.
		assertNull(shadowOf(controller.get()).getNextStartedActivityForResult());

		// Another request code changes nothing, the sign-in's own result connects
		addGoogleAccount();
		// Any request code other than REQUEST_SIGN_IN returns early, so connect is not called even
		// though an account now exists.
		controller.get().onActivityResult(signIn.requestCode + 1, Activity.RESULT_OK, null);
		assertFalse(gamesClient().isConnected());
		controller.get().onActivityResult(signIn.requestCode, Activity.RESULT_OK, null);
		// The sign-in's own result clears the flag and calls connect, which now finds the account.
		assertTrue(gamesClient().isConnected());
		assertNull(shadowOf(controller.get()).getNextStartedActivityForResult());
	}

	// A cancelled sign-in is offered again at the next start
	@Test
	public void offersSignInAgainAfterCancel()
	{
		ActivityController<GrimLegendsActivity> controller = Robolectric.buildActivity(GrimLegendsActivity.class).setup();
		IntentForResult signIn = shadowOf(controller.get()).getNextStartedActivityForResult();
		// A cancel clears the flag without connecting. The next start still finds no account and
		// opens the screen again with the same request code.
		controller.get().onActivityResult(signIn.requestCode, Activity.RESULT_CANCELED, null);
		controller.pause().stop().start();
		assertEquals(signIn.requestCode, shadowOf(controller.get()).getNextStartedActivityForResult().requestCode);
	}

	// With an account the player is signed in at start, without a screen, until stop
	@Test
	public void connectsWithAnAccount() throws Exception
	{
		addGoogleAccount();
		ActivityController<GrimLegendsActivity> controller = Robolectric.buildActivity(GrimLegendsActivity.class).setup();
		assertNull(shadowOf(controller.get()).getNextStartedActivityForResult());
		// The connect in start found the account, so no sign-in screen was queued.
		assertTrue(gamesClient().isConnected());
		controller.pause().stop();
		// stop disconnects the client, whatever the account state.
		assertFalse(gamesClient().isConnected());
	}

	private static void addGoogleAccount()
	{
		// The com.google account type is the one the games client looks up.
		shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("player@example.com", "com.google"));
	}

	// The running layer's games client
	private static GamesClient gamesClient() throws Exception
	{
		// The field is private and has no getter, so reflection is used, and its name must match
		// the field in GooglePlay.
		Field field = GooglePlay.class.getDeclaredField("m_GamesClient");
		field.setAccessible(true);
		// This reads the client of the GooglePlay held by the running activity's FeaturePack.
		return (GamesClient) field.get(FeaturePack.getInstance().getGooglePlay());
	}
}
