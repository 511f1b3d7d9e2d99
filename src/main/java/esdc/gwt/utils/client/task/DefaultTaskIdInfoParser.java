/*
 * Default TaskIdInfoParser that needs no setup and turns a get-task-id JSON string into a
 * DefaultTaskIdInfo overlay through JSON.parse.
 */
package esdc.gwt.utils.client.task;

public class DefaultTaskIdInfoParser implements TaskIdInfoParser {

	/**
	 * @see esdc.gwt.utils.client.task.TaskIdInfoParser#initialize()
	 */
	public void initialize() {}

	/**
	 * @see esdc.gwt.utils.client.task.TaskIdInfoParser#parseGetTaskIdJson(String)
	 */
	public TaskIdInfo parseGetTaskIdJson(String jsonStr) {
		return DefaultTaskIdInfo.parseGetTaskIdJson(jsonStr);
	}

}
