package esdc.gwt.utils.client.widgets.info.def;

import com.google.gwt.user.client.ui.Panel;

/**
 * Message box with a generic message:
 * presents a message in two possible sizes of message boxes
 * 
 * 
 */
public class GenericMessageDialog extends AbstractGenericMessageDialog
{

	/**
	 * Private constructor
	 * 
	 * @param title
	 * @param message
	 * @param width
	 * @param height
	 */
	private GenericMessageDialog(String title, String message, String width, String height)
	{
		super(title, message, width, height);
	}

	@Override
	protected String createTitle(String msg)
	{
		// The two line breaks add space between the heading and the message area.
		return "<h2>" + msg + "</h2><br/><br/>";
	}

	@Override
	protected Panel getButtonsPanel()
	{
		return getSimpleButtonsPanel();
	}

	/**
	 * Show message in a modal window with a small size
	 * 
	 * @param message
	 */
	public static void showSmallMessage(String message)
	{
		// The small height of 80px suits short one-line notices.
		showMessage(null, message, DIALOG_WIDTH, DIALOG_SMALL_HEIGHT);
	}
	
	/**
	 * Show message with a title in a modal window with a small size
	 * 
	 * @param message
	 */
	public static void showSmallMessage(String title, String message)
	{
		showMessage(title, message, DIALOG_WIDTH, DIALOG_SMALL_HEIGHT);
	}
	
	/**
	 * Show message in a modal window with the default size
	 * 
	 * @param message
	 */
	public static void showMessage(String message)
	{
		// The default size is 500px by 200px.
		showMessage(null, message, DIALOG_WIDTH, DIALOG_HEIGHT);
	}
	
	/**
	 * Show message with a title in a modal window with the default size
	 * 
	 * @param message
	 */
	public static void showMessage(String title, String message)
	{
		showMessage(title, message, DIALOG_WIDTH, DIALOG_HEIGHT);
	}

	/**
	 * Show message in a modal window with the given size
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
	 * Show message with a title in a modal window with the given size
	 * 
	 * @param message
	 */
	public static void showMessage(String title, String message, String width, String height)
	{
		// A new instance is built each time; the constructor is private, so this and the other
		// static methods are the only way to open one.
		GenericMessageDialog dialog = new GenericMessageDialog(title, message, width, height);
		dialog.center();
		dialog.show();
	}
	
}
