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
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.client.ui.CheckBox;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Grid;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.PopupPanel;
import com.google.gwt.user.client.ui.PushButton;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.VerticalPanel;

import java.util.ArrayList;
import java.util.List;

/**
 * A dropdown list with multiple selectable options. The options are shown as
 * check boxes in a popup list that is closed by default.
 */
public class MultipleDropdownList extends Composite implements ClickHandler, HasChangeHandlers {
	private PushButton button;
	private TextBox textBox;
	private PopupPanel popupPanel;
	private VerticalPanel popupContainerMultiple;
	private VerticalPanel popupContainer;
	private VerticalPanel popupContainerExtra;

	private Grid container;
	private boolean isAnySelection;
	private boolean isMultipleSelection;
	private boolean hasExtraList;

	/**
	 * Holds both the main and the extra check boxes in insertion order, so an index spans both
	 * lists; getSelectedIndex and setSelectedIndex depend on that order.
	 */
	private List<ListItem> items = new ArrayList<ListItem>();

	public class ListItem extends CheckBox {
		private String name;

		/**
		 * The value argument is not stored, so only the name can be read back from an item.
		 */
		public ListItem(String name, String value) {
			super(name);
			this.name = name;
		}

		public String getName() {
			return name;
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

	/**
	 * Default Multiple DropDow List constructor.
	 */
	public MultipleDropdownList() {
		hasExtraList = false;
		initView();
	}

	public MultipleDropdownList(int width) {
		hasExtraList = false;
		initView();
		setWidgetWidth(width);
	}

	public MultipleDropdownList(int width, boolean hasExtraList) {
		this.hasExtraList = hasExtraList;
		initView();
		setWidgetWidth(width);
	}
	
	
	/**
	 * Init view.
	 */
	private void initView() {
		// Get the resources
		final GlobalResources resources = GWT.create(GlobalResources.class);
		resources.css().ensureInjected();

		// Button to open/close the list
		button = new PushButton(new Image(resources.arrowDown()));
		button.setStyleName("ufa-gwt-DropdownList-PushButton");

		// Container to display the selectable options
		popupPanel = new PopupPanel(true);

		// Configure the display container of the items
		popupPanel.setAnimationEnabled(false);
		popupPanel.isAutoHideEnabled();
		popupPanel.setStyleName("ufa-gwt-DropdownList-PopupPanel");
		popupPanel.hide();

		// First items are 'natural' options available
		popupContainer = new VerticalPanel();
		popupContainer.setStyleName("ufa-gwt-DropdownList-PopupPanel-Container");
		popupContainer.setWidth("100%");

		// Last itens are 'extra' options available
		popupContainerExtra = new VerticalPanel();
		popupContainerExtra.setStyleName("ufa-gwt-DropdownList-PopupPanel-Container");
		popupContainerExtra.setWidth("100%");

		// Construct organizer for all items
		popupContainerMultiple = new VerticalPanel();
		popupContainerMultiple.setStyleName("ufa-gwt-DropdownList-PopupPanel-Container");
		popupContainerMultiple.add(popupContainer);
		// The extra container is attached only when requested at construction; without that,
		// addExtraItem still records items, but they never appear in the popup.
		if(hasExtraList) popupContainerMultiple.add(popupContainerExtra);

		// Add to container to display
		popupPanel.add(popupContainerMultiple);
		popupPanel.hide();

		// Show the list below the text box when the button is clicked
		button.addClickHandler(new ClickHandler() {
			@Override
			public void onClick(ClickEvent event) {
				popupPanel.setPopupPositionAndShow(new PopupPanel.PositionCallback() {
					public void setPosition(int offsetWidth, int offsetHeight) {
						// Positions the popup under the text box rather than the button, so it
						// lines up with the displayed selection.
						popupPanel.showRelativeTo(textBox);
						popupPanel.show();
					}
				});
			}
		});

		// Result text box
		textBox = new TextBox();
		textBox.setReadOnly(true);
		textBox.setText("Any");
		textBox.setStyleName("ufa-gwt-DropdownList-TextBox");
		textBox.setWidth("100%");

		// Default is 'Any' & 'Not Multiple' selection
		isAnySelection = true;
		isMultipleSelection = false;

		// Prepare the GUI
		container = new Grid(1, 2);
		container.setStyleName("ufa-gwt-DropdownList-Container");
		container.setCellPadding(0);
		container.setCellSpacing(0);
		container.setWidget(0, 0, textBox);
		container.setWidget(0, 1, button);
		container.getColumnFormatter().setStyleName(1, "ufa-gwt-NumericalTextBox-Container-ButtonColumn");

		initWidget(container);

	}

	@SuppressWarnings("deprecation")
	public void setWidgetWidth(int width) {
		// The width is in em, so 10 gives "10em".
		container.setWidth(String.valueOf(width) + "em");
	}

	/**
	 * @param name
	 * @param value
	 */
	public void addItem(String name, String value) {
		ListItem item = new ListItem(name, value);

		item.setStyleName("ufa-gwt-DropdownList-PopupPanel-Container-Focus");
		// Each check box reports to this widget, so every toggle recomputes the summary text and
		// fires a change event.
		item.addClickHandler(this);
		items.add(item);
		popupContainer.add(item);
	}

	/**
	 * Any extra item available is optional.
	 * 
	 * @param name
	 * @param value
	 */
	public void addExtraItem( String name, String value)
	{
		ListItem item = new ListItem(name, value);
		
		item.setStyleName("ufa-gwt-DropdownList-PopupPanel-Container-Focus");
		item.addClickHandler(this);
		items.add(item);
		popupContainerExtra.add(item);
	}
	
	/**
	 * Add separator label for each list situation.
	 * 
	 * @param title
	 */
	public void addItemListSeparator( String title) {
		// The title is escaped before being wrapped in italics, so markup in it shows as text; a
		// null title becomes the text "null".
		popupContainerExtra.add(new HTML("<i>"+SafeHtmlUtils.htmlEscape(String.valueOf(title))+"</i>"));
	}
	
	/**
	 * Returns the index of the item whose name is shown in the text box, or 0
	 * if there is none.
	 */
	public int getSelectedIndex() {
		String text = textBox.getText();
		int index = 0;

		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).getName().equalsIgnoreCase(text)) {
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * Returns the list item from it given index. 
	 * 
	 * @param index
	 */
	public ListItem getListItemAtIndex(int index) {
		return items.get(index);
	}
	
	/**
	 * Returns the item at the selected index.
	 */
	public ListItem getSelectedItem() {
		// Throws IndexOutOfBoundsException when no items exist, because the fallback index is 0.
		return items.get(getSelectedIndex());
	}

	/**
	 * Returns the name of the item at the selected index.
	 */
	public String getSelectedName() {
		return items.get(getSelectedIndex()).getName();
	}

	public void setSelectedIndex(int index) {
		// Only changes the text shown; check box states and the any/multiple flags are left
		// unchanged.
		textBox.setText(items.get(index).getName());
	}

	public void setTitle(String text) {
		textBox.setTitle(text);
	}

	@Override
	public void onClick(ClickEvent event) {
		updateStateOnSelection();
		NativeEvent changeEvent = Document.get().createChangeEvent();
		// A synthetic DOM change event is fired on this widget so handlers added through
		// addChangeHandler run after every check box click.
		DomEvent.fireNativeEvent(changeEvent, this);
	}

	/**
	 * All selections are updated here.
	 * 
	 * Any is selected when: 1) All items are actually selected; or 2) None of
	 * the items are selected.
	 * 
	 * Multiple is set whenever all items or at least one item is selected.
	 */
	public void updateStateOnSelection() {
		int numOfCheckedItems = 0;
		int positionChecked = 0;

		// Loop through all selectable items
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).getValue()) {
				numOfCheckedItems++;
				positionChecked = i;
			}
		}

