/*
 * Passes each showMessage call to GenericOkDialog, which opens a new dialog with a blue
 * highlighted heading as its title and OK as its only button.
 */
package esdc.gwt.utils.client.widgets.info.def;

import esdc.gwt.utils.client.widgets.info.AbstractHandlerAdapter;
import esdc.gwt.utils.client.widgets.info.MessageDialogHandler;

/**
 * Default generic OK message handler
 * 
 * 
 */
public class DefaultGenericOkMessageHandler extends AbstractHandlerAdapter implements MessageDialogHandler
{

	/**
	 * No title is given, so only the sanitized message and the OK button appear.
	 */
	@Override
	public void showMessage(String message)
	{
		GenericOkDialog.showMessage(message);
	}

	@Override
	public void showMessage(String title, String message)
	{
		GenericOkDialog.showMessage(title, message);
	}

	@Override
	public void showMessage(String message, String width, String height)
	{
		GenericOkDialog.showMessage(message, width, height);
	}

	@Override
	public void showMessage(String title, String message, String width, String height)
	{
		GenericOkDialog.showMessage(title, message, width, height);
	}

}
