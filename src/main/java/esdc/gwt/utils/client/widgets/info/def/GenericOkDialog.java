package esdc.gwt.utils.client.widgets.info.def;

import com.google.gwt.user.client.ui.Panel;

/**
 * OK message box with a highlighted title
 * 
 * 
 */
public class GenericOkDialog extends AbstractGenericMessageDialog
{

	/**
	 * Constructor
	 * 
	 * @param title
	 * @param message
	 * @param width
	 * @param height
	 */
	protected GenericOkDialog(String title, String message, String width, String height)
	{
		super(title, message, width, height);
	}

	@Override
	protected String createTitle(String msg)
	{
		// This is the same heading as the error dialog, with a blue bar instead of red.
		return "<h1 style=\"text-align: center; background-color:#336699; color: white; font-weight: bold;\">" + msg + "</h1>";
	}

	@Override
	protected Panel getButtonsPanel()
	{
		return getSimpleButtonsPanel();
	}

	/**
	 * Show message in a modal window with the default size
	 * 
	 * @param message
	 */
	public static void showMessage(String message)
	{
		// A null title leaves out the heading.
		showMessage(null, message, DIALOG_WIDTH, DIALOG_HEIGHT);
	}

	/**
	 * Show message with a title, in a modal window with the default size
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
	 * Show message with a title, in a modal window with the given size
	 * 
	 * @param message
	 * @param width
	 * @param height
	 */
	public static void showMessage(String title, String message, String width, String height)
	{
		// The constructor is protected, so subclasses can reuse the layout while this method stays
		// the usual entry point.
		GenericOkDialog dialog = new GenericOkDialog(title, message, width, height);
		dialog.center();
		dialog.show();
	}
	
	
	
	
	
}
