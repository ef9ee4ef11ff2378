package de.pelrelor.calendula.qs;

import android.content.Intent;
import android.service.quicksettings.TileService;

import de.pelrelor.calendula.MainActivity;

import java.util.Set;

import unnamed.CalendarDate;
import unnamed.ClockHolder;
import unnamed.ComposeHelpers;
import unnamed.ContextRunnable;
import unnamed.ContextUtils;
import unnamed.DateTimeZoneInfo;
import unnamed.SharedContext;
import unnamed.StringResources;
import unnamed.TimePoint;

public final class NewEventTileService extends TileService {
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final void onClick() {
        super.onClick();

        TimePoint dateTime = ClockHolder.system.now();
        SharedContext zoneInfo = DateTimeZoneInfo.current;
        // Today's date in the system time zone, used as the new event's default date.
        CalendarDate date = StringResources.toDateTime(dateTime, ComposeHelpers.systemZoneTime()).date();
        Set actions = MainActivity.SUPPORTED_ACTIONS;
        Intent intent = ContextUtils.newEventIntent(this, date);
        // unlockAndRun asks the user to unlock a locked device before the event screen opens.
        unlockAndRun(new ContextRunnable(this, intent, (byte) 6));
    }
}
