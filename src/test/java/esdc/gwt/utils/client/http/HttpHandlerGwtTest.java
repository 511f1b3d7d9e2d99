/*
 * Sends a real GET for a text file under the module base URL and checks its status and body in the
 * callback. The test is asynchronous: finishTest ends it, and a call to fail in onError fails it.
 */
package esdc.gwt.utils.client.http;

import com.google.gwt.core.client.GWT;
import com.google.gwt.http.client.Request;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.RequestCallback;
import com.google.gwt.http.client.RequestException;
import com.google.gwt.http.client.Response;

import esdc.gwt.utils.client.UtilsTestBase;

public class HttpHandlerGwtTest extends UtilsTestBase {

	public void testGetHandsTheResponseToTheCallback() throws RequestException {
		HttpHandler handler = HttpHandlerFactory.getHandler(RequestBuilder.GET,
				GWT.getModuleBaseURL() + "http-test.txt");
		handler.setHeader("Accept", "text/plain");
		handler.setTimeoutMillis(20000);
		handler.setCallback(new RequestCallback() {
			@Override
			public void onResponseReceived(Request request, Response response) {
				assertEquals(200, response.getStatusCode());
				assertEquals("Hello from the test module", response.getText().trim());
				finishTest();
			}

			@Override
			public void onError(Request request, Throwable exception) {
				fail(exception.toString());
			}
		});
		// Puts the test in asynchronous mode before the request goes out. If finishTest is not
		// called within 30 seconds, the test fails. The request timeout of 20 seconds set above is
		// shorter than this.
		delayTestFinish(30000);
		handler.send();
	}
}
