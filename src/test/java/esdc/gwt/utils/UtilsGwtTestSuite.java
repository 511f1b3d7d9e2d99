/*
 * Gathers twelve test classes into one GWTTestSuite under a single name and returns it from
 * suite(). The plain JUnit class MetadataQueryTest is not listed here.
 */
package esdc.gwt.utils;

import com.google.gwt.junit.tools.GWTTestSuite;

import junit.framework.Test;

import esdc.gwt.utils.client.date.DateTimeUtilsGwtTest;
import esdc.gwt.utils.client.http.HttpHandlerGwtTest;
import esdc.gwt.utils.client.task.TaskHandlerFactoryGwtTest;
import esdc.gwt.utils.client.url.UrlHandlerGwtTest;
import esdc.gwt.utils.client.widgets.cursor.CursorHandlerGwtTest;
import esdc.gwt.utils.client.widgets.date.DateEntryGwtTest;
import esdc.gwt.utils.client.widgets.info.MessageDialogsGwtTest;
import esdc.gwt.utils.client.widgets.pagination.PaginationWidgetGwtTest;
import esdc.gwt.utils.client.widgets.searchfield.DropdownListsGwtTest;
import esdc.gwt.utils.client.widgets.searchfield.OperatorFieldsGwtTest;
import esdc.gwt.utils.client.widgets.tables.TableColumnsGwtTest;
import esdc.gwt.utils.client.xml.UtilsXmlParserHandlerGwtTest;

/**
 * All GWTTestCase tests in one suite, so that the test module is compiled once with every test
 * class in it.
 */
public class UtilsGwtTestSuite {

	/**
	 * JUnit 3 runners find this public static suite() method by name and run whatever Test it
	 * returns.
	 */
	public static Test suite() {
		GWTTestSuite suite = new GWTTestSuite("esdc.gwt.utils client tests");
		// A class left off this list is not part of the returned suite, so a new browser test has
		// to be added here as well.
		suite.addTestSuite(DateTimeUtilsGwtTest.class);
		suite.addTestSuite(HttpHandlerGwtTest.class);
		suite.addTestSuite(UrlHandlerGwtTest.class);
		suite.addTestSuite(TaskHandlerFactoryGwtTest.class);
		suite.addTestSuite(UtilsXmlParserHandlerGwtTest.class);
		suite.addTestSuite(CursorHandlerGwtTest.class);
		suite.addTestSuite(MessageDialogsGwtTest.class);
		suite.addTestSuite(PaginationWidgetGwtTest.class);
		suite.addTestSuite(DateEntryGwtTest.class);
		suite.addTestSuite(DropdownListsGwtTest.class);
		suite.addTestSuite(OperatorFieldsGwtTest.class);
		suite.addTestSuite(TableColumnsGwtTest.class);
		return suite;
	}
}
