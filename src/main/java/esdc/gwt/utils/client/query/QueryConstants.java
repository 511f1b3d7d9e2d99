package esdc.gwt.utils.client.query;

public class QueryConstants {

	/**Parameter to indicate the data service to query to. */
	public static final String RESOURCE_CLASS = "RESOURCE_CLASS";
	
	/**Parameter to indicate the columns to be included at the result set. */
	public static final String SELECTED_FIELDS = "SELECTED_FIELDS";
	
	/**Parameter to indicate the text of the ADQL query. */
	public static final String QUERY = "QUERY";
	
	/**Parameter to indicate the page number of the result set. */
	public static final String PAGE = "PAGE";
	
	/**Parameter to indicate the size of the page. */
	public static final String PAGE_SIZE = "PAGE_SIZE";	

	public static final String ORDER_BY = "ORDER_BY";
	
	/**Parameter to indicate the direction of the order. */
	public static final String ORDER_CRITERIA = "ORDER_CRITERIA";
	
	/**Parameter to indicate the format of the result set. */
	public static final String RETURN_TYPE = "RETURN_TYPE";
	
	/**Parameter to indicate the protocol type to access the data service. */
	public static final String PROTOCOL = "PROTOCOL";	
	
	/**Parameter to indicate the product type of the request. */
	public static final String PRODUCT_TYPE = "PRODUCT_TYPE";
	
	/**
	 * toString returns the SQL token, so operators are concatenated into query text directly. AND,
	 * OR and LIKE carry their own surrounding spaces.
	 */
	public enum Operator {
		LESS_OR_EQUALS_THAN("<="),
		LESS_THAN("<"),
		GREATER_OR_EQUALS_THAN(">="),	
		GREATER_THAN(">"),
		EQUALS("="),
		NOT_EQUALS("!="),
		/**
		 * Not a query operator; separates min and max in a single value string for
		 * addBetweenWhereCondition.
		 */
		BETWEEN("<=>"),
		AND(" AND "),
		OR(" OR "),
		LIKE(" LIKE ");
		
		String value;
		Operator(String value) {
			this.value = value;
		}
		@Override
		public String toString() {
			return value;
		}
	}
	
	public enum OrderCriteria {ASC, DESC}
	
	public enum ReturnType  {JSON, VOTABLE, CSV, ASCII};
	
	public enum ProtocolType {HTTP};
	
	public enum ProductType {ALL};
	
	public enum HttpRequestMethod {GET, POST};
	
	
}
