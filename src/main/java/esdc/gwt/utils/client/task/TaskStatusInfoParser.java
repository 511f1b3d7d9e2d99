package esdc.gwt.utils.client.task;

/**
 * Can be swapped through TaskHandlerFactory. initialize is called on every factory lookup.
 */
public interface TaskStatusInfoParser {
	
	/**
	 * Initialize  
	 */
	public void initialize();

	/**
	 * Parse JSON for task status
	 * 
	 * @param jsonStr JSON get-task-status-info
	 * @return an instance of TaskStatusInfo
	 */
	public TaskStatusInfo parseGetTaskStatusInfoJson(String jsonStr);
	
}
