/*
 * Makes pagination widgets; the factory calls initialize each time it hands one out.
 */
package esdc.gwt.utils.client.widgets.pagination;

public interface PaginationWidgetCreator {

    void initialize();

    PaginationWidget create();

}
