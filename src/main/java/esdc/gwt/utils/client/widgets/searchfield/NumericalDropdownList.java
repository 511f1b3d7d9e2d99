package esdc.gwt.utils.client.widgets.searchfield;

import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.CssResource;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Grid;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.PopupPanel;
import com.google.gwt.user.client.ui.PushButton;
import com.google.gwt.user.client.ui.VerticalPanel;

import esdc.gwt.utils.client.query.QueryConstants;

/**
 * A dropdown list with a selectable comparison operator.
 */
public class NumericalDropdownList extends Composite implements ClickHandler {

	private class OperatorPushButton extends PushButton {
		/**
		 * Each button carries the operator it stands for, so click handling and getSelectedValue
		 * can read it from the button itself.
		 */
		QueryConstants.Operator operator;

		public OperatorPushButton(QueryConstants.Operator operator, Image icon) {
			super(icon);
			this.operator = operator;
		}

		public QueryConstants.Operator getOperator() {
			return operator;
		}
	}

	private OperatorPushButton eqButton;
	private OperatorPushButton lteButton;
	private OperatorPushButton gteButton;
	private OperatorPushButton betweenButton;
	private OperatorPushButton selectedButton;
	private HandlerRegistration selectedButtonHandler;

	/**
	 * The single list is used for less than, greater than and equals; the two limit lists are used
	 * only for between.
	 */
	private DropdownList listBox;
	private PopupPanel popupPanel;
	private VerticalPanel popupContainer;

	private Grid container;

	private DropdownList listBoxLowerLimit;
	private DropdownList listBoxHigherLimit;
	private HorizontalPanel rangePanel;

	interface GlobalResources extends ClientBundle {
		@CssResource.NotStrict
		@Source("global.css")
		CssResource css();

		@Source("arrow-down.png")
		@ImageResource.ImageOptions(flipRtl = true)
		ImageResource arrowDown();

		@Source("operator-gte.png")
		@ImageResource.ImageOptions(flipRtl = true)
		ImageResource gte();

		@Source("operator-lte.png")
		@ImageResource.ImageOptions(flipRtl = true)
		ImageResource lte();

		@Source("operator-eq.png")
		@ImageResource.ImageOptions(flipRtl = true)
		ImageResource eq();

		@Source("operator-between.png")
		@ImageResource.ImageOptions(flipRtl = true)
		ImageResource between();
	}

	public NumericalDropdownList( int width) {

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

		// Construct all operator options
		eqButton = new OperatorPushButton(QueryConstants.Operator.EQUALS, new Image(resources.eq()));
		eqButton.setStyleName("ufa-gwt-NumericalTextBox-PushButton");
		eqButton.addClickHandler(this);

		lteButton = new OperatorPushButton(QueryConstants.Operator.LESS_THAN, new Image(resources.lte()));
		lteButton.setStyleName("ufa-gwt-NumericalTextBox-PushButton");
		lteButton.addClickHandler(this);

		gteButton = new OperatorPushButton(QueryConstants.Operator.GREATER_THAN, new Image(resources.gte()));
		gteButton.setStyleName("ufa-gwt-NumericalTextBox-PushButton");
		gteButton.addClickHandler(this);

		betweenButton = new OperatorPushButton(QueryConstants.Operator.BETWEEN, new Image(resources.between()));
		betweenButton.setStyleName("ufa-gwt-NumericalTextBox-PushButton");
		betweenButton.addClickHandler(this);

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
		popupPanel.add(popupContainer);
		popupPanel.hide();

		// Main list box
		listBox = new DropdownList();

		// Lower frame list box
		listBoxLowerLimit = new DropdownList();

		// Highter frame list box
		listBoxHigherLimit = new DropdownList();

		// Label separator
		Label separatorLabel = new Label("-");
		separatorLabel.setStyleName("ufa-gwt-NumericalTextBox-SeparatorLabel");

		// Put this together in order to represent 'Is between' search options
		rangePanel = new HorizontalPanel();
		rangePanel.add(listBoxLowerLimit);
		rangePanel.add(separatorLabel);
		rangePanel.add(listBoxHigherLimit);

		// Prepare the GUI default GUI
		container = new Grid(1, 2);
		container.setStyleName("ufa-gwt-NumericalDropdownList-Container");
		container.setCellPadding(0);
		container.setCellSpacing(0);
		container.setWidget(0, 0, listBox);
		// The button in cell (0, 1) shows the current operator; getSelectedValue reads the
		// operator back from this cell.
		container.setWidget(0, 1, setSelectedButton(QueryConstants.Operator.EQUALS));

		initWidget(container);
	}

