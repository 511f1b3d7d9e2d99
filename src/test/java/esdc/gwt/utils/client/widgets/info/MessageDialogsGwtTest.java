/*
 * Checks the message dialogs that MessageDialogHandlerFactory returns for each type constant:
 * error, ok, generic, plain message and confirm. Each test opens a dialog through a handler and
 * finds it with showingPopup. It then inspects the dialog's HTML or text and closes it by clicking
 * a button, which press finds by its label. Callbacks write to the shared answer field, and the
 * tests read that field after each press.
 */
package esdc.gwt.utils.client.widgets.info;

import com.google.gwt.dom.client.ButtonElement;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.InputElement;
import com.google.gwt.dom.client.NodeList;
import com.google.gwt.user.client.ui.PopupPanel;

import esdc.gwt.utils.client.UtilsTestBase;
import esdc.gwt.utils.client.widgets.info.def.MessageConfirmDeleteDialogCallback;
import esdc.gwt.utils.client.widgets.info.def.MessageConfirmDialogCallback;

public class MessageDialogsGwtTest extends UtilsTestBase {

	/**
	 * Holds the last callback result, such as "ok", "cancel" or "ok true", for the confirm tests
	 * to compare.
	 */
	private String answer;

	public void testMessagesShowTitleAndSanitizedText() {
		MessageDialogHandlerFactory.getHandler(MessageDialogHandlerFactory.ERROR_MESSAGE)
				.showMessage("Failure", "<b>disk</b> full<script>alert(1)</script>");
		PopupPanel dialog = showingPopup();
		// An error dialog puts a glass layer behind itself.
		assertTrue(dialog.isGlassEnabled());
		String html = dialog.getElement().getInnerHTML().toLowerCase();
		assertTrue(html, html.contains("failure"));
		// The text is rendered as HTML: simple markup such as <b> survives, and the script element
		// must be stripped.
		assertTrue(html, html.contains("<b>disk</b> full"));
		assertFalse(html, html.contains("<script"));
		press(dialog, "OK");
		assertFalse(dialog.isShowing());

		MessageDialogHandlerFactory.getHandler(MessageDialogHandlerFactory.OK_MESSAGE).showMessage("Done", "saved");
		assertShownAndClosedByOk("saved");
		MessageDialogHandlerFactory.getHandler(MessageDialogHandlerFactory.GENERIC_MESSAGE).showSmallMessage("Note", "queued");
		assertShownAndClosedByOk("queued");
		// The plain MESSAGE_DIALOG takes the text only, and the check is just that the word
		// appears in the dialog's visible text.
		MessageDialogHandlerFactory.getHandler(MessageDialogHandlerFactory.MESSAGE_DIALOG).showMessage("<i>plain</i>");
		assertShownAndClosedByOk("plain");
	}

	public void testUnsupportedCallsAndTypes() {
		// A call that a handler type does not offer throws a RuntimeException with the message
		// "Not available".
		try {
			MessageDialogHandlerFactory.getHandler(MessageDialogHandlerFactory.MESSAGE_DIALOG).showMessage("Title", "text");
			fail();
		} catch (RuntimeException e) {
			assertEquals("Not available", e.getMessage());
		}
		try {
			MessageDialogHandlerFactory.getHandler(MessageDialogHandlerFactory.ERROR_MESSAGE).showConfirmMessage("text", null);
			fail();
		} catch (RuntimeException e) {
			assertEquals("Not available", e.getMessage());
		}
		try {
			// An unknown type constant such as 0 fails with a message that ends in the type it was
			// given.
			MessageDialogHandlerFactory.getHandler(0);
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage().endsWith("handler type: 0"));
		}
		// None of the failed calls may leave a dialog on screen.
		assertNull(showingPopup());
	}

	public void testConfirmYesAndNo() {
		MessageDialogHandler handler = MessageDialogHandlerFactory.getHandler(MessageDialogHandlerFactory.CONFIRM_MESSAGE);
		MessageConfirmDialogCallback callback = new MessageConfirmDialogCallback() {
			@Override
			public void onOk() {
				answer = "ok";
			}

			@Override
			public void onCancel() {
				answer = "cancel";
			}
		};
		// showConfirmMessage returns false right away; the answer arrives later through onOk or
		// onCancel when a button is pressed.
		assertFalse(handler.showConfirmMessage("Go on?", callback));
		press(showingPopup(), "Yes");
		assertEquals("ok", answer);
		assertNull(showingPopup());

		handler.showConfirmMessage("Go on?", callback);
		press(showingPopup(), "No");
		assertEquals("cancel", answer);
		assertNull(showingPopup());
	}

	public void testConfirmDeleteHandsOnForceRemoval() {
		MessageDialogHandler handler = MessageDialogHandlerFactory.getHandler(MessageDialogHandlerFactory.CONFIRM_MESSAGE);
		MessageConfirmDeleteDialogCallback callback = new MessageConfirmDeleteDialogCallback() {
			@Override
			public void onOk(Object value) {
				answer = "ok " + value;
			}

			@Override
			public void onCancel(Object value) {
				answer = "cancel " + value;
			}
		};
		// The delete confirmation passes the state of its check box to onOk: false when the box is
		// left alone, true once it has been clicked. onCancel receives null.
		handler.showConfirmDeleteMessage("Delete job?", callback);
		press(showingPopup(), "Yes");
		assertEquals("ok false", answer);

		handler.showConfirmDeleteMessage("Delete job?", callback);
		// The first input in the popup is the check box, and clicking it before Yes makes the
		// value true.
		InputElement.as(showingPopup().getElement().getElementsByTagName("input").getItem(0)).click();
		press(showingPopup(), "Yes");
		assertEquals("ok true", answer);

		handler.showConfirmDeleteMessage("Delete job?", callback);
		press(showingPopup(), "No");
		assertEquals("cancel null", answer);
		assertNull(showingPopup());
	}

	private static void assertShownAndClosedByOk(String message) {
		// Asserts that the showing dialog contains the message as text, then closes it with OK and
		// checks that no popup remains.
		PopupPanel dialog = showingPopup();
		assertTrue(dialog.getElement().getInnerText().contains(message));
		press(dialog, "OK");
		assertNull(showingPopup());
	}

	private static void press(PopupPanel dialog, String text) {
		// Clicks the first button whose inner text equals the label exactly, and fails the test
		// when no button matches.
		NodeList<Element> buttons = dialog.getElement().getElementsByTagName("button");
		for (int i = 0; i < buttons.getLength(); i++) {
			if (text.equals(buttons.getItem(i).getInnerText())) {
				ButtonElement.as(buttons.getItem(i)).click();
				return;
			}
		}
		fail("no button " + text);
	}
}
