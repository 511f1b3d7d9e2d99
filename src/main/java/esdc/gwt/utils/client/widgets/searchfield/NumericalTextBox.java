/*
 * Provides a numeric search input made of a one-row, two-cell grid: the left cell holds the button
 * of the current comparison operator and the right cell holds either one text box or a
 * lower-dash-higher range panel. Clicking that button opens an auto-hiding popup listing the other
 * three operator buttons. Picking one goes through onClick and refresh, which swap both cells and
 * rebuild the popup. The same four buttons and three text boxes are reused for the widget's whole
 * life, so typed text survives operator changes. getValue, getExpression and getNumericalField
 * read the operator and the boxes back into strings.
 */
package esdc.gwt.utils.client.widgets.searchfield;

import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.CssResource;
import com.google.gwt.resources.client.CssResource.NotStrict;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.resources.client.ImageResource.ImageOptions;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Grid;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.PopupPanel;
import com.google.gwt.user.client.ui.PopupPanel.PositionCallback;
import com.google.gwt.user.client.ui.PushButton;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.VerticalPanel;

import esdc.gwt.utils.client.query.QueryConstants;
import esdc.gwt.utils.client.query.QueryConstants.Operator;

public class NumericalTextBox extends Composite implements ClickHandler {

	/**
	 * The four operator buttons are built once in initView and move between the grid cell and the
	 * popup list as the selection changes; GWT detaches a widget from its old parent when it is
	 * added to a new one.
	 */
	private OperatorPushButton eqButton;
	private OperatorPushButton lteButton;
	private OperatorPushButton gteButton;
	private OperatorPushButton betweenButton;
	/**
	 * Set only by setSelectedButton; it always matches the widget in cell (0,0), which
	 * getExpression and getValue read instead of this field.
	 */
	private OperatorPushButton selectedButton;
	/**
	 * Registration of the popup-opening handler, kept so the next selection can remove it from the
	 * previous button.
	 */
	private HandlerRegistration selectedButtonHandler;
	private TextBox textBox;
	private TextBox textBoxLowerLimit;
	private TextBox textBoxHigherLimit;
	private HorizontalPanel rangePanel;
	private PopupPanel popupPanel;
	/**
	 * The list of non-selected buttons currently inside popupPanel, replaced on every selection.
	 */
	private VerticalPanel popupContainer;

	private Grid container;

	/**
	 * A push button showing an operator icon that remembers which operator it stands for.
	 */
	private class OperatorPushButton extends PushButton {

		QueryConstants.Operator operator;

		public OperatorPushButton(QueryConstants.Operator operator, Image icon) {
			super(icon);
			this.operator = operator;
		}

		public Operator getOperator() {
			return operator;
		}

	}

	/**
	 * Bundles the stylesheet injected in initView and one icon per operator; flipRtl mirrors each
	 * icon in right-to-left locales.
	 */
	interface GlobalResources extends ClientBundle {

		@Source("global.css")
		@NotStrict
		CssResource css();

		@Source("operator-gte.png")
		@ImageOptions(flipRtl = true)
		ImageResource gte();

		@Source("operator-lte.png")
		@ImageOptions(flipRtl = true)
		ImageResource lte();

		@Source("operator-eq.png")
		@ImageOptions(flipRtl = true)
		ImageResource eq();

		@Source("operator-between.png")
		@ImageOptions(flipRtl = true)
		ImageResource between();
	}

	GlobalResources resources = GWT.create(GlobalResources.class);

	/**
	 * Width is in em units; the initial operator is GREATER_OR_EQUALS_THAN.
	 */
	public NumericalTextBox(int width) {

		initView();
		setWidgetWidth(width);
	}

