/*
 * Default UrlHandler that wraps GWT's URL encode and decode, passing null straight through.
 */
package esdc.gwt.utils.client.url;

import com.google.gwt.http.client.URL;

public class DefaultUrlHandler implements UrlHandler {

	/**
	 * Constructor
	 */
	public DefaultUrlHandler() {
	}

	/**
	 * @see esdc.gwt.utils.client.url.UrlHandler#initialize
	 */
	public void initialize() {};

	/**
	 * @see esdc.gwt.utils.client.url.UrlHandler#decode(String)
	 */
	public String decode(String encodedURL) {
		
		if (encodedURL == null) {
			return null;
		} 
		return URL.decode(encodedURL);
	}

	/**
	 * @see esdc.gwt.utils.client.url.UrlHandler#encode(String)
	 */
	public String encode(String decodedURL) {
				
		if(decodedURL == null) {
			return null;
		} 
				
		// URL.encode leaves '+' as it is, and a form-style decoder would read it as a space, so it
		// is escaped afterwards; for example "a+b" becomes "a%2Bb".
		return URL.encode(decodedURL).replaceAll("\\+", "%2B");
	}
}
