/*
 * Static helpers that pull text, dates and numbers out of GWT XML DOM nodes, turning missing or
 * malformed values into fallbacks instead of exceptions. extractNodeValue is the base step:
 * extractDate and extractLong read a node's text through it, then pass that text to parseDate or
 * parseLong. The document-level getters search all descendants by tag name and use only the first
 * match.
 */
package esdc.gwt.utils.client.xml;

import com.google.gwt.xml.client.Document;
import com.google.gwt.xml.client.Element;
import com.google.gwt.xml.client.Node;
import com.google.gwt.xml.client.NodeList;
import com.google.gwt.xml.client.Text;

import esdc.gwt.utils.client.date.DateTimeUtils;

import java.text.ParseException;
import java.util.Date;

public class UtilsXmlParserHandler {

    public static final String EXTENDED_NAMESPACE = "esatapplus";

    /**
     * Returns the value of the node's first child, which for an element holding only text is that
     * text. Gives null for a null node or one with no children.
     */
    public static String extractNodeValue(Node n) {
        if (n == null) {
            return null;
        }
        n = n.getFirstChild();
        if (n == null) {
            return null;
        }
        return n.getNodeValue();
    }

    /**
     * Matches on node name, not on an id attribute, and checks direct children only. The first
     * match wins.
     */
    public static Node getFirstChildNodeById(Node parent, String id) {
        NodeList nl = parent.getChildNodes();
        if (nl == null) {
            return null;
        }
        int size = nl.getLength();
        for (int i = 0; i < size; i++) {
            Node n = nl.item(i);
            if (id.equals(n.getNodeName())) {
                return n;
            }
        }
        return null;
    }

    public static Date extractDate(Node n) {
        String dateXml = extractNodeValue(n);
        return parseDate(dateXml);
    }

    public static Date parseDate(String dateXml) {
        if (dateXml == null) {
            return null;
        }
        Date date;
        try {
            date = DateTimeUtils.parseUwsDate(dateXml);
        } catch (ParseException | IllegalArgumentException ex) {
            ex.printStackTrace();
            date = null;
        }
        return date;
    }

    public static long extractLong(Node n) {
        String longXml = extractNodeValue(n);
        return parseLong(longXml);
    }

    /**
     * Returns -1 both for a missing value and for one that is not a valid long, so callers cannot
     * tell either case from a stored -1.
     */
    public static long parseLong(String longXml) {
        if (longXml == null) {
            return -1;
        }
        long result;
        try {
            result = Long.parseLong(longXml);
        } catch (Exception e) {
            e.printStackTrace();
            result = -1;
        }
        return result;
    }

    public static String parseTextNode(Node node) {
        String result = UtilsXmlParserHandler.extractNodeValue(node);
        if (result == null) {
            return "";
        }
        return result;
    }

    /**
     * Finds the first element with this tag anywhere in the document and returns the text of its
     * first child, which is cast to Text. Returns an empty string when either the element or the
     * child is missing.
     */
    public static String getNodeValue(Document doc, String tagValue) {
        NodeList nl = doc.getElementsByTagName(tagValue);
        if (nl == null || nl.getLength() < 1) {
            return "";
        }
        Node e = nl.item(0);
        Text text = (Text) e.getFirstChild();
        if (text == null) {
            return "";
        }
        return text.getData();
    }

    public static long getNodeValueAsLong(Document doc, String tagValue) {
        long value;
        String tmp = getNodeValue(doc, tagValue);
        if (tmp == null) {
            return -1L;
        }
        // A missing tag gives an empty string, which Long.parseLong rejects, so the result is -1.
        try {
            value = Long.parseLong(tmp);
        } catch (Exception e) {
            e.printStackTrace();
            value = -1L;
        }
        return value;
    }

    /**
     * Unlike getNodeValue, this searches only below the given element. It returns null rather than
     * an empty string when the tag or its text is missing.
     */
    public static String getTextChild(Element e, String childNodeName) {
        String result;
        NodeList nl = e.getElementsByTagName(childNodeName);
        if (nl == null) {
            return null;
        }
        int size = nl.getLength();
        if (size < 1) {
            return null;
        }
        Element eChild = (Element) nl.item(0);
        Text n = (Text) eChild.getFirstChild();
        if (n == null) {
            result = null;
        } else {
            result = n.getData();
        }
        return result;
    }
}
