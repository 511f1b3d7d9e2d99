/*
 * Supplies the handler that every date call uses: an installed handler if one was set, else a
 * lazily built default, with initialize called before each return.
 */
package esdc.gwt.utils.client.datetime;

public class DateTimeHandlerFactory {

	private static DateTimeHandler defaultHandler;
	private static DateTimeHandler handler;

	public static DateTimeHandler getHandler() {
		if (handler == null) {
			initDefaultHandlerIfRequired();
			defaultHandler.initialize();
			return defaultHandler;
		} else {
			handler.initialize();
			return handler;
		}
	}

	private static synchronized void initDefaultHandlerIfRequired() {
		if (defaultHandler == null) {
			defaultHandler = new DefaultDateTimeHandler();
		}
	}

	public static void setHandler(DateTimeHandler h) {
		handler = h;
	}

	/**
	 * Later calls then fall back to the default instance, which is kept once built.
	 */
	public static void setDefaultHandler() {
		handler = null;
	}

}
