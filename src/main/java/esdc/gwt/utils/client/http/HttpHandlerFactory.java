/*
 * Returns a handler set up for the given method and URL. With nothing installed, each call builds
 * a new default wrapper. Once a handler is installed, that one object is shared and re-initialized
 * on every call.
 */
package esdc.gwt.utils.client.http;

import com.google.gwt.http.client.RequestBuilder;

public class HttpHandlerFactory {

	private static HttpHandler handler;

	public static HttpHandler getHandler(RequestBuilder.Method method, String url) {
		if (handler == null) {
			HttpHandler h = new DefaultHttpHandler();
			h.initialize(method, url);
			return h;
		} else {
			handler.initialize(method, url);
			return handler;
		}
	}

	public static void setHandler(HttpHandler h) {
		handler = h;
	}

	public static void setDefaultHandler() {
		handler = null;
	}

}
