/*
 * Holds one shared creator for pagination widgets: a custom one set by setHandler, or else a
 * lazily built default. getHandler calls initialize on whichever creator it returns, on every
 * call. setDefaultHandler drops the custom creator, while the default instance is kept and reused.
 */
package esdc.gwt.utils.client.widgets.pagination;

public class PaginationWidgetFactory {

    private static PaginationWidgetCreator defaultHandler;
    private static PaginationWidgetCreator handler;

    public static PaginationWidgetCreator getHandler() {

        if (handler == null) {
            initDefaultHandlerIfRequired();
            defaultHandler.initialize();
            return defaultHandler;
        }

        handler.initialize();
        return handler;
    }

    private static synchronized void initDefaultHandlerIfRequired() {
        if (defaultHandler == null) {
            defaultHandler = new DefaultPaginationWidgetCreator();
        }
    }

    public static void setHandler(PaginationWidgetCreator h) {
        handler = h;
    }

    public static void setDefaultHandler() {
        handler = null;
    }

}