	private void initView() {

		resources.css().ensureInjected();

		eqButton = new OperatorPushButton(Operator.EQUALS, new Image(
				resources.eq()));
		eqButton.setStyleName("ufa-gwt-NumericalTextBox-PushButton");
		eqButton.addClickHandler(this);

		lteButton = new OperatorPushButton(
				QueryConstants.Operator.LESS_OR_EQUALS_THAN, new Image(
						resources.lte()));
		lteButton.setStyleName("ufa-gwt-NumericalTextBox-PushButton");
		lteButton.addClickHandler(this);

		gteButton = new OperatorPushButton(
				QueryConstants.Operator.GREATER_OR_EQUALS_THAN, new Image(
						resources.gte()));
		gteButton.setStyleName("ufa-gwt-NumericalTextBox-PushButton");
		gteButton.addClickHandler(this);

		betweenButton = new OperatorPushButton(QueryConstants.Operator.BETWEEN,
				new Image(resources.between()));
		betweenButton.setStyleName("ufa-gwt-NumericalTextBox-PushButton");
		betweenButton.addClickHandler(this);

		// The true argument turns on auto-hide, so a click outside closes the popup.
		popupPanel = new PopupPanel(true);
		popupPanel.setAnimationEnabled(false);
		popupPanel.isAutoHideEnabled();
		popupPanel.setStyleName("ufa-gwt-NumericalTextBox-PopupPanel");
		popupPanel.hide();

		textBox = new TextBox();
		textBox.setStyleName("ufa-gwt-NumericalTextBox-TextBox");

		textBoxLowerLimit = new TextBox();
		textBoxLowerLimit.setStyleName("ufa-gwt-NumericalTextBox-TextBox-lower");

		textBoxHigherLimit = new TextBox();
		textBoxHigherLimit
				.setStyleName("ufa-gwt-NumericalTextBox-TextBox-higher");

		Label separatorLabel = new Label("-");
		separatorLabel.setStyleName("ufa-gwt-NumericalTextBox-SeparatorLabel");

		rangePanel = new HorizontalPanel();
		rangePanel.add(textBoxLowerLimit);
		rangePanel.add(separatorLabel);
		rangePanel.add(textBoxHigherLimit);

		// Cell 0 is the operator button and cell 1 is the input; refresh relies on this layout.
		container = new Grid(1, 2);
		container.setStyleName("ufa-gwt-NumericalTextBox-Container");
		container.setCellPadding(0);
		container.setCellSpacing(0);

		// setSelectedButton also fills the popup and attaches the popup-opening handler, so it
		// must run after all four buttons and popupPanel exist.
		container.setWidget(0, 0,
				setSelectedButton(Operator.GREATER_OR_EQUALS_THAN));
		container.setWidget(0, 1, textBox);

		initWidget(container);
	}

	/**
	 * The grid takes the em width and the three boxes fill their cells at 100%, so the boxes
	 * shrink or grow with the grid.
	 */
	public void setWidgetWidth(int width) {

		container.setWidth(width + "em");
		container.getColumnFormatter().setStyleName(0,
				"ufa-gwt-NumericalTextBox-Container-ButtonColumn");

		textBox.setWidth("100%");
		textBoxLowerLimit.setWidth("100%");
		textBoxHigherLimit.setWidth("100%");
	}

	/**
	 * Resets to the same state the constructor builds: empty boxes and GREATER_OR_EQUALS_THAN.
	 */
	public void clear() {

		textBox.setText("");
		textBoxLowerLimit.setText("");
		textBoxHigherLimit.setText("");

		refresh(Operator.GREATER_OR_EQUALS_THAN);
	}

	/**
	 * Before using this method it is necessary to assure the Fields of the
	 * Widget are valid.
	 * 
	 * @return String with the expression
	 */
	public String getExpression() {

		String text = "";
		// The operator is taken from the button in cell (0,0); a blank or whitespace-only input
		// yields "" for any operator.
		OperatorPushButton selectedButton = (OperatorPushButton) container
				.getWidget(0, 0);

		switch (selectedButton.getOperator()) {

		case LESS_OR_EQUALS_THAN:

			if (textBox.getValue() != null
					&& textBox.getValue().trim().length() > 0)
				text = Operator.LESS_OR_EQUALS_THAN.toString()
						+ textBox.getValue();
			break;

		case GREATER_OR_EQUALS_THAN:

			if (textBox.getValue() != null
					&& textBox.getValue().trim().length() > 0)
				text = Operator.GREATER_OR_EQUALS_THAN.toString()
						+ textBox.getValue();
			break;

		case EQUALS:

			if (textBox.getValue() != null
					&& textBox.getValue().trim().length() > 0)
				text = Operator.EQUALS.toString() + textBox.getValue();
			break;

		// Both limits must be non-blank; e.g. lower "5" and higher "10" give "5", then the BETWEEN
		// operator's string, then "10". The operator sits between the limits rather than in front.
		case BETWEEN:

			if (textBoxLowerLimit.getValue() != null
					&& textBoxLowerLimit.getValue().trim().length() > 0
					&& textBoxHigherLimit.getValue() != null
					&& textBoxHigherLimit.getValue().trim().length() > 0)
				text = textBoxLowerLimit.getValue()
						+ Operator.BETWEEN.toString()
						+ textBoxHigherLimit.getValue();
			break;

		default:
			break;
		}

		return text;
	}

