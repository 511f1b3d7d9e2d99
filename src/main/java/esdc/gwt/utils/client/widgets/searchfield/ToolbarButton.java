package esdc.gwt.utils.client.widgets.searchfield;

import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.user.client.ui.Button;

import esdc.gwt.utils.client.widgets.tables.TableViewUtils;

/**
 * Button showing a text and an icon; the icon goes before the text when iconFirst is true and
 * after it otherwise.
 */
public class ToolbarButton extends Button {

	public ToolbarButton(String text, ImageResource icon, boolean iconFirst) {
		SafeHtml image = TableViewUtils.makeImage(icon);
		SafeHtmlBuilder sb = new SafeHtmlBuilder();
		if (iconFirst) {
			// The text is escaped and the icon is appended as SafeHtml, so markup in the text
			// shows as plain text.
			sb.append(image).appendEscaped(text);
		} else {
			sb.appendEscaped(text).append(image);
		}
		setHTML(sb.toSafeHtml());
	}

}
