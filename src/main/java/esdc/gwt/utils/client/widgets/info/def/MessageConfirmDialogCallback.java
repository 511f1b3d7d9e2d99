package esdc.gwt.utils.client.widgets.info.def;

/**
 * Message box callback interface
 * 
 * 
 */
public interface MessageConfirmDialogCallback
{

	/**
	 * On OK event
	 */
	public void onOk();
	
	/**
	 * On CANCEL event
	 */
	public void onCancel();
	
}
