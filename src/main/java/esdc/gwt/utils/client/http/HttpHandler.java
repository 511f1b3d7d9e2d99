/*
 * Describes an HTTP request builder whose methods mirror GWT's RequestBuilder, so
 * HttpHandlerFactory can return either the default wrapper or an installed replacement. The
 * setters configure one request before one of the two send methods runs it.
 */
package esdc.gwt.utils.client.http;

import com.google.gwt.http.client.Request;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.RequestCallback;
import com.google.gwt.http.client.RequestException;

public interface HttpHandler {

	/**
	 * The factory calls this before handing out a handler, so implementations should prepare a
	 * fresh request for the given method and URL here.
	 */
	void initialize(RequestBuilder.Method method, String url);

	RequestCallback getCallback();

	String getHeader(String header);

	String getHTTPMethod();

	String getPassword();

	String getRequestData();

	int getTimeoutMillis();

	String getUrl();

	String getUser();

	Request send() throws RequestException;

	Request sendRequest(String requestData, RequestCallback callback)
			throws RequestException;

	void setCallback(RequestCallback callback);

	void setHeader(String header, String value);

	void setPassword(String password);

	void setRequestData(String requestData);

	void setTimeoutMillis(int timeoutMillis);

	void setUser(String user);

	void setIncludeCredentials(boolean b);

}
