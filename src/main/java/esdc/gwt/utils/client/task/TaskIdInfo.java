package esdc.gwt.utils.client.task;

/**
 * Result of parsing get-task-id JSON. hasError tells whether getError holds a message.
 */
public interface TaskIdInfo {

	/**
	 * Initialize  
	 */
	public void initialize();
	
	/**
	 * Get task ID
	 * 
	 * @return task id
	 */	
	public String getId();
	
	/**
	 * Get error message
	 * 
	 * @return error message
	 */	
	public String getError();
	
	/**
	 * Test if there is an error
	 * 
	 * @return true if there is an error
	 */	
	public boolean hasError(); 
	
}
