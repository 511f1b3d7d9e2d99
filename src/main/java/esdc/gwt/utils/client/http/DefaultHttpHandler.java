/*
 * Wraps a GWT RequestBuilder behind HttpHandler, forwarding each getter, setter and send call to
 * it unchanged. initialize must run first, because it builds the builder from the method and URL,
 * and every other method dereferences that builder. Calling initialize again replaces the builder
 * and drops the headers, data, credentials and callback set on the old one.
 */
package esdc.gwt.utils.client.http;

import com.google.gwt.http.client.Request;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.RequestCallback;
import com.google.gwt.http.client.RequestException;

public class DefaultHttpHandler implements HttpHandler {

	/**
	 * Null until initialize assigns it, and only initialize ever does.
	 */
	private RequestBuilder requestBuilder;

	@Override
	public void initialize(RequestBuilder.Method method, String url) {
		requestBuilder = new RequestBuilder(method, url);
	}

	@Override
	public RequestCallback getCallback() {
		return requestBuilder.getCallback();
	}

	@Override
	public String getHeader(String header) {
		return requestBuilder.getHeader(header);
	}

	@Override
	public String getHTTPMethod() {
		return requestBuilder.getHTTPMethod();
	}

	@Override
	public String getPassword() {
		return requestBuilder.getPassword();
	}

	@Override
	public String getRequestData() {
		return requestBuilder.getRequestData();
	}

	@Override
	public int getTimeoutMillis() {
		return requestBuilder.getTimeoutMillis();
	}

	@Override
	public String getUrl() {
		return requestBuilder.getUrl();
	}

	@Override
	public String getUser() {
		return requestBuilder.getUser();
	}

	@Override
	public Request send() throws RequestException {
		// Sends using the data and callback stored earlier through setRequestData and setCallback.
		return requestBuilder.send();
	}

	@Override
	public Request sendRequest(String requestData, RequestCallback callback)
			throws RequestException {
		// Takes the data and callback as arguments, rather than from the values stored by the
		// setters.
		return requestBuilder.sendRequest(requestData, callback);
	}

	@Override
	public void setCallback(RequestCallback callback) {
		requestBuilder.setCallback(callback);
	}

	@Override
	public void setHeader(String header, String value) {
		requestBuilder.setHeader(header, value);
	}

	@Override
	public void setPassword(String password) {
		requestBuilder.setPassword(password);
	}

	@Override
	public void setRequestData(String requestData) {
		requestBuilder.setRequestData(requestData);
	}

	@Override
	public void setTimeoutMillis(int timeoutMillis) {
		requestBuilder.setTimeoutMillis(timeoutMillis);
	}

	@Override
	public void setUser(String user) {
		requestBuilder.setUser(user);
	}

	@Override
	public void setIncludeCredentials(boolean includeCredentials) {
		// Maps to the XMLHttpRequest withCredentials flag, which decides whether cross-origin
		// requests carry cookies and authentication.
		requestBuilder.setIncludeCredentials(includeCredentials);
	}

}
