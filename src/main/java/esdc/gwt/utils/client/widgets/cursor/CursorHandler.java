package esdc.gwt.utils.client.widgets.cursor;

import com.google.gwt.dom.client.Style;

/**
 * Can be swapped through CursorHandlerFactory. initialize runs on every getHandler call.
 */
public interface CursorHandler {

	/**
	 * Initialize 
	 */
	public void initialize();
	
	/**
	 * Declares a cursor type 
	 */
	public void showCursor(Style.Cursor type);	
}
