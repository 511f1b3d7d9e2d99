/*
 * Builds a CellTable from a TableViewColumnsDescription plus a TooltipColumn and an ImagesColumn,
 * fills it with two Row objects and checks the rendered cells. Row extends TableRow with a text
 * that the Note and tooltip columns show, and its cell list feeds the Name and image columns. The
 * test also clicks a check box to see the row's selected flag change, and it checks
 * Utils.setTableAlignments on a FlexTable.
 */
package esdc.gwt.utils.client.widgets.tables;

import com.google.gwt.cell.client.TextCell;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.InputElement;
import com.google.gwt.dom.client.TableCellElement;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.user.cellview.client.CellTable;
import com.google.gwt.user.client.ui.FlexTable;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.google.gwt.user.client.ui.HasVerticalAlignment;
import com.google.gwt.user.client.ui.RootPanel;

import esdc.gwt.utils.client.UtilsTestBase;
import esdc.gwt.utils.client.utils.Utils;
import esdc.gwt.utils.client.widgets.date.DateBoxWithIcon;
import esdc.gwt.utils.client.widgets.tables.factory.CheckBoxColumnFactory;
import esdc.gwt.utils.client.widgets.tables.factory.TextColumnFactory;
import esdc.gwt.utils.client.widgets.tables.factory.TextColumnFunctions;
import esdc.gwt.utils.client.widgets.tables.factory.TooltipColumn;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableColumnsGwtTest extends UtilsTestBase {

	/**
	 * A table row that also gives a text, for the text column factory.
	 */
	static class Row extends TableRow implements TextColumnFunctions {
		private String text;

		/**
		 * The cells become the row's cell list in the order given, so getCell(0) is the first
		 * value after the text.
		 */
		Row(String text, Object... cells) {
			super(Arrays.asList(cells));
			this.text = text;
		}

		@Override
		public void setText(String text) {
			this.text = text;
		}

		@Override
		public String getText() {
			return text;
		}
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void testColumnsShowTheRows() {
		Map<String, ImageResource> images = new HashMap<String, ImageResource>();
		// A value in the ImagesColumn shows an image only when it equals a key of this map. The
		// calendar icon comes from DateBoxWithIcon's resources.
		images.put("calendar", GWT.<DateBoxWithIcon.Resources> create(DateBoxWithIcon.Resources.class).calendarIcon());

		// Only columns 1 and 2 get factories here. Column 0 keeps the description's own factory,
		// which shows the row's first cell.
		TableViewColumnsDescription description = new TableViewColumnsDescription(new String[] { "Name", "Selected", "Note" });
		description.setColumn(1, "Selected", new CheckBoxColumnFactory());
		description.setColumn(2, "Note", new TextColumnFactory(false));
		CellTable<Row> table = new CellTable<Row>();
		// Adds columns 0 to 2 from the description, so the tooltip and image columns that follow
		// become columns 3 and 4.
		for (int i = 0; i < description.getNumColumns(); i++) {
			table.addColumn(description.getColumnFactory(i).getColumn(), description.getColumnName(i));
		}
		table.addColumn(new TooltipColumn<Row, String>(new TextCell()) {
			@Override
			public String getValue(Row row) {
				return row.getText();
			}

			@Override
			public String getTooltip(Row row) {
				// The tooltip uses the first cell, so the first row gets the title "about alpha".
				return "about " + row.getCell(0);
			}
		});
		table.addColumn(new ImagesColumn<Row>(new ImagesCell(images)) {
			@Override
			public String getValue(Row row) {
				// Cell 1 holds the image key. The second row's "none" is not a key in the map, so
				// that row shows no image.
				return (String) row.getCell(1);
			}
		});
		Row first = new Row("first note", "alpha", "calendar");
		List<Row> rows = Arrays.asList(first, new Row("second note", null, "none"));
		table.setRowData(rows);
		RootPanel.get().add(table);

		assertEquals("alpha", cell(table, 0, 0).getInnerText());
		// A null cell renders as empty text.
		assertEquals("", cell(table, 1, 0).getInnerText());
		assertEquals("first note", cell(table, 0, 2).getInnerText());
		assertTrue(cell(table, 0, 3).getInnerHTML().contains("title=\"about alpha\""));
		assertEquals("first note", cell(table, 0, 3).getInnerText());
		assertEquals(1, cell(table, 0, 4).getElementsByTagName("img").getLength());
		assertEquals(0, cell(table, 1, 4).getElementsByTagName("img").getLength());

		assertFalse(first.isSelected());
		// Clicking the check box in column 1 sets the row's selected flag.
		InputElement.as(cell(table, 0, 1).getElementsByTagName("input").getItem(0)).click();
		assertTrue(first.isSelected());

		FlexTable flex = new FlexTable();
		flex.setText(0, 1, "b");
		// The call with 0 and 2 must set align="right" on cell (0,1), the only cell filled.
		Utils.setTableAlignments(flex.getFlexCellFormatter(), 0, 2, HasHorizontalAlignment.ALIGN_RIGHT, HasVerticalAlignment.ALIGN_TOP);
		assertEquals("right", flex.getFlexCellFormatter().getElement(0, 1).getAttribute("align"));
	}

	private static TableCellElement cell(CellTable<?> table, int row, int column) {
		// Returns the td element at the given row and column of the rendered table.
		return table.getRowElement(row).getCells().getItem(column);
	}
}
