/*
 * Drives push messages through the real delivery path under Robolectric. Each message goes out as
 * an ordered broadcast, GCMBroadcastReceiver starts GCMIntentService with a wake lock, and the
 * test then builds that service and runs it by hand. Notifications are read back from the shadow
 * NotificationManager. The tests check which messages post, that a later post replaces the earlier
 * one, how server events read, and that the game's resume cancels the notification.
 */
package com.dravaren.featurepack.ampush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Looper;
import android.os.PowerManager;

import com.dravaren.grimlegends.gp.free.GrimLegendsActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class PushTest
{
	private final Application m_Application = RuntimeEnvironment.getApplication();

	// A message for this app's ID is posted, tapping it opens the game, and the next replaces it
	@Test
	public void postsMessageForThisApp()
	{
		receive(GCMIntentService.class, message("app-1", "First"));
		Notification notification = notifications().get(0);
		assertEquals("Game", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("First", notification.extras.getString(Notification.EXTRA_TEXT));
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(GrimLegendsActivity.class.getName(), tap.getComponent().getClassName());

		receive(GCMIntentService.class, message("app-1", "Second"));
		// A count of one after two messages shows that the second post replaced the first instead
		// of adding a notification.
		assertEquals(1, notifications().size());
		assertEquals("Second", notifications().get(0).extras.getString(Notification.EXTRA_TEXT));
	}

	// Another recipient, a missing body or a missing app ID post nothing
	@Test
	public void dropsMessagesNotForThisApp()
	{
		receive(GCMIntentService.class, message("app-2", "Other"));
		receive(GCMIntentService.class, message("app-1", null));
		// This service's getAssets returns null, so it cannot read game.json and has no app ID to
		// match. The receiver still names GCMIntentService, so the check on the started component
		// holds for it too.
		receive(NoGameJsonService.class, message("app-1", "No ID"));
		assertTrue(notifications().isEmpty());
	}

	// Send errors and deleted messages are posted with their extras
	@Test
	public void postsServerEvents()
	{
		receive(GCMIntentService.class, message("app-1", "x").putExtra("message_type", "send_error"));
		// Only the prefix is checked, so the order and contents of the printed extras do not
		// matter.
		assertTrue(notifications().get(0).extras.getString(Notification.EXTRA_TEXT).startsWith("Send error: Bundle["));
		receive(GCMIntentService.class, message("app-1", "x").putExtra("message_type", "deleted_messages"));
		assertTrue(notifications().get(0).extras.getString(Notification.EXTRA_TEXT).startsWith("Deleted messages on server: Bundle["));
	}

	// The game coming back to the front cancels the notification
	@Test
	public void resumeCancelsNotification()
	{
		// The activity is paused before the message arrives so that controller.resume() is a real
		// return to the front.
		ActivityController<GrimLegendsActivity> controller = Robolectric.buildActivity(GrimLegendsActivity.class).setup().pause();
		receive(GCMIntentService.class, message("app-1", "Back"));
		assertEquals(1, notifications().size());
		controller.resume();
		assertTrue(notifications().isEmpty());
	}

	// A service whose game.json can't be read
	public static class NoGameJsonService extends GCMIntentService
	{
		@Override
		public AssetManager getAssets()
		{
			return null;
		}
	}

	private static Intent message(String _recipient, String _body)
	{
		// The recipient extra carries the app ID that the service is expected to match. A null
		// body is put as a null extra, which is how the missing-body case is made.
		return new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("recipient", _recipient).putExtra("msg", _body);
	}

	// Broadcast the message, run the service that the receiver starts, and check the wake lock is released
	private void receive(Class<? extends GCMIntentService> _service, Intent _message)
	{
		// The broadcast is ordered because the receiver sets a result code. No receiver permission
		// is given.
		m_Application.sendOrderedBroadcast(_message, null);
		// Idling the main looper delivers the broadcast, so the receiver has run and started the
		// service before it is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(m_Application).getNextStartedService();
		assertEquals(GCMIntentService.class.getName(), started.getComponent().getClassName());
		// startWakefulService took this lock, and it must stay held until the service has handled
		// the intent.
		PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(wakeLock.isHeld());

		// The given subclass is built with the started intent, and onHandleIntent is called
		// directly. The released lock afterwards shows that the service completed the wakeful
		// intent.
		Robolectric.buildService(_service, started).create().get().onHandleIntent(started);
		assertFalse(wakeLock.isHeld());
	}

	private List<Notification> notifications()
	{
		// Cancelled notifications drop out of this list, which the resume test relies on.
		return shadowOf((NotificationManager) m_Application.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}
}
