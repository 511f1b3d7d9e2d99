/*
 * Contract for feeding rows to GWT displays: register a display, then push a count and row values.
 */
package esdc.gwt.utils.client.widgets.tables;

import com.google.gwt.view.client.HasData;

import java.util.List;

/**
 * Data Provider Interface
 */
public interface TableDataProvider<T> {

	public void addDataDisplay(HasData<T> display);

	public void setData(int newCount, List<T> rowValues);	
}
