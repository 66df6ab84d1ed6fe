/*
 * Stand-in for the app's notification web service (CommonUtilities.SERVER_URL), which
 * can't be had here: a small SOAP server on a loopback port. It takes the notifyMessage
 * request at the service's path, keeps the user context that it carries under its regID
 * and answers a SOAP response; a request that it can't read gets a SOAP fault (500).
 */
package net.mas.web;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONObject;
import org.w3c.dom.Element;

public final class GCMessageNotification {

	private static final String PATH = "/mashup/services/GCMessageNotification";
	private static final String NAMESPACE = "http://web.mas.net";

	/** The user contexts registered so far, by their regID. */
	public final Map<String, JSONObject> userContexts = new ConcurrentHashMap<>();
	private final HttpServer server;

	/** Starts the service on the loopback port given, or on a free one for 0. */
	public GCMessageNotification(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext(PATH, this::handle);
		server.start();
	}

	/** The service's URL, for the app's setting {@code com.lorvilix.gcm.SERVER_URL}. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + PATH + "?wsdl";
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		int status;
		String body;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Element operation = (Element) factory.newDocumentBuilder().parse(exchange.getRequestBody())
					.getElementsByTagNameNS(NAMESPACE, "notifyMessage").item(0);
			JSONObject userContext = new JSONObject(
					operation.getElementsByTagName("userContext").item(0).getTextContent());
			userContexts.put(userContext.getString("regID"), userContext);
			status = 200;
			body = "<ns:notifyMessageResponse xmlns:ns=\"" + NAMESPACE + "\"><ns:return>true</ns:return></ns:notifyMessageResponse>";
		} catch (Exception e) {
			status = 500;
			body = "<soapenv:Fault><faultcode>soapenv:Client</faultcode><faultstring>Unreadable notifyMessage request</faultstring></soapenv:Fault>";
		}
		byte[] response = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
				+ body + "</soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(status, response.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(response);
		}
	}
}
