/*
 * Implements the date handler with GWT DateTimeFormat, keeping both directions in UTC whatever the
 * browser's zone. Formatting renders in a zero-offset time zone. Parsing appends "+0000" to the
 * zone-less text and reads it with a pattern ending in Z. The UWS methods instead use their
 * patterns directly, without forcing UTC.
 */
package esdc.gwt.utils.client.datetime;

import com.google.gwt.i18n.client.DateTimeFormat;
import com.google.gwt.i18n.client.TimeZone;

import esdc.gwt.utils.client.date.DateTimeUtils;

import java.text.ParseException;
import java.util.Date;

public class DefaultDateTimeHandler implements DateTimeHandler {

	/**
	 * Only its pattern string is used below, where formatUTC rebuilds a format and applies a UTC
	 * zone to it.
	 */
	public static DateTimeFormat DATE_FORMAT_DD = DateTimeFormat
			.getFormat("yyyy-MM-dd");

	/**
	 * Each *_TIMEZONE pattern is its plain twin plus a trailing Z, which reads the "+0000" that
	 * parseUTC appends.
	 */
	private static DateTimeFormat DATE_FORMAT_DD_TIMEZONE = DateTimeFormat
			.getFormat("yyyy-MM-ddZ");

	private static DateTimeFormat DATE_FORMAT_SS = DateTimeFormat
			.getFormat("yyyy-MM-dd HH:mm:ss");

	private static DateTimeFormat DATE_FORMAT_SS_TIMEZONE = DateTimeFormat
			.getFormat("yyyy-MM-dd HH:mm:ssZ");

	private static DateTimeFormat DATE_FORMAT_SSS = DateTimeFormat
			.getFormat("yyyy-MM-dd HH:mm:ss.SSS");

	private static DateTimeFormat DATE_FORMAT_SSS_TIMEZONE = DateTimeFormat
			.getFormat("yyyy-MM-dd HH:mm:ss.SSSZ");

	private static DateTimeFormat UWS_FORMAT_DATE = DateTimeFormat
			.getFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ"); // 2013-01-19T01:41:57.495+0100

	private static DateTimeFormat UWS_FORMAT_SIMPLE_DATE = DateTimeFormat
			.getFormat("dd-MMM-yyyy', 'HH:mm:ss");// 28-Dec-2013, 21:10:21

	@Override
	public void initialize() {
		//Nothing to do in this default implementation.
	}

	@Override
	public Date addDaysUTC(String sDate, int days) {
		// Parses to a fresh Date, which is moved in place by whole UTC days before it is returned.
		Date date = DateTimeUtils.parseDaysUTC(sDate);
		// The 24L literal makes the product a long, so large day counts do not overflow int; days
		// = 2 adds 172800000 ms, and negative days move backward. UTC has no daylight shifts, so
		// every day here is exactly this long.
		date.setTime(date.getTime() + days * 24L * 60 * 60 * 1000);
		return date;
	}

	@Override
	public String formatDaysUTC(Date date) {
		// The pattern text is pulled back out of the shared format so formatUTC can pair it with a
		// UTC zone.
		return DefaultDateTimeHandler.formatUTC(date,
				DATE_FORMAT_DD.getPattern());
	}

	@Override
	public String formatSecondsUTC(Date date) {
		return DefaultDateTimeHandler.formatUTC(date,
				DATE_FORMAT_SS.getPattern());
	}

	@Override
	public String formatMSecondsUTC(Date date) {
		return DefaultDateTimeHandler.formatUTC(date,
				DATE_FORMAT_SSS.getPattern());
	}

	@Override
	public Date parseDaysUTC(String sDate) {
		// "2012-11-23" becomes "2012-11-23+0000", which yields midnight UTC of that day. Text that
		// does not match makes GWT's parse throw IllegalArgumentException, which
		// parseDaysOrSecondsUTC relies on to fall back to the seconds pattern.
		return DefaultDateTimeHandler.parseUTC(sDate, DATE_FORMAT_DD_TIMEZONE);
	}

	@Override
	public Date parseSecondsUTC(String sDate) {
		return DefaultDateTimeHandler.parseUTC(sDate,
				DATE_FORMAT_SS_TIMEZONE);
	}

	@Override
	public Date parseMSecondsUTC(String sDate) {
		return DefaultDateTimeHandler.parseUTC(sDate,
				DATE_FORMAT_SSS_TIMEZONE);
	}

	@Override
	public Date parseUwsDate(String date) throws ParseException {
		// The offset in the text fixes the instant, so "2013-01-19T01:41:57.495+0100" is
		// 00:41:57.495 UTC.
		return DefaultDateTimeHandler.UWS_FORMAT_DATE.parse(date);
	}

	@Override
	public String parseUwsDate(Date date) throws ParseException {
		// No zone is passed, so the output uses the default zone rather than UTC.
		return DefaultDateTimeHandler.UWS_FORMAT_DATE.format(date);
	}

	@Override
	public String parseToSimpleUwsDate(Date date) throws ParseException {
		return DefaultDateTimeHandler.UWS_FORMAT_SIMPLE_DATE.format(date);
	}

	@Override
	public Date parseToSimpleUwsString(String date)
			throws IllegalArgumentException {
		// The pattern has no offset field, so the text is read in the default zone rather than as
		// UTC.
		return DefaultDateTimeHandler.UWS_FORMAT_SIMPLE_DATE.parse(date);
	}

	private static String format(Date date, String format, TimeZone timeZone) {
		DateTimeFormat dtformat = DateTimeFormat.getFormat(format);
		return dtformat.format(date, timeZone);
	}

	private static String formatUTC(Date date, String format) {
		// An offset of 0 minutes gives the UTC zone that all three format*UTC methods share.
		TimeZone timeZone = TimeZone.createTimeZone(0);
		return DefaultDateTimeHandler.format(date, format, timeZone);
	}

	// The text carries no zone, so a UTC offset is appended before parsing.
	private static Date parseUTC(String sDate, DateTimeFormat format) {
		return format.parse(sDate + "+0000");
	}

}
