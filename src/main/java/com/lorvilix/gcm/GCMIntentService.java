/*
 * Handles the two callbacks of the GCM base service. A new registration id is passed to
 * ServerUtilities.register, which posts it to the notification web service. A pushed message has
 * its category stored in the private preferences GCM_PUSH_CATEGORY and its text shown as a
 * notification that opens MainActivity; AppTest checks that the SharedPrefForCategory plugin then
 * answers that stored category.
 */
package com.lorvilix.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;

/**
 * IntentService responsible for handling GCM messages.
 */
public class GCMIntentService extends GCMBaseIntentService {

	public GCMIntentService() {
		super(CommonUtilities.SENDER_ID);
	}

	@Override
	protected void onRegistered(Context context, String registrationId) {
		Log.i(CommonUtilities.TAG, "Device registered: regId = " + registrationId);
		ServerUtilities.register(context, registrationId);
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		Log.i(CommonUtilities.TAG, "Received message");
		// commit() writes synchronously, so the category is stored before the notification is
		// raised. A push without a category extra removes the key, since putString with null acts
		// as remove.
		context.getSharedPreferences("GCM_PUSH_CATEGORY", Context.MODE_PRIVATE).edit()
				.putString("category", intent.getStringExtra("category")).commit();
		generateNotification(context, intent.getStringExtra(CommonUtilities.EXTRA_MESSAGE));
	}

	/**
	 * Issues a notification to inform the user that server has sent a message.
	 */
	private static void generateNotification(Context context, String message) {
		PendingIntent intent = PendingIntent.getActivity(context, 0,
				new Intent(context, MainActivity.class), 0);
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.ic_stat_gcm)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(message)
				.setContentIntent(intent)
				.setAutoCancel(true)
				.build();
		NotificationManager notificationManager = (NotificationManager)
				context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification id is fixed at 0, so each new message replaces the previous
		// notification instead of adding another.
		notificationManager.notify(0, notification);
	}
}
