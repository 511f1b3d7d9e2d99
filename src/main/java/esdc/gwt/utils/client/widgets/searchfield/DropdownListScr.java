/*
 * Read-only drop-down made of a text box and an arrow button in a one-row grid. The button opens
 * an auto-hiding popup that holds a scrollable, one-column table of items. Each addItem call adds
 * a ListItem to the items list and a clickable row to that table, so list order and row order
 * match. Picking a row copies its name into the text box and fires a change event on the widget.
 * The text box text is the only selection state, and the index, name and value getters find the
 * item again by matching that text against the items list.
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
import com.google.gwt.user.client.ui.FlexTable;
import com.google.gwt.user.client.ui.FocusPanel;
import com.google.gwt.user.client.ui.Grid;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.google.gwt.user.client.ui.HasVerticalAlignment;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.PopupPanel;
import com.google.gwt.user.client.ui.PushButton;
import com.google.gwt.user.client.ui.ScrollPanel;
import com.google.gwt.user.client.ui.TextBox;

import java.util.ArrayList;
import java.util.List;

public class DropdownListScr extends Composite implements ClickHandler, HasChangeHandlers {
	
	private PushButton button;
	private TextBox textBox;
	private PopupPanel popupPanel;
	private FlexTable popupTable;
	private Grid container;
	/**
	 * Items in the order added; these indexes are the ones getSelectedIndex and setSelectedIndex
	 * use, and each item is also shown as a label inside one popup table row.
	 */
	private List<ListItem> items = new ArrayList<ListItem>();
	
    /**
     * Label that shows the name and carries a separate value; the name is both the visible text
     * and the key used to find the selected item.
     */
    public class ListItem extends Label {
        private String name;
        private String value;
        public ListItem(String name, String value) {
            super(name);
            this.name = name;
            this.value = value;
        }
        public String getName(){
            return name;
        }		
        public String getValue(){
            return value;
        }		
    }
	
    interface GlobalResources extends ClientBundle {
		@Source("global.css")
        @CssResource.NotStrict
		CssResource css();      

		@Source("arrow-down.png")
        @ImageResource.ImageOptions(flipRtl = true)
		ImageResource arrowDown();
	}
    
	
    public DropdownListScr() {
        initView();
    }
    
    public DropdownListScr(int width) {
        initView();
        setWidgetWidth(width);
    }
    
    private void initView() {
    	GlobalResources resources = GWT.create(GlobalResources.class);
        resources.css().ensureInjected();
        
		button = new PushButton(new Image(resources.arrowDown()));
		button.setStyleName("ufa-gwt-DropdownList-PushButton");
		
		// The true argument makes the popup auto-hide, so a click outside it closes the list
		// without changing the selection.
		popupPanel = new PopupPanel(true);
		popupPanel.setAnimationEnabled(false);
		popupPanel.isAutoHideEnabled();
		popupPanel.hide();
		
		popupTable = new FlexTable();
		popupTable.setStyleName("ufa-gwt-DropdownList-PopupPanel-Container");

        ScrollPanel sp = new ScrollPanel();
        sp.setSize("210px", "300px");
        sp.add(popupTable);
        
        popupPanel.setWidget(sp);
		popupPanel.hide();
		
		button.addClickHandler(new ClickHandler() {
			@Override
			public void onClick(ClickEvent event) {
	        	// The callback anchors the popup to the arrow button each time it opens.
	        	popupPanel.setPopupPositionAndShow(new PopupPanel.PositionCallback() {
	           		public void setPosition(int offsetWidth, int offsetHeight) {
	           			popupPanel.showRelativeTo(button);
	           			popupPanel.show();
	           		}
	        	});
			}
		});
		
		textBox = new TextBox();
		// Read-only, so the text can only come from a picked row or from the setters, and it
		// always names an item that was added.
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

		// Popup 400 over its table 300 over the widget 200 keeps the open list drawn above the
		// field it belongs to.
		container.getElement().getStyle().setZIndex(200);
		popupTable.getElement().getStyle().setZIndex(300);
		popupPanel.getElement().getStyle().setZIndex(400);
		
        initWidget(container);
    }
    
    public void setWidgetWidth(int width) {
    	container.setWidth(width + "em");
    }
	
    public void addItem(String name, String value){
		ListItem item = new ListItem(name, value);
		items.add(item);

		FocusPanel cellPanel = new FocusPanel();
		cellPanel.addStyleName("ufa-gwt-DropdownList-PopupPanel-Container-Focus");
		cellPanel.add(item);
		// This widget handles clicks for every row, so onClick must find the picked item from the
		// event source.
		cellPanel.addClickHandler(this);
		
		popupTable.getFlexCellFormatter();
		// getRowCount gives the next free row, e.g. 0 for the first item and 3 after three adds,
		// which keeps row n paired with items.get(n).
		int row = popupTable.getRowCount();
		// currently we have only one column
		popupTable.setWidget(row, 0, cellPanel);
    }
    
	private FlexTable getProgressBarTable( ) {
	      FlexTable table = new FlexTable();
	      table.setCellPadding(2);
	      table.addStyleName("gacs-FlexTable-SearchFormPanel");
	      FlexTable.FlexCellFormatter cellFormatter = table.getFlexCellFormatter();
	      int row = 0;
	      table.setWidget( row, 0, null);
	      table.setWidget( row, 1, null);
	        cellFormatter.setHorizontalAlignment( row, 0, HasHorizontalAlignment.ALIGN_LEFT);
	        cellFormatter.setVerticalAlignment( row, 0, HasVerticalAlignment.ALIGN_MIDDLE);
	        cellFormatter.setHorizontalAlignment( row, 1, HasHorizontalAlignment.ALIGN_LEFT);
	        cellFormatter.setVerticalAlignment( row, 1, HasVerticalAlignment.ALIGN_BOTTOM);
	      row++;
	      return table;
	  }
   
    /**
     * Compares names ignoring case and returns the first hit, so duplicate names resolve to the
     * earliest item; with no match, including an empty text box, the result is 0.
     */
    public int getSelectedIndex() {
        String text = textBox.getText();
        int index = 0;
        for(int i=0; i<items.size(); i++){
            if (items.get(i).getName().equalsIgnoreCase(text)){
                index = i;
                break;
            }
        }
        return index;
    }

    public ListItem getSelectedItem() {
        // Throws IndexOutOfBoundsException on an empty list, since the fallback index 0 does not
        // exist; the same holds for the name and value getters.
        return items.get(getSelectedIndex());
    }

    public String getSelectedName() {
        return items.get(getSelectedIndex()).getName();
    }
    
    public String getSelectedValue() {
        return items.get(getSelectedIndex()).getValue();
    }
    
    public void setSelectedIndex(int index) {
        // Only writes the item name into the text box and fires no change event; index must be in
        // 0 to items.size()-1.
        textBox.setText(items.get(index).getName());
    }
    
    public void setTitle(String title) {
        textBox.setTitle(title);
    }
    
    public void setSelectedItemByName(String name) {
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            ListItem li = items.get(i);
            // Unlike getSelectedIndex this match is case-sensitive, and an unknown name leaves the
            // current text unchanged.
            if (name.equals(li.getName())) {
                setSelectedIndex(i);
                return;
            }
        }
        return;
    }
    
    @Override
	public void onClick(ClickEvent event) {
    	// The source is one of the FocusPanel rows from addItem, the only widgets this handler is
    	// registered on, and its child is the ListItem.
    	FocusPanel cellPanel = (FocusPanel)event.getSource();
    	Label option = (Label)cellPanel.getWidget();
		popupPanel.hide();
		// Text is set before the event fires so change handlers that call getSelectedValue see the
		// new choice.
		textBox.setText(option.getText());
		//new change event
        NativeEvent changeEvent = Document.get().createChangeEvent();
        // The native change event on this widget reaches handlers from addChangeHandler, which
        // registers them as DOM handlers for that event type.
        DomEvent.fireNativeEvent(changeEvent, this);
	}

	@Override
	public HandlerRegistration addChangeHandler(ChangeHandler handler) {
		return addDomHandler(handler, ChangeEvent.getType());
	}
	
	
	/**
	 * Remove all the items in the widget
	 */
	public void clear() {
		// List and table are emptied together to keep rows and items paired; the text box keeps
		// its text.
		items.clear();
		popupTable.removeAllRows();
	}  	
	
}
