/*
 * Numeric search field whose one-row grid holds an operator button in cell (0,0) and, in cell
 * (0,1), either a single text box or a range panel of lower and upper boxes. Clicking the shown
 * operator button opens a popup listing the other three operators. Picking one runs onClick, then
 * refresh, which rebuilds both cells, and setSelectedButton, which rebuilds the popup and moves
 * the popup-opening handler. The button in cell (0,0) and the selectedButton field are kept as the
 * same object, and the getters read the operator from them. getValue and getExpression turn the
 * entered text into query fragments, quoted or not, and getNumericalField bundles them into a
 * NumericalField.
 */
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
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.VerticalPanel;

import esdc.gwt.utils.client.query.QueryConstants;

public class FieldTextBox
  extends Composite 
  implements ClickHandler {
	
	/**
	 * The four operator buttons are created once and only move between cell (0,0) and the popup
	 * list; selectedButton points at the one in the cell.
	 */
	private OperatorPushButton eqButton;
	private OperatorPushButton lteButton;
	private OperatorPushButton gteButton;
	private OperatorPushButton betweenButton;
	private OperatorPushButton selectedButton;
	/**
	 * Registration of the popup-opening handler, kept so it can be taken off a button when another
	 * operator becomes selected.
	 */
	private HandlerRegistration selectedButtonHandler;

	private TextBox textBox;
	private TextBox textBoxLowerLimit;
	private TextBox textBoxHigherLimit;
	private HorizontalPanel rangePanel;
	private PopupPanel popupPanel;
    private VerticalPanel popupContainer;	
	private Grid container;
    
    
	/**
	 * Button tagged with the operator it stands for, so a single click handler can read the choice
	 * from the event source.
	 */
	private class OperatorPushButton extends PushButton {

		QueryConstants.Operator operator;
		
		public OperatorPushButton(QueryConstants.Operator operator, Image icon) {
			super(icon);
			this.operator = operator;
		}

		public QueryConstants.Operator getOperator() {
			return operator;
		}
	}
	
	
	interface GlobalResources extends ClientBundle {
		 @Source("global.css")
		@CssResource.NotStrict
		 CssResource css();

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
	/**
	 * Created during instance initialization, before the constructor body runs, so initView can
	 * already use the images and stylesheet.
	 */
	GlobalResources resources = GWT.create(GlobalResources.class);

	/**
	 * Construct FieldTextBox with a given width
	 * @param width Width of the widget in em
	 */
	public FieldTextBox(int width) {
		initView();
		setWidgetWidth(width);
	}

    
	/**
	 * Set widget layout
	 */
    private void initView() {
        resources.css().ensureInjected();
		
		eqButton = new OperatorPushButton(QueryConstants.Operator.EQUALS,
		new Image(resources.eq()));
		eqButton.setStyleName("ufa-gwt-NumericalTextBox-PushButton");
		// Every operator button gets this widget's onClick, which switches to its operator; only
		// the selected one also opens the popup.
		eqButton.addClickHandler(this);

		lteButton = new OperatorPushButton(QueryConstants.Operator.LESS_OR_EQUALS_THAN,
		new Image(resources.lte()));
		lteButton.setStyleName("ufa-gwt-NumericalTextBox-PushButton");
		lteButton.addClickHandler(this);
		
		gteButton = new OperatorPushButton(QueryConstants.Operator.GREATER_OR_EQUALS_THAN,
		new Image(resources.gte()));
		gteButton.setStyleName("ufa-gwt-NumericalTextBox-PushButton");
		gteButton.addClickHandler(this);

		betweenButton = new OperatorPushButton(QueryConstants.Operator.BETWEEN,
		new Image(resources.between()));
		betweenButton.setStyleName("ufa-gwt-NumericalTextBox-PushButton");
		betweenButton.addClickHandler(this);
		
		
		// Auto-hide lets a click outside close the operator list with no change.
		popupPanel = new PopupPanel( true );
		popupPanel.setAnimationEnabled(false);
		popupPanel.isAutoHideEnabled();
		popupPanel.setStyleName("ufa-gwt-NumericalTextBox-PopupPanel");
		popupPanel.hide();

		
		textBox = new TextBox();
		textBox.setStyleName("ufa-gwt-NumericalTextBox-TextBox");

		textBoxLowerLimit = new TextBox();
		textBoxLowerLimit.setStyleName("ufa-gwt-NumericalTextBox-TextBox-lower");
		
		textBoxHigherLimit = new TextBox();
		textBoxHigherLimit.setStyleName("ufa-gwt-NumericalTextBox-TextBox-higher");

		Label separatorLabel = new Label("-");
		separatorLabel.setStyleName("ufa-gwt-NumericalTextBox-SeparatorLabel");


		// This panel takes the place of the single text box in cell (0,1) when BETWEEN is chosen.
		rangePanel = new HorizontalPanel();
		rangePanel.add(textBoxLowerLimit);
		rangePanel.add(separatorLabel);
		rangePanel.add(textBoxHigherLimit);
		
		container = new Grid(1, 2);
		container.setStyleName("ufa-gwt-NumericalTextBox-Container");
		container.setCellPadding(0);
		container.setCellSpacing(0);

		// Greater-or-equal is the starting operator, the same one clear restores.
		container.setWidget(0, 0, setSelectedButton(QueryConstants.Operator.GREATER_OR_EQUALS_THAN));
		container.setWidget(0, 1, textBox);
		
		initWidget(container);
	}

    /**
     * Sets the width in em
     * @param width
     */
    public void setWidgetWidth(int width) {
    	container.setWidth(width + "em");
    	// Column 0 holds the operator button and the inputs at 100% fill their cell; e.g. width 20
    	// gives a 20em grid.
    	container.getColumnFormatter().setStyleName(0, "ufa-gwt-NumericalTextBox-Container-ButtonColumn");
    	textBox.setWidth("100%");
    	textBoxLowerLimit.setWidth("100%");
    	textBoxHigherLimit.setWidth("100%");
    }
    
    /**
     * Clear the content of the widget
     */
	public void clear(){
		textBox.setText("");
		textBoxLowerLimit.setText("");
		textBoxHigherLimit.setText("");
		// After the three boxes are emptied, the operator goes back to greater-or-equal.
		refresh(QueryConstants.Operator.GREATER_OR_EQUALS_THAN);
	}

	
	/**
	 * 	@return the Expression (ex: ->"<=2000")
	 */
    public String getExpression() {
    	return getExpression(false);
    }
    
	public String getExpression(boolean asString) {
        String text = "";
        // The operator comes from the button in cell (0,0); this local shadows the field of the
        // same name.
        OperatorPushButton selectedButton = (OperatorPushButton)container.getWidget(0, 0);
    	switch (selectedButton.getOperator()) {
			case LESS_OR_EQUALS_THAN:
				// A blank or whitespace-only box gives an empty expression even when asString is
				// true, so the '' that getValue would return never reaches the result here.
				if (textBox.getValue() != null && textBox.getValue().trim().length() > 0) {
					text = QueryConstants.Operator.LESS_OR_EQUALS_THAN.toString() + getValue(asString, selectedButton);
				}
				break;
			case GREATER_OR_EQUALS_THAN:
				if (textBox.getValue() != null && textBox.getValue().trim().length() > 0) {
					text = QueryConstants.Operator.GREATER_OR_EQUALS_THAN.toString() + getValue(asString, selectedButton);
				}
				break;
			case EQUALS:
				if (textBox.getValue() != null && textBox.getValue().trim().length() > 0) {
					text = QueryConstants.Operator.EQUALS.toString() + getValue(asString, selectedButton);
				}
				break;
			case BETWEEN:
				// No prefix is added because the BETWEEN value already starts with " BETWEEN ";
				// with a blank limit this gives "" or, with asString, "''".
				text = getValue(asString, selectedButton);
				break;
		}
		return text;
	}
	
	/**
	 * 	@return the value
	 */
	public String getValue() {
		return getValue(false);
	}
	
	/**
	 * 	@return the value
	 * 	@param asString : set to true if the value is a string type to add the '' marks
	 */
	public String getValue(boolean asString) {
		return getValue(asString, (OperatorPushButton)container.getWidget(0, 0));
	}
	
	private String getValue(boolean asString, OperatorPushButton selectedButton) {
		String text = "";
    	switch (selectedButton.getOperator()) {
			case LESS_OR_EQUALS_THAN:
			case GREATER_OR_EQUALS_THAN:
			case EQUALS:
				if (textBox.getValue() != null && textBox.getValue().trim().length() > 0) {
					// Quoting keeps the untrimmed text, e.g. abc becomes 'abc'.
					if (asString) {
						text = getQuotedValue(textBox.getValue());
					} else {
						text = textBox.getValue();
					}
				}
				break;
			case BETWEEN:
				// Both limits must be non-blank, otherwise the result stays empty; e.g. 10 and 20
				// give " BETWEEN 10 AND 20", or " BETWEEN '10' AND '20'" with asString.
				if (textBoxLowerLimit.getValue() != null && textBoxLowerLimit.getValue().trim().length() > 0 && 
					textBoxHigherLimit.getValue() != null && textBoxHigherLimit.getValue().trim().length() > 0
					) {
					if (asString) {
						text = " BETWEEN " +
        				   getQuotedValue(textBoxLowerLimit.getValue()) + " AND " +
        				   getQuotedValue(textBoxHigherLimit.getValue());
					} else {
						text = " BETWEEN " +
        				   textBoxLowerLimit.getValue() + " AND " + textBoxHigherLimit.getValue();
					}
				}
				break;
		}
		// With asString an empty result becomes a pair of quotes, an empty string literal.
		if (asString && "".equals(text)) {
			return "''";
		}
		return text;
	}	
	
	private String getQuotedValue( String textValue ) {
		if (textValue == null) {
			return null;
		}
		String t = textValue.trim();
		// Text that is already wrapped in single quotes after trimming is returned as given, so
		// quotes do not nest; otherwise the untrimmed text is wrapped, e.g. " 7 " gives "' 7 '".
		if (t.startsWith("'") && t.endsWith("'")) {
			return textValue;
		}
		return "'" + textValue + "'";
	}
	
	/**
	 * 	@return the current QueryConstants.Operator Object
	 */
	public QueryConstants.Operator getOperator() {
		// Reads the selectedButton field, which setSelectedButton keeps equal to the button in
		// cell (0,0).
		return selectedButton.getOperator();
	}

	/**
	 * @param title to the TextBox
	 */
	public void setTitle(String title) {
		textBox.setTitle(title);
		rangePanel.setTitle(title);
	}

    @Override
	public void onClick(ClickEvent event) {
    	
    	// The source is one of the four operator buttons, the only widgets this handler is added
    	// to.
    	OperatorPushButton option = (OperatorPushButton)event.getSource();
    	// Need to update to the user selected option
		refresh(option.getOperator());
		popupPanel.hide();   
	}

    /**
     * Refresh the widget with the new operator selected
     * @param operator
     */
	private void refresh(QueryConstants.Operator operator){
    	// Both cells are emptied before the new pair is placed, so the old input and button are
    	// detached first.
    	for (int i = 0; i < container.getCellCount(0); i++) {
    		container.clearCell(0, i);
		}
    	// Only BETWEEN swaps the single box for the range panel; typed values stay in their boxes
    	// across switches.
    	switch (operator) {
		case LESS_OR_EQUALS_THAN:
			container.setWidget(0, 1, textBox);
			container.setWidget(0, 0, setSelectedButton(QueryConstants.Operator.LESS_OR_EQUALS_THAN));
			break;
		case GREATER_OR_EQUALS_THAN:
			container.setWidget(0, 1, textBox);
			container.setWidget(0, 0, setSelectedButton(QueryConstants.Operator.GREATER_OR_EQUALS_THAN));
			break;
		case EQUALS:
			container.setWidget(0, 1, textBox);
			container.setWidget(0, 0, setSelectedButton(QueryConstants.Operator.EQUALS));
			break;
		case BETWEEN:
			container.setWidget(0, 1, rangePanel);
			container.setWidget(0, 0, setSelectedButton(QueryConstants.Operator.BETWEEN));
			break;
		}
    }
    
	/**
	 * Make the button of the given operator the selected one and fill the popup with the other buttons
	 * @param selectedOperator
	 * @return selectedButton
	 */
    private OperatorPushButton setSelectedButton(QueryConstants.Operator selectedOperator){

    	// remove the previous container
    	if(popupContainer != null)
    		popupPanel.remove(popupContainer);
    	// set the new container with new order
    	popupContainer = new VerticalPanel();
     	// The popup lists the three operators other than the selected one; adding a button to the
     	// new panel takes it out of the old one.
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
    	// A PopupPanel holds one child, which is why the old list is removed before this add.
    	popupPanel.add(popupContainer);

    	// only the selected button opens the popup, so the handler of the one selected before goes
    	if (selectedButtonHandler != null)
    		selectedButtonHandler.removeHandler();
		selectedButtonHandler = selectedButton.addClickHandler(new ClickHandler() {
			@Override
			public void onClick(ClickEvent event) {
	           // The callback anchors the popup to the selected button each time it opens.
	           popupPanel.setPopupPositionAndShow(new PopupPanel.PositionCallback() {
		           public void setPosition(int offsetWidth, int offsetHeight) {
		        	   popupPanel.showRelativeTo(selectedButton);
		        	   popupPanel.show();
		            }
	           });
			}
		});
		return selectedButton;
    }
    
    
    /**
	 * 	@return a NumericalField
     */
    public NumericalField getNumericalField(){

    	NumericalField field = new NumericalField();
        // Value and expression are the unquoted forms, trimmed.
        field.setValue(getValue().trim());
        field.setExpression(getExpression().trim());
        field.setOperator(getOperator());
        
        if(getOperator().equals(QueryConstants.Operator.BETWEEN)){
        	field.setLowerValue(getLowerLimitValue());
        	field.setHigherValue(getHigherLimitValue());
        	// For BETWEEN the field is empty only when both limits are blank, so a single filled
        	// limit marks it non-empty although its value and expression are then empty.
        	if("".equals(getLowerLimitValue()) && "".equals(getHigherLimitValue()))
        		field.setEmpty(true);
        	else
        		field.setEmpty(false);        		
        }
        else {
        	// Non-range operators store blank limits.
        	field.setLowerValue("");
        	field.setHigherValue("");
        	if(getValue().trim() != "")
        		field.setEmpty(false);        		
        	else
        		field.setEmpty(true);        		
        }
    	return field;
    }
    
    /**
     * @param operator, set the SelectedOperator and change the widget
     */
	public void setSelectedOperator(QueryConstants.Operator operator){
    	// Swaps both cells as refresh does, so the input shown is the one that the operator needs.
    	refresh(operator);
    }
    
    /**
     * Set text value to the textBox
     * @param text
     */
    public void setTextValue(String text){
    	textBox.setText(text);
    }
    /**
     * @return lowerLimitValue
     */
    public String getLowerLimitValue(){
    	return textBoxLowerLimit.getText().trim();
    }

    /**
     * @return HigherLimitValue
     */
    public String getHigherLimitValue(){
    	return textBoxHigherLimit.getText().trim();
    }

    /**
     * Set maximum number of characters on the widgets
     * @param length
     */
    public void setMaxLength(int length){
    	// Applies to all three boxes so the limit holds across switches between single and range
    	// input.
    	textBox.setMaxLength(length);
    	textBoxHigherLimit.setMaxLength(length);
    	textBoxLowerLimit.setMaxLength(length);    	
    }
    
    public void setFieldNotValidStyle(){
        // Only the inputs shown for the current operator turn red.
        if(getOperator().equals(QueryConstants.Operator.BETWEEN)){
        	textBoxLowerLimit.getElement().getStyle().setBorderColor("red");
        	textBoxHigherLimit.getElement().getStyle().setBorderColor("red");
        }
        else
        	textBox.getElement().getStyle().setBorderColor("red");    	
    }
    
    public void removeFieldNotValidStyle(){
        // All three borders are cleared, so red left on an input that a later operator switch hid
        // is removed too.
        this.textBoxLowerLimit.getElement().getStyle().clearBorderColor();
        this.textBoxHigherLimit.getElement().getStyle().clearBorderColor();
        this.textBox.getElement().getStyle().clearBorderColor();
    }
}