	/**
	 * Before using this method it is necessary to assure the Fields of the
	 * Widget are valid.
	 * 
	 * @return String with the value
	 */
	public String getValue() {

		String text = "";
		OperatorPushButton selectedButton = (OperatorPushButton) container
				.getWidget(0, 0);

		switch (selectedButton.getOperator()) {

		case LESS_OR_EQUALS_THAN:

			if (textBox.getValue() != null
					&& textBox.getValue().trim().length() > 0)
				text = textBox.getValue();
			break;

		case GREATER_OR_EQUALS_THAN:

			if (textBox.getValue() != null
					&& textBox.getValue().trim().length() > 0)
				text = textBox.getValue();
			break;

		case EQUALS:

			if (textBox.getValue() != null
					&& textBox.getValue().trim().length() > 0)
				text = textBox.getValue();
			break;

		case BETWEEN:

			if (textBoxLowerLimit.getValue() != null
					&& textBoxLowerLimit.getValue().trim().length() > 0
					&& textBoxHigherLimit.getValue() != null
					&& textBoxHigherLimit.getValue().trim().length() > 0)
				text = textBoxLowerLimit.getValue()
						+ Operator.BETWEEN.toString()
						+ textBoxHigherLimit.getValue();
			break;

		default:
			break;
		}

		return text;
	}

	/**
	 * Reads the field set by setSelectedButton; it is non-null once the constructor has run.
	 */
	public Operator getOperator() {

		return selectedButton.getOperator();
	}

	/**
	 * The tooltip goes on the single box and on the range panel, not on the operator button.
	 */
	public void setTitle(String title) {

		textBox.setTitle(title);
		rangePanel.setTitle(title);
	}

	/**
	 * Fired for every operator button, since initView registers this handler on each one.
	 */
	public void onClick(ClickEvent event) {

		OperatorPushButton option = (OperatorPushButton) event.getSource();

		refresh(option.getOperator());

		popupPanel.hide();

	}

	/**
	 * Both cells are emptied first so a widget leaving the grid, such as the text box when
	 * switching to BETWEEN, does not stay attached; cell 1 is then filled before cell 0. Unknown
	 * operators leave the grid empty.
	 */
	private void refresh(Operator operator) {

		for (int i = 0; i < container.getCellCount(0); i++)
			container.clearCell(0, i);

		switch (operator) {

		case LESS_OR_EQUALS_THAN:
			container.setWidget(0, 1, textBox);
			container.setWidget(0, 0,
					setSelectedButton(Operator.LESS_OR_EQUALS_THAN));

			break;

		case GREATER_OR_EQUALS_THAN:
			container.setWidget(0, 1, textBox);
			container.setWidget(0, 0,
					setSelectedButton(Operator.GREATER_OR_EQUALS_THAN));
			break;

		case EQUALS:
			container.setWidget(0, 1, textBox);
			container.setWidget(0, 0, setSelectedButton(Operator.EQUALS));
			break;

		case BETWEEN:
			container.setWidget(0, 1, rangePanel);
			container.setWidget(0, 0, setSelectedButton(Operator.BETWEEN));
			break;

		default:
			break;
		}
	}