		// This test comes before the others, so when exactly one item exists and it is checked,
		// the result is "Any", not its name.
		if (numOfCheckedItems == items.size()) {
			// All items are selected, pick this option
			textBox.setText("Any");
			isAnySelection = true;
			isMultipleSelection = true;
		} else if (numOfCheckedItems > 1) {
			// More than one item, but not all
			textBox.setText("Multiple");
			isAnySelection = false;
			isMultipleSelection = true;
		} else if (numOfCheckedItems == 0) {
			// No items selected, pick this one
			textBox.setText("Any");
			isAnySelection = true;
			isMultipleSelection = false;
		} else {
			// Only one item was selected
			textBox.setText(items.get(positionChecked).getName());
			isAnySelection = false;
			// A single checked item still sets the multiple flag; only the no-selection case
			// clears it.
			isMultipleSelection = true;
		}
	}

	@Override
	public HandlerRegistration addChangeHandler(ChangeHandler handler) {
		return addDomHandler(handler, ChangeEvent.getType());
	}

	/**
	 * Enforce an action to clear all items.
	 */
	public void clear() {
		// With no item checked, updateStateOnSelection shows "Any" and sets the any/multiple flags
		// to match.
		for (int i = 0; i < items.size(); i++) {
			items.get(i).setValue(false);
		}
		updateStateOnSelection();
	}

	/**
	 * Clear all items in the 'extra' option list. This can cause the 'multiple'
	 * state to be 'not set' since all items can be 'not checked'.
	 * 
	 * The state on selection is then forcibly updated.
	 * 
	 */
	public void clearExtraList() {
		// Separator labels share this container, so only check boxes are reset.
		for(int i=0;i<popupContainerExtra.getWidgetCount();i++)
			if (popupContainerExtra.getWidget(i) instanceof CheckBox)
				((CheckBox)popupContainerExtra.getWidget(i)).setValue(false);
		updateStateOnSelection();
	}
		
	public boolean isAnySelection() {
		return isAnySelection;
	}

	public boolean isMultipleSelection() {
		return isMultipleSelection;
	}

	/**
	 * Any extra list of items can be configured to be shown.
	 *
	 * @param show
	 */
	public void showExtraItemsList(boolean show) {
		this.popupContainerExtra.setVisible(show);
	}
	
}
