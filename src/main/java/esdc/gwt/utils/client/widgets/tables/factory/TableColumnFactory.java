/*
 * Supplies a ready-built table column for rows of type T holding values of type C.
 */
package esdc.gwt.utils.client.widgets.tables.factory;

import com.google.gwt.user.cellview.client.Column;

public interface TableColumnFactory <T, C>  {
    Column<T, C> getColumn();
}
