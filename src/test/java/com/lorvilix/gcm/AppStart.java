package com.lorvilix.gcm;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import net.mas.web.GCMessageNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: MainActivity run in Robolectric, with the stand-in notification
 * service of stubs/ on a loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		GCMessageNotification service = new GCMessageNotification(0);
		// This is set before the activity starts, so any registration from start-up posts to the
		// loopback service.
		System.setProperty("com.lorvilix.gcm.SERVER_URL", service.url());
		WebView webView = Robolectric.setupActivity(MainActivity.class).findViewById(100);
		// This runs the work queued on the main looper, so the page load is recorded.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("MainActivity started, showing " + shadowOf(webView).getLastLoadedUrl()
				+ "; notification service at " + service.url());
		service.stop();
	}
}
