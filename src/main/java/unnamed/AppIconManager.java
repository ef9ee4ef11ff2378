/*
 * Switches the launcher icon between two activity aliases by turning one component on and the
 * other off through PackageManager. aliasFor maps an IconAlias to a ComponentName in this app's
 * package. getActiveAlias reads back which alias is on, and setActiveAlias writes the states of
 * both aliases in one pass.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Iterator;
import java.util.List;

public final class AppIconManager {

    public final Context context;

    public AppIconManager(Context context) {
        context.getClass();
        this.context = context;
    }

    /**
     * Ordinal 0 (DEFAULT) and ordinal 1 (CALENDAR) each get a fixed class-name suffix appended to
     * a constant package prefix. Any other ordinal goes through StateErrors.noBranchMatched, and
     * then null is returned.
     */
    public final ComponentName aliasFor(IconAlias alias) {
        int ordinal = alias.ordinal();
        String str;
        if (ordinal == 0) {
            str = "DefaultNameAlias";
        } else {
            if (ordinal != 1) {
                StateErrors.noBranchMatched();
                return null;
            }
            str = "CalendarNameAlias";
        }
        return new ComponentName(this.context.getPackageName(), "de.pelrelor.calendula.".concat(str));
    }

    public final AppIcon getActiveAlias() {
        PackageManager packageManager = this.context.getPackageManager();
        packageManager.getClass();
        // Only an explicit state of 1 (COMPONENT_ENABLED_STATE_ENABLED) selects CALENDAR. The
        // default state 0, the disabled state 2 and any other state all fall back to CALENDULA.
        if (packageManager.getComponentEnabledSetting(aliasFor(IconAlias.CALENDAR)) == 1) {
            return AppIcon.CALENDAR;
        }
        return AppIcon.CALENDULA;
    }

    public final void setActiveAlias(AppIcon theme) {
        List aliasStates;
        theme.getClass();
        int ordinal = theme.ordinal();
        IconAlias defaultAlias = IconAlias.DEFAULT;
        // Each icon yields two states: the alias to show is listed first with true, so it is
        // enabled before the other alias is disabled.
        if (ordinal == 0) {
            aliasStates = ListUtils.listOf(new AliasState[]{new AliasState(defaultAlias, true), new AliasState(IconAlias.CALENDAR, false)});
        } else {
            if (ordinal != 1) {
                StateErrors.noBranchMatched();
                return;
            }
            aliasStates = ListUtils.listOf(new AliasState[]{new AliasState(IconAlias.CALENDAR, true), new AliasState(defaultAlias, false)});
        }
        Iterator it = aliasStates.iterator();
        while (it.hasNext()) {
            AliasState aliasState = (AliasState) it.next();
            // State 1 enables the alias and state 2 disables it. The flag 1 (DONT_KILL_APP) keeps
            // the app process running while the component changes.
            int newState = aliasState.enabled ? 1 : 2;
            PackageManager packageManager = this.context.getPackageManager();
            packageManager.getClass();
            packageManager.setComponentEnabledSetting(aliasFor(aliasState.alias), newState, 1);
        }
    }

}
