package esdc.gwt.utils.client.widgets.cursor;

import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.Style;
import com.google.gwt.user.client.ui.RootPanel;

public class DefaultCursorHandler implements CursorHandler {

	/**
	 * @see esdc.gwt.utils.client.widgets.cursor.CursorHandler#initialize()
	 */
	public void initialize() {};
		
	/**
	 * @see esdc.gwt.utils.client.widgets.cursor.CursorHandler#showCursor(Style.Cursor)
	 */
	public void showCursor(Style.Cursor type) {		
		// Sets the cursor on the body element, so it applies across the page except where an
		// element sets its own cursor.
		showCursor(RootPanel.getBodyElement(), type);		
	}	
	
	/**
	 * Declares a cursor type for an element
	 * @param e element whose cursor is set
	 * @param type cursor type
	 */
	public static void showCursor(Element e, Style.Cursor type) {
		// The element must not be null.
		Style s = e.getStyle();
		s.setCursor(type);	
	}	
}