	/**
	 * Set the resulting List GUI container to a specific width.
	 * 
	 * @param width
	 *            specified number of em;
	 */
	@SuppressWarnings("deprecation")
	public void setWidgetWidth(int width) {
		container.setWidth(String.valueOf(width) + "em");
		container.getColumnFormatter().setStyleName(1, "ufa-gwt-NumericalTextBox-Container-ButtonColumn");

		listBox.setWidth("100%");
		listBoxLowerLimit.setWidth("100%");
		listBoxHigherLimit.setWidth("100%");
	}

	/**
	 * Add a new item to the list box.
	 * 
	 * @param name
	 *            list item name
	 * @param value
	 *            list item value
	 */
	public void addItem(String name, String value) {
		// Every list gets the same items, so switching to between offers the same choices for both
		// limits.
		listBox.addItem(name, value);
		listBoxLowerLimit.addItem(name, value);
		listBoxHigherLimit.addItem(name, value);
	}

	/**
	 * Returns the selected operator followed by the selected value, or the two
	 * limits joined by the between operator; empty if no value is selected.
	 */
	public String getSelectedValue() {
		String text = "";

		String listBoxValue;

		// The operator button currently shown decides the format
		OperatorPushButton selectedButton = (OperatorPushButton) container.getWidget(0, 1);

		switch (selectedButton.getOperator()) {
		case LESS_THAN:
			listBoxValue = listBox.getSelectedValue();
			// Blank or null values give an empty result instead of a bare operator.
			if (listBoxValue != null && listBoxValue.trim().length() > 0) {
				text = QueryConstants.Operator.LESS_THAN.toString() + listBoxValue;
			}
			break;

		case GREATER_THAN:
			listBoxValue = listBox.getSelectedValue();
			if (listBoxValue != null && listBoxValue.trim().length() > 0) {
				text = QueryConstants.Operator.GREATER_THAN.toString() + listBoxValue;
			}
			break;

		case EQUALS:
			listBoxValue = listBox.getSelectedValue();
			if (listBoxValue != null && listBoxValue.trim().length() > 0) {
				text = QueryConstants.Operator.EQUALS.toString() + listBoxValue;
			}
			break;

		case BETWEEN:
			String listBoxLowerValue = listBoxLowerLimit.getSelectedValue();
			String listBoxHigherValue = listBoxHigherLimit.getSelectedValue();
			if (listBoxLowerValue != null && listBoxLowerValue.trim().length() > 0 && listBoxHigherValue != null
					&& listBoxHigherValue.trim().length() > 0) {
				// The operator sits between the two limits, while the other operators come before
				// the value; with limits "1" and "5" this gives "1" + BETWEEN + "5".
				text = listBoxLowerValue + QueryConstants.Operator.BETWEEN.toString() + listBoxHigherValue;
			}
			break;
		}

		return text;
	}

	public void setTitle(String text) {
		listBox.setTitle(text);
		// The title goes on the range panel rather than the two limit lists, so it shows over the
		// whole range.
		rangePanel.setTitle(text);
	}

	@Override
	public void onClick(ClickEvent event) {
		OperatorPushButton option = (OperatorPushButton) event.getSource();
		// Only buttons inside the popup use this handler, so the source is always an
		// OperatorPushButton.
		refresh(option.getOperator());
		popupPanel.hide();
	}

