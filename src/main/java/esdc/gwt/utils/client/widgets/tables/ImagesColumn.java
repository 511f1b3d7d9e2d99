/*
 * Abstract GWT cell-table column that renders each row's String value through an ImagesCell.
 */
package esdc.gwt.utils.client.widgets.tables;

import com.google.gwt.user.cellview.client.Column;

/**
 * Images column
 */
public abstract class ImagesColumn<T> extends Column<T, String> {
	public ImagesColumn(ImagesCell im) {
		super(im);
	}	
}
