package esdc.gwt.utils.client.widgets.tables;

import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.user.client.ui.AbstractImagePrototype;

public class TableViewUtils {

	
	
    /**
     * Create an image prototype from an image resource and return its HTML
     * @param resource
     * @return
     */
	public static SafeHtml makeImage(ImageResource resource) {
		  // The prototype is built from the resource again on every call, so the result can be
		  // cached by callers that reuse it.
		  return AbstractImagePrototype.create(resource).getSafeHtml();
	}

}
