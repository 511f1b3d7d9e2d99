/*
 * Keeps one message-dialog handler per numbered type in static fields and hands it out by type. A
 * handler installed with setHandler wins; while none is installed, the getter lazily builds a
 * default handler for that type and reuses it on later calls. Every getter calls initialize on the
 * handler before returning it. setDefaultHandler and setDefaultHandlers drop installed handlers so
 * the defaults come back.
 */
package esdc.gwt.utils.client.widgets.info;

import esdc.gwt.utils.client.widgets.info.def.DefaultGenericErrorHandler;
import esdc.gwt.utils.client.widgets.info.def.DefaultGenericMessageHandler;
import esdc.gwt.utils.client.widgets.info.def.DefaultGenericOkMessageHandler;
import esdc.gwt.utils.client.widgets.info.def.DefaultMessageConfirmHandler;
import esdc.gwt.utils.client.widgets.info.def.DefaultMessageDialogHandler;

public class MessageDialogHandlerFactory {
	
	/**
	 * Type codes accepted by getHandler, setHandler and setDefaultHandler; any other int makes
	 * them throw a RuntimeException.
	 */
	public static final int ERROR_MESSAGE = 1;
	public static final int CONFIRM_MESSAGE = 2;
	public static final int GENERIC_MESSAGE = 3;
	public static final int MESSAGE_DIALOG = 4;
	public static final int OK_MESSAGE = 5;
	
	/**
	 * Dispatches to the matching typed getter, e.g. 5 goes to getOkMessageHandler and 0 throws.
	 */
	public static MessageDialogHandler getHandler(int pType) {
		switch (pType) {
			case ERROR_MESSAGE: return getErrorHandler();
			case CONFIRM_MESSAGE: return getConfirmHandler();
			case GENERIC_MESSAGE: return getGenericMessageHandler();
			case MESSAGE_DIALOG: return getMessageHandler();
			case OK_MESSAGE: return getOkMessageHandler();
			default: throw new RuntimeException("Uknown handler type: " + pType);
		}
	}
	
	/**
	 * Stores the handler without initializing it; initialize runs on each later get. Passing null
	 * has the same effect as setDefaultHandler for that type.
	 */
	public static void setHandler(int pType, MessageDialogHandler pHandler) {
		switch (pType) {
			case ERROR_MESSAGE: errorHandler = pHandler;
				break;
			case CONFIRM_MESSAGE: confirmHandler = pHandler;
				break;
			case GENERIC_MESSAGE: genericMessageHandler = pHandler;
				break;
			case MESSAGE_DIALOG: messageHandler = pHandler;
				break;
			case OK_MESSAGE: okMessageHandler = pHandler;
				break;
			default: throw new RuntimeException("Uknown handler type: " + pType);
		}
	}
	
	/**
	 * Only clears the installed handler; the cached default instance, if already built, is kept
	 * and returned again.
	 */
	public static void setDefaultHandler(int pType) {
		switch (pType) {
			case ERROR_MESSAGE: errorHandler = null;
				break;
			case CONFIRM_MESSAGE: confirmHandler = null;
				break;
			case GENERIC_MESSAGE: genericMessageHandler = null;
				break;
			case MESSAGE_DIALOG: messageHandler = null;
				break;
			case OK_MESSAGE: okMessageHandler = null;
				break;
			default: throw new RuntimeException("Uknown handler type: " + pType);
		}
	}
	
	public static void setDefaultHandlers() {
		errorHandler = null;
		confirmHandler = null;
		genericMessageHandler = null;
		messageHandler = null;
		okMessageHandler = null;
	}
	
	/**
	 * Built lazily on first need and never reset by this class, so each default is a single shared
	 * instance.
	 */
	private static MessageDialogHandler defaultErrorHandler;
	private static MessageDialogHandler defaultConfirmHandler;
	private static MessageDialogHandler defaultGenericMessageHandler;
	private static MessageDialogHandler defaultMessageHandler;
	private static MessageDialogHandler defaultOkMessageHandler;
	
	/**
	 * Handlers installed through setHandler; null means the matching default is used.
	 */
	private static MessageDialogHandler errorHandler;
	private static MessageDialogHandler confirmHandler;
	private static MessageDialogHandler genericMessageHandler;
	private static MessageDialogHandler messageHandler;
	private static MessageDialogHandler okMessageHandler;
	
	/**
	 * Static synchronized, so the getters and init helpers share the class lock and a default is
	 * built at most once. The same pattern repeats for each type below.
	 */
	public static synchronized MessageDialogHandler getErrorHandler() {
		if (errorHandler == null) {
			initDefaultErrorHandlerIfRequired();
			// initialize runs on every call, not only after creation, e.g. two calls to
			// getErrorHandler initialize the same default twice.
			defaultErrorHandler.initialize();
			return defaultErrorHandler;
		}
		errorHandler.initialize();
		return errorHandler;
	}
	
	private static synchronized void initDefaultErrorHandlerIfRequired() {
		if (defaultErrorHandler == null) {
			defaultErrorHandler = new DefaultGenericErrorHandler();
		}
	}
	
	public static synchronized  MessageDialogHandler getOkMessageHandler() {
		if (okMessageHandler == null) {
			initDefaultOkMessageHandlerIfRequired();
			defaultOkMessageHandler.initialize();
			return defaultOkMessageHandler;
		}
		okMessageHandler.initialize();
		return okMessageHandler;
	}
	
	private static synchronized void initDefaultOkMessageHandlerIfRequired() {
		if (defaultOkMessageHandler == null) {
			defaultOkMessageHandler = new DefaultGenericOkMessageHandler();
		}
	}
	
	public static synchronized MessageDialogHandler getConfirmHandler() {
		if (confirmHandler == null) {
			initDefaultConfirmHandlerIfRequired();
			defaultConfirmHandler.initialize();
			return defaultConfirmHandler;
		}
		confirmHandler.initialize();
		return confirmHandler;
	}

	private static synchronized void initDefaultConfirmHandlerIfRequired() {
		if (defaultConfirmHandler == null) {
			defaultConfirmHandler = new DefaultMessageConfirmHandler();
		}
	}
	
	public static synchronized MessageDialogHandler getGenericMessageHandler() {
		if (genericMessageHandler == null) {
			initDefaultGenericMessageHandlerIfRequired();
			defaultGenericMessageHandler.initialize();
			return defaultGenericMessageHandler;
		}
		genericMessageHandler.initialize();
		return genericMessageHandler;
	}

	private static synchronized void initDefaultGenericMessageHandlerIfRequired() {
		if (defaultGenericMessageHandler == null) {
			defaultGenericMessageHandler = new DefaultGenericMessageHandler();
		}
	}
	
	public static synchronized MessageDialogHandler getMessageHandler() {
		if (messageHandler == null) {
			initDefaultMessageHandlerIfRequired();
			defaultMessageHandler.initialize();
			return defaultMessageHandler;
		}
		messageHandler.initialize();
		return messageHandler;
	}

	private static synchronized void initDefaultMessageHandlerIfRequired() {
		if (defaultMessageHandler == null) {
			defaultMessageHandler = new DefaultMessageDialogHandler();
		}
	}
	
}
