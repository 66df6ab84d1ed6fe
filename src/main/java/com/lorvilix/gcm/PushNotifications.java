/*
 * Cordova plugin that, for any action, saves the first argument as the shared user context and
 * makes sure the device is registered with GCM. With no stored registration id, it starts GCM
 * registration and reports success at once. With an id not yet marked as registered on the server,
 * it passes the id to ServerUtilities.register on a background AsyncTask and reports success when
 * that finishes. Otherwise it reports success immediately.
 */
package com.lorvilix.gcm;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gcm.GCMRegistrar;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushNotifications extends CordovaPlugin {
	
	private static final String TAG = "PushNotifications";
	public static Context context;
	public static JSONObject userContextData; 
	
	private AsyncTask<Void, Void, Void> mRegisterTask;
	@Override
	public boolean execute(String action, JSONArray args, final CallbackContext callbackContext) throws JSONException {
		context = cordova.getActivity().getApplicationContext();
		
        // The first argument must be a JSONObject; any other type throws ClassCastException.
        userContextData  = (JSONObject) args.get(0);
		
		final String regId = GCMRegistrar.getRegistrationId(context);

		if (regId.equals("")) {
			// Registers the device with GCM.
			GCMRegistrar.register(context, CommonUtilities.SENDER_ID);
			callbackContext.success();
		} else {
			// Device is already registered on GCM, check server.
			if (!GCMRegistrar.isRegisteredOnServer(context)) {
				// Try to register again, but not on the UI thread.
				mRegisterTask = new AsyncTask<Void, Void, Void>() {
					@Override
					protected Void doInBackground(Void... params) {
						// Register on our server
						ServerUtilities.register(context, regId);
						return null;
					}

					
					@Override
					protected void onPostExecute(Void result) {
						mRegisterTask = null;
						callbackContext.success();
					}
				};
				mRegisterTask.execute(null, null, null);
			} else {
				callbackContext.success();
			}
		}
		return true;
	}
	
}
