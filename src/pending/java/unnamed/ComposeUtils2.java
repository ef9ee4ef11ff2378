/*
 * Composable helpers that share one restartable pattern: a restart group is opened and the
 * caller's change flags are merged with local change checks into a dirty mask. Each helper then
 * either draws or skips to the group end. Objects built from parameters are cached in the
 * composer's remembered slots and rebuilt only when their keys change. When the composer returns a
 * scope on exit, each helper stores a restart block in it that re-invokes the helper with the same
 * arguments. popupSpec is one constant handed to every dropdown menu.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

public abstract class ComposeUtils2 {
    /**
     * Shared by every DropdownMenu call, so all menus use the same popup settings.
     */
    public static final DefaultPopupSpec popupSpec = new DefaultPopupSpec(30, true);

    public static final void DropdownMenu(PopupState popupState, MenuItems menuItems, ComposeBlock onDismissRequest, Composer composer, int i) {
        int i6;
        composer.startRestartGroup(-2040393164);
        // When the caller left a parameter's slot empty it is checked here, using changedInstance
        // instead of changed when the slot's 8 bit is set; 4 records a change and 2 records none.
        if ((i & 6) == 0) {
            i6 = (((i & 8) == 0 ? composer.changed(popupState) : composer.changedInstance(popupState)) ? 4 : 2) | i;
        } else {
            i6 = i;
        }
        if ((i & 48) == 0) {
            i6 |= ((i & 64) == 0 ? composer.changed(menuItems) : composer.changedInstance(menuItems)) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i6 |= composer.changedInstance(onDismissRequest) ? 256 : 128;
        }
        // (i6 & 147) != 146 is false only when all three parameters carry their no-change bits (2
        // | 16 | 128 = 146) and no recomposition is forced.
        if (composer.shouldExecute(i6 & 1, (i6 & 147) != 146)) {
            // menuItems counts as changed when its flags already say so, or when its slot asks for
            // a runtime check and the composer reports a change; the item source is keyed on it
            // but also captures onDismissRequest.
            boolean zChanged = (i6 & 112) == 32 || (i6 & 64) != 0 && composer.changed(menuItems);
            Object changedInstance = composer.rememberedValue();
            SlotMarker empty = SlotSentinels.EMPTY;
            if (zChanged || changedInstance == empty) {
                changedInstance = new ItemSource(new ItemProvider(17, new ItemLambda(24, menuItems, onDismissRequest)));
                composer.updateRememberedValue(changedInstance);
            }
            ItemSource itemSource = (ItemSource) changedInstance;
            boolean zChanged2 = (i6 & 14) == 4 || (i6 & 8) != 0 && composer.changedInstance(popupState);
            Object changedInstance2 = composer.rememberedValue();
            if (zChanged2 || changedInstance2 == empty) {
                // The dismiss handler is keyed on popupState alone.
                changedInstance2 = new ResultProvider(21, popupState);
                composer.updateRememberedValue(changedInstance2);
            }
            ComposeBlock onDismiss = (ComposeBlock) changedInstance2;
            ComposableLambdaWrapper content = ComposeHelpers.rememberRestartableLambda(1315155414, new ContentLambda2(21, menuItems, popupState), composer);
            Menus.DropdownMenuPositioned(itemSource, onDismiss, ComposeUtils2.popupSpec, content, composer, 3456, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // The restart block lets the composer rerun this call alone with the original
            // arguments and flags.
            scopeUpdateEndRestartGroup.block = new DropdownMenuRestart(popupState, menuItems, onDismissRequest, i, 14);
        }
    }

    public static final void LabeledSection(FlowHandle flowHandle, ComposableLambdaWrapper composableLambdaWrapper, Composer composer, int i) {
        int i6;
        composer.startRestartGroup(1392105195);
        if ((i & 6) == 0) {
            i6 = (composer.changed(flowHandle) ? 4 : 2) | i;
        } else {
            i6 = i;
        }
        if ((i & 48) == 0) {
            i6 |= composer.changedInstance(composableLambdaWrapper) ? 32 : 16;
        }
        if (composer.shouldExecute(i6 & 1, (i6 & 19) != 18)) {
            // The flags for Section are rebuilt from this call's mask: flowHandle's bits stay in
            // place, the lambda's bits move up to a later slot, and constant bits are added for
            // the other arguments.
            MapParsers.Section(flowHandle, SectionDefaults.defaultSpacing, composableLambdaWrapper, composer, i6 << 6 & 7168 | (i6 & 14 | 432));
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new LabeledSectionRestart(flowHandle, composableLambdaWrapper, i, 2);
        }
    }

    public static final void ThemedDivider(int i, long j, Composer composer, int i6) {
        int i10;
        composer.startRestartGroup(-1240244237);
        if ((i6 & 6) == 0) {
            // i is a style attribute and j a packed color; both are compared by value.
            i10 = i6 | (composer.changedInt(i) ? 4 : 2);
        } else {
            i10 = i6;
        }
        if ((i6 & 48) == 0) {
            i10 |= composer.changedLong(j) ? 32 : 16;
        }
        ScopeUpdate scopeUpdateEndRestartGroup;
        ThemedDividerRestart themedDivider;
        if (composer.shouldExecute(i10 & 1, (i10 & 19) != 18)) {
            Context context = (Context) composer.consume(ComposeLocals.LocalContext);
            // The resource id is resolved again when the attribute or the context changes, since
            // another context can carry another theme.
            boolean zChanged = (i10 & 14) == 4 | composer.changed(context);
            Object changedInstance = composer.rememberedValue();
            SlotMarker empty = SlotSentinels.EMPTY;
            if (zChanged || changedInstance == empty) {
                // Resolve the theme attribute to the resource it points at
                TypedArray typedArray = context.obtainStyledAttributes(new int[]{i});
                // getResourceId yields -1 when the attribute does not resolve to a resource;
                // recycle releases the TypedArray, so it must come after the read.
                changedInstance = typedArray.getResourceId(0, -1);
                typedArray.recycle();
                composer.updateRememberedValue(changedInstance);
            }
            int iIntValue = ((Number) changedInstance).intValue();
            // An unresolved attribute draws nothing: the restart group is closed here and the
            // method returns before the Surface.
            if (iIntValue == -1) {
                scopeUpdateEndRestartGroup = composer.endRestartGroup();
                if (scopeUpdateEndRestartGroup != null) {
                    themedDivider = new ThemedDividerRestart(i, i6, 1, j);
                    scopeUpdateEndRestartGroup.block = themedDivider;
                    return;
                }
                return;
            }
            ColorRef colorRefWrap = ComposeResources.resolveColorRes(iIntValue, composer);
            // The tint is rebuilt only when the flags mark j as changed.
            boolean colorChanged = (i10 & 112) == 32;
            Object changedInstance2 = composer.rememberedValue();
            if (colorChanged || changedInstance2 == empty) {
                // 16 means no tint color was given
                if (j == 16L) {
                    changedInstance2 = null;
                } else {
                    changedInstance2 = new TimeLambda(5, j);
                }
                composer.updateRememberedValue(changedInstance2);
            }
            TimeLambda tint = (TimeLambda) changedInstance2;
            // The surface is clipped to the rounded shape and filled with the resolved color, with
            // the tint applied when there is one.
            SurfaceHost.Surface(SurfaceModifiers.surfaceWith(SizeModifiers.clipWith(Modifier.Companion, ShapeDefaults.roundedShape), colorRefWrap, null, SurfaceDefaults.surfaceColor, 0.0F, tint, 22), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup == null) {
            return;
        }
        themedDivider = new ThemedDividerRestart(i, i6, 0, j);
        scopeUpdateEndRestartGroup.block = themedDivider;
    }

    public static final void showConfirmDialog(PopupState popupState, PopupActions popupActions, Composer composer, int i) {
        composer.startRestartGroup(1904307118);
        // The flags are computed here for both parameters whatever the caller passed, then merged
        // with its bits.
        int i6 = (composer.changed(popupState) ? 4 : 2) | i | (composer.changedInstance(popupActions) ? 32 : 16);
        if (composer.shouldExecute(i6 & 1, (i6 & 19) != 18)) {
            // LocalContext is read inside its own replaceable group.
            composer.startReplaceableGroup(-1009482584);
            Context context = (Context) composer.consume(ComposeLocals.LocalContext);
            composer.endReplaceable(false);
            // The dialog callback is rebuilt when popupActions, popupState or the context changes.
            boolean zChangedInstance = composer.changedInstance(popupActions) | ((i6 & 14) == 4) | composer.changedInstance(context);
            Object changedInstance = composer.rememberedValue();
            if (zChangedInstance || changedInstance == SlotSentinels.EMPTY) {
                changedInstance = new LambdaRunner(popupActions, context, popupState, 11);
                composer.updateRememberedValue(changedInstance);
            }
            AlertDialogs.AlertDialog(null, null, (DayPredicate) changedInstance, composer, 0, 3);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new ContentLambda2(popupState, popupActions, i, 22);
        }
    }
}