	/**
	 * Enforce an action to clear all items.
	 */
	public void clear() {
		// Clean all current selected items
		listBox.setSelectedIndex(0);
		// Resets all three lists so an old range is not kept when the widget switches back to
		// between.
		listBoxLowerLimit.setSelectedIndex(0);
		listBoxHigherLimit.setSelectedIndex(0);

		// Return this GUI to its default representation
		refresh(QueryConstants.Operator.EQUALS);
	}

	/**
	 * Analyse which option needs to be shown in the result list. According to
	 * which one is selected we can decide what values to display.
	 * 
	 * Additionally, a dropdown list near the operator button is made
	 * available to change the operator.
	 * 
	 * @param operator
	 */
	private void refresh(QueryConstants.Operator operator) {
		// Clean all cells first
		for (int i = 0; i < container.getColumnCount(); i++) {
			container.clearCell(0, i);
		}

		switch (operator) {
		case LESS_THAN:
			container.setWidget(0, 0, listBox);
			container.setWidget(0, 1, setSelectedButton(QueryConstants.Operator.LESS_THAN));
			break;

		case GREATER_THAN:
			container.setWidget(0, 0, listBox);
			container.setWidget(0, 1, setSelectedButton(QueryConstants.Operator.GREATER_THAN));
			break;

		case EQUALS:
			container.setWidget(0, 0, listBox);
			container.setWidget(0, 1, setSelectedButton(QueryConstants.Operator.EQUALS));
			break;

		case BETWEEN:
			container.setWidget(0, 0, rangePanel);
			container.setWidget(0, 1, setSelectedButton(QueryConstants.Operator.BETWEEN));

			break;
		}
	}

	/**
	 * Button is selectable, so a banner is displayed in order to allow the
	 * others to be selected.
	 * 
	 * Must be prepared the option to assign the eventhandler by /this/ to act
	 * when the user clicks in the respective operator
	 * 
	 * @param selectedOperator
	 * @return button
	 */
	private OperatorPushButton setSelectedButton(QueryConstants.Operator selectedOperator) {
		// If there was previously selected a button first clear it
		if (popupContainer != null) {
			// Every call replaces the popup contents, so the popup lists exactly the operators
			// that are not selected.
			popupPanel.remove(popupContainer);
		}

		// Construct organizer for all items
		popupContainer = new VerticalPanel();

		// Add all non-selectable buttons to container
		switch (selectedOperator) {
		case LESS_THAN:
			popupContainer.add(gteButton);
			popupContainer.add(eqButton);
			popupContainer.add(betweenButton);
			// The selected button goes in the grid, not the popup, so its click opens the popup
			// instead of picking an operator.
			selectedButton = lteButton;
			break;
		case GREATER_THAN:
			popupContainer.add(lteButton);
			popupContainer.add(eqButton);
			popupContainer.add(betweenButton);
			selectedButton = gteButton;
			break;
		case EQUALS:
			popupContainer.add(lteButton);
			popupContainer.add(gteButton);
			popupContainer.add(betweenButton);
			selectedButton = eqButton;
			break;
		case BETWEEN:
			popupContainer.add(lteButton);
			popupContainer.add(gteButton);
			popupContainer.add(eqButton);
			selectedButton = betweenButton;
			break;
		}

		// Add to container to display
		popupPanel.add(popupContainer);

		// Show the other operators below the selected button when it is clicked; the handler of
		// the button selected before is removed, so only the selected button opens the popup
		if (selectedButtonHandler != null) {
			selectedButtonHandler.removeHandler();
		}
		selectedButtonHandler = selectedButton.addClickHandler(new ClickHandler() {
			@Override
			public void onClick(ClickEvent event) {
				popupPanel.setPopupPositionAndShow(new PopupPanel.PositionCallback() {
					public void setPosition(int offsetWidth, int offsetHeight) {
						// Reads the field rather than a local copy, so the popup appears under
						// whichever button was selected last.
						popupPanel.showRelativeTo(selectedButton);
						popupPanel.show();
					}
				});
			}
		});
		return selectedButton;
	}
}
