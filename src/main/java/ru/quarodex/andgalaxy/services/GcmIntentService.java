/*
 * Handles Firebase push messages and token updates. A message that has a sender and whose data
 * "action" is "message" becomes a NotificationData built from short_text (or the notification
 * body), full_text, id, url and the notification link as an image. If id is present, a database
 * lookup chain runs on a background scheduler, and PushNotificationObserver receives the result on
 * the app's scheduler. If an image is present, Glide loads it as a bitmap into ImageCallback. A
 * new token is saved to preferences, kept on the application and sent through the chat session if
 * one exists.
 */
package ru.quarodex.andgalaxy.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;

import ru.quarodex.andgalaxy.GalaxyApplication;

import unnamed.AppContext;
import unnamed.ChatCallback;
import unnamed.ChatController;
import unnamed.DbConnection;
import unnamed.IdFilter;
import unnamed.ImageCallback;
import unnamed.NotificationData;
import unnamed.RequestChain;
import unnamed.PushNotificationObserver;
import unnamed.SchedulerProvider;
import unnamed.WaitTarget;

public class GcmIntentService extends FirebaseMessagingService {

	// called when a message is received
	@Override
	public void onMessageReceived(RemoteMessage message) {
		// Messages whose extras have no "from" value are dropped without any further work.
		Bundle data = message.toIntent().getExtras();
		String from = data.getString("from");
		if (from != null) {
			// getData() builds the map of app payload strings once and caches it; transport keys
			// and non-string values are left out.
			HashMap messageHashMap = new HashMap(message.getData());
			RemoteMessage.Notification notificationContent = message.getNotification();

			// The constant comes first in the equals call, so a null action value simply fails the
			// test.
			if (!messageHashMap.isEmpty() && messageHashMap.containsKey("action") && "message".equals(messageHashMap.get("action"))) {
				Uri image;
				String defaultText;

				defaultText = (String) messageHashMap.get("short_text");
				// notificationContent is null when the data holds no notification: such a
				// message gives its text in short_text and has no image.
				if(defaultText == null && notificationContent != null)
					defaultText = notificationContent.getBody();
				// The notification's link, when set, is what gets loaded as the image.
				Uri link = notificationContent != null ? notificationContent.getLink() : null;
				if(link != null)
					image = link;
				else
					image = null;
				// Any of these keys may be missing, and the matching fields then stay null.
				String fullText = (String) messageHashMap.get("full_text");
				String id = (String) messageHashMap.get("id");
				String url = (String) messageHashMap.get("url");

				NotificationData notificationData = new NotificationData();
				notificationData.context = this;
				notificationData.shortText = defaultText;
				notificationData.url = url;
				notificationData.fullText = fullText;
				notificationData.id = id;
				notificationData.uri = image;

				// The lookup only runs for messages that carry an id; the IdFilter is built from
				// that same id.
				if(id != null) {
					WaitTarget waitTarget = new WaitTarget(new DbConnection(this, 19), new IdFilter(notificationData.id), 17, false);
					new RequestChain(0, waitTarget).subscribeOn(SchedulerProvider.background()).
							observeOn(AppContext.getInstance().getScheduler()).subscribe(new PushNotificationObserver(2, notificationData));
				}

				// Independent of the id lookup: one message can start both, and each holds the
				// same notificationData.
				if(notificationData.uri != null) {
					Uri uri = (Uri) notificationData.uri;
					// asBitmap makes the target receive a decoded Bitmap instead of a Drawable.
					RequestBuilder<Bitmap> request = Glide.with(this).asBitmap().load(uri);
					request.into(new ImageCallback(0, notificationData));
				}
			}
		}
	}

	// called when a new registration token is issued
	@Override
	public void onNewToken(String s) {
		// Mode 0 is MODE_PRIVATE; apply() writes to disk asynchronously, but later reads in this
		// process see the value at once.
		SharedPreferences prefs = getSharedPreferences("AcGalaxyPlanet", 0);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("registration_id", s);
		editor.apply();

		GalaxyApplication app = (GalaxyApplication) getApplication();
		app.lastMessage = s;
		ChatCallback callback = app.callback;
		// With no callback or no session, the token is only stored locally and in lastMessage, not
		// sent.
		if(callback != null) {
			ChatController chatController = callback.owner.session;
			if(chatController != null) {
				chatController.sendGooglePlayToken(s);
			}
		}
	}

	/**
	 * "notification" is the NOTIFICATION_SERVICE name, and NotificationChannel needs API 26 or
	 * later.
	 */
	public void configureEventChannel() {
		NotificationManager manager = (NotificationManager) getSystemService("notification");
		NotificationChannel channel = manager.getNotificationChannel("galaxy_events");
		if(channel == null){
			// Default importance with the sound set to null shows notifications without sound,
			// lights or vibration.
			channel = new NotificationChannel("galaxy_events", "Galaxy Events Channel", NotificationManager.IMPORTANCE_DEFAULT);
			channel.enableLights(false);
			channel.enableVibration(false);
			channel.setSound(null, null);
			try{
				manager.createNotificationChannel(channel);
			} catch (NullPointerException e){

			}
		} else {
			channel.setImportance(NotificationManager.IMPORTANCE_DEFAULT);
			channel.enableLights(false);
			channel.enableVibration(false);
			channel.setSound(null , null);
		}
	}

}
