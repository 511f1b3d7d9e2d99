package esdc.gwt.utils.client.date;

import esdc.gwt.utils.client.datetime.DateTimeHandlerFactory;

import java.text.ParseException;
import java.util.Date;

/**
 * Static facade over the handler from DateTimeHandlerFactory, looked up again on every call so a
 * handler set later takes effect at once.
 */
public class DateTimeUtils {

	/**
	 * Throws NullPointerException if date is null, since it is dereferenced directly.
	 */
	public static boolean after(Date date, Date date2) {
		return date.after(date2);
	}

	/**
	 * Parses the given day string as a UTC date and adds the given number of
	 * days to it. The expected format is as follows
	 * 
	 * yyyy-MM-dd. Example: 2012-11-23
	 * 
	 * @param sDate
	 *            day string to parse
	 * @param days
	 *            number of days to add
	 * @return Date object
	 */
	public static Date addDaysUTC(String sDate, int days) {
		return DateTimeHandlerFactory.getHandler().addDaysUTC(sDate, days);
	}

	/**
	 * Returns a string representation of the date in the UTC time zone. The
	 * format is as follows
	 * 
	 * yyyy-MM-dd. Example: 2012-11-23
	 * 
	 * @param date
	 *            date to convert
	 * @return string representation
	 */
	public static String formatDaysUTC(Date date) {
		return DateTimeHandlerFactory.getHandler().formatDaysUTC(date);
	}

	/**
	 * Returns a string representation of the date in the UTC time zone. The
	 * format is as follows
	 * 
	 * yyyy-MM-dd HH:mm:ss
	 * 
	 * Example: 2012-11-23 18:22:38
	 * 
	 * @param date
	 *            date to convert
	 * @return string representation
	 */
	public static String formatSecondsUTC(Date date) {
		return DateTimeHandlerFactory.getHandler().formatSecondsUTC(date);
	}

	/**
	 * Returns a string representation of the date in the UTC time zone. The
	 * format is as follows
	 * 
	 * yyyy-MM-dd HH:mm:ss.SSS
	 * 
	 * Example: 2012-11-22 09:18:17.813
	 * 
	 * @param date
	 *            date to convert
	 * @return string representation
	 */
	public static String formatMSecondsUTC(Date date) {
		return DateTimeHandlerFactory.getHandler().formatMSecondsUTC(date);
	}

	/**
	 * Returns a new instance of the DATE object represented by the given
	 * string, read as UTC. The string can be a day or second representation.
	 * 
	 * @param sDate
	 *            One of the following formats:
	 *            <ul>
	 *            <li>yyyy-MM-dd</li>
	 *            <li>yyyy-MM-dd HH:mm:ss</li>
	 *            </ul>
	 * 
	 * @return Date object
	 * @throws IllegalArgumentException
	 *             if the string matches neither format
	 */

	public static Date parseDaysOrSecondsUTC(String sDate) {
		// Tries the day format first; any failure, not just a parse error, falls through to the
		// seconds format.
		Date date = null;
		try {
			date = parseDaysUTC(sDate);
		} catch (Exception e) {
			// If this second parse also fails, its exception propagates to the caller, so the
			// first failure is lost.
			date = parseSecondsUTC(sDate);
		}
		return date;
	}

	/**
	 * Returns a new instance of the DATE object represented by the given
	 * string, read as UTC. The format is as follows
	 * 
	 * yyyy-MM-dd. Example: 2012-11-23
	 * 
	 * @param sDate
	 * @return Date object
	 */
	public static Date parseDaysUTC(String sDate) {
		return DateTimeHandlerFactory.getHandler().parseDaysUTC(sDate);
	}

	/**
	 * Returns a new instance of the DATE object represented by the given
	 * string, read as UTC. The format is as follows
	 * 
	 * yyyy-MM-dd HH:mm:ss
	 * 
	 * Example: 2012-11-23 18:22:38
	 * 
	 * @param sDate
	 * @return Date object
	 */
	public static Date parseSecondsUTC(String sDate) {
		return DateTimeHandlerFactory.getHandler().parseSecondsUTC(sDate);
	}

	/**
	 * Returns a new instance of the DATE object represented by the given
	 * string, read as UTC. The format is as follows
	 * 
	 * yyyy-MM-dd HH:mm:ss.SSS
	 * 
	 * Example: 2012-11-22 09:18:17.813
	 * 
	 * @param sDate
	 * @return Date object
	 */
	public static Date parseMSecondsUTC(String sDate) {
		return DateTimeHandlerFactory.getHandler().parseMSecondsUTC(sDate);
	}

	/**
	 * Same name as the overload below but the reverse direction: this one turns text into a Date.
	 */
	public static Date parseUwsDate(String date) throws ParseException {
		return DateTimeHandlerFactory.getHandler().parseUwsDate(date);
	}

	/**
	 * Despite the name, this formats a Date into text rather than parsing.
	 */
	public static String parseUwsDate(Date date) throws ParseException {
		return DateTimeHandlerFactory.getHandler().parseUwsDate(date);
	}

	/**
	 * Formats a Date into the simple form; the name says parse but the handler formats.
	 */
	public static String parseToSimpleUwsDateRepresentation(Date d)
			throws ParseException {
		return DateTimeHandlerFactory.getHandler().parseToSimpleUwsDate(d);
	}

	/**
	 * Parses the simple form into a Date; the handler method names are swapped relative to these
	 * wrappers.
	 */
	public static Date parseToSimpleUwsDate(String sDate)
			throws IllegalArgumentException {
		return DateTimeHandlerFactory.getHandler().parseToSimpleUwsString(sDate);
	}

}
