/*
 * Builds one checkbox column in the constructor and hands out that same instance on every
 * getColumn call. The column reads each row's checked state through isSelected. It writes user
 * clicks back through setSelected, so the row object holds the state.
 */
package esdc.gwt.utils.client.widgets.tables.factory;

import com.google.gwt.cell.client.CheckboxCell;
import com.google.gwt.cell.client.FieldUpdater;
import com.google.gwt.user.cellview.client.Column;

public class CheckBoxColumnFactory implements TableColumnFactory<CheckBoxColumnFunctions, Boolean> {
    
    private Column<CheckBoxColumnFunctions, Boolean> column;

    public CheckBoxColumnFactory() {
        column = createColumn();
    }

    private Column<CheckBoxColumnFunctions, Boolean> createColumn() {
        // The first flag makes the cell redraw when the row's selection changes. The second leaves
        // selection handling to the table rather than the cell.
        CheckboxCell cbc = new CheckboxCell(true, false);
        Column<CheckBoxColumnFunctions, Boolean> column = new Column<CheckBoxColumnFunctions, Boolean>(cbc) {

            @Override
            public Boolean getValue(CheckBoxColumnFunctions cb) {
                // A null row renders unchecked instead of failing.
                if (cb == null) {
                    return false;
                }
                return cb.isSelected();
            }
        };
        
        column.setFieldUpdater(new FieldUpdater<CheckBoxColumnFunctions, Boolean>() {
            @Override
            public void update(int index, CheckBoxColumnFunctions cb, Boolean selected) {
                cb.setSelected(selected);
            }
        });
        return column;
    }

    @Override
    public Column<CheckBoxColumnFunctions, Boolean> getColumn() {
        return column;
    }
    
}
