/*
 * Supplies a widget for extra table options along with a numeric width for it.
 */
package esdc.gwt.utils.client.widgets.tables;

import com.google.gwt.user.client.ui.Widget;

/**
 * Extra options widget provider
 */
public interface TableViewExtraOptions {

	public Widget getExtraOptionsWidget();
	
	public double getWidth();
}
