/*
 * Wraps a GWT DateBox in a composite that adds a calendar-icon push button beside the text field;
 * clicking the button opens the box's date picker popup. Value, enabling and the inner text box
 * are all reached through the wrapped DateBox.
 */
package esdc.gwt.utils.client.widgets.date;

import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.PushButton;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.datepicker.client.DateBox;
import com.google.gwt.user.datepicker.client.DatePicker;

import java.util.Date;

public class DateBoxWithIcon extends Composite {
	
	/**
	 * Client bundle for the button image; flipRtl makes GWT mirror the icon when the page runs
	 * right to left.
	 */
	public interface Resources extends ClientBundle {

		@ImageResource.ImageOptions(flipRtl = true)
		@Source("calendar.png")
		ImageResource calendarIcon();
	}

	/**
	 * Created by deferred binding once per widget instance.
	 */
	private final Resources resources = GWT.create(Resources.class);
	
	private DateBox dateBox;
	private PushButton calendarButton;
	
	public DateBoxWithIcon(DatePicker picker, Date date, DateBox.Format format) {
		this.dateBox = new DateBox(picker, date, format);
		// Must run after dateBox is assigned, since initView adds it to the panel and the click
		// handler calls it.
		initView();
	}
	
	private void initView() {
		Image calendarIcon = new Image(resources.calendarIcon());
		calendarButton = new PushButton(calendarIcon);
		calendarButton.addClickHandler(new ClickHandler() {
			@Override
			public void onClick(ClickEvent event) {
				dateBox.showDatePicker();
			}
		});
		HorizontalPanel hp = new HorizontalPanel();
		// Zero spacing keeps the button flush against the text field.
		hp.setSpacing(0);
		hp.add(dateBox);
		hp.add(calendarButton);
		initWidget(hp);
	}
	
	public DateBox getDateBox() {
		return this.dateBox;
	}
	
	public TextBox getTextBox() {
		return dateBox.getTextBox();
	}
	
	public Date getValue() {
		return dateBox.getValue();
	}
	
	/**
	 * The box and the calendar button are enabled and disabled together.
	 */
	public void setEnabled(boolean pEnabled) {
		dateBox.setEnabled(pEnabled);
		calendarButton.setEnabled(pEnabled);
	}
	
	public void setValue(Date pDate) {
		dateBox.setValue(pDate);
	}
	
}
