/*
 * A quick settings tile that, when tapped, builds a new-event intent for today's date. It starts
 * the intent through unlockAndRun, which asks for the device to be unlocked before running the
 * runnable that holds this service and the intent.
 */
package de.pelrelor.calendula.qs;

import android.content.Intent;
import android.service.quicksettings.TileService;

import de.pelrelor.calendula.MainActivity;

import java.util.Set;

import kotlinx.datetime.LocalDate;
import kotlinx.datetime.Clock;
import unnamed.ContextRunnable;
import unnamed.ContextUtils;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;
import kotlinx.datetime.Instant;

public final class NewEventTileService extends TileService {
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final void onClick() {
        super.onClick();

        Instant dateTime = Clock.System.INSTANCE.now();
        TimeZone zoneInfo = TimeZone.Companion.currentSystemDefault();
        // Today is taken in the system default time zone, so near midnight the date follows the
        // local clock rather than UTC.
        LocalDate date = TimeZoneKt.toLocalDateTime(dateTime, zoneInfo).getDate();
        Set actions = MainActivity.SUPPORTED_ACTIONS;
        Intent intent = ContextUtils.newEventIntent(this, date);
        unlockAndRun(new ContextRunnable(this, intent, (byte) 6));
    }
}
