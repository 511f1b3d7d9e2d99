/*
 * Default TaskStatusInfoParser with no setup step; it hands the JSON text to
 * DefaultTaskStatusInfo, which parses it with JSON.parse into a status overlay.
 */
package esdc.gwt.utils.client.task;

public class DefaultTaskStatusInfoParser implements TaskStatusInfoParser {

	/**
	 * @see esdc.gwt.utils.client.task.TaskStatusInfoParser#initialize()
	 */
	public void initialize() {}

	/**
	 * @see esdc.gwt.utils.client.task.TaskStatusInfoParser#parseGetTaskStatusInfoJson(String)
	 */
	public TaskStatusInfo parseGetTaskStatusInfoJson(String jsonStr) {
		return DefaultTaskStatusInfo.parseGetTaskStatusInfoJson(jsonStr);
	}

}
