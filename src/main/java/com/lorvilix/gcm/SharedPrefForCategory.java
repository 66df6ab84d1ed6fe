/*
 * Cordova plugin that answers "getCategory" with a JSON object whose "category" is the value saved
 * under that key in the private "GCM_PUSH_CATEGORY" preferences, or "stated" when none is saved.
 * The callback path sends the result through the CallbackContext. The overload taking a String
 * callback id returns it as a PluginResult instead.
 */
package com.lorvilix.gcm;

import android.content.Context;
import android.util.Log;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SharedPrefForCategory extends CordovaPlugin {
	
	public static Context context;
	
	/**
	 * Shared by every call of the PluginResult-returning overload, so the same object is updated
	 * and returned each time.
	 */
	JSONObject	output = new JSONObject();
	public PluginResult sharedPreference(String action, JSONArray data,	String callbackid) 
	{
		// Other actions keep INVALID_ACTION. A JSONException also leaves this status, since the
		// catch only prints the trace.
		PluginResult.Status status = PluginResult.Status.INVALID_ACTION;
		if (action.equals("getCategory")) 
		{
			context = cordova.getActivity().getApplicationContext();
			String category = context.getSharedPreferences("GCM_PUSH_CATEGORY",Context.MODE_PRIVATE).getString("category","");
			
			try 
			{
		
				if ("".equals(category))
				{
					output.put("category","stated");
					Log.v(null, "NULLLL!!!!!!!!!!!!");
					status = PluginResult.Status.OK;
				}else
				{
					output.put("category",category);
					Log.v(null, "NULLLL!!!!!!!!!!!!");
					status = PluginResult.Status.OK;
				}
				
			} catch (JSONException e) 
			{
				e.printStackTrace();
				
			}
			
			
			
		}
		return new PluginResult(status, output);
	}
	
	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		Log.d("MAS","called action : " + action);
		if(action.equals("getCategory")){
			sharedPreference(action, args, callbackContext);
			return true;
		}else{
			return false;
		}
	}
	
	private synchronized void sharedPreference(String action,JSONArray args,CallbackContext callbackContext){
		
		PluginResult.Status status;
		// A fresh object for each call, unlike the field used by the other overload.
		JSONObject output = new JSONObject();
		Log.d("MAS","called action : " + action);
		
			context = cordova.getActivity().getApplicationContext();
			String category = context.getSharedPreferences("GCM_PUSH_CATEGORY",
					Context.MODE_PRIVATE).getString("category","");
			
			try {
				
				if ("".equals(category))
				{
					output.put("category","stated");
					Log.v(null, "NULLLL!!!!!!!!!!!!");
					status = PluginResult.Status.OK;
				}else
				{
					output.put("category",category);
					Log.v(null, "NULLLL!!!!!!!!!!!!");
					status = PluginResult.Status.OK;
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
				status = PluginResult.Status.ERROR;
			}
		
		callbackContext.sendPluginResult(new PluginResult(status, output));
	}
}
