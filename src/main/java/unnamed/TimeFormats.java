/*
 * Time-of-day formatting helpers. A static composition local holds the 24-hour choice (default
 * false) and is exposed under three names; resolve24Hour combines a setting with the system
 * choice. formatMinutes, formatInstant and format all end in formatTime, which clamps hour and
 * minute and formats with the "HH:mm" or "h:mm a" pattern from timeFormatter. withZoneName appends
 * a display name only for a zone other than the device default.
 */
package unnamed;

import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class TimeFormats {
	/**
	 * A static local: a change of value recomposes everything below its provider instead of
	 * tracking individual reads.
	 */
	public static final ProvidableCompositionLocal defaultFormat = CompositionLocalKt.staticCompositionLocalOf(() -> Boolean.FALSE);
	/** The same local (whether times use the 24-hour clock) under the names other screens read. */
	public static final ProvidableCompositionLocal LOCAL_24_HOUR = defaultFormat;
	public static final ProvidableCompositionLocal LocalIs24Hour = defaultFormat;

	/** The 24-hour choice of a time-format setting; AUTO follows the system's choice. */
	public static final boolean resolve24Hour(TimeFormat format, boolean system24Hour) {
		// Any value other than H24 and H12 falls back to system24Hour.
		return format == TimeFormat.H24 || (format != TimeFormat.H12 && system24Hour);
	}

	/**
	 * Takes minutes since midnight. For example, 570 gives hour 9, minute 30, shown as "09:30" or
	 * "9:30 AM". Any value of 1440 or more gives "24:00" on a 24-hour clock, so 1500 also gives
	 * "24:00".
	 */
	public static final String formatMinutes(int p1, boolean p2, Locale p3) {
		String result;
		if (p1 < 1440 || !p2) {
			if (p1 < 1440) {
				int hour = p1 / 60;
				int min = p1 % 60;
				result = formatTime(hour, min, p2, p3);
			} else {
				// a full day shown on a 12-hour clock wraps to midnight
				result = formatTime(0, 0, false, p3);
			}
		} else {
			result = "24:00";
		}

		return result;
	}

	public static final String formatTime(int p1, int p2, boolean p3, Locale p4) {
		// Clamping keeps LocalTime.of from throwing: hour 25 becomes 23, and minute -5 becomes 0.
		LocalTime time = LocalTime.of(RangeUtils.clamp(p1, 0, 23), RangeUtils.clamp(p2, 0, 59));
		DateTimeFormatter formatter = timeFormatter(p3, p4);
		String formatted = time.format(formatter);
		formatted.getClass();
		return formatted;
	}

	public static final String formatInstant(kotlinx.datetime.Instant p1, kotlinx.datetime.TimeZone p2, boolean p3, Locale p4) {
		// Conversion goes through epoch milliseconds, so precision below a millisecond is dropped.
		// The zone is looked up again from its id.
		java.time.LocalDateTime result = java.time.LocalDateTime.ofInstant(Instant.ofEpochMilli(p1.toEpochMilliseconds()), ZoneId.of(p2.getId()));
		LocalTime localTime = result.toLocalTime();
		int hour = localTime.getHour();
		int minute = localTime.getMinute();
		String formatted = formatTime(hour, minute, p3, p4);
		return formatted;
	}

	/** An occurrence's time of day in the device zone, 24-hour or 12-hour. */
	public static final String format(kotlinx.datetime.Instant time, boolean use24Hour, Locale locale) {
		return formatInstant(time, kotlinx.datetime.TimeZone.Companion.currentSystemDefault(), use24Hour, locale);
	}

	public static final DateTimeFormatter timeFormatter(boolean p1, Locale p2) {
		String pattern;
		// In the 12-hour pattern, the AM/PM marker text comes from the locale.
		if (p1) pattern = "HH:mm";
		else pattern = "h:mm a";

		DateTimeFormatter formatter = DateTimeFormatter.ofPattern(pattern, p2);
		formatter.getClass();
		return formatter;
	}

	public static final String withZoneName(String base, kotlinx.datetime.Instant moment, kotlinx.datetime.TimeZone tz, Locale locale) {
		String result = base;
		moment.getClass();
		tz.getClass();
		
		// Only a zone other than the device's gets its name appended.
		if (!tz.getId().equals(ZoneId.systemDefault().getId())) {
			String zoneId = tz.getId();
			Instant instant = Instant.ofEpochMilli(moment.toEpochMilliseconds());
			int style = java.util.TimeZone.LONG;
			java.util.TimeZone zoneNames = java.util.TimeZone.getTimeZone(zoneId);

			ZoneId parsed;
			try {
				parsed = ZoneId.of(zoneId);
			} catch (Throwable e) {
				Object failure = e;
				// A zone id that ZoneId.of rejects leaves parsed null, so nothing is appended.
				parsed = (failure instanceof Throwable) ? null : (ZoneId) failure;
			}

			String zoneName = null;
			if (parsed != null) {
				String id = parsed.getId();
				id.getClass();
				// The name follows the daylight-saving state at the given moment, not at the
				// current time.
				boolean inDst = parsed.getRules().isDaylightSavings(instant);
				zoneName = zoneNames.getDisplayName(inDst, style, locale);
				int offsetSec = parsed.getRules().getOffset(instant).getTotalSeconds();
				int offsetMin = offsetSec / 60;
				boolean startsGmt = Strings.startsWith(zoneName, "GMT", false);
				if (startsGmt) {
					// A name starting with "GMT" is replaced by a UTC offset: +5:30 gives 19800 s,
					// then 330 min, then "UTC+05:30". A zero offset has the id "Z", which is
					// removed, leaving "UTC".
					zoneName = "UTC" + java.time.ZoneOffset.ofTotalSeconds(offsetMin * 60).getId().replace("Z", "");
				}
			}

			if (zoneName != null) {
				String sep = " ";
				result = HashMixer.concat(base, sep, zoneName);
			}
		}

		return result;
	}
}
