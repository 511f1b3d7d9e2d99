package esdc.gwt.utils.client.task;

/**
 * Can be swapped through TaskHandlerFactory. initialize is called on every factory lookup.
 */
public interface TaskIdInfoParser {
	
	/**
	 * Initialize  
	 */
	public void initialize();

	/**
	 * Parse JSON for task ID  
	 * 
	 * @param jsonStr JSON get-task-id
	 * @return an instance of TaskIdInfo
	 */
	public TaskIdInfo parseGetTaskIdJson(String jsonStr);
}
