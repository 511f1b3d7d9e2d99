/*
 * A reusable modal alert box: the constructor builds the panel, label and OK button once, and
 * setMessageAndShow fills the label and opens the box each time. OK only hides the box, so the
 * same instance can be shown again.
 */
package esdc.gwt.utils.client.widgets.info.def;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.safehtml.shared.SimpleHtmlSanitizer;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.DialogBox;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.google.gwt.user.client.ui.HasVerticalAlignment;
import com.google.gwt.user.client.ui.ScrollPanel;
import com.google.gwt.user.client.ui.VerticalPanel;

/**
 * 
 * This class represents a windows replacement for Javascript alert()
 * 
 */
public class MessageDialog extends DialogBox
{

	private static String DIALOG_WIDTH = "300px";

	private static String DIALOG_HEIGHT = "100px";

	private HTML messageLabel;

	private Button okButton;

	/**
	 * The no-argument constructor applies the 300px by 100px defaults.
	 */
	MessageDialog()
	{
		this(DIALOG_WIDTH, DIALOG_HEIGHT);
	}

	MessageDialog(String width, String height)
	{
		initView(width, height);
	}

	private void initView(String width, String height)
	{
		VerticalPanel contentPanel = new VerticalPanel();
		contentPanel.setSize(width, height);
		contentPanel.setSpacing(10);
		contentPanel.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
		contentPanel.setVerticalAlignment(HasVerticalAlignment.ALIGN_MIDDLE);
		contentPanel.setStyleName("gacs-user-registration-table-fieldcell");

		// add the message in a scroll panel
		messageLabel = new HTML();

		// create new Button
		okButton = new Button("OK");
		okButton.setSize("80px", "30px");
		okButton.addClickHandler(new ClickHandler()
		{
			public void onClick(ClickEvent event)
			{
				hide();
			}
		});

		contentPanel.add(new ScrollPanel(messageLabel));
		contentPanel.add(okButton);

		setAnimationEnabled(false);
		// Glass dims the page behind the box, and z-index 100 lifts it above other content,
		// matching the generic dialogs.
		setGlassEnabled(true);		
		this.getElement().getStyle().setZIndex(100);

		setWidget(contentPanel);
	}

	void setMessageAndShow(String message)
	{
		// SimpleHtmlSanitizer keeps only simple formatting tags and escapes other markup; a null
		// message is passed on as null.
		messageLabel.setHTML(message == null ? null : SimpleHtmlSanitizer.sanitizeHtml(message).asString());
		// Centering again on every show positions the box for the current window.
		center();
		show();		
	}

}
