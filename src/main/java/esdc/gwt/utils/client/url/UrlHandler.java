package esdc.gwt.utils.client.url;

/**
 * URL codec that can be swapped through UrlHandlerFactory. initialize runs on every getHandler
 * call.
 */
public interface UrlHandler {
	
	/**
	 * Initialize
	 */
	public void initialize();
	
	/**
	 * Encode url
	 * 
	 * @param decodedURL url to encode
	 * 
	 * @return encoded url
	 */
	public String encode(String decodedURL);

	/**
	 * Decode url
	 * 
	 * @param encodedURL url to decode
	 * 
	 * @return decoded url
	 */
	public String decode(String encodedURL);

}
