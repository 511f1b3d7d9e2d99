package esdc.gwt.utils.client.url;

public class UrlHandlerFactory {
	
	private static UrlHandler defaultHandler;
	private static UrlHandler handler;
	
	/**
	 * Returns the handler for URL encoding and decoding.
	 * 
	 * Returns default handler if none was defined.
	 * 
	 * @return used to encode and decode urls
	 */
	public static UrlHandler getHandler() {
		// A handler set with setHandler takes precedence. initialize is called on every lookup,
		// not just once.
		if (handler == null) {
			initDefaultHandlerIfRequired();
			defaultHandler.initialize();
			return defaultHandler;
		} else {
			handler.initialize();
			return handler;
		}		
	}
	
	/**
	 * initialize Default Handler (ie DefaultUrlHandler).
	 */
	private static synchronized void initDefaultHandlerIfRequired() {
		// Built once and kept across setHandler and setDefaultHandler switches.
		if (defaultHandler == null) {
			defaultHandler = new DefaultUrlHandler();
		} 		
	}
	
	/**	 
	 * Sets {@link esdc.gwt.utils.client.url.UrlHandler} handler
	 * 
	 * @param h handler
	 */
	public static void setHandler(UrlHandler h) {
		// Passing null has the same effect as setDefaultHandler.
		handler = h;
	}

	/**	 
	 * Sets default handler 
	 */
	public static void setDefaultHandler() {
		handler = null;
	}
}
