package esdc.gwt.utils.client.task;

/**
 * Progress of a task. getValue holds the raw string and getValueAsInt holds its integer form.
 */
public interface TaskStatusInfo {
	
	/**
	 * Initialize  
	 */
	public void initialize();

	/**
	 * Get error message
	 * 
	 * @return error message
	 */
	public String getError();

	/**
	 * Get task ID
	 * 
	 * @return task id
	 */
	public String getid();

	/**
	 * Get progress bar value attached to task
	 * 
	 * @return progress value
	 */
	public String getValue();
	
	/**
	 * Test if there is an error
	 * 
	 * @return true if there is an error
	 */
	public boolean hasError();
	
	/**
	 * Get progress bar value attached to task
	 * 
	 * @return progress value as an int
	 */
	public int getValueAsInt();
	
}
