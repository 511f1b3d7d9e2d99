package esdc.gwt.utils.client.widgets.date;

import com.google.gwt.user.datepicker.client.DatePicker;

/**
 * DatePicker whose header also moves by year, with year arrows and a month and year dropdown.
 */
public class DatePickerWithYearSelector extends DatePicker {

	/**
	 * Set at construction, so every instance shows both year controls.
	 */
	public DatePickerWithYearSelector() {
		setYearArrowsVisible(true);
		setYearAndMonthDropdownVisible(true);
	}

}
