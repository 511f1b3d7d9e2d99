/*
 * Declares the conversions between Date objects and text, in fixed UTC patterns and in UWS
 * patterns, that DateTimeHandlerFactory hands out as one swappable implementation.
 */
package esdc.gwt.utils.client.datetime;

import java.text.ParseException;
import java.util.Date;

public interface DateTimeHandler {

	void initialize();

	Date addDaysUTC(String sDate, int days);

	String formatDaysUTC(Date date);

	String formatSecondsUTC(Date date);

	String formatMSecondsUTC(Date date);

	Date parseDaysUTC(String sDate);

	Date parseSecondsUTC(String sDate);

	Date parseMSecondsUTC(String sDate);

	Date parseUwsDate(String date) throws ParseException;

	String parseUwsDate(Date date) throws ParseException;

	String parseToSimpleUwsDate(Date d) throws ParseException;

	/**
	 * Reads a string into a Date, while parseToSimpleUwsDate above turns a Date into a string.
	 */
	Date parseToSimpleUwsString(String sDate) throws IllegalArgumentException;
}
