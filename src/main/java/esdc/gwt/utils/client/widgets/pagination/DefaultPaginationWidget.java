/*
 * Tracks paging state for a Prev/Next button pair and turns it into offset and limit values for
 * fetching results. A caller reads getOffset for a movement before fetching, then passes the same
 * movement and the returned row count to update, which moves currentPage and sets which buttons
 * are enabled. currentPage is 0 before the first fetch and 1-based afterwards, and maxPage is the
 * furthest page that returned rows.
 */
package esdc.gwt.utils.client.widgets.pagination;

import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.PushButton;

public class DefaultPaginationWidget extends Composite implements PaginationWidget {

    public static final int DEFAULT_PAGE_SIZE = 15;

    public interface Resources extends ClientBundle {

        @Source("Arrow-Back-2-icon.png")
        ImageResource prevIcon();

        @Source("Arrow-Next-2-icon.png")
        ImageResource nextIcon();
    }

    private final Resources resources = GWT.create(Resources.class);

    private PushButton nextButton;
    private PushButton prevButton;

    private int pageSize = DEFAULT_PAGE_SIZE;
    private int currentPage;
    private int maxPage;

    public DefaultPaginationWidget() {
        initView();
        // Must follow initView, because reset calls setEnabled on the buttons that initView
        // creates.
        reset();
    }

    private void initView() {

        Image nextImage = new Image(resources.nextIcon());
        nextButton = new PushButton(nextImage);
        nextButton.setTitle("Next page");

        Image prevImage = new Image(resources.prevIcon());
        prevButton = new PushButton(prevImage);
        prevButton.setTitle("Prev. page");

        HorizontalPanel hp = new HorizontalPanel();
        hp.setSpacing(4);
        hp.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
        hp.add(prevButton);
        hp.add(nextButton);

        nextButton.setEnabled(false);
        prevButton.setEnabled(false);

        initWidget(hp);
    }

    @Override
    public void update(PageMovement pageMovement, int currentResults) {
        switch (pageMovement) {
        case Next:
            // With page size 15, going from page 1 to 2 with 15 rows keeps Next on, and with 7
            // rows turns it off. With 0 rows the page still becomes 2, but maxPage stays at 1.
            setNextPage(currentResults);
            break;
        case Prev:
            setPrevPage();
            break;
        // Refresh reloads the current page, so the page state and the buttons stay as they are.
        case Refresh:
            break;
        }
    }

    private void setNextPage(int currentResults) {

        currentPage += 1;

        // maxPage only grows when a fetch returned rows on a page not reached before, so Prev can
        // later re-enable Next up to the furthest page with data.
        if (currentResults > 0) {
            maxPage = Math.max(maxPage, currentPage);
        }

        nextButton.setEnabled(currentResults >= pageSize);
        prevButton.setEnabled(currentPage > 1);
    }

    private void setPrevPage() {
        currentPage -= 1;
        // Keeps the page at 1 or above when Prev arrives on page 0 or 1.
        if (currentPage < 1) {
            currentPage = 1;
        }

        // Next comes back after going back only if a later page had rows; with maxPage 3, going
        // from page 3 to 2 re-enables it.
        nextButton.setEnabled(maxPage > currentPage);
        prevButton.setEnabled(currentPage > 1);
    }

    @Override
    public HasClickHandlers getNextButton() {
        return nextButton;
    }

    @Override
    public HasClickHandlers getPrevButton() {
        return prevButton;
    }

    @Override
    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public int getOffset(PageMovement pageMovement) {
        switch (pageMovement) {
        case Next:
            // This is the start of the page after the current one, so it must be read before
            // update(Next) raises currentPage. From page 0 it gives 0, and from page 2 it gives
            // 30.
            return currentPage * pageSize;
        case Prev:
            // This is the start of the page before the current one: page 3 gives (3-2)*15 = 30,
            // and pages 1 and 0 clamp to 0.
            int p = currentPage - 2;
            p = p < 0 ? 0 : p;
            return p * pageSize;
        case Refresh:
        default:
            // This is the start of the current page, so page 2 gives 15 and page 0 clamps to 0.
            p = currentPage - 1;
            p = p < 0 ? 0 : p;
            return p * pageSize;
        }
    }

    @Override
    public int getLimit() {
        return pageSize;
    }

    @Override
    public void reset() {
        maxPage = 0;
        currentPage = 0;

        nextButton.setEnabled(false);
        prevButton.setEnabled(false);
    }

}
