/*
 * Callback with a single method that hides some item on request.
 */
package esdc.gwt.utils.client.search;

public interface ItemToHide {
	
	void hideItem();

}
