/*
 * Wraps whatever the given cell renders in a div whose title attribute holds a per-row tooltip,
 * which the browser shows on hover. Subclasses supply both the cell value and the tooltip text.
 */
package esdc.gwt.utils.client.widgets.tables.factory;

import com.google.gwt.cell.client.Cell;
import com.google.gwt.core.client.GWT;
import com.google.gwt.safehtml.client.SafeHtmlTemplates;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.user.cellview.client.Column;

/**
 * Column that wraps its rendered cell in a div carrying a title tooltip.
 */
public abstract class TooltipColumn<T, C> extends Column<T, C> {

    /**
     * The templates are created once through deferred binding and shared by all instances.
     */
    private static final Templates templates = GWT.create(Templates.class);
    
    public TooltipColumn (final Cell<C> cell) {
        super(cell);
    }
    
    public abstract C getValue(T object);
    public abstract String getTooltip(T object);
    
    @Override
    public void render(Cell.Context context, T object, SafeHtmlBuilder sb) {
        String tooltip = getTooltip(object);
        // The tooltip passes through a safe HTML template, which escapes the string before placing
        // it in the attribute.
        sb.append(templates.startToolTip(tooltip));
        // The cell's own markup is written between the opening and closing tags, so this order
        // keeps it inside the div.
        super.render(context, object, sb);
        sb.append(templates.endToolTip());
    }
    
    interface Templates extends SafeHtmlTemplates {
        @Template("<div title=\"{0}\">")
        SafeHtml startToolTip(String tooltip);

        @Template("</div>")
        SafeHtml endToolTip();
    }
}
