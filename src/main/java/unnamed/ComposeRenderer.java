/*
 * Produces one of many small Compose results, chosen by the kind fixed at construction. invoke
 * receives an input value, the current Composer and the caller's Integer change flags. Kinds 10 to
 * 14, 16 to 21 and the default return a String, mostly a string resource picked by an enum ordinal
 * or a provider, and each builds it between a startReplaceGroup and an endReplaceGroup under its
 * own key. Kinds 0 to 9 and 15 emit UI and return Unit. All of these except 15 first ask
 * shouldExecute whether to draw and otherwise call skipToGroupEnd.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.List;
import java.util.Map;

/**
 * One instance serves one kind for its whole life, because kind is final and read on every invoke;
 * code that needs two behaviours builds two instances.
 */
public final class ComposeRenderer implements Function3 {
    /**
     * Every value from 0 to 21 has its own case in invoke, and the value fixes what the first
     * argument must be: for example SortOrder for 10 and 11, PageKind for 3 and 19, and WidgetSize
     * for 21 and the default.
     */
    public final int kind;

    public ComposeRenderer(final int i) {
        this.kind = i;
    }

    /**
     * A first argument of the wrong type fails with ClassCastException at its cast, and o2 must be
     * a Composer. o3 must be a non-null Integer, because every case unboxes it or calls getClass()
     * on it before doing anything else.
     */
    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final int kind = this.kind;
        // s stays null until a resource is looked up, so the early return after each
        // Errors.unreachable() call yields null if that call returns at all.
        String s = null;
        // Returned by every UI-emitting case, which produce no value of their own.
        final Unit instance = Unit.INSTANCE;
        // Any kind without its own case, including negatives and values above 21, runs the default
        // body and so needs a WidgetSize as the first argument.
        switch (kind) {
            default: {
                final Object[] args = new Object[1];
                final WidgetSize size = (WidgetSize)o;
                final Composer composer = (Composer)o2;
                ((Integer)o3).getClass();
                // Calling getClass() on size makes a null input throw NullPointerException before
                // any group is started on the composer.
                size.getClass();
                // On every normal return in this method, startReplaceGroup is followed by endReplaceGroup on the same
                // composer. Keep that pair when adding steps.
                composer.startReplaceGroup(776085750);
                final List options = TextScaleOptions.options;
                // The list is indexed by the WidgetSize ordinal, so it needs an entry for every WidgetSize
                // constant, in the same order. The first option's size is the divisor, so a zero
                // there makes the percentage infinite or NaN. Example: a base of 16 and a selected
                // size of 20 give 20 / 16 * 100 = 125.0 before q22.J.
                final float baseSize = zu3.c(((TextScaleOption)options.get(0)).size);
                // percentage of the selected size relative to the first option
                args[0] = q22.J(zu3.c(((TextScaleOption)options.get(size.ordinal())).size) / baseSize * 100.0f);
                final String label = CoroutineUtils.stringResourceWithArgs(2131821192, args, composer);
                composer.endReplaceGroup();
                return label;
            }
            case 18: {
                final SignInProvider provider = (SignInProvider)o;
                final Composer composer3 = (Composer)o2;
                ((Integer)o3).getClass();
                provider.getClass();
                composer3.startReplaceGroup(-1127876821);
                final Map labels = ProviderLabels.labels;
                final int resId;
                // The four singleton providers are tested with equals in this fixed order, and the
                // Credentials type check runs only when none of them matched; each match selects
                // exactly one resource id.
                if (provider.equals(FirstLoginProvider.INSTANCE)) {
                    resId = 2131821228;
                }
                else if (provider.equals(SecondLoginProvider.INSTANCE)) {
                    resId = 2131821224;
                }
                else if (provider.equals(ThirdLoginProvider.INSTANCE)) {
                    resId = 2131821230;
                }
                else if (provider.equals(ProofreadingState.INSTANCE)) {
                    resId = 2131821222;
                }
                else {
                    // Any other SignInProvider reaches Errors.unreachable(), and s is still null
                    // at this point.
                    if (!(provider instanceof LoginProviders.Credentials)) {
                        Errors.unreachable();
                        return s;
                    }
                    resId = 2131821226;
                }
                s = CoroutineUtils.stringResource(resId, composer3);
                composer3.endReplaceGroup();
                return s;
            }
            case 16: {
                // s2 gets no null check here; it goes straight to
                // NameFormatter.capitalizeLocaleName, and the flags are only unboxed.
                final String s2 = (String)o;
                final Composer composer4 = (Composer)o2;
                ((Integer)o3).intValue();
                composer4.startReplaceGroup(924622513);
                final String capitalized = NameFormatter.capitalizeLocaleName(s2, composer4);
                composer4.endReplaceGroup();
                return capitalized;
            }
            case 12: {
                // (int)o unboxes through Integer, so the input must be a non-null Integer; the
                // flags are unboxed but not otherwise read.
                final int intValue3 = (int)o;
                final Composer composer5 = (Composer)o2;
                ((Integer)o3).intValue();
                // Cases 12, 13 and 14 run the same body and differ only in this group key. Each
                // case keeps a distinct key, so a copied case needs a new one.
                composer5.startReplaceGroup(-1884878992);
                final String formatted = DecimalFormatter.format(intValue3, composer5);
                composer5.endReplaceGroup();
                return formatted;
            }
            case 13: {
                final int intValue4 = (int)o;
                final Composer composer6 = (Composer)o2;
                ((Integer)o3).intValue();
                composer6.startReplaceGroup(-23108054);
                final String formatted = DecimalFormatter.format(intValue4, composer6);
                composer6.endReplaceGroup();
                return formatted;
            }
            case 14: {
                final int value = (int)o;
                final Composer composer = (Composer)o2;
                ((Integer)o3).intValue();
                composer.startReplaceGroup(1380899109);
                final String formatted = DecimalFormatter.format(value, composer);
                composer.endReplaceGroup();
                return formatted;
            }
            case 15: {
                final Function2 content = ComposableSingletons.content;
                final Object scope = o;
                final Composer composer = (Composer)o2;
                ((Integer)o3).getClass();
                // Unlike the other Unit-returning cases, this one neither checks the flags nor
                // starts a group: on every call it forwards the composer with flags 0 to
                // ComposableSingletons.content.
                content.invoke(composer, 0);
                return instance;
            }
            case 11: {
                final SortOrder sortOrder = (SortOrder)o;
                final Composer composer7 = (Composer)o2;
                ((Integer)o3).getClass();
                sortOrder.getClass();
                composer7.startReplaceGroup(-2073801174);
                // Ordinals 0 to 3 each map to one resource. For ordinal 2 this case picks
                // 2131820685 while case 10 picks 2131820684, so the two cases keep separate label
                // sets for the same SortOrder, and in both cases any other ordinal reaches
                // Errors.unreachable().
                final int ordinal = sortOrder.ordinal();
                final int resId;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                Errors.unreachable();
                                return s;
                            }
                            resId = 2131820681;
                        }
                        else {
                            resId = 2131820685;
                        }
                    }
                    else {
                        resId = 2131820687;
                    }
                }
                else {
                    resId = 2131820683;
                }
                s = CoroutineUtils.stringResource(resId, composer7);
                composer7.endReplaceGroup();
                return s;
            }
            case 10: {
                final SortOrder sortOrder2 = (SortOrder)o;
                final Composer composer8 = (Composer)o2;
                ((Integer)o3).getClass();
                sortOrder2.getClass();
                composer8.startReplaceGroup(-675522329);
                final int ordinal2 = sortOrder2.ordinal();
                final int resId;
                if (ordinal2 != 0) {
                    if (ordinal2 != 1) {
                        if (ordinal2 != 2) {
                            if (ordinal2 != 3) {
                                Errors.unreachable();
                                return s;
                            }
                            resId = 2131820680;
                        }
                        else {
                            resId = 2131820684;
                        }
                    }
                    else {
                        resId = 2131820686;
                    }
                }
                else {
                    resId = 2131820682;
                }
                s = CoroutineUtils.stringResource(resId, composer8);
                composer8.endReplaceGroup();
                return s;
            }
            case 9: {
                final RowScope rowScope2 = (RowScope)o;
                final Composer composer9 = (Composer)o2;
                final int intValue5 = (int)o3;
                rowScope2.getClass();
                // The first argument is false only when bit 4 is set and bit 0 is clear. Flags
                // 0x10 give (0x10 & 0x11) == 0x10 and skip, while 0x11 or 0 run the body; bit 0 is
                // passed as the second argument.
                if (composer9.shouldExecute((intValue5 & 0x11) != 0x10, intValue5 & 0x1)) {
                    // Cases 4, 5, 6 and 9 share this body and differ only in the string resource
                    // handed to r82.g.
                    r82.g(CoroutineUtils.stringResource(2131821188, composer9), composer9, 0);
                }
                else {
                    // skipToGroupEnd leaves the content that an earlier composition emitted for
                    // this group in place instead of drawing it again.
                    composer9.skipToGroupEnd();
                }
                return instance;
            }
            case 8: {
                final RowScope rowScope3 = (RowScope)o;
                final Composer composer10 = (Composer)o2;
                final int intValue6 = (int)o3;
                rowScope3.getClass();
                if (composer10.shouldExecute((intValue6 & 0x11) != 0x10, intValue6 & 0x1)) {
                    final String m = CoroutineUtils.stringResource(2131820651, composer10);
                    final ThemeValues themeValues = (ThemeValues)composer10.consume(ThemeLocals.theme);
                    // The title uses typography.e from the theme consumed just above and passes a
                    // vq3(3) argument, as the subtitle does.
                    Texts.text(m, null, 0L, 0L, null, null, 0L, null, new vq3(3), 0L, 0, false, 0, 0, themeValues.typography.e, composer10, 0, 0, 130046);
                    final String subtitle = ok2.n(Modifier.Companion, 12.0f, composer10, 2131820650, composer10);
                    final TextStyle subtitleStyle = ((ThemeValues)composer10.consume(ThemeLocals.theme)).typography.j;
                    // The subtitle supplies colorScheme.s as the third argument, where the title
                    // passes 0L. Its final number, 130042, differs from the title's 130046 only in
                    // bit 2, the bit at the position of that third argument.
                    Texts.text(subtitle, null, ((ThemeValues)composer10.consume(ThemeLocals.theme)).colorScheme.s, 0L, null, null, 0L, null, new vq3(3), 0L, 0, false, 0, 0, subtitleStyle, composer10, 0, 0, 130042);
                }
                else {
                    composer10.skipToGroupEnd();
                }
                return instance;
            }
            case 7: {
                final ColumnScope columnScopeFooter = (ColumnScope)o;
                final Composer composer11 = (Composer)o2;
                final int intValue7 = (int)o3;
                columnScopeFooter.getClass();
                if (composer11.shouldExecute((intValue7 & 0x11) != 0x10, intValue7 & 0x1)) {
                    // Case 2 has the same shape and differs only in its resource id, 2131820948
                    // instead of 2131820950; both use typography.h and the final number 131070.
                    ComposeLib.Text(CoroutineUtils.stringResource(2131820950, composer11), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((ThemeValues)composer11.consume(ThemeLocals.theme)).typography.h, composer11, 0, 0, 131070);
                }
                else {
                    composer11.skipToGroupEnd();
                }
                return instance;
            }
            case 6: {
                final RowScope rowScope4 = (RowScope)o;
                final Composer composer12 = (Composer)o2;
                final int intValue8 = (int)o3;
                rowScope4.getClass();
                if (composer12.shouldExecute((intValue8 & 0x11) != 0x10, intValue8 & 0x1)) {
                    r82.g(CoroutineUtils.stringResource(2131821171, composer12), composer12, 0);
                }
                else {
                    composer12.skipToGroupEnd();
                }
                return instance;
            }
            case 5: {
                final RowScope rowScope5 = (RowScope)o;
                final Composer composer13 = (Composer)o2;
                final int intValue9 = (int)o3;
                rowScope5.getClass();
                if (composer13.shouldExecute((intValue9 & 0x11) != 0x10, intValue9 & 0x1)) {
                    r82.g(CoroutineUtils.stringResource(2131821169, composer13), composer13, 0);
                }
                else {
                    composer13.skipToGroupEnd();
                }
                return instance;
            }
            case 4: {
                final RowScope rowScope6 = (RowScope)o;
                final Composer composer14 = (Composer)o2;
                final int intValue10 = (int)o3;
                rowScope6.getClass();
                if (composer14.shouldExecute((intValue10 & 0x11) != 0x10, intValue10 & 0x1)) {
                    r82.g(CoroutineUtils.stringResource(2131821065, composer14), composer14, 0);
                }
                else {
                    composer14.skipToGroupEnd();
                }
                return instance;
            }
            case 3: {
                final PageKind pageKind = (PageKind)o;
                final Composer composer15 = (Composer)o2;
                int n = (int)o3;
                pageKind.getClass();
                // When bits 1 and 2 of the flags (mask 0x6) are both clear, the caller gave no
                // change information for pageKind. The composer's changed check on its ordinal
                // then fills it in: 4 when changed, 2 when not.
                if ((n & 0x6) == 0x0) {
                    int n2;
                    if (composer15.changed(pageKind.ordinal())) {
                        n2 = 4;
                    }
                    else {
                        n2 = 2;
                    }
                    n |= n2;
                }
                // Here the mask is 0x13, so the unchanged bit set above matters. Flags 0x10 with
                // an unchanged ordinal become 0x12, (0x12 & 0x13) == 0x12, and the body is
                // skipped; with a changed ordinal they become 0x14, and the icon is drawn.
                if (composer15.shouldExecute((n & 0x13) != 0x12, n & 0x1)) {
                    PageIndicator.render(PageKindLabels.icon(pageKind), null, null, ((ThemeValues)composer15.consume(ThemeLocals.theme)).colorScheme.s, composer15, 48, 4);
                }
                else {
                    composer15.skipToGroupEnd();
                }
                return instance;
            }
            case 2: {
                final ColumnScope columnScopeFooter2 = (ColumnScope)o;
                final Composer composer16 = (Composer)o2;
                final int intValue11 = (int)o3;
                columnScopeFooter2.getClass();
                if (composer16.shouldExecute((intValue11 & 0x11) != 0x10, intValue11 & 0x1)) {
                    ComposeLib.Text(CoroutineUtils.stringResource(2131820948, composer16), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((ThemeValues)composer16.consume(ThemeLocals.theme)).typography.h, composer16, 0, 0, 131070);
                }
                else {
                    composer16.skipToGroupEnd();
                }
                return instance;
            }
            case 1: {
                final ColumnScope columnScope = (ColumnScope)o;
                final Composer composer17 = (Composer)o2;
                final int intValue12 = (int)o3;
                columnScope.getClass();
                if (composer17.shouldExecute((intValue12 & 0x11) != 0x10, intValue12 & 0x1)) {
                    // Case 0 shares this body and differs only in its resource, 2131820782 instead
                    // of 2131820777.
                    ComposeUtils.label(CoroutineUtils.stringResource(2131820777, composer17), composer17, 0);
                }
                else {
                    composer17.skipToGroupEnd();
                }
                return instance;
            }
            case 0: {
                final ColumnScope columnScope2 = (ColumnScope)o;
                final Composer composer19 = (Composer)o2;
                final int intValue13 = (int)o3;
                columnScope2.getClass();
                if (composer19.shouldExecute((intValue13 & 0x11) != 0x10, intValue13 & 0x1)) {
                    ComposeUtils.label(CoroutineUtils.stringResource(2131820782, composer19), composer19, 0);
                }
                else {
                    composer19.skipToGroupEnd();
                }
                return instance;
            }
            case 21: {
                final WidgetSize size = (WidgetSize)o;
                final Composer composer20 = (Composer)o2;
                ((Integer)o3).intValue();
                size.getClass();
                composer20.startReplaceGroup(-634005901);
                // Takes the same WidgetSize input as the default case but returns
                // NameFormatter.format's text for it instead of the percentage label.
                final String name = NameFormatter.format(size, composer20);
                composer20.endReplaceGroup();
                return name;
            }
            case 20: {
                final vv3 density = (vv3)o;
                final Composer composer21 = (Composer)o2;
                ((Integer)o3).intValue();
                density.getClass();
                composer21.startReplaceGroup(1009892676);
                final int ordinal3 = density.ordinal();
                final int resId;
                // Only ordinals 0, 1 and 2 are mapped, to 2131821167, 2131821165 and 2131821166
                // respectively; any other ordinal reaches Errors.unreachable().
                if (ordinal3 != 0) {
                    if (ordinal3 != 1) {
                        if (ordinal3 != 2) {
                            Errors.unreachable();
                            return s;
                        }
                        resId = 2131821166;
                    }
                    else {
                        resId = 2131821165;
                    }
                }
                else {
                    resId = 2131821167;
                }
                s = CoroutineUtils.stringResource(resId, composer21);
                composer21.endReplaceGroup();
                return s;
            }
            case 19: {
                final PageKind pageKind2 = (PageKind)o;
                final Composer composer22 = (Composer)o2;
                ((Integer)o3).getClass();
                pageKind2.getClass();
                composer22.startReplaceGroup(-982342686);
                // The mapping from PageKind to resource id lives in PageKindLabels.titleRes, not
                // in branches here. Case 17 does the same for providers with
                // ProviderLabels.titleRes, while case 18 branches inline.
                final String title = CoroutineUtils.stringResource(PageKindLabels.titleRes(pageKind2), composer22);
                composer22.endReplaceGroup();
                return title;
            }
            case 17: {
                final SignInProvider provider2 = (SignInProvider)o;
                final Composer composer23 = (Composer)o2;
                ((Integer)o3).getClass();
                provider2.getClass();
                composer23.startReplaceGroup(-1983284530);
                final String title = CoroutineUtils.stringResource(ProviderLabels.titleRes(provider2), composer23);
                composer23.endReplaceGroup();
                return title;
            }
        }
    }
}
