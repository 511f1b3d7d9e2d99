/*
 * Lets a text column read a row's text and write an edited value back.
 */
package esdc.gwt.utils.client.widgets.tables.factory;

public interface TextColumnFunctions {
    void setText(String text);
    String getText();
}
