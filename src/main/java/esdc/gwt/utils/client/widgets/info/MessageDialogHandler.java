/*
 * Contract for showing plain, small, confirm and confirm-delete messages, each in overloads that
 * add a title or a width and height given as strings; MessageDialogHandlerFactory returns
 * implementations of it.
 */
package esdc.gwt.utils.client.widgets.info;

import esdc.gwt.utils.client.widgets.info.def.MessageConfirmDeleteDialogCallback;
import esdc.gwt.utils.client.widgets.info.def.MessageConfirmDialogCallback;

public interface MessageDialogHandler {

	/**
	 * Called by MessageDialogHandlerFactory every time it returns a handler, before the caller
	 * uses it, so it may run many times on one instance.
	 */
	public void initialize();
	
	public boolean showConfirmMessage(String pText, MessageConfirmDialogCallback pCallback);
	
	public boolean showConfirmMessage(String pText, 
			MessageConfirmDialogCallback pCallback, 
			String pWidth, 
			String pHeight);
	
	public boolean showConfirmDeleteMessage(String pText, MessageConfirmDeleteDialogCallback pCallback);
	
	public boolean showConfirmDeleteMessage(String pText, 
			MessageConfirmDeleteDialogCallback pCallback, 
			String pWidth, 
			String pHeight);
	
	public void showSmallMessage(String pText);
	
	public void showSmallMessage(String pTitle, String pText);
	
	public void showMessage(String pText);
	
	public void showMessage(String pTitle, String pText);
	
	public void showMessage(String pText, String pWidth, String pHeight);
	
	public void showMessage(String pTitle, String pText, String pWidth, String pHeight);
	
}
