/*
 * Abstract cell-table column that renders one String per row in a plain TextCell and remembers
 * which column index it shows.
 */
package esdc.gwt.utils.client.widgets.tables;

import com.google.gwt.cell.client.TextCell;
import com.google.gwt.user.cellview.client.Column;

/**
 * Text column
 */
public abstract class TextColumn<T> extends Column<T, String> {

	public int colIndex;

	public TextColumn(int colIndex) {
		super(new TextCell());
		this.colIndex = colIndex;
	}	
}
