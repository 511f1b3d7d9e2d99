/*
 * Builds one text column whose values come from each row's getText. When constructed with editable
 * true, it also attaches a field updater that writes a changed value back through setText.
 * Otherwise no updater is set and the column only displays.
 */
package esdc.gwt.utils.client.widgets.tables.factory;

import com.google.gwt.cell.client.FieldUpdater;
import com.google.gwt.cell.client.TextCell;
import com.google.gwt.user.cellview.client.Column;

public class TextColumnFactory implements TableColumnFactory<TextColumnFunctions, String> {

    private Column<TextColumnFunctions, String> column;

    public TextColumnFactory(boolean editable) {
        column = createColumn(editable);
    }

    private Column<TextColumnFunctions, String> createColumn(boolean editable) {
        TextCell tc = new TextCell();
        Column<TextColumnFunctions, String> column = new Column<TextColumnFunctions, String> (tc) {

            @Override
            public String getValue(TextColumnFunctions tcf) {
                return tcf.getText();
            }
        };
        // The editable choice is fixed at construction, because the column is built once and then
        // reused by getColumn.
        if (editable) {
            column.setFieldUpdater(new FieldUpdater<TextColumnFunctions, String>() {
                
                @Override
                public void update(int index, TextColumnFunctions tcf, String text) {
                    tcf.setText(text);
                }
            });
        }
        return column;
    }

    @Override
    public Column<TextColumnFunctions, String> getColumn() {
        return column;
    }
}
