package esdc.gwt.utils.client.task;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * JavaScript overlay on parsed task status JSON. The getters read its id, value and error
 * properties directly.
 */
public class DefaultTaskStatusInfo extends JavaScriptObject implements TaskStatusInfo {

	/**
	 * Overlay types always have protected, zero-arg constructors.
	 */
	protected DefaultTaskStatusInfo() {}

	/**
	 * @see esdc.gwt.utils.client.task.TaskStatusInfo#getError()
	 */
	public final native String getError() /*-{
		return this.error;
	}-*/;

	/**
	 * @see esdc.gwt.utils.client.task.TaskStatusInfo#getid()
	 */
	public final native String getid() /*-{
		return this.id;
	}-*/;

	/**
	 * @see esdc.gwt.utils.client.task.TaskStatusInfo#getValue()
	 */
	public final native String getValue() /*-{
		return this.value;
	}-*/;
	
	/**
	 * @see esdc.gwt.utils.client.task.TaskStatusInfo#hasError()
	 */
	public final boolean hasError() {	
		String error = getError();
		// An empty error string counts as no error, just like a missing one.
		return (error != null && !"".equals(error)); 
	}

	/**
	 * @see esdc.gwt.utils.client.task.TaskStatusInfo#getValueAsInt()
	 */
	public final int getValueAsInt() {
		try {
			// Any value that is not a whole-number string falls back to 0, for example "42.5" or a
			// missing value. A real progress of 0 therefore looks the same as a bad value.
			return Integer.parseInt(getValue());
		} catch (NumberFormatException nfe) {}
		return 0;
	}

	/**
	 * Parse JSON 'get-task-status-info'
	 * 
	 * @param jsonStr JSON get-task-status-info
	 * @return a DefaultTaskStatusInfo
	 */
	public final static native DefaultTaskStatusInfo parseGetTaskStatusInfoJson(String jsonStr) /*-{
		return JSON.parse(jsonStr);
	}-*/;
	
	/**
	 * @see esdc.gwt.utils.client.task.TaskStatusInfo#initialize()
	 */
	public final void initialize() {}
}
