/*
 * Lets a checkbox column read and store a row's checked state.
 */
package esdc.gwt.utils.client.widgets.tables.factory;

public interface CheckBoxColumnFunctions {
    
    void setSelected(boolean selected);

    boolean isSelected();
    
}
