/*
 * Composable string lookup and layout-node plumbing for lowered callers. The stringResource and
 * pluralStringResource aliases all forward to the Compose resource functions with changed flags 0.
 * The node-update aliases forward to UiNodeSetters.set. The Glance overloads send widget content
 * to WidgetColumns and WidgetColors instead of Compose UI.
 */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** R8-merged static holder (lowered-Compose part): stringResource / pluralStringResource under several names, Updater.set for layout nodes, Spacer. */
public final class StringResources {
    private StringResources() {}

    /**
     * These three aliases all do the same plain lookup by resource id.
     */
    public static String stringResource(int id, Composer composer) { return StringResources_androidKt.stringResource(id, composer, 0); }
    public static String getString(int id, Composer composer) { return StringResources_androidKt.stringResource(id, composer, 0); }
    public static String string(int id, Composer composer) { return StringResources_androidKt.stringResource(id, composer, 0); }
    /**
     * Args fill the resource string's format placeholders in order, as Resources.getString(id,
     * args) does.
     */
    public static String formattedStringResource(int id, Object[] args, Composer composer) { return StringResources_androidKt.stringResource(id, args, composer, 0); }
    public static String getFormattedString(int id, Object[] args, Composer composer) { return StringResources_androidKt.stringResource(id, args, composer, 0); }
    public static String formattedString(int id, Object[] args, Composer composer) { return StringResources_androidKt.stringResource(id, args, composer, 0); }
    public static String formatString(int id, Object[] args, Composer composer) { return StringResources_androidKt.stringResource(id, args, composer, 0); }
    /**
     * Count picks the plural form by the locale's rules; for English, 1 gives the "one" form and 5
     * the "other". Args are then formatted into that form separately, so a count shown in the text
     * must also be among args.
     */
    public static String quantityString(int id, int count, Object[] args, Composer composer) { return StringResources_androidKt.pluralStringResource(id, count, args, composer, 0); }
    public static String getQuantityString(int id, int count, Object[] args, Composer composer) { return StringResources_androidKt.pluralStringResource(id, count, args, composer, 0); }
    /** stringResource(id) inside a replace group with the given key. */
    public static String stringRes(Composer composer, int key, int id, Composer sameComposer, boolean isNode) { return ComposeShortcuts.groupString(composer, key, id, sameComposer, isNode); }

    /**
     * These are four names for one call; setter, composer and value reach UiNodeSetters.set
     * unchanged.
     */
    public static void update(Function2<?, ?, Unit> setter, Composer composer, Object value) { UiNodeSetters.set(setter, composer, value); }
    public static void set(Function2<?, ?, Unit> setter, Composer composer, Object value) { UiNodeSetters.set(setter, composer, value); }
    public static void updateNode(Function2<?, ?, Unit> setter, Composer composer, Object value) { UiNodeSetters.set(setter, composer, value); }
    public static void applyUpdate(Function2<?, ?, Unit> setter, Composer composer, Object value) { UiNodeSetters.set(setter, composer, value); }

    // Updater(composer) between the node setters: nothing to do.
    public static Composer endNode(Composer composer) { return composer; }
    /**
     * Each hands back its argument as is, so a call chained on the result keeps working with the
     * same composer.
     */
    public static Composer attach(Composer composer) { return composer; }
    public static Composer updateCompositeHash(Composer composer) { return composer; }
    public static Composer applyPendingUpdates(Composer composer) { return composer; }

    /**
     * Changed flags pass through to Spacer unchanged, unlike the Glance overload below, which
     * drops them.
     */
    public static void spacer(Modifier modifier, Composer composer, int changed) { SpacerKt.Spacer(modifier, composer, changed); }

    /** Glance Spacer (widget contents). */
    public static void spacer(androidx.glance.GlanceModifier modifier, Composer composer, int changed) { WidgetColumns.spacer(modifier, composer); }
    /** A GlanceTheme colour (widget contents). */
    public static androidx.glance.unit.ColorProvider colorFor(ColorRole role, Composer composer) { return WidgetColors.colorFor(role, composer); }
    /** (editor) Under the name CalendarSettingsKt calls. */
    public static String resolve(int id, Composer composer) { return StringResources_androidKt.stringResource(id, composer, 0); }
}
