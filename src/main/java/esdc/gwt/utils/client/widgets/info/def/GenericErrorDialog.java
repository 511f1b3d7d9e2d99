package esdc.gwt.utils.client.widgets.info.def;

import com.google.gwt.user.client.ui.Panel;

/**
 * Message box with error message description:
 * presents an error in message in two possible types of message boxes
 * 
 * 
 */
public class GenericErrorDialog extends AbstractGenericMessageDialog
{

	/**
	 * Constructor
	 * 
	 * @param title
	 * @param message
	 * @param width
	 * @param height
	 */
	protected GenericErrorDialog(String title, String message, String width, String height)
	{
		super(title, message, width, height);
	}

	@Override
	protected String createTitle(String msg)
	{
		// The red title bar marks the dialog as an error; msg arrives already sanitized by the
		// base class.
		return "<h1 style=\"text-align: center; background-color:red; color: white; font-weight: bold;\">" + msg + "</h1>";
	}

	@Override
	protected Panel getButtonsPanel()
	{
		return getSimpleButtonsPanel();
	}

	/**
	 * Show error message message in a modal window with the default size
	 * 
	 * @param message
	 */
	public static void showMessage(String message)
	{
		// A null title means the dialog is shown without a heading.
		showMessage(null, message, DIALOG_WIDTH, DIALOG_HEIGHT);
	}
	
	/**
	 * Show error message message with title, in a modal window with the default size
	 * 
	 * @param message
	 */
	public static void showMessage(String title, String message)
	{
		showMessage(title, message, DIALOG_WIDTH, DIALOG_HEIGHT);
	}

	/**
	 * Show error message message in a modal window with the given size
	 * 
	 * @param message
	 * @param width
	 * @param height
	 */
	public static void showMessage(String message, String width, String height)
	{
		showMessage(null, message, width, height);
	}

	/**
	 * Show error message message with title in a modal window with the given size
	 * 
	 * @param message
	 * @param width
	 * @param height
	 */
	public static void showMessage(String title, String message, String width, String height)
	{
		// A new dialog is created on every call, so several errors can be open at once.
		GenericErrorDialog dialog = new GenericErrorDialog(title, message, width, height);
		// center positions the dialog in the browser window before show.
		dialog.center();
		dialog.show();
	}
}
