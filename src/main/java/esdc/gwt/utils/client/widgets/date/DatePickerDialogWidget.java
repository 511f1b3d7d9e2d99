/*
 * Shows a DatePicker inside a dialog box with a Close button; choosing a date reports it to an
 * optional listener and then hides the dialog, while Close hides it without reporting anything.
 */
package esdc.gwt.utils.client.widgets.date;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.DialogBox;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.datepicker.client.DatePicker;

import java.util.Date;

public class DatePickerDialogWidget extends DialogBox {
	
	private DatePicker datePicker;
	private Button close;
	private DatePickerDialogWidgetListener listener;
	
	public interface DatePickerDialogWidgetListener {
		public void valueChanged(Date pDate);
	}
	
	public DatePickerDialogWidget(DatePickerDialogWidgetListener pListener) {
		this.listener = pListener;
		// initView must come first because bind attaches handlers to the picker and button that it
		// creates.
		initView();
		bind();
	}
	
	private void initView() {
		datePicker = new DatePicker();
		close = new Button("Close");
		VerticalPanel vp = new VerticalPanel();
		vp.setSpacing(4);
		vp.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
		vp.add(datePicker);
		vp.add(close);
		setWidget(vp);
	}
	
	private void bind() {
		close.addClickHandler(new ClickHandler() {
			@Override
			public void onClick(ClickEvent event) {
				hide();
			}
		});
		datePicker.addValueChangeHandler(new ValueChangeHandler<Date>() {
			@Override
			public void onValueChange(ValueChangeEvent<Date> event) {
				// The listener is told before the dialog is hidden, so it gets the new date while
				// the dialog is still open.
				dateValueChanged(event.getValue());
				hide();
			}
		});
	}
	
	private void dateValueChanged(Date pDate) {
		// A null listener is allowed; the chosen date is then dropped silently.
		if (listener != null)
			listener.valueChanged(pDate);
	}

}
