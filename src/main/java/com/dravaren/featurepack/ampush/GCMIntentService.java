/*
 * Turns incoming push intents into status-bar notifications. Each intent is first checked against
 * the AMPUSH_APP_ID value read from the game.json asset. GoogleCloudMessaging then classifies the
 * message: send errors and deleted-message reports are posted with their extras, and regular
 * messages are posted only when their recipient matches that ID. Every notification opens the
 * app's launch activity when tapped.
 */
package com.dravaren.featurepack.ampush;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.dravaren.featurepack.R;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class GCMIntentService extends IntentService {

	/**
	 * Set to the running service in onCreate, so other code can reach it statically.
	 */
	public static Service INJECT_SERVICE = null;
	
	/**
	 * A fixed ID is passed to notify, so each new notification replaces the previous one instead
	 * of stacking.
	 */
	public static final int NOTIFICATION_ID = 1;
	
	private NotificationManager mNotificationManager;
	
    NotificationCompat.Builder builder;

    @Override
    public void onCreate() {
    	super.onCreate();
    	INJECT_SERVICE = this;
    }
    
    static final String TAG = "GCMIntentService";
    
    /**
     * IntentService handles intents one at a time on a single worker thread, and this string names
     * that thread.
     */
    public GCMIntentService() {
        super("GCMIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    	
    	// The ID is reread from the asset for every intent; a null or empty value means push is
    	// not configured, so nothing is shown.
    	String gameId = resolveGameJsonKey("AMPUSH_APP_ID");
    	
    	if(gameId == null || gameId.length() == 0)
    	{
    		// Release the receiver's wake lock on this path too
    		GCMBroadcastReceiver.completeWakefulIntent(intent);
    		return;
    	}
    	
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        String messageType = gcm.getMessageType(intent);

        // An intent with no extras posts nothing.
        if (!extras.isEmpty()) {
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
               
            	sendNotification("Send error: " + extras.toString());
                
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {

            	sendNotification("Deleted messages on server: " + extras.toString());
            	
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                        
            	String recipient = extras.getString("recipient");
            	String messageBody = extras.getString("msg");
            	
            	// A message that lacks either field, or is addressed to a different app ID, is
            	// dropped silently; for example, recipient equal to gameId with msg "Hi" posts
            	// "Hi".
            	if(recipient != null && messageBody != null && recipient.equals(gameId))
            	{
            		sendNotification(messageBody);
            	}
            }
        }
        
        // Marks the wakeful intent as handled, which releases the receiver's wake lock; the app ID
        // check does the same before it returns.
        GCMBroadcastReceiver.completeWakefulIntent(intent);

    }
    
    /**
     * Joins the asset's lines without separators, parses them as one JSON object and returns the
     * string stored under key.
     */
    private String resolveGameJsonKey(String key)
    {
        String ret_val = null;
        
    	try
    	{
	        BufferedReader streamReader = new BufferedReader(new InputStreamReader(getAssets().open("game.json"), "UTF-8"));
	        StringBuilder responseStrBuilder = new StringBuilder();

	        String inputStr;
	        while ((inputStr = streamReader.readLine()) != null)
	        {
	            responseStrBuilder.append(inputStr);
	        }
	        
	        // Closing the reader closes the asset stream under it
	        streamReader.close();
	        
	        JSONObject gameJson = new JSONObject(responseStrBuilder.toString());
	        
	        ret_val = gameJson.getString(key);
    	}
    	catch(Exception e)
    	{
    		// A missing file or key yields null
    	}
    	
    	return ret_val;
    }
    
    /**
     * Builds a notification titled with the app name that shows msg both collapsed and expanded;
     * without a launch intent it posts nothing.
     */
    private void sendNotification(String msg)
    {
    	Intent launchIntent = null;
    	
    	try
    	{
	    	PackageManager pm = getPackageManager();
	        launchIntent = pm.getLaunchIntentForPackage(getPackageName());
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    		return;
    	}
    	
    	mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,launchIntent, 0);
        // Uses the device's default notification sound.
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        
    	NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
        .setSmallIcon(R.drawable.icon)
        .setContentTitle(getString(R.string.app_name))
        .setStyle(new NotificationCompat.BigTextStyle()
        .bigText(msg))
        .setContentText(msg)
        .setSound(alarmSound);

    	mBuilder.setContentIntent(contentIntent);
    	mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }
}
