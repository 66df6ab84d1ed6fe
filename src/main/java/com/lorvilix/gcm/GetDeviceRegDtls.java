/*
 * Cordova plugin that answers the "regDtls" action with a JSON object holding the device's GCM
 * registration id under "regID" and its Android ID under "devID". The callback form can first
 * start GCM registration when asked, then reads both values and sends an OK result; a JSON failure
 * gives ERROR with a "message" entry. A second execute overload returns the same kind of object as
 * a PluginResult and never registers. Both store the application context in the shared static
 * field before reading.
 */
package com.lorvilix.gcm;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetDeviceRegDtls extends CordovaPlugin {

	public static Context context;

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		Log.d("MAS", "called action : " + action);
		if (action.equals("regDtls")) {
			getdetailsReg(action, args, callbackContext);
			return true;
		} else {
			return false;
		}
	}

	private synchronized void getdetailsReg(String action, JSONArray args, CallbackContext callbackContext) {
		JSONObject output = new JSONObject();
		Log.d("MAS", "called action : " + action);
		if (action.equals("regDtls")) {
			PluginResult.Status status;
			try {
				Log.d("MAS", "called action : " + action);
				context = cordova.getActivity().getApplicationContext();

				// The first argument must be the string "1" to start registration. An empty args
				// array makes get throw JSONException, which the catch below reports as ERROR.
				if (args.get(0).equals("1")) {
					GCMRegistrar.register(context, CommonUtilities.SENDER_ID);
				}

				String regId = GCMRegistrar.getRegistrationId(context);
				String devID = Settings.Secure
						.getString(context.getContentResolver(),
								Settings.Secure.ANDROID_ID);

				output.put("regID", regId);
				output.put("devID", devID);
				status = PluginResult.Status.OK;
			} catch (JSONException e) {
				e.printStackTrace();
				status = PluginResult.Status.ERROR;
				try {
					output.put("message", "Please check Network Connection");
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}

			callbackContext.sendPluginResult(new PluginResult(status, output));
		}
	}
	
	public PluginResult execute(String action, JSONArray data,
			String callbackid) {
		// Stays INVALID_ACTION for any action other than "regDtls", so the empty output object is
		// returned with that status.
		PluginResult.Status status = PluginResult.Status.INVALID_ACTION;
		JSONObject output = new JSONObject();
		Log.d("MAS", "called action : " + action);
		if (action.equals("regDtls")) {
			try {
				Log.d("MAS", "called action : " + action);
				context = cordova.getActivity().getApplicationContext();

				String regId = GCMRegistrar.getRegistrationId(context);
				String devID = Settings.Secure
						.getString(context.getContentResolver(),
								Settings.Secure.ANDROID_ID);

	
				output.put("regID", regId);
				output.put("devID", devID);
				status = PluginResult.Status.OK;
				Log.d("MAS", "called action : " + action);
			} catch (JSONException e) {
				e.printStackTrace();
				status = PluginResult.Status.ERROR;
				try {
					output.put("message", "Please check Network Connection");
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}
		}
		return new PluginResult(status, output);
	}

}
