package esdc.gwt.utils.client.widgets.cursor;

public class CursorHandlerFactory {
	
	private static CursorHandler defaultHandler;
	private static CursorHandler handler;
	
	/**
	 * Returns the handler for the cursor.
	 * 
	 * Returns default handler if none was defined.
	 * 
	 * @return used to show a cursor
	 */
	public static CursorHandler getHandler() {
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
	 * initialize Default Handler (ie DefaultCursorHandler).
	 */
	private static synchronized void initDefaultHandlerIfRequired() {
		// Built once and kept across setHandler and setDefaultHandler switches.
		if (defaultHandler == null) {
			defaultHandler = new DefaultCursorHandler();
		} 		
	}
	
	/**	 
	 * Sets {@link esdc.gwt.utils.client.widgets.cursor.CursorHandler} handler
	 * 
	 * @param h handler
	 */
	public static void setHandler(CursorHandler h) {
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
