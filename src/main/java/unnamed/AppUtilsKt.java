/*
 * Compose dialog helpers: TitledDialog shows a titled dialog through DialogHost,
 * SingleSelectDialog fills that dialog with a remembered content lambda, and SingleSelectOptions
 * draws one list item per option, each with a remembered select action. Each function opens a
 * restart group and builds a dirty mask from the caller's changed flags and composer comparisons.
 * It runs its body only when shouldExecute allows, then registers a restarter holding its
 * arguments. Omitted parameters are flagged in the mask, and their default values are applied only
 * inside the executing branch.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.xmlpull.v1.XmlPullParserException;

public abstract class AppUtilsKt {
    /**
     * Each parameter takes a three-bit slot starting at bit 1: title 1-3, onDismiss 4-6, busy 7-9,
     * dismissible 10-12, actions 13-15, content 16-18. Bit 0 goes to shouldExecute, and defaults
     * values 4, 8 and 0x10 mark busy, dismissible and actions as omitted.
     */
    public static final void TitledDialog(String title, Function0 onDismiss, boolean busy, boolean dismissible, Function3 actions, Object content, Composer composer, int changed, int defaults) {
        // getClass on a null reference throws NullPointerException, so title and onDismiss must be
        // non-null before any group is opened.
        title.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(-812352720);
        int dirty;
        // A slot the caller left at zero is unknown, so the composer compares the argument and
        // records 4 if it changed or 2 if not.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 32 : 16;
        }
        int busyDefault = defaults & 4;
        // An omitted parameter gets both slot bits set, including the low bit that the skip test
        // reads as unchanged.
        if (busyDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(busy) ? 256 : 128;
        }
        int dismissibleDefault = defaults & 8;
        if (dismissibleDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(dismissible) ? 2048 : 1024;
        }
        int actionsDefault = defaults & 0x10;
        Function3 currentActions;
        if (actionsDefault != 0) {
            dirty |= 0x6000;
            currentActions = actions;
        } else if ((changed & 0x6000) == 0) {
            currentActions = actions;
            dirty |= composer.changedInstance(actions) ? 16384 : 8192;
        } else {
            currentActions = actions;
        }
        // The content slot is filled last, so dirtyAll covers all six slots.
        int dirtyAll = (0x30000 & changed) == 0 ? dirty | (composer.changedInstance(content) ? 131072 : 65536) : dirty;
        // 0x12493 keeps bit 0 plus each slot's low bit, and 74898 (0x12492) means every slot reads
        // unchanged with bit 0 clear. Example: title 2, onDismiss 16, content 65536 and the other
        // three omitted give 0x12492, so the body may be skipped.
        if (composer.shouldExecute((0x12493 & dirtyAll) != 74898, dirtyAll & 1)) {
            // Defaults are busy false, dismissible true and actions DefaultSlots.NO_ACTIONS.
            if (busyDefault != 0) {
                busy = false;
            }
            if (dismissibleDefault != 0) {
                dismissible = true;
            }
            if (actionsDefault != 0) {
                currentActions = DefaultSlots.NO_ACTIONS;
            }
            // The shift moves onDismiss's slot from bits 4-6 down to bits 1-3 for DialogHost.show,
            // and 0x1b0 sets both bits of its second and third slots.
            DialogHost.show(onDismiss, new DialogOptions(4071, false, false),
                    ComposableLambdas.remember(1853598727, new DialogContent(title, onDismiss, busy, dismissible, currentActions, content), composer), composer,
                    dirtyAll >> 3 & 0xe | 0x1b0);
        } else {
            composer.skipToGroupEnd();
        }
        // With a null scope no restart is registered; otherwise the restarter re-invokes with the
        // resolved values and the original changed and defaults.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DialogRestarter(title, onDismiss, busy, dismissible, currentActions, content, changed, defaults));
        }
    }

    /**
     * Ten slots are tracked, title through busy; composed has no slot and is only carried into the
     * restarter.
     */
    public static final void SingleSelectDialog(String title, List options, Object selected, Function3 label, Function1 onSelect, Function0 onDismiss, Function3 supportingText, Function3 leadingContent, Function3 headerContent,
            boolean busy, boolean composed, Composer composer, int changed, int defaults) {
        title.getClass();
        options.getClass();
        onSelect.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(1993800101);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // When the caller sets 0x40, the high bit of the options slot, changedInstance is used
            // instead of changed; 0x200 does the same for selected.
            dirty |= ((changed & 0x40) == 0 ? composer.changed(options) : composer.changedInstance(options)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(selected) : composer.changedInstance(selected)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(label) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 131072 : 65536;
        }
        // defaults values 0x40, 0x80, 0x100 and 0x200 mark supportingText, leadingContent,
        // headerContent and busy as omitted.
        int supportingDefault = defaults & 0x40;
        Function3 currentSupporting;
        if (supportingDefault != 0) {
            dirty |= 0x180000;
            currentSupporting = supportingText;
        } else if ((0x180000 & changed) == 0) {
            currentSupporting = supportingText;
            dirty |= composer.changedInstance(supportingText) ? 1048576 : 524288;
        } else {
            currentSupporting = supportingText;
        }
        int leadingDefault = defaults & 0x80;
        Function3 currentLeading;
        if (leadingDefault != 0) {
            dirty |= 0xc00000;
            currentLeading = leadingContent;
        } else if ((0xc00000 & changed) == 0) {
            currentLeading = leadingContent;
            dirty |= composer.changedInstance(leadingContent) ? 8388608 : 4194304;
        } else {
            currentLeading = leadingContent;
        }
        int headerDefault = defaults & 0x100;
        Function3 currentHeader;
        if (headerDefault != 0) {
            dirty |= 0x6000000;
            currentHeader = headerContent;
        } else if ((changed & 0x6000000) == 0) {
            currentHeader = headerContent;
            dirty |= composer.changedInstance(headerContent) ? 67108864 : 33554432;
        } else {
            currentHeader = headerContent;
        }
        int busyDefault = defaults & 0x200;
        if (busyDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composer.changed(busy) ? 536870912 : 268435456;
        }
        boolean notBusy = false;
        // 0x12492493 keeps bit 0 plus the low bit of all ten slots, and 306783378 (0x12492492) is
        // the all-unchanged case that allows a skip.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378, dirty & 1)) {
            if (supportingDefault != 0) {
                currentSupporting = null;
            }
            if (leadingDefault != 0) {
                currentLeading = null;
            }
            if (headerDefault != 0) {
                currentHeader = null;
            }
            // An omitted busy becomes notBusy, which is false.
            busy = busyDefault == 0 ? busy : notBusy;
            // The changed value keeps title's slot, moves onDismiss from bits 16-18 to 4-6 and
            // busy from 28-30 to 7-9, and marks content with 0x30000. defaults 24 (8 | 0x10) makes
            // TitledDialog replace the false dismissible with true and the null actions with
            // NO_ACTIONS.
            TitledDialog(title, onDismiss, busy, false, null, ComposableLambdas.remember(-139293478, new SingleSelectContent(currentHeader, options, selected, label, onSelect, onDismiss, currentSupporting, currentLeading), composer), composer,
                    dirty & 0xe | 0x30000 | dirty >> 12 & 0x70 | dirty >> 21 & 0x380, 24);
            // composed becomes true only when the body runs, and that value reaches the restarter.
            composed = true;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SingleSelectRestarter(title, options, selected, label, onSelect, onDismiss, currentSupporting, currentLeading, currentHeader, busy, composed, changed, defaults));
        }
    }

    public static final void SingleSelectOptions(List options, Object selected, Function3 label, Function1 onSelect, Function3 supportingText, Function3 leadingContent, Composer composer, int changed, int defaults) {
        options.getClass();
        onSelect.getClass();
        composer.startRestartGroup(-390312919);
        // The first four slots are always compared, whatever the caller passed, and the results
        // are ORed onto changed.
        int dirty = changed | (composer.changed(options) ? 4 : 2) | (composer.changed(selected) ? 32 : 16) | (composer.changedInstance(label) ? 256 : 128) | (composer.changedInstance(onSelect) ? 2048 : 1024);
        int supportingDefault = defaults & 0x10;
        int dirty1;
        Function3 currentSupporting;
        if (supportingDefault != 0) {
            dirty1 = dirty | 0x6000;
            currentSupporting = supportingText;
        } else {
            currentSupporting = supportingText;
            dirty1 = dirty | (composer.changedInstance(supportingText) ? 16384 : 8192);
        }
        int leadingDefault = defaults & 0x20;
        int dirtyAll;
        Function3 currentLeading;
        if (leadingDefault != 0) {
            dirtyAll = dirty1 | 0x30000;
            currentLeading = leadingContent;
        } else {
            currentLeading = leadingContent;
            dirtyAll = dirty1 | (composer.changedInstance(leadingContent) ? 131072 : 65536);
        }
        // Same skip test as TitledDialog, over the six slots of this function.
        if (composer.shouldExecute((0x12493 & dirtyAll) != 74898, dirtyAll & 1)) {
            if (supportingDefault != 0) {
                currentSupporting = null;
            }
            if (leadingDefault != 0) {
                currentLeading = null;
            }
            Iterator iterator = options.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object option = iterator.next();
                int nextIndex = index + 1;
                // nextIndex is taken before the check, so a count that wrapped past
                // Integer.MAX_VALUE is reported here before any item is drawn.
                if (index < 0) {
                    CollectionErrors.indexOverflow();
                    throw null;
                }
                String title = (String) label.invoke(option, composer, dirtyAll >> 3 & 0x78);
                String supporting;
                // Null and non-null branches use different replace-group keys, so switching
                // between them replaces the group rather than reusing mismatched slots.
                if (currentSupporting == null) {
                    composer.startReplaceGroup(-716986857);
                    composer.endReplaceGroup();
                    supporting = null;
                } else {
                    composer.startReplaceGroup(-1824243926);
                    supporting = (String) currentSupporting.invoke(option, composer, dirtyAll >> 9 & 0x70);
                    composer.endReplaceGroup();
                }
                // The shape depends on the item's position: index against options.size().
                TextPosition shape = ListItems.shapeFor(index, options.size());
                Function2 leading;
                if (currentLeading == null) {
                    composer.startReplaceGroup(-716884433);
                    composer.endReplaceGroup();
                    leading = null;
                } else {
                    composer.startReplaceGroup(-716884432);
                    leading = ComposableLambdas.remember(726749607, new ComposableRestarter(currentLeading, option, dirtyAll, (byte) 17), composer);
                    composer.endReplaceGroup();
                }
                boolean isSelected = Equality.areEqual(option, selected);
                // 2048 is the changed value in onSelect's slot (bits 10-12). The single | makes
                // changedInstance(option) run on every pass, so the composer records the option in
                // the same slot each time.
                boolean changedSelect = (dirtyAll & 0x1c00) == 2048 | composer.changedInstance(option);
                Object select = composer.rememberedValue();
                // The select action is rebuilt when onSelect or the option changed, or when no
                // value has been stored yet (EMPTY). Otherwise the remembered one is reused.
                if (changedSelect || select == ComposerConstants.EMPTY) {
                    select = new SelectAction(onSelect, option, (byte) 0);
                    composer.updateRememberedValue(select);
                }
                ListItems.item(title, shape, null, supporting, false, false, null, null, 0.0F, false, leading, null, (Function0) select, isSelected, composer, 0, 0, 11252);
                index = nextIndex;
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restarter keeps the resolved supporting and leading lambdas together with the
            // original changed and defaults.
            scope.updateScope(new SingleOptionsRestarter(options, selected, label, onSelect, currentSupporting, currentLeading, changed, defaults));
        }
    }

}
