package esdc.gwt.utils.client.widgets.info.def;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Panel;

/**
 * 
 * Message box with confirmation dialog
 * 
 */
public class MessageConfirmDialog extends AbstractGenericMessageDialog
{

	/**
	 * This is set by the Yes and No handlers; it starts false.
	 */
	private boolean status;

	private MessageConfirmDialogCallback dialogCallback;

	/**
	 * Constructor: by default the confirmation is not accepted
	 * 
	 * @param message
	 * @param callback
	 * @param width
	 * @param height
	 */
	private MessageConfirmDialog(String message, MessageConfirmDialogCallback callback, String width, String height)
	{
		// The title is always "Confirm"; createTitle wraps it in an h2 element.
		super("Confirm", message, width, height);

		this.dialogCallback = callback;

		this.status = false;
	}

	/**
	 * Returns boolean status of operation
	 * 
	 * @return
	 */
	private boolean isAccepted()
	{
		return this.status;
	}

	/**
	 * Get callback
	 * 
	 * @return
	 */
	private MessageConfirmDialogCallback getCallBack()
	{
		return dialogCallback;
	}

	@Override
	protected String createTitle(String msg)
	{
		return "<h2>" + msg + "</h2><br/><br/>";
	}

	@Override
	protected Panel getButtonsPanel()
	{
		// create new Button
		Button okButton = new Button("Yes");
		okButton.setSize("80px", "30px");
		okButton.addClickHandler(new ClickHandler()
		{
			public void onClick(ClickEvent event)
			{
				// The order is status, then hide, then callback, so the callback runs with the
				// dialog already closed.
				status = true;
				hide();
				// The callback is required; a null callback throws here after the dialog is
				// hidden.
				getCallBack().onOk();
			}
		});

		Button cancelButton = new Button("No");
		cancelButton.setSize("80px", "30px");
		cancelButton.addClickHandler(new ClickHandler()
		{
			public void onClick(ClickEvent event)
			{
				status = false;
				hide();
				getCallBack().onCancel();
			}
		});

		HorizontalPanel buttonsPanel = new HorizontalPanel();
		buttonsPanel.setSpacing(10);
		buttonsPanel.add(okButton);
		buttonsPanel.add(cancelButton);

		return buttonsPanel;
	}

	/**
	 * Show dialog with default width and height
	 * 
	 * @param message
	 * @param callback
	 * @return
	 */
	public static boolean showConfirmMessage(String message, MessageConfirmDialogCallback callback)
	{
		// The default size is 500px wide by the small height of 80px.
		return showConfirmMessage(message, callback, DIALOG_WIDTH, DIALOG_SMALL_HEIGHT);
	}

	/**
	 * Show dialog with given width and height
	 * 
	 * @param message
	 * @param callback
	 * @param width
	 * @param height
	 * @return
	 */
	public static boolean showConfirmMessage(String message, MessageConfirmDialogCallback callback, String width, String height)
	{
		// A new dialog and callback binding are made on every call.
		MessageConfirmDialog mcd = new MessageConfirmDialog(message, callback, width, height);
		mcd.center();
		mcd.show();

		// show returns at once, so this reports the state before any click; the user's choice
		// arrives through onOk or onCancel.
		return mcd.isAccepted();
	}

}
