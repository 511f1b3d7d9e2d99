package esdc.gwt.utils.client.widgets.tables;

/**
 * Event Handler for sorting change.
 */
public interface TableViewSortHandler {

	/**
	 * sortOrder follows the ASC true and DES false convention of TableViewColumnsDescription.
	 */
	public void tableViewSortChanged(String sortId, boolean sortOrder, String sortOption);
}
