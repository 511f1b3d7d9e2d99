/*
 * Checks that the handler from UrlHandlerFactory percent-encodes a query text, decodes its own
 * output back to the original, and passes null through unchanged.
 */
package esdc.gwt.utils.client.url;

import esdc.gwt.utils.client.UtilsTestBase;

public class UrlHandlerGwtTest extends UtilsTestBase {

	public void testEncodeAndDecode() {
		UrlHandler handler = UrlHandlerFactory.getHandler();
		// Here > becomes %3E, + becomes %2B and a space becomes %20, while = is kept as it is.
		assertEquals("ra%3E=1%2B2%20deg", handler.encode("ra>=1+2 deg"));
		assertEquals("ra>=1 deg", handler.decode(handler.encode("ra>=1 deg")));
		assertNull(handler.encode(null));
		assertNull(handler.decode(null));
	}
}
