/*
 * Suspend lambda with five parameters (four values plus the continuation) whose variant picks one
 * of three combiners. invoke copies the four values into a fresh block and runs invokeSuspend on
 * it at once, so each call has its own captured fields. Variant 0 builds a DayUpdate and variant 1
 * bundles two lists and two maps into DayCollections. Variant 2 derives the ordered permission and
 * setup steps and the first one still pending.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public final class PermissionsContinuation extends SuspendBlock implements Function5 {
    /**
     * The four captured arguments, set by invoke before invokeSuspend reads them; their types
     * depend on variant.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public final int variant;

    /**
     * invoke passes 5 for arity in every branch, matching the four values plus the continuation.
     */
    public PermissionsContinuation(int arity, Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3, Object p4) {
        int i = this.variant;
        // Unit is the resume value handed to invokeSuspend, which only checks it for failure.
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                {
                    CalendarDay day = (CalendarDay) p0;
                    DayDefaults defaults = (DayDefaults) p1;
                    Selection selection = (Selection) p2;
                    ThemeMode themeMode = (ThemeMode) p3;
                    Continuation continuation = (Continuation) p4;
                    // A new block per call means invoke never overwrites this instance's own
                    // first..fourth fields.
                    PermissionsContinuation block = new PermissionsContinuation(5, continuation, 0);
                    block.first = day;
                    block.second = defaults;
                    block.third = selection;
                    block.fourth = themeMode;
                    return block.invokeSuspend(unit);
                }
            case 1:
                {
                    List list = (List) p0;
                    List list2 = (List) p1;
                    Map map = (Map) p2;
                    Map map2 = (Map) p3;
                    Continuation continuation = (Continuation) p4;
                    PermissionsContinuation block = new PermissionsContinuation(5, continuation, 1);
                    block.first = list;
                    block.second = list2;
                    block.third = map;
                    block.fourth = map2;
                    return block.invokeSuspend(unit);
                }
            default:
                {
                    Boolean granted = (Boolean) p0;
                    PermissionConfig config = (PermissionConfig) p1;
                    SelectionState selState = (SelectionState) p2;
                    Boolean backupAllowed = (Boolean) p3;
                    Continuation continuation = (Continuation) p4;
                    PermissionsContinuation block = new PermissionsContinuation(5, continuation, 2);
                    block.first = granted;
                    block.second = config;
                    block.third = selState;
                    block.fourth = backupAllowed;
                    return block.invokeSuspend(unit);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        int i = this.variant;
        switch (i) {
            case 0:
                {
                    CalendarDay day = (CalendarDay) this.first;
                    DayDefaults defaults = (DayDefaults) this.second;
                    Selection selection = (Selection) this.third;
                    ThemeMode themeMode = (ThemeMode) this.fourth;
                    // Rethrows when the resumed result carries a failure, before any value is
                    // built.
                    ResultKt.throwOnFailure($result);
                    // A null selection falls back to defaults.selection with the flag false; the
                    // flag is true only for a non-null selection that differs from the default.
                    return new DayUpdate(day, selection == null ? defaults.selection : selection, selection != null && !selection.equals(defaults.selection), themeMode, defaults.settings);
                }
            case 1:
                {
                    List list = (List) this.first;
                    List list2 = (List) this.second;
                    Map map = (Map) this.third;
                    Map map2 = (Map) this.fourth;
                    ResultKt.throwOnFailure($result);
                    // Variant 1 passes the four values through unchanged, in their captured order.
                    return new DayCollections(list, list2, map, map2);
                }
            default:
                {
                    Boolean granted = (Boolean) this.first;
                    PermissionConfig config = (PermissionConfig) this.second;
                    SelectionState selState = (SelectionState) this.third;
                    Boolean backupAllowed = (Boolean) this.fourth;
                    ResultKt.throwOnFailure($result);
                    // Stays null if granted is null, so the method then returns null instead of a
                    // PermissionResult.
                    Object nextVisible = null;
                    if (granted != null) {
                        boolean permissionGranted = granted;
                        boolean remindersDone = config.remindersDone;
                        boolean fullFlow = config.fullFlow;
                        boolean backupDone = config.backupDone;
                        boolean viewDone = config.viewDone;
                        boolean monthStyleDone = config.monthStyleDone;
                        boolean showVisibility = selState.showVisibility;
                        boolean visibilityDone = selState.visibilityDone;
                        boolean finished = selState.finished;
                        // every step is listed in the full flow or while neither permission nor reminders are done
                        boolean showAll = fullFlow || (!permissionGranted && !remindersDone);
                        // Example: with fullFlow false, permission granted and reminders not done,
                        // showAll is false, so only Reminders (plus Visibility when
                        // showVisibility) is listed.
                        ListBuffer result = CollectionUtils.createList();
                        // When permission and reminders are both not done, showAll is true, so
                        // every step is listed (Backup unless disallowed) and the scan below stops
                        // at the first listed step whose flag is false.
                        if (!permissionGranted || showAll) {
                            result.add(PermissionItem.Permission);
                        }
                        if (!remindersDone || showAll) {
                            result.add(PermissionItem.Reminders);
                        }
                        // Backup needs showAll and is skipped only when backupAllowed equals
                        // Boolean.FALSE according to ResultParser.areEqual.
                        if (showAll && !ResultParser.areEqual(backupAllowed, Boolean.FALSE)) {
                            result.add(PermissionItem.Backup);
                        }
                        if (showAll) {
                            result.add(PermissionItem.View);
                            result.add(PermissionItem.MonthStyle);
                        }
                        // Visibility depends only on showVisibility, not on showAll.
                        if (showVisibility) {
                            result.add(PermissionItem.Visibility);
                        }
                        if (showAll) {
                            result.add(PermissionItem.Done);
                        }
                        // Items are added in a fixed order: Permission, Reminders, Backup, View,
                        // MonthStyle, Visibility, Done.
                        ListBuffer finalPermissions = CollectionUtils.immutableCopy(result);
                        // the first step that is not done yet
                        ListIterator iterator = finalPermissions.listIterator(0);
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            Object item = iterator.next();
                            // Ordinals 0 to 6 are paired with permissionGranted, remindersDone,
                            // backupDone, viewDone, monthStyleDone, visibilityDone and finished. A
                            // done step continues the scan; a pending one breaks out of the
                            // switch.
                            switch (((PermissionItem) item).ordinal()) {
                                case 0:
                                    if (!permissionGranted) {
                                        break;
                                    }
                                    continue;
                                case 1:
                                    if (!remindersDone) {
                                        break;
                                    }
                                    continue;
                                case 2:
                                    if (!backupDone) {
                                        break;
                                    }
                                    continue;
                                case 3:
                                    if (!viewDone) {
                                        break;
                                    }
                                    continue;
                                case 4:
                                    if (!monthStyleDone) {
                                        break;
                                    }
                                    continue;
                                case 5:
                                    if (!visibilityDone) {
                                        break;
                                    }
                                    continue;
                                case 6:
                                    if (!finished) {
                                        break;
                                    }
                                    continue;
                                default:
                                    // Any other ordinal goes to WhenErrors.noBranchMatched before
                                    // returning.
                                    WhenErrors.noBranchMatched();
                                    return nextVisible;
                            }
                            // Reached only through a switch break, so item is the first pending
                            // step; if every listed step is done, nextVisible stays null.
                            nextVisible = item;
                            break;
                        }
                        PermissionItem nextItem = (PermissionItem) nextVisible;
                        // finalPermissions is the result of CollectionUtils.immutableCopy, paired
                        // with the pending step or null.
                        return new PermissionResult(finalPermissions, nextItem);
                    }
                    return nextVisible;
                }
        }
    }
}
