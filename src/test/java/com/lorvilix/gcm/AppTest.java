/*
 * Runs MainActivity under Robolectric against the SOAP notification service on a free loopback
 * port, then drives the PushNotifications, GetDeviceRegDtls and SharedPrefForCategory plugins
 * through Cordova's exposed JavaScript bridge, as the page would. startApp must run first: it
 * points com.lorvilix.gcm.SERVER_URL at the service, loads the activity and obtains the bridge
 * secret that every exec call needs. stopService frees the port afterwards.
 */
package com.lorvilix.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.google.android.gcm.GCMRegistrar;

import net.mas.web.GCMessageNotification;

import org.apache.cordova.CordovaWebViewEngine;
import org.apache.cordova.ExposedJsApi;
import org.apache.cordova.PluginManager;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts MainActivity and reaches each plugin through the Cordova bridge, as the page does. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	private GCMessageNotification service;
	private Application app;
	private WebView webView;
	private ExposedJsApi bridge;
	/**
	 * Bridge token taken from the gap_init prompt; exec and retrieveJsMessages pass it with every
	 * call.
	 */
	private int secret;

	@Before
	public void startApp() throws Exception {
		service = new GCMessageNotification(0);
		// Set before setupActivity, so ServerUtilities.register reads this test's port whenever it
		// runs.
		System.setProperty("com.lorvilix.gcm.SERVER_URL", service.url());
		app = RuntimeEnvironment.getApplication();
		webView = Robolectric.setupActivity(MainActivity.class).findViewById(100);
		shadowOf(Looper.getMainLooper()).idle();
		JsPromptResult prompt = new JsPromptResult(result -> { });
		// The page starts Cordova's bridge by sending gap_init through a JS prompt. Answering it
		// here puts the bridge secret as text in the prompt result, which the next line parses.
		shadowOf(webView).getWebChromeClient().onJsPrompt(webView, "file:///android_asset/www/index.html", "", "gap_init:0", prompt);
		secret = Integer.parseInt(prompt.getStringResult());
		bridge = (ExposedJsApi) shadowOf(webView).getJavascriptInterface("_cordovaNative");
	}

	@After
	public void stopService() {
		service.stop();
	}

	private String exec(String plugin, String action, String args) throws Exception {
		// Every call uses callback id cb1, seen in each encoded reply. In 11 S01 cb1 sOK, 11 is
		// the length of the text after it, S marks success, 0 means no kept callback, 1 is status
		// OK and s marks a string payload.
		return bridge.exec(secret, plugin, action, "cb1", args);
	}

	private PluginManager plugins() {
		// Reaches the plugin instances behind the bridge, so tests can also call their methods
		// directly.
		return ((CordovaWebViewEngine.EngineView) webView).getCordovaWebView().getPluginManager();
	}

	@Test
	public void startLoadsTheLaunchPageOfConfig() {
		assertEquals("file:///android_asset/www/index.html", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void registersForPushWithGcmThenOnTheService() throws Exception {
		// register answers OK at once and starts the GCM registration service. Handing that intent
		// to GCMIntentService stores the new id and posts the user context to the service, which
		// records it under that id.
		assertEquals("11 S01 cb1 sOK", exec("PushNotifications", "register", "[{\"user\":\"ann\"}]"));
		Intent registration = shadowOf(app).getNextStartedService();
		Robolectric.setupService(GCMIntentService.class).onHandleIntent(registration);
		String regId = GCMRegistrar.getRegistrationId(app);
		assertEquals("ann", service.userContexts.get(regId).getString("user"));
		assertTrue(GCMRegistrar.isRegisteredOnServer(app));

		// With the flag cleared, the next register replies null. Its OK arrives only after the
		// paused AsyncTask executor runs and the main looper delivers the queued message.
		GCMRegistrar.setRegisteredOnServer(app, false);
		PausedExecutorService executor = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(executor);
		assertNull(exec("PushNotifications", "register", "[{\"user\":\"bob\"}]"));
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("11 S01 cb1 sOK", bridge.retrieveJsMessages(secret, false));
		assertEquals("bob", service.userContexts.get(regId).getString("user"));
		assertTrue(GCMRegistrar.isRegisteredOnServer(app));
		// With the flag set again, register answers synchronously, as in the first call.
		assertEquals("11 S01 cb1 sOK", exec("PushNotifications", "register", "[{\"user\":\"bob\"}]"));
	}

	@Test
	public void serviceErrorLeavesTheDeviceUnregisteredOnServer() {
		// The changed path no longer matches the service's context, so the HTTP server answers 404
		// and the flag stays false.
		System.setProperty("com.lorvilix.gcm.SERVER_URL", service.url().replace("Notification?", "Missing?"));
		ServerUtilities.register(app, "id1");
		assertFalse(GCMRegistrar.isRegisteredOnServer(app));
	}

	@Test
	public void regDtlsAnswersTheIdsAndRegistersWithGcmOnRequest() throws Exception {
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
		// No registration has happened, so regID is the empty default and devID is the ANDROID_ID
		// set above. Argument 0 starts no service, while 1 starts one.
		assertEquals("35 S01 cb1 {\"regID\":\"\",\"devID\":\"dev1\"}", exec("GetDeviceRegDtls", "regDtls", "[\"0\"]"));
		assertNull(shadowOf(app).getNextStartedService());
		exec("GetDeviceRegDtls", "regDtls", "[\"1\"]");
		assertNotNull(shadowOf(app).getNextStartedService());
		// F07 means failure with status 7, which is INVALID_ACTION's ordinal, as the direct call
		// below also checks.
		assertEquals("23 F07 cb1 sInvalid action", exec("GetDeviceRegDtls", "other", "[]"));
		GetDeviceRegDtls plugin = (GetDeviceRegDtls) plugins().getPlugin("GetDeviceRegDtls");
		assertEquals("{\"regID\":\"\",\"devID\":\"dev1\"}", plugin.execute("regDtls", new JSONArray(), "cb2").getMessage());
		assertEquals(PluginResult.Status.INVALID_ACTION.ordinal(), plugin.execute("other", new JSONArray(), "cb2").getStatus());
	}

	@Test
	public void pushMessageSetsTheCategoryAndShowsItsNotification() throws Exception {
		// Before any push the plugin answers stated; after the push reaches onMessage, it answers
		// the pushed category.
		assertEquals("29 S01 cb1 {\"category\":\"stated\"}", exec("SharedPrefForCategory", "getCategory", "[]"));
		Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
				.putExtra(CommonUtilities.EXTRA_MESSAGE, "Sale today").putExtra("category", "offers");
		Robolectric.setupService(GCMIntentService.class).onHandleIntent(push);
		assertEquals("29 S01 cb1 {\"category\":\"offers\"}", exec("SharedPrefForCategory", "getCategory", "[]"));
		SharedPrefForCategory plugin = (SharedPrefForCategory) plugins().getPlugin("SharedPrefForCategory");
		assertEquals("{\"category\":\"offers\"}", plugin.sharedPreference("getCategory", new JSONArray(), "cb2").getMessage());
		assertEquals(PluginResult.Status.INVALID_ACTION.ordinal(), plugin.sharedPreference("other", new JSONArray(), "cb2").getStatus());

		// The push also raised a notification with the message as its text and the app name as its
		// title; its content intent targets MainActivity.
		Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications().get(0);
		assertEquals("Sale today", shadowOf(notification).getContentText());
		assertEquals(app.getString(R.string.app_name), shadowOf(notification).getContentTitle());
		assertEquals(R.drawable.ic_stat_gcm, notification.getSmallIcon().getResId());
		assertEquals(MainActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}
}
