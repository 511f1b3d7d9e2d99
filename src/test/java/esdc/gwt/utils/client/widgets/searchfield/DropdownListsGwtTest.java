/*
 * Drives the search field dropdowns on a live page: DropdownList, DropdownListScr (whose popup is
 * a ScrollPanel), MultipleDropdownList with check boxes, and DropdownButton. Each control is
 * filled with name/value items and opened by clicking its button cell, and then an item in the
 * popup is clicked. The tests check the selection, whether the popup closed and how many change
 * events fired. All controls in testPickItems share the countChanges handler, so the changes count
 * keeps growing from one control to the next.
 */
package esdc.gwt.utils.client.widgets.searchfield;

import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.InputElement;
import com.google.gwt.event.dom.client.ChangeEvent;
import com.google.gwt.event.dom.client.ChangeHandler;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.user.client.ui.FlexTable;
import com.google.gwt.user.client.ui.PopupPanel;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.ScrollPanel;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.VerticalPanel;

import esdc.gwt.utils.client.UtilsTestBase;

public class DropdownListsGwtTest extends UtilsTestBase {

	/**
	 * Counts the change events fired by any control that countChanges is attached to.
	 */
	private int changes;
	/**
	 * The value of the last ActionItem clicked in the DropdownButton.
	 */
	private String action;

	private final ChangeHandler countChanges = new ChangeHandler() {
		@Override
		public void onChange(ChangeEvent event) {
			changes++;
		}
	};

	public void testPickItems() {
		DropdownList list = new DropdownList(10);
		list.addItem("Alpha", "a");
		list.addItem("Beta", "b");
		list.addChangeHandler(countChanges);
		RootPanel.get().add(list);
		// Cell (0,1) is the list's button. Its popup is a VerticalPanel with one widget per item,
		// so widget 1 is Beta.
		click(inCell(list, 0, 1));
		PopupPanel popup = showingPopup();
		click(((VerticalPanel) popup.getWidget()).getWidget(1));
		assertFalse(popup.isShowing());
		assertEquals(1, changes);
		assertEquals(1, list.getSelectedIndex());
		assertEquals("Beta", list.getSelectedName());
		assertEquals("b", list.getSelectedValue());

		DropdownListScr scrolled = new DropdownListScr(10);
		scrolled.addItem("Alpha", "a");
		scrolled.addItem("Beta", "b");
		scrolled.addChangeHandler(countChanges);
		RootPanel.get().add(scrolled);
		click(inCell(scrolled, 0, 1));
		// This popup wraps a FlexTable in a ScrollPanel with one row per item, so row 1, column 0
		// is Beta.
		click(((FlexTable) ((ScrollPanel) showingPopup().getWidget()).getWidget()).getWidget(1, 0));
		assertNull(showingPopup());
		assertEquals(2, changes);
		assertEquals("b", scrolled.getSelectedValue());
		// setSelectedItemByName selects an item by its display name without any click.
		scrolled.setSelectedItemByName("Alpha");
		assertEquals("Alpha", scrolled.getSelectedItem().getName());

		MultipleDropdownList multiple = new MultipleDropdownList(10);
		multiple.addItem("Alpha", "a");
		multiple.addItem("Beta", "b");
		multiple.addItem("Gamma", "g");
		multiple.addChangeHandler(countChanges);
		RootPanel.get().add(multiple);
		TextBox shown = (TextBox) inCell(multiple, 0, 0);
		// With nothing checked, the text box in cell (0,0) reads Any.
		assertEquals("Any", shown.getText());
		check(multiple, 1);
		assertEquals("Beta", shown.getText());
		assertEquals("Beta", multiple.getSelectedName());
		assertFalse(multiple.isAnySelection());
		check(multiple, 2);
		// One checked item shows its own name and two show Multiple. Checking the item at index 0
		// switches the display back to Any and sets isAnySelection.
		assertEquals("Multiple", shown.getText());
		assertTrue(multiple.isMultipleSelection());
		check(multiple, 0);
		assertEquals("Any", shown.getText());
		assertTrue(multiple.isAnySelection());
		// The three checks on the multiple list add three events to the two from the earlier
		// lists, giving 5.
		assertEquals(5, changes);

		// The subclass keeps the base click behaviour through super.onClick and then records the
		// value of the ActionItem that was clicked.
		DropdownButton button = new DropdownButton("Actions") {
			@Override
			public void onClick(ClickEvent event) {
				super.onClick(event);
				action = ((ActionItem) event.getSource()).getValue();
			}
		};
		button.addItem("Open", "open");
		button.addItem("Delete", "delete");
		RootPanel.get().add(button);
		click(inCell(button, 0, 0));
		popup = showingPopup();
		click(((VerticalPanel) popup.getWidget()).getWidget(1));
		assertEquals("delete", action);
		assertFalse(popup.isShowing());
	}

	public void testItemIdsTakeTheTitle() {
		DropdownList list = new DropdownList();
		list.setTitle("My List");
		list.addItem("A", "a b");
		RootPanel.get().add(list);
		click(inCell(list, 0, 1));
		assertNotNull(showingPopup());
		// An item's element id joins the title with its space removed, the class name and the item
		// value with its space removed, so "My List" and "a b" give MyList-DropdownList-ab.
		assertNotNull(Document.get().getElementById("MyList-DropdownList-ab"));
	}

	public void testClearResetsTheSelectionFlags() {
		MultipleDropdownList multiple = new MultipleDropdownList();
		multiple.addItem("Alpha", "a");
		multiple.addItem("Beta", "b");
		multiple.addItem("Gamma", "g");
		RootPanel.get().add(multiple);
		check(multiple, 0);
		check(multiple, 1);
		assertFalse(multiple.isAnySelection());
		// After items 0 and 1 have been checked, clear must restore the Any state, drop the
		// multiple flag and uncheck item 0.
		multiple.clear();
		assertTrue(multiple.isAnySelection());
		assertFalse(multiple.isMultipleSelection());
		assertFalse(multiple.getListItemAtIndex(0).getValue());
	}

	/**
	 * Opens the list's popup and clicks the check box of the item at the given index.
	 */
	private static void check(MultipleDropdownList multiple, int index) {
		// The button in cell (0,1) opens the popup, and the first child element of the item's
		// element is taken as its check box input.
		click(inCell(multiple, 0, 1));
		InputElement.as(multiple.getListItemAtIndex(index).getElement().getFirstChildElement()).click();
	}
}
