/*
 * Converts a ZoneOffsetValue to and from OffsetParts, a mutable set of sign plus unsigned hours,
 * minutes and seconds, under the given descriptor. toComponents splits the total seconds into
 * those parts. fromComponents reapplies the sign and rebuilds a ZoneOffset from whichever parts
 * are present.
 */
package unnamed;

import java.time.DateTimeException;
import java.time.ZoneOffset;
import java.util.Objects;

public final class ZoneOffsetSerializer extends ComponentSerializer {

    public final ComponentDescriptor descriptor;

    public ZoneOffsetSerializer(ComponentDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public final ComponentDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final ComponentBag emptyComponents() {
        return OffsetDefaults.EMPTY;
    }

    @Override
    public final ComponentBag toComponents(Object obj) {
        ZoneOffsetValue zoneOffsetValue = (ZoneOffsetValue) obj;
        OffsetParts parts = new OffsetParts(null, null, null, null);
        ZoneOffset zoneOffset = zoneOffsetValue.offset;
        parts.negative = zoneOffset.getTotalSeconds() < 0;
        // The magnitude is split while the sign is kept apart; -19800 seconds gives negative true,
        // hours 5, minutes 30 and seconds 0.
        int totalAbs = Math.abs(zoneOffset.getTotalSeconds());
        parts.hours = Integer.valueOf(totalAbs / 3600);
        parts.minutes = Integer.valueOf((totalAbs / 60) % 60);
        parts.seconds = Integer.valueOf(totalAbs % 60);
        return parts;
    }

    // Hours take precedence; without them, minutes are split into hours and minutes.
    @Override
    public final Object fromComponents(ComponentBag bag) {
        OffsetParts parts = (OffsetParts) bag;
        parts.getClass();
        int sign;
        // Only an explicit true makes the offset negative, and null counts as positive. The sign
        // is applied to every part so that all parts share it.
        if (PredicateOps.equal(parts.negative, Boolean.TRUE)) {
            sign = -1;
        } else {
            sign = 1;
        }
        Number hoursValue = parts.hours;
        Integer hours = hoursValue != null ? Integer.valueOf(hoursValue.intValue() * sign) : null;
        Number minutesValue = parts.minutes;
        Integer minutes = minutesValue != null ? Integer.valueOf(minutesValue.intValue() * sign) : null;
        Number secondsValue = parts.seconds;
        Integer seconds = secondsValue != null ? Integer.valueOf(secondsValue.intValue() * sign) : null;
        OffsetRange range = OffsetLimits.BOUNDS;
        try {
            if (hours != null) {
                // With hours present, absent minutes and seconds count as zero, and minutes are
                // used as given, so 60 or more is rejected.
                ZoneOffset zoneOffset = ZoneOffset.ofHoursMinutesSeconds(hours.intValue(), minutes != null ? minutes.intValue() : 0, seconds != null ? seconds.intValue() : 0);
                Objects.requireNonNull(zoneOffset);
                return new ZoneOffsetValue(zoneOffset);
            }
            if (minutes != null) {
                // Without hours, minutes carry the whole offset: 90 becomes 1 hour 30 minutes, and
                // a signed -90 becomes -1 and -30.
                ZoneOffset zoneOffset = ZoneOffset.ofHoursMinutesSeconds(minutes.intValue() / 60, minutes.intValue() % 60, seconds != null ? seconds.intValue() : 0);
                Objects.requireNonNull(zoneOffset);
                return new ZoneOffsetValue(zoneOffset);
            }
            // With neither hours nor minutes, seconds alone give the offset, and no parts at all
            // give zero.
            ZoneOffset zoneOffset = ZoneOffset.ofTotalSeconds(seconds != null ? seconds.intValue() : 0);
            Objects.requireNonNull(zoneOffset);
            return new ZoneOffsetValue(zoneOffset);
        } catch (DateTimeException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
