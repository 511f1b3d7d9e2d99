/*
 * Abstract Comparator base that keeps a column index and a data-type label for subclasses to
 * compare rows by.
 */
package esdc.gwt.utils.client.widgets.tables;

import java.util.Comparator;

/**
 * Comparator for sorting rows by columns 
 */
public abstract class TableRowComparator<T> implements Comparator<T> {

	public int colIndex;
	public String dataType;

	public TableRowComparator (String dataType, int colIndex) {
		this.colIndex = colIndex;
		this.dataType = dataType;
	}	
}
