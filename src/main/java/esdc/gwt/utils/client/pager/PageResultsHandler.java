package esdc.gwt.utils.client.pager;

import com.google.gwt.http.client.RequestException;

/**
 * Source of paged results for a table view, tracking position, total count and page size.
 */
public interface PageResultsHandler {

	/**
	 * Notifies the handler to display the next page in the table.
	 * @throws RequestException 
	 */
	void nextPage() throws RequestException;

	/**
	 * Notifies the handler to display the previous page in the table.
	 * @throws RequestException 
	 */
	void prevPage() throws RequestException;

	/**
	 * Fetches data from a column and sort it if desired.
	 * 
	 * @param sortColumn - non-null means sort; null means don't sort
	 * @param sortDirection
	 * @param force - true means resort if sortColumn is null.
	 * 
	 * @return true - if the data was fetched, the view can go on rendering it.
	 * 
	 * @throws RequestException
	 */
	boolean fetchData(int offset, int length, String sortColumn,
			String sortDirection, boolean force) throws RequestException;

	/**
	 * Offset of the first result on the current page.
	 */
	int getCurrentResultsIndex();

	int getNumResults();

	int getPageSize();
}
