/*
 * A mutable holder with one getter and one setter per field and no checks: a setter takes any
 * value, null included, and an unset field is null or false. empty is stored on its own and is not
 * worked out from the other fields, so whoever fills the object must keep it consistent with
 * value.
 */
package esdc.gwt.utils.client.widgets.searchfield;

import esdc.gwt.utils.client.query.QueryConstants;

/**
 * Snapshot of an operator search field: its value, expression, operator, range limits and whether
 * it holds no value.
 */
public class NumericalField {

	private String value;
	private String expression;
	private QueryConstants.Operator operator;
	private String lowerValue;
	private String higherValue;
	private boolean empty;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getExpression() {
		return expression;
	}

	public void setExpression(String expression) {
		this.expression = expression;
	}

	public QueryConstants.Operator getOperator() {
		return operator;
	}

	public void setOperator(QueryConstants.Operator operator) {
		this.operator = operator;
	}

	public String getLowerValue() {
		return lowerValue;
	}

	public void setLowerValue(String lowerValue) {
		this.lowerValue = lowerValue;
	}

	public String getHigherValue() {
		return higherValue;
	}

	public void setHigherValue(String higherValue) {
		this.higherValue = higherValue;
	}

	public boolean isEmpty() {
		return empty;
	}

	public void setEmpty(boolean empty) {
		this.empty = empty;
	}

}
