/*
 * Base MessageDialogHandler in which every show method throws a RuntimeException with "Not
 * available" and initialize does nothing, so a subclass overrides only the dialogs it supports.
 * Calling any method a subclass leaves alone fails at run time, not at compile time.
 */
package esdc.gwt.utils.client.widgets.info;

import esdc.gwt.utils.client.widgets.info.def.MessageConfirmDeleteDialogCallback;
import esdc.gwt.utils.client.widgets.info.def.MessageConfirmDialogCallback;

public abstract class AbstractHandlerAdapter implements MessageDialogHandler {

	@Override
	public boolean showConfirmMessage(String pText,
			MessageConfirmDialogCallback pCallback) {
		// Each overload fails separately; overriding one does not cover the others, e.g. replacing
		// showMessage(String) still leaves showMessage(String, String) throwing.
		throw new RuntimeException("Not available");
	}

	@Override
	public boolean showConfirmMessage(String pText,
			MessageConfirmDialogCallback pCallback, String pWidth,
			String pHeight) {
		throw new RuntimeException("Not available");
	}
	
	@Override
	public boolean showConfirmDeleteMessage(String pText,
			MessageConfirmDeleteDialogCallback pCallback) {
		throw new RuntimeException("Not available");
	}

	@Override
	public boolean showConfirmDeleteMessage(String pText,
			MessageConfirmDeleteDialogCallback pCallback, String pWidth,
			String pHeight) {
		throw new RuntimeException("Not available");
	}

	@Override
	public void showSmallMessage(String pText) {
		throw new RuntimeException("Not available");
	}

	@Override
	public void showSmallMessage(String pTitle, String pText) {
		throw new RuntimeException("Not available");
	}

	@Override
	public void showMessage(String pText) {
		throw new RuntimeException("Not available");
	}

	@Override
	public void showMessage(String pTitle, String pText) {
		throw new RuntimeException("Not available");
	}

	@Override
	public void showMessage(String pText, String pWidth, String pHeight) {
		throw new RuntimeException("Not available");
	}

	@Override
	public void showMessage(String pTitle, String pText, String pWidth,
			String pHeight) {
		throw new RuntimeException("Not available");
	}

	/**
	 * MessageDialogHandlerFactory calls initialize each time it hands out a handler, so this no-op
	 * lets subclasses without setup pass through.
	 */
	@Override
	public void initialize() {}

}
