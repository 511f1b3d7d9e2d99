package esdc.gwt.utils.client.widgets.tables;

import com.google.gwt.cell.client.AbstractCell;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;

import java.util.Map;

/**
 * Images cell: draws the image named by the value, and nothing for a value that names no image
 */
public class ImagesCell extends AbstractCell<String> {

	private Map<String, ImageResource> images;

	/**
	 * @param images the images that the cell can draw, each under its name
	 */
	public ImagesCell(Map<String, ImageResource> images) {
		// The map is kept as given, not copied, so later changes to it show on the next render.
		this.images = images;
	}

	@Override
	public void render(Context context, String value, SafeHtmlBuilder sb) {
		// A null value, or a name with no image, leaves the cell empty.
		ImageResource image = images.get(value);
		if (image != null) {
			sb.append(TableViewUtils.makeImage(image));
		}
	}

}
