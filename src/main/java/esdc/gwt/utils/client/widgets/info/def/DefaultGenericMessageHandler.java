/*
 * Routes message requests to GenericMessageDialog's static methods, each of which builds, centers
 * and shows a new dialog, so nothing is kept between calls.
 */
package esdc.gwt.utils.client.widgets.info.def;

import esdc.gwt.utils.client.widgets.info.AbstractHandlerAdapter;
import esdc.gwt.utils.client.widgets.info.MessageDialogHandler;

/**
 * Default generic message handler        
 * 
 * 
 */
public class DefaultGenericMessageHandler extends AbstractHandlerAdapter implements MessageDialogHandler
{

	/**
	 * Small variants keep the 500px width but cut the height to 80px.
	 */
	@Override
	public void showSmallMessage(String message)
	{
		GenericMessageDialog.showSmallMessage(message);
	}

	@Override
	public void showSmallMessage(String title, String message)
	{
		GenericMessageDialog.showSmallMessage(title, message);
	}

	@Override
	public void showMessage(String message)
	{
		GenericMessageDialog.showMessage(message);
	}

	@Override
	public void showMessage(String title, String message)
	{
		GenericMessageDialog.showMessage(title, message);
	}

	/**
	 * Width and height are CSS size strings such as "400px", applied to both the content panel and
	 * the scroll panel that holds the message.
	 */
	@Override
	public void showMessage(String message, String width, String height)
	{
		GenericMessageDialog.showMessage(message, width, height);
	}

	@Override
	public void showMessage(String title, String message, String width, String height)
	{
		GenericMessageDialog.showMessage(title, message, width, height);
	}

}
