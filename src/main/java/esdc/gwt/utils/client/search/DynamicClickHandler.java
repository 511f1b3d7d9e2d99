/*
 * Abstract click handler base that carries an event bus and an item to hide; subclasses supply
 * onClick and read both through these getters.
 */
package esdc.gwt.utils.client.search;

import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.HandlerManager;

public abstract class DynamicClickHandler implements ClickHandler {

	private HandlerManager eventBus;
	private ItemToHide itemToHide;
	
	public HandlerManager getEventBus() {
		return eventBus;
	}
	
	public void setEventBus(HandlerManager eventBus) {
		this.eventBus = eventBus;
	}
	
	public ItemToHide getItemToHide() {
		return itemToHide;
	}
	public void setItemToHide(ItemToHide itemToHide) {
		this.itemToHide = itemToHide;
	}
	
}
