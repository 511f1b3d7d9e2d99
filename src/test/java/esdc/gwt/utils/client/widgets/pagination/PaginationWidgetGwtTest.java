/*
 * Walks a PaginationWidget from PaginationWidgetFactory through Next, Refresh and Prev movements,
 * each followed by update with the number of rows that came back. After every step it checks the
 * current page, whether the Next and Prev buttons are enabled, and the offset that getOffset gives
 * for a movement. The page size is 15.
 */
package esdc.gwt.utils.client.widgets.pagination;

import com.google.gwt.user.client.ui.FocusWidget;

import esdc.gwt.utils.client.UtilsTestBase;
import esdc.gwt.utils.client.widgets.pagination.PaginationWidget.PageMovement;

public class PaginationWidgetGwtTest extends UtilsTestBase {

	public void testPageMovements() {
		PaginationWidget pagination = PaginationWidgetFactory.getHandler().create();
		FocusWidget next = (FocusWidget) pagination.getNextButton();
		FocusWidget prev = (FocusWidget) pagination.getPrevButton();
		assertEquals(15, pagination.getLimit());
		// Before any update the widget is on page 0, so the offset for Next is 0.
		assertEquals(0, pagination.getOffset(PageMovement.Next));

		// a full page leaves Next enabled
		pagination.update(PageMovement.Next, 15);
		assertEquals(1, pagination.getCurrentPage());
		assertTrue(next.isEnabled());
		assertFalse(prev.isEnabled());
		assertEquals(15, pagination.getOffset(PageMovement.Next));
		// The offsets follow the page number: Next asks for page times 15 and Refresh for (page -
		// 1) times 15, so page 1 gives 15 and 0.
		assertEquals(0, pagination.getOffset(PageMovement.Refresh));

		// a short page is the last one
		pagination.update(PageMovement.Next, 7);
		assertEquals(2, pagination.getCurrentPage());
		assertFalse(next.isEnabled());
		assertTrue(prev.isEnabled());
		assertEquals(0, pagination.getOffset(PageMovement.Prev));
		// On page 2, Prev gives (2 - 2) times 15 = 0 and Refresh gives 15.
		assertEquals(15, pagination.getOffset(PageMovement.Refresh));

		// Refresh keeps the page number.
		pagination.update(PageMovement.Refresh, 7);
		assertEquals(2, pagination.getCurrentPage());

		// back on page 1, Next leads again to the page already fetched
		pagination.update(PageMovement.Prev, 15);
		assertEquals(1, pagination.getCurrentPage());
		assertTrue(next.isEnabled());
		assertFalse(prev.isEnabled());
		// Prev while on page 1 stays on page 1 instead of dropping to 0.
		pagination.update(PageMovement.Prev, 15);
		assertEquals(1, pagination.getCurrentPage());

		// reset returns to page 0 with both buttons disabled.
		pagination.reset();
		assertEquals(0, pagination.getCurrentPage());
		assertFalse(next.isEnabled());
		assertFalse(prev.isEnabled());
	}
}
