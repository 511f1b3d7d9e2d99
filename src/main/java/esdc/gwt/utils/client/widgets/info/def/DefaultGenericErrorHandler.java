/*
 * Forwards each of the four showMessage variants to the matching static GenericErrorDialog method,
 * so every call builds, centers and shows a new error dialog with a red title bar.
 */
package esdc.gwt.utils.client.widgets.info.def;

import esdc.gwt.utils.client.widgets.info.AbstractHandlerAdapter;
import esdc.gwt.utils.client.widgets.info.MessageDialogHandler;

/**
 * Default generic error message handler
 * 
 * 
 */
public class DefaultGenericErrorHandler extends AbstractHandlerAdapter implements MessageDialogHandler
{

	/**
	 * Without a title the dialog shows only the message, at the default 500px by 200px size.
	 */
	@Override
	public void showMessage(String message)
	{
		GenericErrorDialog.showMessage(message);		
	}	

	@Override
	public void showMessage(String title, String message)
	{
		GenericErrorDialog.showMessage(title, message);
	}

	@Override
	public void showMessage(String message, String width, String height)
	{
		GenericErrorDialog.showMessage(message, width, height);
	}

	@Override
	public void showMessage(String title, String message, String width, String height)
	{
		GenericErrorDialog.showMessage(title, message, width, height);
	}

}
