/*
 * Composable content lambda bound to a Context, where kind chooses what it emits. Kind 0 renders
 * an icon button in a row, with today's date in the system time zone, formatted for the context,
 * as its extra text. Any other kind renders a preference row in a column with a remembered
 * ContextAction, followed by a node of height 16. Both branches run only when the composer says
 * they should; otherwise they skip to the end of the group.
 */
package unnamed;

import android.content.Context;

import de.pelrelor.calendula.MainActivity;

import java.util.Set;

public final class MainContentLambda implements ComposableBuilder {

    public final Context context;
    public final byte kind;

    @Override
    public final Object invoke(final Object scope, final Object composerArg, final Object changedArg) {
        final byte kind = this.kind;
        final UnitValue unit = UnitValue.INSTANCE;
        final Context context = this.context;
        switch (kind) {
            case 0: {
                final RowContentScope rowScope = (RowContentScope)scope;
                final Composer composer = (Composer)composerArg;
                final int intValue = (Integer)changedArg;
                rowScope.getClass();
                // The second argument is false only when the masked flags equal 0x10. For example,
                // changed = 0x10 gives false, while 0x11 or 0x00 gives true.
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    final IconResource icon = new IconResource(2131230866);
                    final String label = context.getString(2131821545);
                    // The label string is null-checked through getClass before use.
                    label.getClass();
                    final Set entries = MainActivity.sharedEntries;
                    final ThemeDimension dimension = ThemeDefaults.dimension;
                    // The date comes from the current system-zone time, so each run shows the date
                    // at that moment.
                    ComponentUtils.IconButton(icon, label, CalendarUtils.dateLabel(ContextUtils.formatDate(context, CalendarWidgetUtils.todayDate(ComposeHelpers.systemZoneTime()))), null, null, composer, 0, 24);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                final ColumnContentScope columnScope = (ColumnContentScope)scope;
                final Composer composer = (Composer)composerArg;
                final int intValue = (Integer)changedArg;
                columnScope.getClass();
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    final String result = StringResources.stringResource(2131820576, composer);
                    final String title = StringResources.stringResource(2131821391, composer);
                    final String summary = StringResources.stringResource(2131821392, composer);
                    final ComposableContent durationSlot = CalendarWidgetUtils.durationSlot;
                    // The non-short-circuit | makes both change checks run on every pass, so the
                    // composer records both values.
                    final boolean changed = composer.changedInstance(context) | composer.changed(result);
                    Object remembered = composer.rememberedValue();
                    // A new ContextAction is built only when the context or the result string has
                    // changed, or when nothing has been remembered yet. Otherwise the action
                    // stored on an earlier pass is reused, keeping the same instance across
                    // recompositions.
                    if (changed || remembered == ComposerSentinel.EMPTY) {
                        remembered = new ContextAction(context, result, (byte)7);
                        composer.updateRememberedValue(remembered);
                    }
                    final ContentSlot action = (ContentSlot)remembered;
                    ContextUtils.preferenceRow(title, StatusType.Alone, null, summary, false, false, null, null, 0.0f, false, durationSlot, null, action, false, composer, 48, 6, 27636);
                    // Adds a node below the preference row: the empty modifier with height 16.
                    GlanceWidgetHelpers.emitKeyedNode(composer, SizeModifiers.height(EmptyModifier2.INSTANCE, 16.0f));
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    public MainContentLambda(final Context context, final byte kind) {
        this.kind = kind;
        this.context = context;
    }

}
