package esdc.gwt.utils.client.task;

/**
 * Static registry for the task parsers. A handler set through a setter always wins. Otherwise a
 * shared default is created the first time it is needed and then reused.
 */
public class TaskHandlerFactory {
	
	private static TaskIdInfoParser defaultTaskIdInfoHandler;
	private static TaskIdInfoParser taskIdInfoHandler;
	
	private static TaskStatusInfoParser defaultTaskStatusInfoHandler;
	private static TaskStatusInfoParser taskStatusInfoHandler;
	
	
	/**
	 * Returns the handler for a get-task-id-info.
	 * 
	 * Returns default handler that calls JSNI if none was defined.
	 * 
	 * @return used to access to get-task-id-info info
	 */
	public static TaskIdInfoParser getTaskIdInfoHandler() {
		// initialize runs on every lookup, not just once, so implementations must handle repeated
		// calls.
		if (taskIdInfoHandler == null) {
			initDefaultTaskIdHandlerIfRequired();
			defaultTaskIdInfoHandler.initialize();
			return defaultTaskIdInfoHandler;
		} else {
			taskIdInfoHandler.initialize();
			return taskIdInfoHandler;
		}		
	}
	
	/**
	 * Returns the handler for a get-task-status-info.
	 * 
	 * Returns default handler that calls JSNI if none was defined.
	 * 
	 * @return used to access to get-task-status-info.
	 */
	public static TaskStatusInfoParser getTaskStatusInfoHandler() {
		// Same rule as for task ids: a custom handler wins, and initialize runs on every lookup.
		if (taskStatusInfoHandler == null) {
			initDefaultTaskStatusInfoHandlerIfRequired();
			defaultTaskStatusInfoHandler.initialize();
			return defaultTaskStatusInfoHandler;
		} else {
			taskStatusInfoHandler.initialize();
			return taskStatusInfoHandler;
		}		
	}	
	
	
	/**
	 * initialize Default TaskIdInfo Handler (ie DefaultTaskIdInfoParser).
	 */
	private static synchronized void initDefaultTaskIdHandlerIfRequired() {
		// Created once and kept even while a custom handler is set. Switching back reuses this
		// same instance.
		if (defaultTaskIdInfoHandler == null) {
			defaultTaskIdInfoHandler = new DefaultTaskIdInfoParser();
		} 		
	}
	
	/**	 
	 * Sets {@link esdc.gwt.utils.client.task.TaskIdInfoParser} handler
	 * 
	 * @param h task id handler
	 */
	public static void setTaskIdInfoHandler(TaskIdInfoParser h) {
		// Passing null has the same effect as setDefaultTaskIdInfoHandler.
		taskIdInfoHandler = h;
	}

	/**	 
	 * Sets default task handler 
	 */
	public static void setDefaultTaskIdInfoHandler() {
		// Only the custom handler is cleared. The default instance is kept.
		taskIdInfoHandler = null;
	}	

	/**
	 * initialize Default TaskStatusInfo Handler (ie DefaultTaskStatusInfoParser).
	 */
	private static synchronized void initDefaultTaskStatusInfoHandlerIfRequired() {
		if (defaultTaskStatusInfoHandler == null) {
			defaultTaskStatusInfoHandler = new DefaultTaskStatusInfoParser();
		} 		
	}		
	
	
	/**	 
	 * Sets {@link esdc.gwt.utils.client.task.TaskStatusInfoParser} handler
	 * 
	 * @param h task status handler
	 */
	public static void setTaskStatusInfoHandler(TaskStatusInfoParser h) {
		// Passing null has the same effect as setDefaultTaskStatusInfoHandler.
		taskStatusInfoHandler = h;
	}

	/**	 
	 * Sets default task handler 
	 */
	public static void setDefaultTaskStatusInfoHandler() {
		taskStatusInfoHandler = null;
	}	

}
