/*
 * Collects the pieces of a metadata query through setters and add methods, then generateAdqlQuery
 * turns them into one ampersand-separated parameter string whose QUERY part is an ADQL SELECT over
 * the table given to the constructor. Where conditions live in an ordered WhereConditionMap: each
 * key holds attribute-and-operator text and each value holds the right-hand side, and
 * generateAdqlQuery joins the pairs with AND in insertion order. The static build methods only
 * return condition strings, which callers can pass to addOrBlockWhereConditionFromList,
 * addAndBlockWhereConditionFromList or setWhereConditionBlock. Before use, every double underscore
 * in an attribute id becomes a dot.
 */
package esdc.gwt.utils.client.query;

import java.util.ArrayList;
import java.util.List;

import esdc.gwt.utils.client.query.QueryConstants.HttpRequestMethod;
import esdc.gwt.utils.client.query.QueryConstants.Operator;
import esdc.gwt.utils.client.query.QueryConstants.OrderCriteria;
import esdc.gwt.utils.client.query.QueryConstants.ReturnType;

public class MetadataQuery {

	/**	paginaci√≥n del resultado */
	private int page = -1;
	/**	numero de elemento por pagina */
	private int pageSize = -1;
	/** varchar: Indica la clase del recurso al que se debe acceder.*/
	private String resourceClass;
	/** enum: Formato del fichero resultado de la consulta.*/
	private ReturnType returnType;
	/** AttributeLite[]: Consulta select ADQL.*/
	private AttributeLite[] selectAttributes;
	/**
	 * Extra select expressions written after the attribute columns; this stays null until the
	 * first addSelectFunctionAttribute call.
	 */
	private List<String> selectFunctionAttributes;
	/**
	 * Keys are attribute-plus-operator text, so adding a second condition with the same attribute
	 * and operator replaces the first value instead of adding another clause.
	 */
	private WhereConditionMap<String, String> whereConditionMap = new WhereConditionMap<String, String>();
	private String selectEntity;
	/**
	 * Null means no TOP clause is written.
	 */
	private Integer topLimit;

	private String orderBy;
	private OrderCriteria sortCriteria;
	/**
	 * Boxed; generateAdqlQuery unboxes it whenever select attributes are set, so null there throws
	 * NullPointerException.
	 */
	private Boolean useDistinct = false;

	static final String LEFT_PARENTHESIS = "(";
	static final String RIGHT_PARENTHESIS = ")";
	
	private String metadataQueryFriendlyName;
	
	/**
	 * Defaults to GET; generateAdqlQuery does not read it.
	 */
	private HttpRequestMethod httpRequestMethod = HttpRequestMethod.GET;
	
	private String targetTable;
	
	/**
	 * Free-text condition appended after the map conditions and joined to them with AND.
	 */
	private String whereConditionBlock;

	private String groupBy;

