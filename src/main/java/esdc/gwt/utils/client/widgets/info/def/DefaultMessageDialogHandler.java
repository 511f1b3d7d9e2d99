/*
 * Shows messages in a single MessageDialog that is created with the handler and reused, so each
 * call replaces the text in that same modal box.
 */
package esdc.gwt.utils.client.widgets.info.def;

import esdc.gwt.utils.client.widgets.info.AbstractHandlerAdapter;
import esdc.gwt.utils.client.widgets.info.MessageDialogHandler;

/**
 * 
 * This class will show information's over a message modal window
 * 
 */
public class DefaultMessageDialogHandler extends AbstractHandlerAdapter implements MessageDialogHandler
{

	private MessageDialog messageDialog;

	public DefaultMessageDialogHandler()
	{
		// Uses the 300px by 100px default size.
		messageDialog = new MessageDialog();
	}

	@Override
	public void showMessage(String message)
	{
		messageDialog.setMessageAndShow(message);
	}
}