	/**
	 * Builds a fresh popup list holding the three buttons other than the chosen one, in a fixed
	 * order, and returns the chosen button for cell (0,0).
	 */
	private OperatorPushButton setSelectedButton(Operator selectedOperator) {

		// Only one list may sit in the popup, so the previous one is taken out before the new one
		// is added.
		if (popupContainer != null)
			popupPanel.remove(popupContainer);

		popupContainer = new VerticalPanel();

		switch (selectedOperator) {
		case LESS_OR_EQUALS_THAN:
			popupContainer.add(gteButton);
			popupContainer.add(eqButton);
			popupContainer.add(betweenButton);
			selectedButton = lteButton;
			break;

		case GREATER_OR_EQUALS_THAN:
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

		popupPanel.add(popupContainer);

		// Only the selected button opens the popup: the handler of the button selected before is
		// removed, so a button picked from the popup does not open it again.
		if (selectedButtonHandler != null)
			selectedButtonHandler.removeHandler();
		selectedButtonHandler = selectedButton.addClickHandler(new ClickHandler() {

			public void onClick(ClickEvent event) {

				// The callback positions the popup next to the button selected at click time, read
				// through the field rather than a captured value.
				popupPanel.setPopupPositionAndShow(new PositionCallback() {
					public void setPosition(int offsetWidth, int offsetHeight) {
						popupPanel.showRelativeTo(NumericalTextBox.this.selectedButton);
						popupPanel.show();
					}
				});

			}
		});

		return selectedButton;
	}

	/**
	 * Value and expression are trimmed copies; for single-box operators the limit values are set
	 * to "".
	 */
	public NumericalField getNumericalField() {

		NumericalField field = new NumericalField();

		field.setValue(getValue().trim());
		field.setExpression(getExpression().trim());
		field.setOperator(getOperator());

		if (getOperator().equals(QueryConstants.Operator.BETWEEN)) {
			field.setLowerValue(getLowerLimitValue());
			field.setHigherValue(getHigherLimitValue());

			// Empty only when both limits are blank. With one limit filled, empty is false while
			// value and expression are still "".
			if ("".equals(getLowerLimitValue()) && "".equals(getHigherLimitValue()))
				field.setEmpty(true);
			else
				field.setEmpty(false);
		} else {
			field.setLowerValue("");
			field.setHigherValue("");

			// Trimming here makes a whitespace-only entry count as empty.
			if (!"".equals(getValue().trim()))
				field.setEmpty(false);
			else
				field.setEmpty(true);
		}

		return field;
	}

	/**
	 * Swaps both cells as refresh does, so the input shown is the one that the operator needs.
	 */
	public void setSelectedOperator(QueryConstants.Operator operator) {

		refresh(operator);
	}

	/**
	 * Writes only the single box; the range limits are not touched.
	 */
	public void setTextValue(String text) {

		textBox.setText(text);
	}

	/**
	 * The limits are returned trimmed, unlike getValue for single-box operators.
	 */
	public String getLowerLimitValue() {

		return textBoxLowerLimit.getText().trim();
	}

	public String getHigherLimitValue() {

		return textBoxHigherLimit.getText().trim();
	}

	/**
	 * The same limit applies to all three boxes, so switching operators keeps it.
	 */
	public void setMaxLength(int length) {

		textBox.setMaxLength(length);
		textBoxHigherLimit.setMaxLength(length);
		textBoxLowerLimit.setMaxLength(length);
	}

	/**
	 * Marks only the boxes visible for the current operator.
	 */
	public void setFieldNotValidStyle() {

		if (getOperator().equals(QueryConstants.Operator.BETWEEN)) {
			textBoxLowerLimit.getElement().getStyle().setBorderColor("red");
			textBoxHigherLimit.getElement().getStyle().setBorderColor("red");
		} else {
			textBox.getElement().getStyle().setBorderColor("red");
		}
	}

	/**
	 * Clears all three boxes whatever the operator, so a box marked before an operator switch is
	 * cleared too.
	 */
	public void removeFieldNotValidStyle() {

		textBoxLowerLimit.getElement().getStyle().clearBorderColor();
		textBoxHigherLimit.getElement().getStyle().clearBorderColor();
		textBox.getElement().getStyle().clearBorderColor();
	}
}
