package esdc.gwt.utils.client.widgets.info.def;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.safehtml.shared.SimpleHtmlSanitizer;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.DialogBox;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.google.gwt.user.client.ui.HasVerticalAlignment;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Panel;
import com.google.gwt.user.client.ui.ScrollPanel;
import com.google.gwt.user.client.ui.VerticalPanel;

/**
 * Abstract class for message box creation
 * 
 * 
 */
public abstract class AbstractGenericMessageDialog extends DialogBox
{

	protected static final String DIALOG_WIDTH = "500px";

	protected static final String DIALOG_HEIGHT = "200px";
	
	protected static final String DIALOG_SMALL_HEIGHT = "80px";

	/**
	 * Constructor
	 * 
	 * @param title
	 * @param message
	 * @param width
	 * @param height
	 */
	public AbstractGenericMessageDialog(String title, String message, String width, String height)
	{
		// initView runs from the constructor and calls the abstract createTitle and
		// getButtonsPanel, so subclass overrides run before subclass fields are assigned; they
		// must not rely on those fields.
		initView(title, message, width, height);
	}

	/**
	 * Initialize view
	 * 
	 * @param title
	 * @param message
	 * @param width
	 * @param height
	 */
	private void initView(String title, String message, String width, String height)
	{
		VerticalPanel contentPanel = new VerticalPanel();
		contentPanel.setSize(width, height);
		contentPanel.setSpacing(10);
		contentPanel.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
		contentPanel.setVerticalAlignment(HasVerticalAlignment.ALIGN_MIDDLE);
		// The message box reuses this style name, so both dialog kinds look the same.
		contentPanel.setStyleName("gacs-user-registration-table-fieldcell");

		// add the title
		HTML titleLabel = new HTML();
	
		// A null title leaves out the heading, so no empty title element is shown.
		if(title != null)
		{
			// The title is sanitized before createTitle wraps it, so the markup a subclass adds
			// around it is kept while markup inside the title text is reduced.
			titleLabel.setHTML(createTitle(sanitize(title)));
			contentPanel.add(titleLabel);
		}

		// add the message in a scroll panel
		HTML messageLabel = new HTML();
		// Message text may carry simple formatting tags; anything else is escaped by sanitize
		// before it reaches setHTML.
		messageLabel.setHTML(sanitize(message));
		ScrollPanel sp = new ScrollPanel();
		sp.setWidget(messageLabel);
		// The scroll panel gets the same size as the content panel, so a long message scrolls
		// instead of growing the dialog.
		sp.setSize(width, height);
		contentPanel.add(sp);

		// add buttons
		contentPanel.add(getButtonsPanel());

		// The glass covers the page behind the dialog, so the dialog behaves as modal.
		setGlassEnabled(true);		
		// The z-index keeps the dialog above page content that has a lower stacking order.
		this.getElement().getStyle().setZIndex(100);

		setWidget(contentPanel);
		
	}

	/**
	 * Reduce the given markup to simple formatting tags
	 * 
	 * @param html
	 * @return string
	 */
	private static String sanitize(String html)
	{
		// Null passes through unchanged rather than being sanitized.
		return html == null ? null : SimpleHtmlSanitizer.sanitizeHtml(html).asString();
	}

	/**
	 * Create title
	 * 
	 * @param msg
	 * @return string
	 */
	protected abstract String createTitle(String msg);

	/**
	 * Return buttons panel
	 * 
	 * @return
	 */
	protected abstract Panel getButtonsPanel();

	/**
	 * Returns a simple buttons panel
	 * 
	 * @return
	 */
	protected Panel getSimpleButtonsPanel()
	{
		// The single OK button only hides the dialog; it reports nothing back to the caller.
		Button okButton = new Button("OK");
		okButton.setSize("80px", "30px");
		okButton.addClickHandler(new ClickHandler()
		{
			public void onClick(ClickEvent event)
			{
				hide();
			}
		});

		HorizontalPanel buttonsPanel = new HorizontalPanel();
		buttonsPanel.setSpacing(10);
		buttonsPanel.add(okButton);

		return buttonsPanel;
	}

}
