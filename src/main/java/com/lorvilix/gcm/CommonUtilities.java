package com.lorvilix.gcm;

import android.content.Context;

/**
 * Helper class providing methods and constants common to other classes in the
 * app.
 */
public final class CommonUtilities {

	/**
	 * WSDL URL of the notification web service.
	 */
	public static final String SERVER_URL = "http://203.0.113.10:8080/mashup/services/GCMessageNotification?wsdl";
	/**
	 * SOAP namespace used with METHOD_NAME when calling the service at SERVER_URL.
	 */
	public static final String NAMESPACE = "http://web.mas.net";

	// Soap request variable areas. Please change carefully
	public static final String METHOD_NAME = "notifyMessage";
	/**
	 * Second SOAP operation name, kept in the same request area as METHOD_NAME.
	 */
	public static final String METHOD_NAME_SUB = "userContext";

	/** Google API project id registered to use GCM. */
	public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
	public static final String PROJECT_ID = "YOUR_PROJECT_ID";

	
	/** Tag used on log messages. */
	public static final String TAG = "GCMDemo";

	/** Intent's extra that contains the message to be displayed. */
	public static final String EXTRA_MESSAGE = "message";

	/**
	 * Does nothing.
	 * 
	 * @param context
	 *            application's context.
	 * @param message
	 *            message to be displayed.
	 */
	public static void displayMessage(Context context, String message) {
	}

	 
}
