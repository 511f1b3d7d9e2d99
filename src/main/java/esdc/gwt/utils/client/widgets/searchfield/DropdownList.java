/*
 * Builds a select-like control: a read-only text box beside an arrow button, with the choices in a
 * popup below. Clicking a choice hides the popup, copies the choice's name into the text box and
 * fires a change event at this widget, which reaches handlers added through addChangeHandler. The
 * selection is kept only as that text, and the getSelected methods map it back to an item by name.
 */
package esdc.gwt.utils.client.widgets.searchfield;

import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.NativeEvent;
import com.google.gwt.event.dom.client.ChangeEvent;
import com.google.gwt.event.dom.client.ChangeHandler;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.DomEvent;
import com.google.gwt.event.dom.client.HasChangeHandlers;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.CssResource;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FocusPanel;
import com.google.gwt.user.client.ui.Grid;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.PopupPanel;
import com.google.gwt.user.client.ui.PushButton;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.VerticalPanel;

import java.util.ArrayList;
import java.util.List;

public class DropdownList extends Composite implements ClickHandler, HasChangeHandlers {

	/**
	 * One choice: the label shows its name, and getSelectedValue returns its value.
	 */
	public class ListItem extends Label {

		private String name;

		private String value;

		public ListItem(String name, String value) {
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
		@CssResource.NotStrict
		@Source("global.css")
		CssResource css();

		@Source("arrow-down.png")
		@ImageResource.ImageOptions(flipRtl = true)
		ImageResource arrowDown();
	}

	private PushButton button;

	private TextBox textBox;

	private PopupPanel popupPanel;

	private VerticalPanel popupContainer;

	private Grid container;

	private List<ListItem> items = new ArrayList<ListItem>();

	public DropdownList() {
		initView();
	}
	/**
	 * setWidgetWidth runs after initView because it sizes the grid that initView creates.
	 */
	public DropdownList(int width) {
		initView();
		this.setWidgetWidth(width);
	}
	
	private void initView() {
		GlobalResources resources = GWT.create(GlobalResources.class);
		resources.css().ensureInjected();

		button = new PushButton(new Image(resources.arrowDown()));
		button.setStyleName("ufa-gwt-DropdownList-PushButton");
		// Create a popup panel
		popupPanel = new PopupPanel(true);
		popupPanel.setAnimationEnabled(false);
		popupPanel.isAutoHideEnabled();
		popupPanel.setStyleName("ufa-gwt-DropdownList-PopupPanel");
		popupPanel.hide();

		// Create a popup container
		popupContainer = new VerticalPanel();
		popupContainer.setStyleName("ufa-gwt-DropdownList-PopupPanel-Container");
		popupPanel.add(popupContainer);
		popupPanel.hide();

		button.addClickHandler(new ClickHandler() {
			@Override
			public void onClick(ClickEvent event) {

				// Set position and show
				popupPanel.setPopupPositionAndShow(new PopupPanel.PositionCallback() {

					// showRelativeTo places the popup under the button, or above it when there is
					// no room below.
					public void setPosition(int offsetWidth, int offsetHeight) {
						// Position popup by button
						popupPanel.showRelativeTo(button);
						popupPanel.show();
					}
				});
			}
		});

		// Create a selection input
		textBox = new TextBox();
		// Read-only, so the text changes only through an item click or setSelectedIndex, and it
		// normally matches an item name.
		textBox.setReadOnly(true);
		textBox.setStyleName("ufa-gwt-DropdownList-TextBox");
		textBox.setWidth("100%");

		container = new Grid(1, 2);
		container.setStyleName("ufa-gwt-DropdownList-Container");
		container.setCellPadding(0);
		container.setCellSpacing(0);
		container.setWidget(0, 0, textBox);
		container.setWidget(0, 1, button);
		container.getColumnFormatter().setStyleName(1, "ufa-gwt-NumericalTextBox-Container-ButtonColumn");

		initWidget(container);
		}

	public void setWidgetWidth(int width){
		// Width is in em units, so 20 gives "20em".
		container.setWidth(width+"em");
	}
	
	/**
	 * The id is built from the title and value with all whitespace removed, e.g. title "My List"
	 * and value "a b" give "MyList-DropdownList-ab". Call setTitle first, since the prefix is the
	 * title that it sets on the text box.
	 */
	public void addItem(String name, String value) {
		// Add an option to the popupContainer
		
		addItem(textBox.getTitle().replaceAll("\\s","")+"-DropdownList-"+value.replaceAll("\\s",""), name, value);
	}

	public void addItem(String elementId, String name, String value) {
		// Add an option to the popupContainer

		ListItem item = new ListItem(name, value);
		item.getElement().setId(elementId);
		items.add(item);
		FocusPanel cellPanel = new FocusPanel();
		cellPanel.addStyleName("ufa-gwt-DropdownList-PopupPanel-Container-Focus");
		cellPanel.add(item);
		// Clicks are caught on the panel rather than the label, which is why onClick can cast its
		// source to FocusPanel.
		cellPanel.addClickHandler(this);
		popupContainer.add(cellPanel);
	}

	public int getSelectedIndex() {
		String text = textBox.getText();
		// Falls back to 0 when no name matches case-insensitively, so empty or unknown text
		// selects the first item; with duplicate names, the first match wins.
		int index = 0;
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).getName().equalsIgnoreCase(text)) {
				index = i;
				break;
			}
		}
		return index;
	}

	public ListItem getSelectedItem() {
		// With no items, this method and the next two throw IndexOutOfBoundsException from
		// items.get(0).
		return items.get(getSelectedIndex());
	}

	public String getSelectedName() {
		return items.get(getSelectedIndex()).getName();
	}

	public String getSelectedValue() {
		return items.get(getSelectedIndex()).getValue();
	}

	public void setSelectedIndex(int index) {
		// Only sets the text, so no change event fires; an index outside the list throws
		// IndexOutOfBoundsException.
		textBox.setText(items.get(index).getName());
	}
	
	
	/**
	 * Puts the title on the text box rather than on the composite, and addItem(name, value) reads
	 * it back as its id prefix.
	 */
	public void setTitle(String title){
		textBox.setTitle(title);
	}
	@Override
	public void onClick(ClickEvent event) {
		// These casts hold because this handler is only added to the FocusPanels made in addItem,
		// each holding one ListItem.
		FocusPanel cellPanel = (FocusPanel) event.getSource();
		Label option = (Label) cellPanel.getWidget();
		popupPanel.hide();
		textBox.setText(option.getText());
		// A native change event fired on this widget reaches the handlers that addChangeHandler
		// registered through addDomHandler.
		NativeEvent changeEvent = Document.get().createChangeEvent();
		DomEvent.fireNativeEvent(changeEvent, this);
	}

	@Override
	public HandlerRegistration addChangeHandler(ChangeHandler handler) {
		return addDomHandler(handler, ChangeEvent.getType());
	}
	
	public void clear(){
		// Removes the choices but leaves the text box text, so the getSelected methods throw until
		// items are added again.
		items.clear();
		popupContainer.clear();
	}
	
	public void setButtonId(String id){
		button.getElement().setId(id);
	}
	
	public void setTextBoxId(String id){
		textBox.getElement().setId(id);
	}
}
