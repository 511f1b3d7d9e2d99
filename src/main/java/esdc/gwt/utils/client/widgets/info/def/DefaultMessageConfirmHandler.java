/*
 * Forwards confirmation requests to MessageConfirmDialog and deletion requests to
 * MessageConfirmDeleteDialog, both titled "Confirm" with Yes and No buttons. The user's choice
 * reaches the caller through the callback, which is invoked after the dialog hides.
 */
package esdc.gwt.utils.client.widgets.info.def;

import esdc.gwt.utils.client.widgets.info.AbstractHandlerAdapter;
import esdc.gwt.utils.client.widgets.info.MessageDialogHandler;

/**
 * Default message confirm handler
 * 
 * 
 */
public class DefaultMessageConfirmHandler extends AbstractHandlerAdapter implements MessageDialogHandler
{

	/**
	 * The default size is 500px wide by the small 80px height.
	 */
	@Override
	public boolean showConfirmMessage(String message, MessageConfirmDialogCallback callback)
	{
		return MessageConfirmDialog.showConfirmMessage(message, callback);
	}

	@Override
	public boolean showConfirmMessage(String message, MessageConfirmDialogCallback callback, String width, String height)
	{
		return MessageConfirmDialog.showConfirmMessage(message, callback, width, height);
	}

	/**
	 * On Yes the callback's onOk receives the Force removal checkbox state as a Boolean; on No,
	 * onCancel receives null.
	 */
	@Override
	public boolean showConfirmDeleteMessage(String message, MessageConfirmDeleteDialogCallback callback)
	{
		return MessageConfirmDeleteDialog.showConfirmDeleteMessage(message, callback);
	}

	@Override
	public boolean showConfirmDeleteMessage(String message, MessageConfirmDeleteDialogCallback callback, String width, String height)
	{
		return MessageConfirmDeleteDialog.showConfirmDeleteMessage(message, callback, width, height);
	}

}
