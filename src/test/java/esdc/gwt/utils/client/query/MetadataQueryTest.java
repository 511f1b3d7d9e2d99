/*
 * Checks the text built by MetadataQuery.generateAdqlQuery and by its static block builders
 * without a browser, and checks that SearchInfo ids count up.
 */
package esdc.gwt.utils.client.query;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import esdc.gwt.utils.client.query.QueryConstants.Operator;
import esdc.gwt.utils.client.query.QueryConstants.OrderCriteria;
import esdc.gwt.utils.client.query.QueryConstants.ReturnType;
import esdc.gwt.utils.client.search.SearchInfo;

import java.util.Arrays;
import java.util.Collections;

public class MetadataQueryTest {

	private static final AttributeLite RA = new AttributeLite("obs__ra", "RA");
	private static final AttributeLite INSTRUMENT = new AttributeLite("obs__instrument", "Instrument");

	@Test
	public void parameterString() {
		MetadataQuery query = new MetadataQuery("obs");
		query.setResourceClass("OBSERVATION");
		query.setTopLimit(10);
		query.setUseDistinct(true);
		query.setSelectAttributes(Arrays.asList(RA, INSTRUMENT));
		query.addSelectFunctionAttribute("count(*)");
		query.addWhereCondition(RA, Operator.GREATER_THAN, "10");
		query.addBetweenWhereCondition(RA, Operator.BETWEEN, "1<=>5");
		query.addOrWhereConditionFromList(INSTRUMENT, Operator.EQUALS, Arrays.asList("'A'", "'B'"));
		query.addAndBlockWhereConditionFromList(Arrays.asList("x=1", "y=2"));
		query.addOrBlockWhereConditionFromList(Collections.singletonList("z=3"));
		query.addGeometricalWhereCondition("CONTAINS(p,c)");
		query.addGeometricalWhereConditions(Arrays.asList("g1", "g2"));
		query.setWhereConditionBlock("(w=1)");
		query.setGroupBy("obs.instrument");
		query.setOrderBy("obs.ra");
		query.setSortCriteria(OrderCriteria.DESC);
		query.setPage(0);
		query.setPageSize(20);
		query.setReturnType(ReturnType.JSON);
		// Shows each setting's place in the text: an optional RESOURCE_CLASS first, "obs__ra"
		// written as obs.ra, the between value split into >= and <=, OR lists in parentheses, and
		// "=1" added to each geometric condition. Paging and the return type follow as further
		// &-separated parameters.
		assertEquals("RESOURCE_CLASS=OBSERVATION&QUERY=SELECT DISTINCT TOP 10 obs.ra,obs.instrument,count(*) FROM obs "
				+ " WHERE obs.ra>10  AND  obs.ra>=1  AND  obs.ra<=5  AND  (obs.instrument='A' OR obs.instrument='B')  AND  "
				+ "(x=1 AND y=2)  AND  z=3  AND  CONTAINS(p,c)=1  AND  (g1=1 OR g2=1)    AND  (w=1) GROUP BY obs.instrument"
				+ " ORDER BY obs.ra DESC&PAGE=0&PAGE_SIZE=20&RETURN_TYPE=JSON", query.generateAdqlQuery());
	}

	@Test
	public void unsetPartsAreLeftOut() {
		MetadataQuery query = new MetadataQuery("obs");
		// A new query holds only the select of all columns from the table.
		assertEquals("QUERY=SELECT  * FROM obs ", query.generateAdqlQuery());
		// the same attribute and operator replace the earlier value; an empty list adds nothing
		query.addWhereCondition(RA, Operator.LESS_THAN, "1");
		query.addWhereCondition(RA, Operator.LESS_THAN, "2");
		query.addAndBlockWhereConditionFromList(Collections.<String> emptyList());
		// With a page of -1 the expected text carries no PAGE parameter.
		query.setPage(-1);
		assertEquals("QUERY=SELECT  * FROM obs  WHERE obs.ra<2  ", query.generateAdqlQuery());
		query.setWhereConditions(new WhereConditionMap<String, String>());
		query.setWhereConditionBlock("(w=1)");
		// With no other conditions, the block follows WHERE directly, with no leading AND.
		assertEquals("QUERY=SELECT  * FROM obs  WHERE (w=1)", query.generateAdqlQuery());
	}

	@Test
	public void staticBlockBuilders() {
		assertEquals("(a=1 AND b=2)", MetadataQuery.buildAndBlockConditionFromList(Arrays.asList("a=1", "b=2")));
		assertEquals("(a=1 OR b=2)", MetadataQuery.buildOrBlockConditionFromList(Arrays.asList("a=1", "b=2")));
		// An empty list still gives a pair of parentheses.
		assertEquals("()", MetadataQuery.buildOrBlockConditionFromList(Collections.<String> emptyList()));
		assertEquals("(obs.ra>=1 OR obs.ra>=2)",
				MetadataQuery.buildOrConditionFromList(RA, Operator.GREATER_OR_EQUALS_THAN, Arrays.asList("1", "2")));
		assertEquals("(obs.ra=1 AND (obs.instrument='A' OR obs.instrument='B'))",
				MetadataQuery.buildAndWithOrBlockConditionString(RA, Operator.EQUALS, "1", INSTRUMENT, Operator.EQUALS,
						Arrays.asList("'A'", "'B'")));
		// An empty OR list is dropped, leaving only the single condition in parentheses.
		assertEquals("(obs.ra=1)", MetadataQuery.buildAndWithOrBlockConditionString(RA, Operator.EQUALS, "1",
				INSTRUMENT, Operator.EQUALS, Collections.<String> emptyList()));
		// The empty first OR list is dropped, while the non-empty second one is kept.
		assertEquals("(obs.ra=1 AND (obs.ra<9))",
				MetadataQuery.buildAndWithTwoOrBlocksConditionString(RA, Operator.EQUALS, "1", INSTRUMENT, Operator.EQUALS,
						Collections.<String> emptyList(), RA, Operator.LESS_THAN, Arrays.asList("9")));
	}

	@Test
	public void searchIdsCount() {
		String first = new SearchInfo().getSearchId();
		// The current number is read from the first id instead of being assumed, so the check
		// holds whatever count earlier code left behind.
		int n = Integer.parseInt(first.substring("Results #".length()));
		assertEquals("Results #" + (n + 1), new SearchInfo().getSearchId());
	}
}
