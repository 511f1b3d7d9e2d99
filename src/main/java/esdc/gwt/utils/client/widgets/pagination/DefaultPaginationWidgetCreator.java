/*
 * Initialize does nothing, and each create call returns a new DefaultPaginationWidget.
 */
package esdc.gwt.utils.client.widgets.pagination;

public class DefaultPaginationWidgetCreator implements PaginationWidgetCreator {

    @Override
    public void initialize() {}

    @Override
    public PaginationWidget create() {
        return new DefaultPaginationWidget();
    }

}