	/**
	 * The table name is written verbatim after FROM in the generated query.
	 */
	public MetadataQuery(String targetTable) {
		super();
		this.targetTable = targetTable;
	}
	public void setTopLimit(int topLimit) {
		this.topLimit = topLimit;
	}
	public Integer getTopLimit() {
		return topLimit;
	}
	/**
	 * Adds the order for result set, using a property of the result set.
	 * @param orderBy
	 */
	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;		
	}
	/**
	 * Gets the order by field
	 * @return
	 */
	public String getOrderBy() {
		return orderBy;		
	}
	/**
	 * Gets the group by expresion
	 * @return
	 */
	public String getGroupBy() {
		return groupBy;
	}
	/**
	 * Sets the group by expresion
	 */
	public void setGroupBy(String groupBy) {
		this.groupBy = groupBy;
	}
	/**
	 * Establece el numero de pagina para la paginacion del resultado
	 * 
	 * @param selectedPage
	 *            numero de pagina. El primero es el 0.
	 */
	public void setPage(int selectedPage) {
		page = selectedPage;
	}

	/**
	 * Devuelve el numero de pagina para la paginacion del resultado
	 * 
	 * @return numero de pagina. El primero es el 0.
	 */
	public int getPage() {
		return page;
	}

	/**
	 * Establece el numero de elementos por pagina del resultado
	 * 
	 * @param defaultPageSize
	 *            numero de elementos por pagina
	 */
	public void setPageSize(int defaultPageSize) {
		pageSize = defaultPageSize;
	}

	/**
	 * Obtiene el numero de elementos por pagina del resultado
	 * 
	 * @return el numero de elementos
	 */
	public int getPageSize() {
		return pageSize;
	}

	public void setResourceClass(String resourceClass) {
		this.resourceClass = resourceClass;
	}

	public String getResourceClass() {
		return resourceClass;
	}
	
	public void setSelectEntity(String selectEntity) {
		this.selectEntity = selectEntity;
	}
	
	public String getSelectEntity() {
		return selectEntity;
	}

	public String getMetadataQueryFriendlyName() {
		return metadataQueryFriendlyName;
	}
	
	public void setMetadataQueryFriendlyName(String metadataQueryFriendlyName) {
		this.metadataQueryFriendlyName = metadataQueryFriendlyName;
	}
	
	public void setReturnType(ReturnType returnType) {
		this.returnType = returnType;
	}

	public ReturnType getReturnType() {
		return returnType;
	}

	public void setSelectAttributes(AttributeLite[] attributes) {
		selectAttributes = attributes;
	}


	/**
	 * Copies the list into a fresh array, whereas the array overload keeps the caller's array
	 * reference.
	 */
	public void setSelectAttributes(List<AttributeLite> selectedAttributes) {
		selectAttributes = new AttributeLite[selectedAttributes.size()];
		for (int i = 0; i < selectAttributes.length; i++) {
			selectAttributes[i] = selectedAttributes.get(i);
		}			
	}
	
	public AttributeLite[] getSelectAttributes() {
		return selectAttributes;
	}
	
	/**
	 * Creates the list lazily on first use, which is why the getter can return null.
	 */
	public void addSelectFunctionAttribute(String selectFunctionAttribute) {
		if (selectFunctionAttributes == null) {
			selectFunctionAttributes = new ArrayList<String>();
		}
		selectFunctionAttributes.add(selectFunctionAttribute);
	}
	
	public List<String> getSelectFunctionAttributes() {
		return selectFunctionAttributes;
	}
	
	public HttpRequestMethod getHttpRequestMethod() {
		return httpRequestMethod;
	}
	
	public void setHttpRequestMethod(HttpRequestMethod httpRequestMethod) {
		this.httpRequestMethod = httpRequestMethod;
	}
		
	public void addWhereCondition(AttributeLite attribute, Operator operator,
			String value) {
		// Example: id obs__ra with GREATER_THAN and value 10 stores key obs.ra> and value 10,
		// which generateAdqlQuery emits as obs.ra>10.
		whereConditionMap.put(joinAttributeAndOperator(attribute, operator),value);
	}

	private static String joinAttributeAndOperator(AttributeLite attribute, Operator operator) {
		// replaceAll takes a regex, and the replacement \\. yields a literal dot, so a__b becomes
		// a.b.
		return attribute
				.getAttributeId().replaceAll("__","\\."  )+ operator.toString();
	}
	
	public void addGeometricalWhereCondition(String geometricalQuery){
		// The whole expression goes in the key with = appended and 1 as the value, so the clause
		// tests that the expression equals 1.
		whereConditionMap.put(geometricalQuery + Operator.EQUALS, "1");
	}
	
	public void addGeometricalWhereConditions(List<String> geometricalConditionList){
		StringBuilder sb = new StringBuilder();
		sb.append(LEFT_PARENTHESIS);
		int numGeometricalCondition = geometricalConditionList.size();
		int i = 0;
		for (String geometricalCondition: geometricalConditionList) {
			sb.append(geometricalCondition);
			sb.append(Operator.EQUALS);
			sb.append("1");
			if (++i < numGeometricalCondition) {
				sb.append(Operator.OR);
			}
		}	
		sb.append(RIGHT_PARENTHESIS);
		// Example: [c1, c2] gives key (c1=1 OR c2=1) with an empty value, so the key alone forms
		// the clause; an empty list gives ().
		whereConditionMap.put(sb.toString(), "");
	}
	
	public void addOrWhereConditionFromList(AttributeLite orAttribute, Operator operator, List<String> values) {
		whereConditionMap.put(buildOrBlockFromList(orAttribute, operator, values).toString(), "");					
	}		

	public static String buildOrConditionFromList(AttributeLite orAttribute, Operator operator, List<String> values) {
		return buildOrBlockFromList(orAttribute, operator, values).toString();				
	}
	
	/**
	 * Example: id t__c, EQUALS, values [1, 2] gives (t.c=1 OR t.c=2); values are written as given,
	 * so string literals must already carry their quotes.
	 */
	private static StringBuilder buildOrBlockFromList(
			AttributeLite orAttribute, Operator operator,
			List<String> values) {
		String attrName = orAttribute.getAttributeId().replaceAll("__","\\.");
		StringBuilder sb = new StringBuilder();
		sb.append(LEFT_PARENTHESIS);
		int numValues = values.size();
		int i = 0;
		for (String value: values) {
			sb.append(attrName);
			sb.append(operator.toString());
			sb.append(value);
			if (++i < numValues){
				sb.append(Operator.OR);
			}
		}	
		sb.append(RIGHT_PARENTHESIS);
		return sb;
	}	

	public void addOrBlockWhereConditionFromList(List<String> conditionList) {
		addWhereConditionFromList(conditionList, Operator.OR);					
	}

	public void addAndBlockWhereConditionFromList(List<String> conditionList) {
		addWhereConditionFromList(conditionList, Operator.AND);					
	}
	
	/**
	 * An empty list adds nothing, and a single condition is stored without parentheses; two or
	 * more are wrapped by buildBlock.
	 */
	private void addWhereConditionFromList(List<String> conditionList,
			Operator operator) {
		if (conditionList.size() == 0) {
			return;
		}
		if (conditionList.size() == 1){
			whereConditionMap.put(conditionList.get(0), "");
		} else {
			whereConditionMap.put(buildBlock(conditionList, operator).toString(), "");
		}
	}
	
	public static String buildAndBlockConditionFromList(List<String> conditionList) {
		return buildBlock(conditionList, Operator.AND).toString();
	}
	
	public static String buildOrBlockConditionFromList(List<String> conditionList) {
		return buildBlock(conditionList, Operator.OR).toString();
	}

	/**
	 * The operator goes in through its toString, which already has surrounding spaces, so [a=1,
	 * b=2] with AND gives (a=1 AND b=2). Unlike addWhereConditionFromList, a one-element list
	 * still gets parentheses and an empty list gives ().
	 */
	private static StringBuilder buildBlock(List<String> conditionList,
			Operator operator) {
		StringBuilder sb = new StringBuilder();
		sb.append(LEFT_PARENTHESIS);
		int numConditions = conditionList.size();
		int i = 0;
		for (String condition: conditionList) {
			sb.append(condition);
			if (++i < numConditions){
				sb.append(operator);
			}
		}	
		sb.append(RIGHT_PARENTHESIS);
		return sb;
	}
	
	/**
	 * Example: a__b, EQUALS, 5 and c, EQUALS, [1, 2] gives (a.b=5 AND (c=1 OR c=2)); with an empty
	 * OR list only (a.b=5) remains.
	 */
	public static String  buildAndWithOrBlockConditionString(AttributeLite andAttribute, Operator andOperator, String andValue, AttributeLite orAttribute, Operator orOperator, List<String> orValueList){
		StringBuilder sb = new StringBuilder();
		sb.append(LEFT_PARENTHESIS);
		String andAttrName = andAttribute.getAttributeId().replaceAll("__","\\.");
		sb.append(andAttrName);
		sb.append(andOperator.toString());
		sb.append(andValue);
		if (!orValueList.isEmpty()) {
			sb.append(Operator.AND);
			sb.append(buildOrBlock(orAttribute, orOperator, orValueList));
		}
		sb.append(RIGHT_PARENTHESIS);
		return sb.toString();
	}

	
	/**
	 * The value must contain <=>, as in 3<=>7; it is split at the first <=> into two map entries,
	 * a>=3 and a<=7. Without the token, getLeftToToken calls substring with -1 and throws
	 * StringIndexOutOfBoundsException.
	 */
	public void addBetweenWhereCondition(AttributeLite attribute, Operator operatorBetween,
			String value) {
		whereConditionMap.put(joinAttributeAndOperator(attribute, Operator.GREATER_OR_EQUALS_THAN),
				stripMinValueFromBetween(value, false));
		whereConditionMap.put(joinAttributeAndOperator(attribute, Operator.LESS_OR_EQUALS_THAN),
				stripMaxValueFromBetween(value, false));
	}
	
	/**
	 * When quotes is true the part is wrapped in single quotes; addBetweenWhereCondition passes
	 * false.
	 */
	private static String stripMinValueFromBetween(String value, boolean quotes) {
		String s = "";
		if (quotes) {
			s+= "'";
		}
		s += getLeftToToken(value, Operator.BETWEEN.toString());
		if (quotes) {
			s+= "'";
		}
		return s;
	}

	private static String stripMaxValueFromBetween(String value, boolean quotes) {
		String s = "";
		if (quotes) {
			s+= "'";
		}
		s += getRightFromToken(value, Operator.BETWEEN.toString());
		if (quotes) {
			s+= "'";
		}
		return s;
	}

	private static String getRightFromToken(String s, String token) {
		// Returns everything after the first occurrence of the token.
		return s.substring(s.indexOf(token)+token.length(), s.length());
	}

	private static String getLeftToToken(String s, String token) {
		return s.substring(0, s.indexOf(token));
	}

	/**
	 * Works like buildAndWithOrBlockConditionString but adds a second OR block; each block is left
	 * out when its list is empty.
	 */
	public static String  buildAndWithTwoOrBlocksConditionString(AttributeLite andAttribute, Operator andOperator, String andValue, AttributeLite orAttribute, Operator orOperator, 
			List<String> orValueList,AttributeLite orAttribute2,Operator orOperator2, List<String> orValueList2 ){
		StringBuilder sb = new StringBuilder();
		sb.append(LEFT_PARENTHESIS);
		String andAttrName = andAttribute.getAttributeId().replaceAll("__","\\.");
		sb.append(andAttrName);
		sb.append(andOperator.toString());
		sb.append(andValue);		
		if (!orValueList.isEmpty()) {
			sb.append(Operator.AND);
			sb.append(buildOrBlock(orAttribute, orOperator, orValueList));
		}
		if (!orValueList2.isEmpty()) {
			sb.append(Operator.AND);
			sb.append(buildOrBlock(orAttribute2, orOperator2, orValueList2));
		}
		sb.append(RIGHT_PARENTHESIS);
		return sb.toString();
	}

	/**
	 * Builds the same text as buildOrBlockFromList but returns it as a String.
	 */
	private static String buildOrBlock(AttributeLite orAttribute,
			Operator orOperator, List<String> orValueList) {
		StringBuilder sb = new StringBuilder();
		String orAttrName = orAttribute.getAttributeId().replaceAll("__","\\.");
		sb.append(LEFT_PARENTHESIS);
		int numValues = orValueList.size();
		int i = 0;
		for (String value: orValueList) {
			sb.append(orAttrName);
			sb.append(orOperator.toString());
			sb.append(value);
			if (++i < numValues){
				sb.append(Operator.OR);
			}
		}	
		sb.append(RIGHT_PARENTHESIS);
		return sb.toString();
	}	
	
	public void setWhereConditions(
			WhereConditionMap<String, String> whereConditionMap) {
		// Stores the given map itself, so later add calls change the caller's map too. Passing
		// null makes generateAdqlQuery skip the map, but the add methods then throw
		// NullPointerException.
		this.whereConditionMap = whereConditionMap;
	}

	public WhereConditionMap<String, String> getWhereConditions() {
		return whereConditionMap;
	}
	
	public void setSortCriteria(OrderCriteria sortCriteria) {
		this.sortCriteria = sortCriteria;
	}
	
	public OrderCriteria getSortCriteria() {
		return sortCriteria;
	}
	
	public Boolean getUseDistinct() {
		return useDistinct;
	}
	
	public void setUseDistinct(Boolean useDistinct) {
		this.useDistinct = useDistinct;
	}
	
	public void setWhereConditionBlock(String whereConditionBlock) {
		this.whereConditionBlock = whereConditionBlock;
		
	}
	
	/**
	 * Writes the parameters in a fixed order, RESOURCE_CLASS, QUERY, PAGE, PAGE_SIZE, RETURN_TYPE,
	 * each followed by &, and drops the final &. Example: resourceClass X, topLimit 10, one
	 * attribute a__b, table t and nothing else gives RESOURCE_CLASS=X&QUERY=SELECT TOP 10 a.b FROM
	 * t followed by a space.
	 */
	public String generateAdqlQuery() {
		String url = "";

		if (resourceClass != null) {
			url += "RESOURCE_CLASS=" + resourceClass.toString() + "&";
		}		
		String top = "";
		if (topLimit != null) {
			top = "TOP " + topLimit;
		}
		if (selectAttributes != null && selectAttributes.length > 0) {
			url += "QUERY=SELECT ";
			if (useDistinct) {
				url += "DISTINCT ";
			}			
			url += top + " ";
			for (int i = 0; i < selectAttributes.length; i++) {
				url += selectAttributes[i].getAttributeId().replaceAll("__","\\."  ) + ",";
			}
			if (selectFunctionAttributes != null) {
				for (String selectFunctionAttribute : selectFunctionAttributes) {
					url += selectFunctionAttribute + ",";
				}
			}
			// Removes the comma left after the last column or function.
			if (url.endsWith(",")) {
				url = url.substring(0, url.length() - 1);
			}
			url += " FROM " + targetTable + " ";
		} else {
			// Without select attributes, all columns are selected; with no TOP, this leaves two
			// spaces before the asterisk.
			url += "QUERY=SELECT " + top + " * FROM " + targetTable + " ";
		}
		boolean addedWhere = false;
		if (whereConditionMap != null && !whereConditionMap.isEmpty()) {
			addedWhere = true;
			url += " WHERE ";
			List<String> keys = whereConditionMap.getKeys();
			// Each key is followed directly by its value, so blocks stored with empty values stand
			// as whole clauses.
			for (String keyword : keys) {
				url += keyword;
				url += whereConditionMap.getValue(keyword);
				url += " " + Operator.AND + " ";
			}
			// Each pass appended a space, the padded AND text and another space, seven characters
			// in all; cutting five removes AND and the two spaces after it, leaving two trailing
			// spaces.
			url = url.substring(0, url.length() - 5);
		}
		// The block is joined by AND when map conditions exist; otherwise it opens the WHERE
		// clause itself.
		if (whereConditionBlock != null && !"".equals(whereConditionBlock)) {
			if (!addedWhere) {
				url += " WHERE ";
				addedWhere = true;
			} else {
				url += " " + Operator.AND + " ";
			}
			url += whereConditionBlock;
		}
		if (groupBy != null && groupBy.trim().length()>0) {
			url += " GROUP BY " + groupBy;				
		} 
		if (orderBy != null && orderBy.trim().length()>0) {
			url += " ORDER BY " + orderBy;				
			// The direction follows ORDER BY only, so no bare ASC or DESC is left in the query.
			if (sortCriteria != null) {
				url += " " + sortCriteria.toString();
			}
		}
		url += "&";
		// page and pageSize start at -1, which keeps their parameters out; zero or more is sent.
		if (page >= 0) {
			url += "PAGE=" + String.valueOf(page) + "&";
		}
		if (pageSize >= 0) {
			url += "PAGE_SIZE=" + String.valueOf(pageSize) + "&";
		}
		if (returnType != null) {
			url += "RETURN_TYPE=" + returnType.toString() + "&";
		}

		if (url.endsWith("&")) {
			url = url.substring(0, url.length() - 1);
		}

		return url;
	}
}
