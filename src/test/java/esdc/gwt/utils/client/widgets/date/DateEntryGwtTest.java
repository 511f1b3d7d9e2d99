/*
 * Exercises the date entry widgets on a live page: DatePanel, DateBoxWithIcon with a
 * DatePickerWithYearSelector, and DatePickerDialogWidget. Each test attaches a widget to RootPanel
 * and drives it through its text input, its icon button or its picker. Results are compared as UTC
 * day strings through DateTimeUtils. The click, inCell and showingPopup helpers are inherited.
 */
package esdc.gwt.utils.client.widgets.date;

import com.google.gwt.dom.client.InputElement;
import com.google.gwt.user.client.ui.FocusWidget;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.gwt.user.datepicker.client.DateBox;
import com.google.gwt.user.datepicker.client.DatePicker;

import esdc.gwt.utils.client.UtilsTestBase;
import esdc.gwt.utils.client.date.DateTimeUtils;
import esdc.gwt.utils.client.datetime.DefaultDateTimeHandler;
import esdc.gwt.utils.client.widgets.searchfield.DatePanel;

import java.util.Date;

public class DateEntryGwtTest extends UtilsTestBase {

	/**
	 * Set by the dialog listener in testPickOrTypeADate, so the test can read the date that the
	 * dialog handed on.
	 */
	private Date picked;

	/**
	 * The fixed date used by every test here: 2013-01-19 at noon, parsed as UTC.
	 */
	private static Date day() {
		return DateTimeUtils.parseSecondsUTC("2013-01-19 12:00:00");
	}

	public void testPickOrTypeADate() {
		DatePanel panel = new DatePanel(day());
		RootPanel.get().add(panel);
		assertEquals("2013-01-19", panel.getDateAsStringInDays());
		input(panel).setValue("2012-11-23");
		assertEquals(DateTimeUtils.parseDaysUTC("2012-11-23"), panel.getDate());
		// clear brings back the date the panel was built with instead of leaving the box empty.
		panel.clear();
		assertEquals("2013-01-19", panel.getDateAsStringInDays());
		// An empty text gives a null date.
		input(panel).setValue("");
		assertNull(panel.getDate());

		DateBoxWithIcon box = newDateBox();
		// Cell (0,1) of the box's table holds the calendar icon, and clicking it opens the picker.
		click(inCell(box, 0, 1));
		assertTrue(box.getDateBox().isDatePickerShowing());
		assertTrue(box.getDateBox().getDatePicker().isYearArrowsVisible());
		// Setting a value with events fired must close the picker and write the day into the text
		// box in the box's format.
		box.getDateBox().getDatePicker().setValue(day(), true);
		assertFalse(box.getDateBox().isDatePickerShowing());
		assertEquals("2013-01-19", box.getTextBox().getValue());
		box.setValue(DateTimeUtils.parseSecondsUTC("2014-05-06 12:00:00"));
		assertEquals("2014-05-06", DateTimeUtils.formatDaysUTC(box.getValue()));

		// The listener stores whatever date the dialog reports in picked.
		DatePickerDialogWidget dialog = new DatePickerDialogWidget(
				new DatePickerDialogWidget.DatePickerDialogWidgetListener() {
					@Override
					public void valueChanged(Date pDate) {
						picked = pDate;
					}
				});
		dialog.center();
		((DatePicker) ((VerticalPanel) dialog.getWidget()).getWidget(0)).setValue(day(), true);
		assertEquals("2013-01-19", DateTimeUtils.formatDaysUTC(picked));
		assertFalse(dialog.isShowing());
	}

	public void testDisablingTheBoxDisablesItsIcon() {
		DateBoxWithIcon box = newDateBox();
		// Disabling the box must also disable the icon in cell (0,1), and enabling the box turns
		// the icon back on.
		box.setEnabled(false);
		assertFalse(((FocusWidget) inCell(box, 0, 1)).isEnabled());
		box.setEnabled(true);
		assertTrue(((FocusWidget) inCell(box, 0, 1)).isEnabled());
	}

	public void testClearedSelectionLeavesAnEmptyBox() {
		DatePanel panel = new DatePanel(day());
		RootPanel.get().add(panel);
		// Unlike clear, clearDateSelection leaves the date null, and the input still accepts a
		// typed date afterwards.
		panel.clearDateSelection();
		assertNull(panel.getDate());
		input(panel).setValue("2012-11-23");
		assertEquals("2012-11-23", panel.getDateAsStringInDays());
	}

	private static DateBoxWithIcon newDateBox() {
		// Builds a DateBoxWithIcon with a year-selecting picker, a null second argument and a
		// DateBox format from DefaultDateTimeHandler, then attaches it to the page so its elements
		// can be clicked.
		DateBoxWithIcon box = new DateBoxWithIcon(new DatePickerWithYearSelector(), null,
				new DateBox.DefaultFormat(DefaultDateTimeHandler.DATE_FORMAT_DD));
		RootPanel.get().add(box);
		return box;
	}

	private static InputElement input(Widget panel) {
		// Returns the first input element inside the widget, which the tests use as its text
		// field.
		return InputElement.as(panel.getElement().getElementsByTagName("input").getItem(0));
	}
}
