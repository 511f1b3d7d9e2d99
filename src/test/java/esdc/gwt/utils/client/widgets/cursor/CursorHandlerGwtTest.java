/*
 * Checks that showCursor on the handler from CursorHandlerFactory sets the CSS cursor of the page
 * body, which reads back as the lower-case CSS name after switching to wait and then back to
 * default.
 */
package esdc.gwt.utils.client.widgets.cursor;

import com.google.gwt.dom.client.Style;
import com.google.gwt.user.client.ui.RootPanel;

import esdc.gwt.utils.client.UtilsTestBase;

public class CursorHandlerGwtTest extends UtilsTestBase {

	public void testShowCursorOnBody() {
		CursorHandlerFactory.getHandler().showCursor(Style.Cursor.WAIT);
		assertEquals("wait", RootPanel.getBodyElement().getStyle().getCursor());
		CursorHandlerFactory.getHandler().showCursor(Style.Cursor.DEFAULT);
		assertEquals("default", RootPanel.getBodyElement().getStyle().getCursor());
	}
}
