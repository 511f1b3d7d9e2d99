package esdc.gwt.utils.client;

import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.TableElement;
import com.google.gwt.event.dom.client.DomEvent;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.PopupPanel;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.Widget;

/**
 * Base of the GWTTestCase tests: they share one test module, so it compiles once. The helpers
 * reach the widgets that a composite builds through its DOM and click them as the browser hands a
 * click to their handlers.
 */
public abstract class UtilsTestBase extends GWTTestCase {

	@Override
	public String getModuleName() {
		// Every test class uses this one module name. A different name would need a separate
		// module compile.
		return "esdc.gwt.utils.UtilsTest";
	}

	@Override
	protected void gwtTearDown() throws Exception {
		// Widgets and popups are cleared, so one test's leftovers cannot reach the next test or
		// showingPopup.
		RootPanel.get().clear();
	}

	protected static void click(Widget widget) {
		// A plain left-free click at (0, 0) with no modifier keys, handed to the widget's
		// handlers.
		DomEvent.fireNativeEvent(Document.get().createClickEvent(0, 0, 0, 0, 0, false, false,
				false, false), widget);
	}

	/**
	 * The attached widget that stands first in the given cell of a table widget, e.g. the operator
	 * button of a search field.
	 */
	protected static Widget inCell(Widget table, int row, int column) {
		Element cell = TableElement.as(table.getElement()).getRows().getItem(row).getCells()
				.getItem(column);
		// The cell's first element must be the root of an attached widget, since that widget is
		// its event listener.
		return (Widget) DOM.getEventListener(cell.getFirstChildElement());
	}

	/**
	 * The popup or dialog on show that was attached last, or null when none is.
	 */
	protected static PopupPanel showingPopup() {
		PopupPanel showing = null;
		for (Widget widget : RootPanel.get()) {
			if (widget instanceof PopupPanel && ((PopupPanel) widget).isShowing()) {
				// Later matches replace earlier ones, so the last showing popup in root order is
				// returned.
				showing = (PopupPanel) widget;
			}
		}
		return showing;
	}

}
