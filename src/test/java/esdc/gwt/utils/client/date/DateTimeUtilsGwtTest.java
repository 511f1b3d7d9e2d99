/*
 * Checks DateTimeUtils in the browser: parsing and formatting against fixed UTC millisecond
 * values, the UWS round trips, and routing through the handler set in DateTimeHandlerFactory.
 */
package esdc.gwt.utils.client.date;

import esdc.gwt.utils.client.UtilsTestBase;
import esdc.gwt.utils.client.datetime.DateTimeHandlerFactory;
import esdc.gwt.utils.client.datetime.DefaultDateTimeHandler;

import java.util.Date;

public class DateTimeUtilsGwtTest extends UtilsTestBase {

	public void testFormatAndParseUtc() {
		Date date = DateTimeUtils.parseMSecondsUTC("2012-11-22 09:18:17.813");
		assertEquals(1353575897813L, date.getTime());
		assertEquals("2012-11-22", DateTimeUtils.formatDaysUTC(date));
		assertEquals("2012-11-22 09:18:17", DateTimeUtils.formatSecondsUTC(date));
		assertEquals("2012-11-22 09:18:17.813", DateTimeUtils.formatMSecondsUTC(date));
		// Midnight of the same day is 33497000 ms earlier, i.e. 9 h 18 min 17 s before the seconds
		// value asserted next.
		assertEquals(1353542400000L, DateTimeUtils.parseDaysUTC("2012-11-22").getTime());
		assertEquals(1353575897000L, DateTimeUtils.parseSecondsUTC("2012-11-22 09:18:17").getTime());
		// Adding 9 days to 22 November crosses the month end.
		assertEquals("2012-12-01", DateTimeUtils.formatDaysUTC(DateTimeUtils.addDaysUTC("2012-11-22", 9)));
		// the browser's zone, behind UTC, changes to summer time within these days
		assertEquals("2013-03-21", DateTimeUtils.formatDaysUTC(DateTimeUtils.addDaysUTC("2013-03-01", 20)));
	}

	public void testDaysOrSeconds() {
		assertEquals(1353542400000L, DateTimeUtils.parseDaysOrSecondsUTC("2012-11-22").getTime());
		assertEquals(1353575897000L, DateTimeUtils.parseDaysOrSecondsUTC("2012-11-22 09:18:17").getTime());
		try {
			DateTimeUtils.parseDaysOrSecondsUTC("22/11/2012");
			fail("a text in neither form is refused");
		} catch (IllegalArgumentException expected) {
		}
	}

	public void testUwsForms() throws Exception {
		Date date = DateTimeUtils.parseUwsDate("2013-01-19T01:41:57.495+0100");
		// The +0100 offset is applied, so the instant is 00:41:57.495 UTC.
		assertEquals(1358556117495L, date.getTime());
		assertEquals(date, DateTimeUtils.parseUwsDate(DateTimeUtils.parseUwsDate(date)));
		Date seconds = new Date(1358556117000L);
		String simple = DateTimeUtils.parseToSimpleUwsDateRepresentation(seconds);
		// The pattern fixes only the month, the year and the seconds; the day, hour and minutes
		// are left free.
		assertTrue(simple, simple.matches("\\d\\d-Jan-2013, \\d\\d:\\d\\d:57"));
		assertEquals(seconds, DateTimeUtils.parseToSimpleUwsDate(simple));
	}

	public void testHandlerOverride() {
		DateTimeHandlerFactory.setHandler(new DefaultDateTimeHandler() {
			@Override
			public String formatDaysUTC(Date date) {
				return "overridden";
			}
		});
		try {
			assertEquals("overridden", DateTimeUtils.formatDaysUTC(new Date(0)));
		} finally {
			// Resetting in finally puts the default handler back even when the assertion fails,
			// and the next line checks that the reset took effect.
			DateTimeHandlerFactory.setDefaultHandler();
		}
		assertEquals("1970-01-01", DateTimeUtils.formatDaysUTC(new Date(0)));
	}
}
