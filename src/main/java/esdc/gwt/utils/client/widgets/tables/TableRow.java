/*
 * Holds one row's cell values, a selection flag and an integer id taken from a counter shared by
 * every row.
 */
package esdc.gwt.utils.client.widgets.tables;

import esdc.gwt.utils.client.widgets.tables.factory.CheckBoxColumnFunctions;

import java.util.List;

/**
 * Represents a table row 
 */
public class TableRow implements CheckBoxColumnFunctions {

	private static int nextId = 0;

	private final int id;
	private List<Object> cells;
	private boolean selected;

	public TableRow(List<Object> values) {
		// The counter is incremented before use, so the first row gets id 1 and each later row the
		// next integer.
		nextId++;
		this.id = nextId;
		// The list is stored, not copied, so later changes to it show through getCell.
		this.cells = values;
	}

	public int getId() {
		return id;
	}

	public Object getCell(int index) {
		return cells.get(index);
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

}
