/*
 * Builds a read-only text column that shows one fixed position of each TableRow, chosen by the
 * index given to the constructor. The column is created once and reused by every getColumn call.
 */
package esdc.gwt.utils.client.widgets.tables.factory;

import com.google.gwt.cell.client.TextCell;
import com.google.gwt.user.cellview.client.Column;

import esdc.gwt.utils.client.widgets.tables.TableRow;

public class TableRowTextColumnFactory implements TableColumnFactory<TableRow, String> {

    private int colIndex;
    private Column<TableRow, String> column;

    public TableRowTextColumnFactory(int colIndex, boolean editable) {
        this.colIndex = colIndex;
        column = createColumn();
    }

    @Override
    public Column<TableRow, String> getColumn() {
        return column;
    }

    private Column<TableRow, String> createColumn() {
        TextCell tc = new TextCell();
        Column<TableRow, String> column = new Column<TableRow, String> (tc) {

            @Override
            public String getValue(TableRow tr) {
                Object o = tr.getCell(colIndex);
                // An empty position shows as a blank string, and any other value is shown through
                // its toString.
                if (o == null) {return "";}
                return o.toString();
            }
        };
        return column;
    }

}
