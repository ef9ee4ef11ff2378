/*
 * Builds the list of setup items to show, and the first one still unfinished, from six inputs:
 * permission, settings state, a visibility flag, a backup flag and a pair of flags. invoke copies
 * the arguments into a fresh instance and runs invokeSuspend at once. invokeSuspend returns a
 * SettingsResult, or null when permission is unknown.
 */
package unnamed;

import java.util.ListIterator;
import java.util.Set;

public final class SettingsItemsFilter extends ContinuationBase implements SuspendFunction6 {

    public Boolean hasPermission;
    public SettingsState settings;
    public boolean showVisibility;
    public Boolean backupEnabled;
    public Pair calendarFlags;

    public SettingsItemsFilter(Continuation completion) {
        // The 6 is the arity of this suspend lambda.
        super(6, completion);
    }

    @Override
    public final Object invoke(Object permission, Object state, Object visibility, Object backup, Object flags, Object completion) {
        Boolean hasPermission = (Boolean) permission;
        SettingsState settings = (SettingsState) state;
        boolean showVisibility = (Boolean) visibility;
        Boolean backupEnabled = (Boolean) backup;
        Pair calendarFlags = (Pair) flags;
        // A new instance is made for each call, so separate invocations never share the captured
        // fields.
        SettingsItemsFilter filter = new SettingsItemsFilter((Continuation) completion);
        filter.hasPermission = hasPermission;
        filter.settings = settings;
        filter.showVisibility = showVisibility;
        filter.backupEnabled = backupEnabled;
        filter.calendarFlags = calendarFlags;
        return filter.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Boolean permission = this.hasPermission;
        SettingsState settings = this.settings;
        boolean canExport = this.showVisibility;
        Boolean syncToCalendar = this.backupEnabled;
        Pair flags = this.calendarFlags;
        // This rethrows if the resumed result carries a failure.
        _Failed.throwIfFailed(result);

        // The first flag gates the Calendars entry and the second gates HiddenCalendars; only
        // Boolean.FALSE excludes an entry, while null or true keeps it.
        Boolean openNotificationSettings = (Boolean) flags.first;
        Boolean openLocationSettings = (Boolean) flags.second;
        Set items = settings.items;
        SettingsResult filtered;
        // A null permission means permission is not known yet, so the result is null.
        if (permission != null) {
            boolean permissionGranted = permission.booleanValue();
            boolean showOpenSettings = true;
            boolean openAppSettings = items.contains(SettingsItemType.Reminders);
            boolean locked = settings.locked;
            boolean showBackup = items.contains(SettingsItemType.Backup);
            boolean showAppearance = items.contains(SettingsItemType.View);
            boolean showCellEditing = items.contains(SettingsItemType.MonthStyle);
            boolean showIconOverrides = items.contains(SettingsItemType.HiddenCalendars);
            boolean showCalendars = items.contains(SettingsItemType.Calendars);
            boolean showPreferences = items.contains(SettingsItemType.Visibility);
            boolean showSidebar = items.contains(SettingsItemType.Done);
            // The full list is dropped only when unlocked and either permission is granted or
            // Reminders is already in the items. For example, unlocked with permission granted
            // leaves at most Reminders (if not yet recorded) and Visibility (if canExport).
            if (!locked && (permissionGranted || openAppSettings)) {
                showOpenSettings = false;
            }

            CollectorList builder = ListUtils.createListBuilder();
            // Permission is listed when it is not granted, or whenever the full list applies.
            if (!permissionGranted || showOpenSettings) {
                builder.add(SettingsItemType.Permission);
            }

            if (showOpenSettings && !Objects2.areEqual(openLocationSettings, Boolean.FALSE)) {
                builder.add(SettingsItemType.HiddenCalendars);
            }

            if (showOpenSettings && !Objects2.areEqual(openNotificationSettings, Boolean.FALSE)) {
                builder.add(SettingsItemType.Calendars);
            }

            // Reminders is listed until it is recorded in the items, or whenever the full list
            // applies.
            if (!openAppSettings || showOpenSettings) {
                builder.add(SettingsItemType.Reminders);
            }

            if (showOpenSettings && !Objects2.areEqual(syncToCalendar, Boolean.FALSE)) {
                builder.add(SettingsItemType.Backup);
            }

            if (showOpenSettings) {
                builder.add(SettingsItemType.View);
                builder.add(SettingsItemType.MonthStyle);
            }

            // Visibility depends only on canExport, regardless of the other flags.
            if (canExport) {
                builder.add(SettingsItemType.Visibility);
            }

            if (showOpenSettings) {
                builder.add(SettingsItemType.Done);
            }

            CollectorList allItems = ListUtils.build(builder);
            ListIterator iterator = allItems.listIterator(0);

            // Find the first listed item that the settings do not contain yet.
            Object firstMissing;
            // Walks the built list in order. An item whose ordinal flag is true is skipped; the
            // first item with a false flag ends the loop.
            while(true) {
                if (iterator.hasNext()) {
                    Object item = iterator.next();
                    switch (((SettingsItemType) item).ordinal()) {
                        case 0:
                            if (permissionGranted) {
                                continue;
                            }
                            break;
                        case 1:
                            if (showIconOverrides) {
                                continue;
                            }
                            break;
                        case 2:
                            if (showCalendars) {
                                continue;
                            }
                            break;
                        case 3:
                            if (openAppSettings) {
                                continue;
                            }
                            break;
                        case 4:
                            if (showBackup) {
                                continue;
                            }
                            break;
                        case 5:
                            if (showAppearance) {
                                continue;
                            }
                            break;
                        case 6:
                            if (showCellEditing) {
                                continue;
                            }
                            break;
                        case 7:
                            if (showPreferences) {
                                continue;
                            }
                            break;
                        case 8:
                            if (showSidebar) {
                                continue;
                            }
                            break;
                        // Ordinals outside 0 to 8 go to throwNoWhenBranchMatched.
                        default:
                            StateErrors.throwNoWhenBranchMatched();
                            return null;
                    }

                    firstMissing = item;
                    break;
                }

                // Reached only after the iterator runs out, meaning every listed item is done, so
                // the first missing item is null.
                firstMissing = null;
                break;
            }

            filtered = new SettingsResult(allItems, (SettingsItemType) firstMissing);
        } else {
            filtered = null;
        }

        return filtered;
    }
}
