package esdc.gwt.utils.client.widgets.info.def;

/**
 * Message box callback interface
 * 
 * 
 */
public interface MessageConfirmDeleteDialogCallback
{

	/**
	 * On OK event
	 */
	public void onOk(Object value);
	
	/**
	 * On CANCEL event
	 */
	public void onCancel(Object value);
	
}
