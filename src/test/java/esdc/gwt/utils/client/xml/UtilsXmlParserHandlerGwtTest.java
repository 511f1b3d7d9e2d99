/*
 * Tests the static helpers of UtilsXmlParserHandler on one parsed job document. Nodes are found
 * either with getFirstChildNodeById among the job's direct children or by tag through the whole
 * document. Their text is then read as a string, a Date or a long. The second and third tests
 * cover null, empty and unparsable nodes and the fallback value each helper returns.
 */
package esdc.gwt.utils.client.xml;

import com.google.gwt.xml.client.Document;
import com.google.gwt.xml.client.Element;
import com.google.gwt.xml.client.XMLParser;

import esdc.gwt.utils.client.UtilsTestBase;

public class UtilsXmlParserHandlerGwtTest extends UtilsTestBase {

	/**
	 * One child per case: a number, a timestamp with an offset, a name nested in owner, an empty
	 * element, and text that parses neither as a number nor as a date.
	 */
	private static final String JOB = "<job><id>7</id><start>2013-01-19T01:41:57.495+0100</start>"
			+ "<size>12</size><owner><name>ana</name></owner><empty/><bad>bad</bad></job>";

	public void testReadValues() {
		Document doc = XMLParser.parse(JOB);
		Element job = doc.getDocumentElement();
		assertEquals("7", UtilsXmlParserHandler.extractNodeValue(UtilsXmlParserHandler.getFirstChildNodeById(job, "id")));
		// The timestamp carries a +0100 offset, so 01:41:57.495 there is 00:41:57.495 UTC on
		// 2013-01-19, which is 1358556117495 ms.
		assertEquals(1358556117495L, UtilsXmlParserHandler.extractDate(UtilsXmlParserHandler.getFirstChildNodeById(job, "start")).getTime());
		assertEquals(12L, UtilsXmlParserHandler.extractLong(UtilsXmlParserHandler.getFirstChildNodeById(job, "size")));
		assertEquals("7", UtilsXmlParserHandler.parseTextNode(UtilsXmlParserHandler.getFirstChildNodeById(job, "id")));
		// getNodeValue searches the whole document, so it finds name inside owner.
		assertEquals("ana", UtilsXmlParserHandler.getNodeValue(doc, "name"));
		assertEquals(12L, UtilsXmlParserHandler.getNodeValueAsLong(doc, "size"));
		// getTextChild also reaches name, even though it is nested in owner.
		assertEquals("ana", UtilsXmlParserHandler.getTextChild(job, "name"));
	}

	public void testMissingOrUnparsableInput() {
		Document doc = XMLParser.parse(JOB);
		Element job = doc.getDocumentElement();
		// getFirstChildNodeById looks at direct children only
		assertNull(UtilsXmlParserHandler.getFirstChildNodeById(job, "name"));
		assertNull(UtilsXmlParserHandler.extractNodeValue(null));
		// An empty element gives null from extractNodeValue but "" from parseTextNode.
		assertNull(UtilsXmlParserHandler.extractNodeValue(UtilsXmlParserHandler.getFirstChildNodeById(job, "empty")));
		assertEquals("", UtilsXmlParserHandler.parseTextNode(UtilsXmlParserHandler.getFirstChildNodeById(job, "empty")));
		assertNull(UtilsXmlParserHandler.extractDate(null));
		// Text that is not a number and a null node both give -1 from extractLong.
		assertEquals(-1L, UtilsXmlParserHandler.extractLong(UtilsXmlParserHandler.getFirstChildNodeById(job, "bad")));
		assertEquals(-1L, UtilsXmlParserHandler.extractLong(null));
		// getNodeValue returns "" for both a missing and an empty element, and getNodeValueAsLong
		// gives -1 for a missing one.
		assertEquals("", UtilsXmlParserHandler.getNodeValue(doc, "none"));
		assertEquals("", UtilsXmlParserHandler.getNodeValue(doc, "empty"));
		assertEquals(-1L, UtilsXmlParserHandler.getNodeValueAsLong(doc, "none"));
		// getTextChild returns null for both a missing and an empty element.
		assertNull(UtilsXmlParserHandler.getTextChild(job, "none"));
		assertNull(UtilsXmlParserHandler.getTextChild(job, "empty"));
	}

	public void testDateThatDoesNotParse() {
		Element job = XMLParser.parse(JOB).getDocumentElement();
		// A date that does not parse gives null, whether it comes from a node or from a string.
		assertNull(UtilsXmlParserHandler.extractDate(UtilsXmlParserHandler.getFirstChildNodeById(job, "bad")));
		assertNull(UtilsXmlParserHandler.parseDate("bad"));
	}
}
