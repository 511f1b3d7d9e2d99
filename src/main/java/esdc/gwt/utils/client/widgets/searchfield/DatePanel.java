/*
 * Wraps a date box with a picker icon in a one-cell table and reads the chosen date back from its
 * text. The constructor's date is both the initial value and what clear restores, while
 * clearDateSelection empties the box instead. getDate parses the text box rather than the box's
 * value and returns null when it is empty; getDateAsStringInDays formats that result.
 */
package esdc.gwt.utils.client.widgets.searchfield;

import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlexTable;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.google.gwt.user.client.ui.HasVerticalAlignment;
import com.google.gwt.user.datepicker.client.DateBox;

import esdc.gwt.utils.client.date.DateTimeUtils;
import esdc.gwt.utils.client.datetime.DefaultDateTimeHandler;
import esdc.gwt.utils.client.widgets.date.DateBoxWithIcon;
import esdc.gwt.utils.client.widgets.date.DatePickerWithYearSelector;

import java.util.Date;

public class DatePanel extends Composite {

    private static final String LISTBOX_WIDTH = "250px";
    private static final String LISTBOX_HEIGHT = "27px";
    private static final String TEXTBOX_WIDTH = "151px";
    private static final String TEXTBOX_HEIGHT = "15px";
    private FlexTable table;
    private DateBoxWithIcon dateBox;
    private Date defaultDate = null;

    public DatePanel(Date defaultDate) {
        this.defaultDate = defaultDate;
        initView();
    }

    public void clear() {
        dateBox.setValue(defaultDate);
    }

    public String getDateAsStringInDays() {
        // When the text box is empty, this passes null to formatDaysUTC.
        return DateTimeUtils.formatDaysUTC(getDate());
    }

    public Date getDate() {
        // Empty text means no date. Any other text goes to parseDaysUTC unchanged, including typed
        // text that is not a valid date.
        if (dateBox.getTextBox().getValue().isEmpty()) {
            return null;
        } else {
            return DateTimeUtils.parseDaysUTC(dateBox.getTextBox().getValue());
        }
    }

    /**
     * Empties the date box and enables it; the box stays in the panel, so getDate gives null.
     */
    public void clearDateSelection() {

        dateBox.setValue(null);
        dateBox.setEnabled(true);

    }

    private void initView() {

        // getDate parses the text written in this format with parseDaysUTC, so the two patterns
        // have to agree.
        dateBox = new DateBoxWithIcon(new DatePickerWithYearSelector(), defaultDate,
                new DateBox.DefaultFormat(DefaultDateTimeHandler.DATE_FORMAT_DD));

        // With no default date the text box is forced empty, so getDate returns null until a date
        // is picked.
        if (defaultDate == null) {
            dateBox.getTextBox().setText("");
        }

        dateBox.getTextBox().setSize(TEXTBOX_WIDTH, TEXTBOX_HEIGHT);

        table = new FlexTable();
        table.setCellPadding(2);

        FlexTable.FlexCellFormatter cellFormatter = table.getFlexCellFormatter();
        cellFormatter.setHorizontalAlignment(0, 0, HasHorizontalAlignment.ALIGN_RIGHT);
        cellFormatter.setVerticalAlignment(0, 0, HasVerticalAlignment.ALIGN_MIDDLE);

        table.setWidget(0, 0, dateBox);

        initWidget(table);

    }

}
