package esdc.gwt.utils.client.task;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * JavaScript overlay on the object that JSON.parse returns. The getters read its id and error
 * properties directly.
 */
public class DefaultTaskIdInfo extends JavaScriptObject implements TaskIdInfo {

	/**
	 * Overlay types always have protected, zero-arg constructors.
	 */
	protected DefaultTaskIdInfo() {}

	/**
	 * @see esdc.gwt.utils.client.task.TaskIdInfo#getId()
	 */
	public final native String getId() /*-{
		return this.id;
	}-*/;

	/**
	 * @see esdc.gwt.utils.client.task.TaskIdInfo#getError()
	 */
	public final native String getError() /*-{
		return this.error;
	}-*/;
	
	/**
	 * @see esdc.gwt.utils.client.task.TaskIdInfo#hasError()
	 */
	public final boolean hasError() {	
		String error = getError();
		// An empty error string counts as no error, just like a missing one.
		return (error != null && !"".equals(error)); 
	}
	
	/**
	 * Parse JSON 'get-task-id'
	 * 
	 * @param jsonStr JSON get-task-id
	 * @return a DefaultTaskIdInfo
	 */
	public final static native DefaultTaskIdInfo parseGetTaskIdJson(String jsonStr) /*-{
		return JSON.parse(jsonStr);
	}-*/;
	
	/**
	 * @see esdc.gwt.utils.client.task.TaskIdInfo#initialize()
	 */
	public final void initialize() {}
	
}
