/*
 * Shows a toolbar button with a down arrow that opens a popup list of labelled action items
 * beneath it. addItem stacks the items in a vertical panel inside an auto-hiding popup. Clicking
 * the button positions and shows the popup, and clicking any item reaches this widget's onClick,
 * which only hides the popup.
 */
package esdc.gwt.utils.client.widgets.searchfield;

import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.CssResource;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.PopupPanel;
import com.google.gwt.user.client.ui.VerticalPanel;

import java.util.ArrayList;
import java.util.List;

public class DropdownButton extends Composite implements ClickHandler {

	/**
	 * Each item is one popup entry: the label shows its name, and its value is kept for whoever
	 * handles the click.
	 */
	public class ActionItem extends Label {

		private String name;

		private String value;

		public ActionItem(String name, String value) {
			super(name);
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}
		
	}
	
	interface GlobalResources extends ClientBundle {
		/**
		 * NotStrict lets the stylesheet contain class names that have no matching accessor
		 * methods.
		 */
		@CssResource.NotStrict
		@Source("global.css")
		CssResource css();
		
		/**
		 * flipRtl mirrors the arrow in right-to-left locales.
		 */
		@Source("arrow-down-small.png")
		@ImageResource.ImageOptions(flipRtl = true)
		ImageResource arrowDown();
	}

	private ToolbarButton button;
	
	private String buttonText;

	private PopupPanel popupPanel;

	private VerticalPanel popupContainer;

	private HorizontalPanel container;

	private List<ActionItem> items = new ArrayList<ActionItem>();

	public DropdownButton(String text) {
		this.buttonText = text;
		
		initView();
	}
	
	

	private void initView() {
		GlobalResources resources = GWT.create(GlobalResources.class);
		// Injects the stylesheet into the page; repeat calls do nothing, so every instance can
		// make this call.
		resources.css().ensureInjected();
		
		button = new ToolbarButton(buttonText, resources.arrowDown(), false);
		
		// Create a popup panel
		popupPanel = new PopupPanel(true);
		popupPanel.setAnimationEnabled(false);
		popupPanel.isAutoHideEnabled();
		popupPanel.hide();

		// Create a popup container
		popupContainer = new VerticalPanel();
		popupPanel.add(popupContainer);
		popupPanel.hide();

		button.addClickHandler(new ClickHandler() {
			@Override
			public void onClick(ClickEvent event) {

				// Set position and show
				popupPanel.setPopupPositionAndShow(new PopupPanel.PositionCallback() {

					// The size arguments are ignored, since showRelativeTo does its own placement
					// below the button, or above it when there is no room below.
					public void setPosition(int offsetWidth, int offsetHeight) {
						// Position popup by button
						popupPanel.showRelativeTo(button);
						popupPanel.show();
					}
				});
			}
		});

		container = new HorizontalPanel();
		container.add(button);

		initWidget(container);
	}

	/**
	 * Each item routes clicks to this class's onClick, which hides the popup; a subclass that
	 * overrides it acts on the clicked ActionItem.
	 */
	public void addItem(String name, String value) {
		// Add an option to the popupContainer
		ActionItem item = new ActionItem(name, value);
		// The widget itself is the handler, so a click on any item runs the same onClick.
		item.addClickHandler(this);
		items.add(item);
		popupContainer.add(item);
	}


	@Override
	public void onClick(ClickEvent event) {
		// Auto-hide already closes the popup on clicks outside it, and this closes it after an
		// item is chosen.
		popupPanel.hide();
	}	
}
