package esdc.gwt.utils.client.widgets.pagination;

import com.google.gwt.event.dom.client.HasClickHandlers;

public interface PaginationWidget {

    /**
     * Refresh keeps the current page and button states unchanged in update.
     */
    static enum PageMovement {
        Next, Prev, Refresh
    };

    /**
     * Update page state based on movement info
     * 
     * @param pageMovement page movement type
     * @param currentResults result count
     */
    void update(PageMovement pageMovement, int currentResults);

    /**
     * Returns current page
     */
    int getCurrentPage();

    /**
     * Returns starting offset of current results based on movement
     * 
     * @param pageMovement page movement type
     */
    int getOffset(PageMovement pageMovement);

    /**
     * Return current page limit
     */
    int getLimit();

    /**
     * Reset movement state
     */
    void reset();

    /**
     * Callers attach their own handlers here to trigger fetches; the widget itself does not react
     * to clicks.
     */
    HasClickHandlers getNextButton();

    HasClickHandlers getPrevButton();

}
