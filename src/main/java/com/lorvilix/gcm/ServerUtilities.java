package com.lorvilix.gcm;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Helper class used to communicate with the notification web service.
 */
public final class ServerUtilities {

	/**
	 * Registers the device and the user context on the notification web service, at
	 * the address that the system property com.lorvilix.gcm.SERVER_URL names, else at
	 * {@link CommonUtilities#SERVER_URL}. On failure the device stays unregistered on
	 * the server, so that registering is tried again.
	 */
	static void register(final Context context, final String regId) {
		Log.i(CommonUtilities.TAG, "registering device (regId = " + regId + ")");
		try {
			// When userContextData is set, that shared object itself gains the regID key, and it
			// is kept for later calls.
			JSONObject userContext = PushNotifications.userContextData != null
					? PushNotifications.userContextData : new JSONObject();
			userContext.put("regID", regId);
			// The JSON is HTML-escaped so its quotes and angle brackets cannot break the envelope.
			// The server reads it back as the element's text.
			String envelope = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
					+ "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
					+ "<n:" + CommonUtilities.METHOD_NAME + " xmlns:n=\"" + CommonUtilities.NAMESPACE + "\">"
					+ "<" + CommonUtilities.METHOD_NAME_SUB + ">" + TextUtils.htmlEncode(userContext.toString())
					+ "</" + CommonUtilities.METHOD_NAME_SUB + "></n:" + CommonUtilities.METHOD_NAME + ">"
					+ "</soap:Body></soap:Envelope>";
			// AppTest sets this property to its loopback service. Without it the built-in address
			// is used.
			HttpURLConnection conn = (HttpURLConnection) new URL(
					System.getProperty("com.lorvilix.gcm.SERVER_URL", CommonUtilities.SERVER_URL)).openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			conn.setRequestProperty("SOAPAction", CommonUtilities.NAMESPACE + "/" + CommonUtilities.METHOD_NAME);
			try (OutputStream out = conn.getOutputStream()) {
				out.write(envelope.getBytes(StandardCharsets.UTF_8));
			}
			// This sends the request. An unreachable host throws IOException, which is logged
			// below.
			int status = conn.getResponseCode();
			conn.disconnect();
			// Only 200 sets the flag. Any other status, such as a SOAP fault's 500, leaves the
			// flag as it was.
			if (status == HttpURLConnection.HTTP_OK) {
				GCMRegistrar.setRegisteredOnServer(context, true);
			} else {
				Log.e(CommonUtilities.TAG, "Post failed with error code " + status);
			}
		} catch (IOException | JSONException e) {
			Log.e(CommonUtilities.TAG, "Failed to register on server", e);
		}
	}
}
