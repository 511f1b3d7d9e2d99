/*
 * Checks that the task handlers from TaskHandlerFactory turn JSON server answers into TaskIdInfo
 * and TaskStatusInfo objects. Each test passes a JSON string straight to a handler's parse method
 * and asserts on the result's getters. The cases cover an error that is present, an error that is
 * absent, a value that is not a number, and input that is an expression rather than data.
 */
package esdc.gwt.utils.client.task;

import com.google.gwt.core.client.JavaScriptException;

import esdc.gwt.utils.client.UtilsTestBase;

public class TaskHandlerFactoryGwtTest extends UtilsTestBase {

	public void testParseTaskJson() {
		TaskIdInfo id = TaskHandlerFactory.getTaskIdInfoHandler()
				.parseGetTaskIdJson("{\"id\": \"42\", \"error\": \"\"}");
		assertEquals("42", id.getId());
		assertFalse(id.hasError());

		TaskStatusInfo status = TaskHandlerFactory.getTaskStatusInfoHandler()
				.parseGetTaskStatusInfoJson("{\"id\": \"42\", \"value\": \"75\", \"error\": \"disk full\"}");
		assertEquals("42", status.getid());
		assertEquals("75", status.getValue());
		// The status value is readable both as the string "75" and as the int 75.
		assertEquals(75, status.getValueAsInt());
		assertTrue(status.hasError());
		assertEquals("disk full", status.getError());
	}

	public void testMissingErrorAndValueThatIsNoNumber() {
		TaskIdInfo id = TaskHandlerFactory.getTaskIdInfoHandler().parseGetTaskIdJson("{\"id\": \"7\"}");
		assertFalse(id.hasError());
		TaskStatusInfo status = TaskHandlerFactory.getTaskStatusInfoHandler()
				.parseGetTaskStatusInfoJson("{\"id\": \"7\", \"value\": \"running\"}");
		assertFalse(status.hasError());
		// A value of "running" is not a number, so getValueAsInt falls back to 0, and a missing
		// error key means hasError is false.
		assertEquals(0, status.getValueAsInt());
	}

	/**
	 * Both answers hold a JavaScript expression, and the handlers must throw JavaScriptException
	 * instead of evaluating it, so "4" + "2" never turns into an id of "42".
	 */
	public void testAnswerIsReadAsDataAndNotRun() {
		try {
			TaskHandlerFactory.getTaskIdInfoHandler().parseGetTaskIdJson("{\"id\": \"4\" + \"2\"}");
			fail("an expression is no JSON data");
		} catch (JavaScriptException expected) {
		}
		try {
			TaskHandlerFactory.getTaskStatusInfoHandler().parseGetTaskStatusInfoJson("{\"value\": 4 + 2}");
			fail("an expression is no JSON data");
		} catch (JavaScriptException expected) {
		}
	}
}
