/*
 * Lets a pager push one page of items into a view and then redraw it.
 */
package esdc.gwt.utils.client.pager;

import java.util.List;

public interface PageView<T> {
	public void setData(int start, List<T> jobs,int size);
	public void redrawTable();
}
