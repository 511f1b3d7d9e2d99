/*
 * Layout helper that gives each cell of one FlexTable row, from column 0 to numCols-1, the same
 * horizontal and vertical alignment; a numCols of 0 changes nothing.
 */
package esdc.gwt.utils.client.utils;

import com.google.gwt.user.client.ui.FlexTable;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.google.gwt.user.client.ui.HasVerticalAlignment;

public class Utils {
	public static void setTableAlignments(FlexTable.FlexCellFormatter cellFormatter, int row, int numCols, HasHorizontalAlignment.HorizontalAlignmentConstant h, HasVerticalAlignment.VerticalAlignmentConstant v) {
		for (int i=0;i<numCols;i++) {
			cellFormatter.setHorizontalAlignment(row, i, h);
			cellFormatter.setVerticalAlignment(row, i, v);
		}

	}
	
}
