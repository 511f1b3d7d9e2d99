package esdc.gwt.utils.client.widgets.tables;

/**
 * Event Handler for page change. Returns what's the old and the actual page.
 * Return false in order to avoid page change.
 */
public interface TableViewChanged {

	/**
	 * Returning false keeps the table on oldPage.
	 */
	public boolean tableViewChanged(int oldPage, int actualPage);
}
