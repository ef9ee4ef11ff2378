package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.text.Layout;
import android.text.ParcelableSpan;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.util.SizeF;
import android.widget.RemoteViews;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.unit.Density;
import androidx.glance.AndroidResourceImageProvider;
import androidx.glance.ColorFilterParams;
import androidx.glance.Emittable;
import androidx.glance.EmittableImage;
import androidx.glance.GlanceModifier;
import androidx.glance.ImageProvider;
import androidx.glance.TintColorFilterParams;
import androidx.glance.appwidget.AlignmentModifier;
import androidx.glance.appwidget.EmittableAndroidRemoteViews;
import androidx.glance.appwidget.EmittableSizeBox;
import androidx.glance.appwidget.GlanceRemoteViewsService;
import androidx.glance.appwidget.InsertedViewInfo;
import androidx.glance.appwidget.LayoutConfiguration;
import androidx.glance.appwidget.LayoutType;
import androidx.glance.appwidget.RemoteCollectionItems;
import androidx.glance.appwidget.RemoteViewsInfo;
import androidx.glance.appwidget.RemoteViewsRoot;
import androidx.glance.appwidget.SizeMode;
import androidx.glance.appwidget.TranslationContext;
import androidx.glance.appwidget.lazy.EmittableLazyList;
import androidx.glance.appwidget.lazy.EmittableLazyListItem;
import androidx.glance.color.DayNightColorProvider;
import androidx.glance.layout.Alignment;
import androidx.glance.layout.EmittableBox;
import androidx.glance.layout.EmittableColumn;
import androidx.glance.layout.EmittableRow;
import androidx.glance.layout.EmittableSpacer;
import androidx.glance.layout.HeightModifier;
import androidx.glance.layout.WidthModifier;
import androidx.glance.text.EmittableText;
import androidx.glance.text.TextStyle;
import androidx.glance.unit.ColorProvider;
import androidx.glance.unit.Dimension;
import androidx.glance.unit.FixedColorProvider;
import androidx.glance.unit.ResourceColorProvider;
import androidx.glance.appwidget.action.ActionCallbackBroadcastReceiver;
import androidx.glance.appwidget.action.ActionTrampolineActivity;
import androidx.glance.appwidget.action.InvisibleActionTrampolineActivity;

import dagger.hilt.android.EntryPointAccessors;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.Segment;

/**
 * Static helpers for this module's Compose screens and for turning Glance elements into
 * RemoteViews; each element kind is handled by applyElement.
 */
public abstract class GlanceWidgetHelpers {
    public static final int DEFAULT_INT = 0;
    public static CalendarFieldHolder localColorProvider;
    public static CalendarFieldHolder localShapeProvider;
    public static CalendarFieldHolder localSizeProvider;
    public static CalendarFieldHolder localStyleProvider;
    public static CalendarFieldHolder localTextProvider;

    public static RemoteViews createRemoteViews(Context context, int appWidgetId, RemoteViewsRoot composedTree,
            LayoutConfiguration layoutConfig, int layoutId, long size) {
        // No component name is passed. The presets name the Glance trampoline activities, callback
        // receiver and list service in this app.
        return composeRemoteViews(context, appWidgetId, composedTree, layoutConfig, layoutId, size, null,
                new PresetData(new ComponentName(context, ActionTrampolineActivity.class),
                new ComponentName(context, InvisibleActionTrampolineActivity.class),
                new ComponentName(context, ActionCallbackBroadcastReceiver.class),
                new ComponentName(context, GlanceRemoteViewsService.class)));
    }

    public static final WidgetEntryPoint getEntryPoint(Context context) {
        // Hilt entry points come from the application component, so the application context is
        // used.
        Context applicationContext = context.getApplicationContext();
        return EntryPointAccessors.fromApplication(applicationContext, WidgetEntryPoint.class);
    }

    public static final void drawLabeledIcon(String icon, Function1 title, String contentDescription,
            Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(420164180);
        // Bit flags recording which parameters changed since the last composition.
        int dirty = changed | (composer.changed(icon) ? 4 : 2) | (composer.changedInstance(title) ? 32 : 16)
                | (composer.changed(contentDescription) ? 256 : 128);
        // The body is skipped only when bit 0 is clear and icon, title, contentDescription and the
        // caller's modifier bits all say unchanged.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            androidx.compose.material3.ColorScheme colorScheme = (androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme());
            long onSurface = ((AppTheme) composer.consume(ThemeLocals.LOCAL_THEME)).colors.onSurface;
            Shape shape = ShapeFactory.roundedCorner(28.0F);
            Surfaces.surface(SizeKt.fillMaxWidth(modifier, 1.0F), shape, onSurface, 0L, 0.0F, null,
                    ComposeLambdas.composableLambda(1954659161,
                            new ComposableBlock(icon, title, contentDescription, colorScheme, (byte) 20), composer),
                    composer, 12582912, 120);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableBlock((byte) 21, changed, icon, title, contentDescription, modifier));
        }
    }

    public static final void showChoiceDialog(String title, Function1 onConfirm, Function0 onDismiss,
            boolean confirmEnabled, boolean dismissEnabled, String message, Composer composer, int changed,
            int defaults) {
        composer.startRestartGroup(-1184940154);
        int dirty = (composer.changed(title) ? 4 : 2) | changed | (composer.changedInstance(onConfirm) ? 32 : 16);
        // The dismiss callback is compared only when the caller has not already supplied its
        // change bits.
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 256 : 128;
        }
        // Default bits: 8 makes confirmEnabled true, 0x10 makes dismissEnabled true, and 0x20
        // makes the message null. A defaulted parameter gets both of its bits, which counts as
        // unchanged.
        int confirmDefault = defaults & 8;
        int dirtyConfirm;
        if (confirmDefault != 0) {
            dirtyConfirm = dirty | 0xc00;
        } else {
            dirtyConfirm = dirty | (composer.changed(confirmEnabled) ? 2048 : 1024);
        }
        int dismissDefault = defaults & 0x10;
        int dirtyDismiss;
        if (dismissDefault != 0) {
            dirtyDismiss = dirtyConfirm | 0x6000;
        } else {
            dirtyDismiss = dirtyConfirm | (composer.changed(dismissEnabled) ? 16384 : 8192);
        }
        int messageDefault = defaults & 0x20;
        int dirtyMessage;
        String currentMessage;
        if (messageDefault != 0) {
            dirtyMessage = dirtyDismiss | 0x30000;
            currentMessage = message;
        } else {
            currentMessage = message;
            dirtyMessage = dirtyDismiss | (composer.changed(message) ? 131072 : 65536);
        }
        if (composer.shouldExecute((0x12493 & dirtyMessage) != 74898, dirtyMessage & 1)) {
            if (confirmDefault != 0) {
                confirmEnabled = true;
            }
            if (dismissDefault != 0) {
                dismissEnabled = true;
            }
            if (messageDefault != 0) {
                currentMessage = null;
            }
            GlanceWidgetHelpersParts.alertDialog(onDismiss,
                    ComposeLambdas.composableLambda(-628750898, new DialogContent(onDismiss, (byte) 15), composer),
                    null, null,
                    ComposeLambdas.composableLambda(-448630318, new TitleContent(title, (byte) 21), composer),
                    ComposeLambdas.composableLambda(1743883475,
                            new ChoiceDialogContent(currentMessage, confirmEnabled, onConfirm, dismissEnabled),
                            composer),
                    null, 0L, 0L, 0L, 0L, null, composer, dirtyMessage >> 6 & 0xe | 0x1b0030, 16284);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ChoiceDialogBlock(title, onConfirm, onDismiss, confirmEnabled, dismissEnabled,
                    currentMessage, changed, defaults));
        }
    }

    public static final void showExpandablePanel(boolean visible, String text, Modifier modifier, String label,
            Function0 onClick, float progress, long containerColor, long contentColor, Composer composer,
            int changed, int defaults) {
        composer.startRestartGroup(995012184);
        int dirty = changed | (composer.changed(visible) ? 4 : 2) | (composer.changed(text) ? 32 : 16);
        int dirtyWithModifier = dirty | 0x180;
        int labelDefault = defaults & 8;
        int dirtyLabel;
        String currentLabel;
        if (labelDefault != 0) {
            dirtyLabel = dirty | 0xd80;
            currentLabel = label;
        } else {
            currentLabel = label;
            dirtyLabel = dirtyWithModifier | (composer.changed(label) ? 2048 : 1024);
        }
        int onClickDefault = defaults & 0x10;
        int dirtyOnClick;
        Function0 currentOnClick;
        if (onClickDefault != 0) {
            dirtyOnClick = dirtyLabel | 0x6000;
            currentOnClick = onClick;
        } else {
            currentOnClick = onClick;
            dirtyOnClick = dirtyLabel | (composer.changedInstance(onClick) ? 16384 : 8192);
        }
        int progressDefault = defaults & 0x20;
        int dirtyProgress;
        if (progressDefault != 0) {
            dirtyProgress = dirtyOnClick | 0x30000;
        } else {
            dirtyProgress = dirtyOnClick | (composer.changed(progress) ? 131072 : 65536);
        }
        // Both color parameters are always marked as unchanged, so skipping depends on visible,
        // text, label, onClick and progress.
        int dirtyColors = dirtyProgress | 0x480000;
        Modifier currentModifier;
        if (composer.shouldExecute((0x492493 & dirtyColors) != 4793490, dirtyColors & 1)) {
            composer.startDefaults();
            int dirtyFinal;
            // When the caller forces a recompose and defaults are still valid, defaults are not
            // recomputed and the passed values are kept.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirtyFinal = dirtyColors & 0xfe07ffff;
                currentModifier = modifier;
            } else {
                // Default bits: 8 makes the label null, 0x10 makes onClick null, and 0x20 makes
                // progress NaN.
                currentLabel = labelDefault != 0 ? null : currentLabel;
                currentOnClick = onClickDefault != 0 ? null : currentOnClick;
                progress = progressDefault != 0 ? Float.NaN : progress;
                containerColor = ((AppTheme) composer.consume(ThemeLocals.LOCAL_THEME)).colors.onSurface;
                contentColor = ContentColors.contentColorFor(containerColor, composer);
                dirtyFinal = dirtyColors & 0xfe07ffff;
                currentModifier = EmptyModifier.INSTANCE;
            }
            composer.endDefaults();
            CompositionLocal themeLocal = ThemeLocals.LOCAL_THEME;
            SpringSpec springSpecStandard = ((AppTheme) composer.consume(themeLocal)).springs.standard();
            SpringSpec springSpecEmphasized = ((AppTheme) composer.consume(themeLocal)).springs.emphasized();
            // The pivot is the left-bottom corner. Entry grows from 0.8 scale and exit shrinks
            // toward 0.9 around the same point.
            long origin = TransformOrigins.of(0.0F, 1.0F);
            EnterTransition enter = IndicatorInsets.paddingInsets(0.8F, origin, springSpecStandard)
                    .plus(IndicatorInsets.padding(springSpecEmphasized, 0.0F, 2));
            ExitTransition exit = GlanceWidgetHelpersParts.exitTransition(null, null, null,
                    GlanceWidgetHelpersParts.scale(0.9F, origin, springSpecEmphasized), null, null, 119)
                    .plus(IndicatorInsets.offset(springSpecEmphasized, 0.0F, 2));
            IndicatorSize.renderIndicator(visible,
                    GraphicsLayers.graphicsLayer(currentModifier, new GraphicsLayerBlock((byte) 15)), enter, exit,
                    null,
                    ComposeLambdas.composableLambda(-764331392, new ExpandablePanelContent(currentLabel,
                            currentOnClick, progress, containerColor, contentColor, text, springSpecEmphasized),
                            composer),
                    composer, dirtyFinal & 0xe | 0x30000, 16);
        } else {
            composer.skipToGroupEnd();
            currentModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ExpandablePanelBlock(visible, text, currentModifier, currentLabel,
                    currentOnClick, progress, containerColor, contentColor, changed, defaults));
        }
    }

    public static final void emptyLayout(Composer composer, Modifier modifier) {
        MeasurePolicy measurePolicy = GlanceWidgetHelpersParts.emptyMeasurePolicy;
        // Long.hashCode folds the 64-bit key hash into 32 bits by xor-ing its halves.
        int keyHash = composer.getCompoundKeyHash();
        Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        composer.startReusableNode();
        // A node is created while inserting and reused on recomposition. The setters run in both
        // cases.
        if (composer.getInserting()) {
            composer.createNode(ComposeUiNode.Companion.getConstructor());
        } else {
            composer.useNode();
        }
        StringResources.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
        StringResources.set(NodeSetters.SET_RESOLVED_LOCALS, composer, locals);
        StringResources.prepareNode(composer);
        StringResources.set(NodeSetters.SET_MODIFIER, composer, materialized);
        Integer keyHashValue = keyHash;
        StringResources.set(NodeSetters.SET_COMPOSITE_KEY_HASH, composer, keyHashValue);
        composer.endNode();
    }

    /**
     * Packs start into the high 32 bits and end into the low 32 bits. For example, packRange(3, 7)
     * is 3 << 32 | 7 = 12884901895.
     */
    public static final long packRange(int start, int end) {
        if (start < 0 || end < 0) {
            TextUtils.failWith("start and end cannot be negative. [start: " + start + ", end: " + end + "]");
        }
        // end is masked to 32 bits so its sign bits cannot spill into start's half.
        long packed = end & 0xffffffffL | (long) start << 32;
        long empty = TextRange.EMPTY;
        return packed;
    }

    public static final void showSearchResults(String title, String currentZoneId, List pinnedZoneIds,
            Function1 onZoneSelected, Function0 onDismiss, Composer composer, int changed) {
        String fallbackZoneId = currentZoneId;
        composer.startRestartGroup(-1429542848);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(currentZoneId) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // Bit 0x200 from the caller selects an identity comparison for the pinned list instead
            // of an equality comparison.
            dirty |= ((changed & 0x200) == 0 ? composer.changed(pinnedZoneIds) : composer.changedInstance(pinnedZoneIds))
                    ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onZoneSelected) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 16384 : 8192;
        }
        // The body is skipped only when title, zone id, pinned ids and both callbacks are all
        // unchanged and bit 0 is clear.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            Object[] inputs = new Object[0];
            Object queryInit = composer.rememberedValue();
            Object empty = ComposerSentinels.EMPTY;
            if (queryInit == empty) {
                queryInit = new QueryStateInit((byte) 9);
                composer.updateRememberedValue(queryInit);
            }
            // The query survives recreation through rememberSaveable, starting from the remembered
            // initializer.
            MutableState queryState = (MutableState) SaveableState.rememberSaveable(inputs, (Function0) queryInit,
                    composer, 48);
            Locale locale = LocaleOps.getLocale(composer);
            boolean localeChanged = composer.changed(locale);
            Object loader = composer.rememberedValue();
            // The loader is rebuilt when the locale changes, so zone names are reloaded in the new
            // locale.
            if (localeChanged || loader == empty) {
                loader = new LocaleStateBlock(locale, null, (byte) 21);
                composer.updateRememberedValue(loader);
            }
            Function2 loadZones = (Function2) loader;
            State zonesState = GlanceWidgetHelpersParts.produceState(EmptyValues.list, locale, loadZones,
                    composer);
            List zones = (List) zonesState.getValue();
            String query = (String) queryState.getValue();
            boolean zonesChanged = composer.changed(zones);
            boolean searchChanged = composer.changed(query) | zonesChanged;
            Object results = composer.rememberedValue();
            if (searchChanged || results == empty) {
                Iterable allZones = (List) zonesState.getValue();
                String rawQuery = (String) queryState.getValue();
                UrlDetector detector = UrlDetectors.DETECTOR;
                String normalized = UrlDetectors.normalizeQuery(rawQuery);
                // A blank normalized query shows every zone in loader order, unranked.
                if (normalized.length() == 0) {
                    results = allZones;
                } else {
                    ArrayList matches = new ArrayList<>();
                    for (TimeZoneItem item : (Iterable<TimeZoneItem>) allZones) {
                        TimeZoneNames names = item.names;
                        String city = names.city;
                        String name = names.name;
                        String abbreviation = names.abbreviation;
                        // Lower ranks are better matches; items that match nothing are skipped.
                        Integer rank;
                        if (StringPrefix.startsWith(city, normalized, false)) {
                            rank = 0;
                        } else if (ObjectChecks.areEqual(abbreviation, normalized)) {
                            rank = 1;
                        } else if (StringPrefix.startsWith(name, normalized, false)) {
                            rank = 2;
                        } else if (StringPrefix.startsWith(abbreviation, normalized, false)) {
                            rank = 3;
                        } else if (StringUtils.contains(names.city, normalized, false)) {
                            rank = 4;
                        } else if (StringUtils.contains(names.country, normalized, false)) {
                            rank = 5;
                        } else if (StringUtils.contains(name, normalized, false)) {
                            rank = 6;
                        } else {
                            rank = null;
                        }
                        if (rank != null) {
                            matches.add(new Pair(rank, item));
                        }
                    }
                    Iterable sorted = CollectionOps.sortedWith(matches, Comparators.chain(
                            new SearchMatchComparator((byte) 14), new SearchMatchComparator((byte) 15)));
                    ArrayList sortedItems = new ArrayList<>(CollectionMapper.initialCapacity(sorted, 10));
                    for (Pair match : (Iterable<Pair>) sorted) {
                        sortedItems.add((TimeZoneItem) match.getSecond());
                    }
                    results = sortedItems;
                }
                composer.updateRememberedValue(results);
            }
            List searchResults = (List) results;
            // Pinned items are rebuilt when either the zone list or the pinned ids change.
            boolean pinnedChanged = composer.changed((List) zonesState.getValue())
                    | ((dirty & 0x380) == 256 || (dirty & 0x200) != 0 && composer.changed(pinnedZoneIds));
            Object pinned = composer.rememberedValue();
            if (pinnedChanged || pinned == empty) {
                ArrayList pinnedItems = new ArrayList<>();
                pinned = pinnedItems;
                // Result order follows pinnedZoneIds. Ids with no matching zone are dropped, and
                // repeated ids give repeated items.
                for (String id : (List<String>) pinnedZoneIds) {
                    TimeZoneItem found = null;
                    for (Object candidate : (List) zonesState.getValue()) {
                        if (((TimeZoneItem) candidate).id.equals(id)) {
                            found = (TimeZoneItem) candidate;
                            break;
                        }
                    }
                    if (found != null) {
                        pinnedItems.add(found);
                    }
                }
                composer.updateRememberedValue(pinned);
            }
            List pinnedList = (List) pinned;
            // The zone id is treated as changed only when its bits read exactly 32.
            boolean zoneIdChanged = (dirty & 0x70) == 32;
            boolean labelChanged = composer.changed(locale) | zoneIdChanged;
            Object label = composer.rememberedValue();
            if (labelChanged || label == empty) {
                TimeZoneMode mode = TimeZoneMode.DEFAULT;
                UrlDetector detector = UrlDetectors.DETECTOR;
                // The current instant is read only when the label is recomputed, which happens on
                // a locale or zone id change.
                Instant now = Instant.now();
                TimeZoneItem current = UrlDetectors.resolveZoneTime(currentZoneId, locale, now, mode);
                if (current != null) {
                    label = UrlDetectors.formatItemLabel(current);
                } else {
                    // If the zone cannot be resolved, the raw zone id is shown instead.
                    label = fallbackZoneId;
                }
                composer.updateRememberedValue(label);
            }
            String currentLabel = (String) label;
            // hasQuery checks the raw query text, while filtering uses the normalized query.
            boolean hasQuery = !StringUtils.isBlank((String) queryState.getValue());
            TextLabelSection.show(StringResources.stringResource(2131820785, composer), onDismiss, false, false, null,
                    ComposeLambdas.composableLambda(1209321899, new TimeZonePickerContent(onDismiss, onZoneSelected,
                            queryState, zonesState, title, currentLabel, pinnedList, searchResults, hasQuery),
                            composer),
                    composer, dirty >> 9 & 0x70 | 0x30c00, 20);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SearchResultsBlock(title, currentZoneId, pinnedZoneIds, onZoneSelected, onDismiss,
                    changed, (byte) 12));
        }
    }

    public static final void showListItemRow(TimeZoneItem item, StatusType statusType, boolean selected,
            Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(1888826597);
        int dirty = changed | (composer.changed(item) ? 4 : 2) | (composer.changed(statusType.ordinal()) ? 32 : 16)
                | (composer.changed(selected) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024);
        // The body is skipped only when item, status type, selected and onClick are all unchanged
        // and bit 0 is clear.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // For display, underscores in the id become spaces. For example, "America/New_York"
            // becomes "America/New York".
            String name = item.id.replace('_', ' ');
            ContextUtils.renderListItem(name, statusType, null, UrlDetectors.formatItemLabel(item), false, false, null,
                    null, 0.0F, false, null, null, onClick, selected, composer, dirty & 0x70,
                    dirty >> 3 & 0x380 | dirty << 6 & 0xe000, 12276);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ListItemRowBlock(item, statusType, selected, onClick, changed, (byte) 10));
        }
    }

    /**
     * Each branch has its own replace group key, so switching inspection mode never reuses the
     * other branch's slots.
     */
    public static final Modifier resolveRowStyle(LazyItemScope styleContext, Composer composer) {
        if (LayoutHelpers.isInspecting(composer)) {
            composer.startReplaceGroup(-1230261817);
            composer.endReplaceGroup();
            return EmptyModifier.INSTANCE;
        }
        composer.startReplaceGroup(-1230224617);
        CompositionLocal themeLocal = ThemeLocals.LOCAL_THEME;
        SpringSpec springSpecEmphasized = ((AppTheme) composer.consume(themeLocal)).springs.emphasized();
        SpringSpec springSpecStandard = ((AppTheme) composer.consume(themeLocal)).springs.standard();
        SpringSpec springSpecEmphasized2 = ((AppTheme) composer.consume(themeLocal)).springs.emphasized();
        Modifier rowStyle = styleContext.animateItem(Modifier.Companion, springSpecEmphasized, springSpecStandard, springSpecEmphasized2);
        composer.endReplaceGroup();
        return rowStyle;
    }

    public static void appendElement(StringBuilder builder, Object element, Function1 transform)
            throws IOException {
        // A transform, if given, overrides all type handling.
        if (transform != null) {
            ((Appendable) builder).append((CharSequence) transform.invoke(element));
            return;
        }
        // A null element is appended as the text "null", following the Appendable contract.
        if (element == null || element instanceof CharSequence) {
            ((Appendable) builder).append((CharSequence) element);
            return;
        }
        if (element instanceof Character) {
            ((Appendable) builder).append(((Character) element).charValue());
            return;
        }
        ((Appendable) builder).append((CharSequence) element.toString());
    }

    /**
     * Clamps both ends of a packed range into 0..max but keeps their order. Example: max 5 and
     * range (2, 9) give (2, 5).
     */
    public static final long coerceRange(int max, long range) {
        long empty = TextRange.EMPTY;
        int start = (int) (range >> 32);
        int coercedStart = start < 0 ? 0 : start;
        if (coercedStart > max) {
            coercedStart = max;
        }
        int end = (int) (0xffffffffL & range);
        int coercedEnd = end >= 0 ? end : 0;
        if (coercedEnd > max) {
            coercedEnd = max;
        }
        // If nothing was clamped, the same long is returned without repacking.
        if (coercedStart == start && coercedEnd == end) {
            return range;
        }
        return packRange(coercedStart, coercedEnd);
    }

    /**
     * In inspection mode, only the emphasized offset is returned. Otherwise it is combined with
     * the standard spring offset.
     */
    public static final ExitTransition getCardPadding(Composer composer) {
        boolean inspecting = LayoutHelpers.isInspecting(composer);
        CompositionLocal themeLocal = ThemeLocals.LOCAL_THEME;
        ExitTransition viewSpacingOffset = IndicatorInsets.offset(
                ((AppTheme) composer.consume(themeLocal)).springs.emphasized(), 0.0F, 2);
        if (inspecting) {
            composer.startReplaceGroup(-1511013723);
            composer.endReplaceGroup();
            return viewSpacingOffset;
        }
        composer.startReplaceGroup(-1511013338);
        ExitTransition combined = IndicatorInsets.offsetWithSpacing(
                ((AppTheme) composer.consume(themeLocal)).springs.standard(), 14).plus(viewSpacingOffset);
        composer.endReplaceGroup();
        return combined;
    }

    public static final EnterTransition getStartPadding(Composer composer) {
        boolean inspecting = LayoutHelpers.isInspecting(composer);
        CompositionLocal themeLocal = ThemeLocals.LOCAL_THEME;
        EnterTransition indicatorPadding = IndicatorInsets.padding(
                ((AppTheme) composer.consume(themeLocal)).springs.emphasized(), 0.0F, 2);
        if (inspecting) {
            composer.startReplaceGroup(1538951990);
            composer.endReplaceGroup();
            return indicatorPadding;
        }
        composer.startReplaceGroup(1538952375);
        EnterTransition combined = IndicatorInsets.paddingWithSpacing(
                ((AppTheme) composer.consume(themeLocal)).springs.standard(), 14).plus(indicatorPadding);
        composer.endReplaceGroup();
        return combined;
    }

    /**
     * Returns a caret rectangle 2 dp wide (rounded to px) at the transformed offset. With no
     * layout result, the zero rectangle is used.
     */
    public static final Rect computeLinePosition(Density density, int offset, TransformedText textLayoutInfo,
            TextLayoutResult textLayoutResultHolder, boolean rtl, int width) {
        Rect rect;
        if (textLayoutResultHolder != null) {
            rect = textLayoutResultHolder.getCursorRect(textLayoutInfo.getOffsetMapping().originalToTransformed(offset));
        } else {
            rect = Rect.Companion.getZero();
        }
        int thickness = Math.round(density.getDensity() * 2.0F);
        float left = rect.getLeft();
        // In RTL, the caret is mirrored across the width. Example: width 100, left 10, thickness 4
        // gives 10..14 in LTR and 86..90 in RTL.
        return rect.copy(rtl ? width - left - thickness : left, rect.getTop(), rtl ? width - left : thickness + left, rect.getBottom());
    }

    /**
     * The MISSING sentinel is reported as an error and gives null. Any other value is cast.
     */
    public static final Segment castSegment(Object value) {
        if (value != TargetResolver.MISSING) {
            return (Segment) value;
        }
        TraceUtils.reportError("Does not contain segment");
        return null;
    }

    public static final YearMonthValue toYearMonth(kotlinx.datetime.LocalDate calendarDate) {
        return new YearMonthValue(calendarDate.getYear(), calendarDate.getMonthNumber());
    }

    /**
     * Instances queries need begin and end appended as path ids in that order, both in epoch
     * milliseconds.
     */
    public static final Uri buildInstancesUri(long begin, long end) {
        Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
        ContentUris.appendId(builder, begin);
        ContentUris.appendId(builder, end);
        return builder.build();
    }

    /**
     * Only checks whether the TEXT key is present, not what its value is.
     */
    public static final boolean hasTextProperty(SemanticsNode semanticsNode) {
        SemanticsConfiguration config = semanticsNode.getConfig();
        SemanticsPropertyKey key = SemanticsProperties.INSTANCE.getText();
        return config.contains(key);
    }

    public static final boolean isUnset(Object obj) {
        return obj == TargetResolver.MISSING;
    }

    /**
     * Type 2 is RingtoneManager.TYPE_NOTIFICATION. The default entry points at the system
     * notification sound.
     */
    public static final Intent createRingtonePickerIntent(Uri uri, String title) {
        Intent intent = new Intent("android.intent.action.RINGTONE_PICKER")
                .putExtra("android.intent.extra.ringtone.TYPE", 2)
                .putExtra("android.intent.extra.ringtone.SHOW_SILENT", true)
                .putExtra("android.intent.extra.ringtone.SHOW_DEFAULT", true)
                .putExtra("android.intent.extra.ringtone.DEFAULT_URI", Settings.System.DEFAULT_NOTIFICATION_URI)
                .putExtra("android.intent.extra.ringtone.EXISTING_URI", uri);
        if (title != null) {
            intent.putExtra("android.intent.extra.ringtone.TITLE", title);
        }
        return intent;
    }

    public static final String getRingtoneTitle(Context context, Uri uri) {
        // Any failure while resolving or reading the ringtone yields no title.
        try {
            // URIs with the "settings" authority are default-sound aliases, so they are resolved
            // to the actual sound first.
            Uri resolved = ObjectChecks.areEqual(uri.getAuthority(), "settings")
                    ? RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.getDefaultType(uri))
                    : uri;
            if (resolved == null) {
                return null;
            }
            Cursor cursor = context.getContentResolver().query(resolved, new String[]{"title"}, null, null, null);
            if (cursor == null) {
                return null;
            }
            String title;
            try {
                // The title is in the first column. A cursor with no rows gives a null title.
                title = cursor.moveToFirst() ? cursor.getString(0) : null;
            } catch (Throwable e) {
                // The cursor is closed before the error is rethrown. The outer catch then turns it
                // into a null title.
                TargetResolver.closeFinally(cursor, e);
                throw e;
            }
            cursor.close();
            return title;
        } catch (Throwable e) {
            return null;
        }
    }

    public static final void addChildViews(RemoteViews remoteViews, TranslationContext renderContext, InsertedViewInfo viewHandle,
            ArrayList children) {
        // Only the first 10 children are rendered. Each child gets a context bound to its
        // position.
        Iterator iterator = CollectionOps.take(children, 10).iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object child = iterator.next();
            int next = index + 1;
            if (index < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            Emittable element = (Emittable) child;
            applyElement(remoteViews, renderContext.forChild(viewHandle, index), element);
            index = next;
        }
    }

    public static final String substringByRange(long range, CharSequence charSequence) {
        return charSequence.subSequence(TextRange.getStart(range), TextRange.getEnd(range)).toString();
    }

    /**
     * These values are android.view.Gravity constants: 8388611 START, 8388613 END, 1
     * CENTER_HORIZONTAL, 48 TOP, 16 CENTER_VERTICAL, 80 BOTTOM. Example: horizontal 2 with
     * vertical 1 gives 8388613 | 16 = 8388629.
     */
    public static final int toGravity(Alignment boxAlignment) {
        int horizontal = GlanceTranslation.horizontal(boxAlignment);
        int horizontalGravity = 8388611;
        // Horizontal 0 and any unknown value both end up as START. Unknown values also log a
        // warning.
        if (horizontal != 0) {
            if (horizontal == 2) {
                horizontalGravity = 8388613;
            } else if (horizontal == 1) {
                horizontalGravity = 1;
            } else {
                Log.w("GlanceAppWidget", "Unknown horizontal alignment: " + HorizontalAlignValue.describe(horizontal));
            }
        }
        int vertical = GlanceTranslation.vertical(boxAlignment);
        int verticalGravity = 48;
        // Vertical 0 and any unknown value both end up as TOP.
        if (vertical != 0) {
            if (vertical == 2) {
                verticalGravity = 80;
            } else if (vertical == 1) {
                verticalGravity = 16;
            } else {
                Log.w("GlanceAppWidget", "Unknown vertical alignment: " + VerticalAlignValue.describe(vertical));
            }
        }
        return horizontalGravity | verticalGravity;
    }

    public static final void applyElement(RemoteViews remoteViews, TranslationContext renderContext,
            Emittable remoteElement) {
        if (remoteElement instanceof EmittableBox) {
            EmittableBox boxElement = (EmittableBox) remoteElement;
            ArrayList children = (ArrayList) boxElement.getChildren();
            Alignment boxAlignment = boxElement.getContentAlignment();
            InsertedViewInfo viewHandle = LayoutBuilder.insertContainer(remoteViews, renderContext, LayoutType.Box,
                    children.size(), boxElement.getModifier(), new HorizontalAlignValue(GlanceTranslation.horizontal(boxAlignment)),
                    new VerticalAlignValue(GlanceTranslation.vertical(boxAlignment)));
            TargetResolver.applyModifiers(renderContext, remoteViews, boxElement.getModifier(), viewHandle);
            int count = children.size();
            int i = 0;
            while (i < count) {
                // This changes the children in place. Each call adds another AlignmentModifier to
                // every child of the box.
                Object child = children.get(i);
                i++;
                Emittable childElement = (Emittable) child;
                GlanceModifier childModifier = childElement.getModifier();
                childElement.setModifier(childModifier.then(new AlignmentModifier(boxElement.getContentAlignment())));
            }
            addChildViews(remoteViews, renderContext, viewHandle, children);
            return;
        }
        if (remoteElement instanceof EmittableRow) {
            EmittableRow rowElement = (EmittableRow) remoteElement;
            // A radio layout is used only on API 31+ and only when the modifier marks a radio
            // group.
            LayoutType layoutType = Build.VERSION.SDK_INT >= 31 && RadioGroupChecks.isRadioGroup(rowElement.getModifier())
                    ? LayoutType.RadioRow : LayoutType.Row;
            ArrayList children = (ArrayList) rowElement.getChildren();
            InsertedViewInfo viewHandle = LayoutBuilder.insertContainer(remoteViews, renderContext, layoutType,
                    children.size(), rowElement.getModifier(), null, new VerticalAlignValue(GlanceTranslation.vertical(rowElement)));
            // Rows and columns pass both alignments to setGravity, besides the single alignment
            // given to insertContainer.
            remoteViews.setInt(viewHandle.getMainViewId(), "setGravity",
                    toGravity(GlanceTranslation.alignment(GlanceTranslation.horizontal(rowElement), GlanceTranslation.vertical(rowElement))));
            TargetResolver.applyModifiers(renderContext.canUseSelectableGroup(),
                    remoteViews, rowElement.getModifier(), viewHandle);
            addChildViews(remoteViews, renderContext, viewHandle, children);
            if (RadioGroupChecks.isRadioGroup(rowElement.getModifier()) && !children.isEmpty()) {
                // Children are only type-checked here.
                int count = children.size();
                int i = 0;
                while (i < count) {
                    Object child = children.get(i);
                    i++;
                    Emittable checked = (Emittable) child;
                }
            }
            return;
        }
        if (remoteElement instanceof EmittableColumn) {
            EmittableColumn columnElement = (EmittableColumn) remoteElement;
            LayoutType layoutType = Build.VERSION.SDK_INT >= 31
                    && RadioGroupChecks.isRadioGroup(columnElement.getModifier()) ? LayoutType.RadioColumn
                    : LayoutType.Column;
            ArrayList children = (ArrayList) columnElement.getChildren();
            InsertedViewInfo viewHandle = LayoutBuilder.insertContainer(remoteViews, renderContext, layoutType,
                    children.size(), columnElement.getModifier(),
                    new HorizontalAlignValue(GlanceTranslation.horizontal(columnElement)), null);
            remoteViews.setInt(viewHandle.getMainViewId(), "setGravity",
                    toGravity(GlanceTranslation.alignment(GlanceTranslation.horizontal(columnElement), GlanceTranslation.vertical(columnElement))));
            TargetResolver.applyModifiers(renderContext.canUseSelectableGroup(),
                    remoteViews, columnElement.getModifier(), viewHandle);
            addChildViews(remoteViews, renderContext, viewHandle, children);
            if (RadioGroupChecks.isRadioGroup(columnElement.getModifier()) && !children.isEmpty()) {
                // Children are only type-checked here.
                int count = children.size();
                int i = 0;
                while (i < count) {
                    Object child = children.get(i);
                    i++;
                    Emittable checked = (Emittable) child;
                }
            }
            return;
        }
        if (remoteElement instanceof EmittableText) {
            EmittableText textElement = (EmittableText) remoteElement;
            InsertedViewInfo viewHandle = LayoutBuilder.insertView(remoteViews, renderContext, LayoutType.Text,
                    textElement.getModifier());
            int viewId = viewHandle.getMainViewId();
            String text = textElement.getText();
            TextStyle textStyleSpec = textElement.getStyle();
            int maxLines = textElement.getMaxLines();
            Context context = renderContext.getContext();
            // Integer.MAX_VALUE means no line limit, so setMaxLines is called only for a real
            // limit.
            if (maxLines != Integer.MAX_VALUE) {
                remoteViews.setInt(viewId, "setMaxLines", maxLines);
            }
            if (textStyleSpec == null) {
                remoteViews.setTextViewText(viewId, text);
            } else {
                SpannableString spannableString = new SpannableString(text);
                int length = spannableString.length();
                Long fontSize = GlanceTranslation.fontSize(textStyleSpec);
                if (fontSize != null) {
                    long sizeValue = fontSize;
                    // Only sp sizes are supported. If reportUnsupported returns, this element gets
                    // no text, color or modifiers.
                    if (!FontSize.isSp(sizeValue)) {
                        TraceUtils.reportUnsupported("Only Sp is currently supported for font sizes");
                        return;
                    }
                    // Unit 2 is TypedValue.COMPLEX_UNIT_SP.
                    remoteViews.setTextViewTextSize(viewId, 2, FontSize.getValue(sizeValue));
                }
                ArrayList spans = new ArrayList<>();
                Integer textDecorationSpec = GlanceTranslation.decorationMask(textStyleSpec);
                if (textDecorationSpec != null) {
                    int mask = textDecorationSpec;
                    // Bit 2 of the mask means strikethrough and bit 1 means underline. Both spans
                    // can apply together.
                    if ((mask | 2) == mask) {
                        spans.add(new StrikethroughSpan());
                    }
                    if ((mask | 1) == mask) {
                        spans.add(new UnderlineSpan());
                    }
                }
                Integer fontWeightValue = GlanceTranslation.fontWeight(textStyleSpec);
                if (fontWeightValue != null) {
                    int weight = fontWeightValue;
                    // Weights 700 and 500 each have their own text appearance. Every other weight
                    // uses the third.
                    int appearance = weight == 700 ? 2131886269 : weight == 500 ? 2131886271 : 2131886272;
                    spans.add(new TextAppearanceSpan(context, appearance));
                }
                if (GlanceTranslation.textAlign(textStyleSpec) != null) {
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= 31) {
                        if (sdk < 31) {
                            TraceUtils.reportUnsupported("setGravity is only available on SDK 31 and higher");
                            return;
                        }
                        // 49 is Gravity.TOP | Gravity.CENTER_HORIZONTAL (48 | 1). Below API 31, a
                        // centering AlignmentSpan is used instead.
                        remoteViews.setInt(viewId, "setGravity", 49);
                    } else {
                        spans.add(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER));
                    }
                }
                int size = spans.size();
                for (int i = 0; i < size; i++) {
                    // Each span covers the whole text. Flag 17 is
                    // Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
                    spannableString.setSpan((ParcelableSpan) spans.get(i), 0, length, 17);
                }
                remoteViews.setTextViewText(viewId, spannableString);
                ColorProvider colorProvider = textStyleSpec.getColor();
                if (colorProvider instanceof FixedColorProvider) {
                    remoteViews.setTextColor(viewId, ColorConversions.toArgb(GlanceTranslation.fixedColor((FixedColorProvider) colorProvider)));
                } else if (colorProvider instanceof ResourceColorProvider) {
                    // On API 31+, the color resource is passed as is, so the host can resolve it.
                    // Older versions get one color resolved now.
                    if (Build.VERSION.SDK_INT >= 31) {
                        ColorSetter.setColorStateList(remoteViews, viewId, "setTextColor",
                                ((ResourceColorProvider) colorProvider).getResId());
                    } else {
                        remoteViews.setTextColor(viewId,
                                ColorConversions.toArgb(GlanceTranslation.resolveColor(colorProvider, context)));
                    }
                } else if (colorProvider instanceof DayNightColorProvider) {
                    if (Build.VERSION.SDK_INT >= 31) {
                        DayNightColorProvider dayNight = (DayNightColorProvider) colorProvider;
                        ColorSetter.setDayNightColor(remoteViews, viewId, "setTextColor",
                                ColorConversions.toArgb(GlanceTranslation.day(dayNight)), ColorConversions.toArgb(GlanceTranslation.night(dayNight)));
                    } else {
                        remoteViews.setTextColor(viewId,
                                ColorConversions.toArgb(GlanceTranslation.resolveColor(colorProvider, context)));
                    }
                } else {
                    Log.w("GlanceAppWidget", "Unexpected text color: " + colorProvider);
                }
            }
            TargetResolver.applyModifiers(renderContext, remoteViews, textElement.getModifier(), viewHandle);
            return;
        }
        if (remoteElement instanceof EmittableLazyListItem) {
            EmittableLazyListItem listItemElement = (EmittableLazyListItem) remoteElement;
            ArrayList children = (ArrayList) listItemElement.getChildren();
            // A list item is rendered only with exactly one child aligned center-start. Anything
            // else is reported and skipped.
            if (children.size() == 1 && ObjectChecks.areEqual(listItemElement.getAlignment(), Alignment.Companion.getCenterStart())) {
                applyElement(remoteViews, renderContext, (Emittable) CollectionOps.first(children));
                return;
            }
            TraceUtils.reportUnsupported("Lazy list items can only have a single child align at the center start of the view. The normalization of the composition tree failed.");
            return;
        }
        if (remoteElement instanceof EmittableLazyList) {
            EmittableLazyList lazyListElement = (EmittableLazyList) remoteElement;
            InsertedViewInfo viewHandle = LayoutBuilder.insertView(remoteViews, renderContext, LayoutType.List,
                    lazyListElement.getModifier());
            // Only a top-level list gets an adapter. A list inside another list is reported and
            // left empty.
            if (!renderContext.isLazyCollectionDescendant()) {
                int viewId = viewHandle.getMainViewId();
                // The template lets each list item add its own fill-in intent for clicks.
                remoteViews.setPendingIntentTemplate(viewId,
                        PendingIntent.getActivity(renderContext.getContext(), 0, new Intent(), 184549384, null));
                ArrayList itemIds = new ArrayList<>();
                ArrayList itemViews = new ArrayList<>();
                TranslationContext listContext = renderContext.forLazyCollection(viewId);
                ArrayList children = (ArrayList) lazyListElement.getChildren();
                int count = children.size();
                boolean hasStableIds = false;
                int i = 0;
                int index = 0;
                while (i < count) {
                    Object child = children.get(i);
                    i++;
                    int next = index + 1;
                    if (index < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    Emittable childElement = (Emittable) child;
                    // Every lazy-list child must be a EmittableLazyListItem; any other type fails this
                    // cast.
                    long itemId = ((EmittableLazyListItem) childElement).getItemId();
                    RemoteViews views = translateChildren(
                            listContext.forLazyViewItem(index, 1048576),
                            java.util.Collections.singletonList(childElement), GlanceTranslation.layoutIdFor(renderContext, childElement));
                    itemIds.add(Long.valueOf(itemId));
                    itemViews.add(views);
                    // hasStableIds turns true at the first item whose id is above
                    // -4611686018427387904 and then stays true for the rest of the loop.
                    if (!hasStableIds && itemId <= -4611686018427387904L) {
                        hasStableIds = false;
                    } else {
                        hasStableIds = true;
                    }
                    index = next;
                }
                int viewTypeCount = LayoutBuilder.declaredLayoutCount;
                // Without a declared layout count, the view type count is the number of distinct
                // item layout ids. For example, layouts [a, b, a] give 2.
                if (viewTypeCount < 1) {
                    ArrayList layoutIds = new ArrayList<>(CollectionMapper.initialCapacity(itemViews, 10));
                    int viewCount = itemViews.size();
                    for (int k = 0; k < viewCount; k++) {
                        layoutIds.add(Integer.valueOf(((RemoteViews) itemViews.get(k)).getLayoutId()));
                    }
                    viewTypeCount = CollectionOps.toList(CollectionOps.toSet(layoutIds)).size();
                }
                Object emptyItems = ListSpecs.EMPTY;
                long[] ids = new long[itemIds.size()];
                int idCount = itemIds.size();
                for (int k = 0; k < idCount; k++) {
                    ids[k] = ((Number) itemIds.get(k)).longValue();
                }
                RemoteViews[] viewArray = (RemoteViews[]) itemViews.toArray(new RemoteViews[0]);
                // An empty list would give 0 view types, so at least 1 is passed.
                int maxViewTypes = Math.max(viewTypeCount, 1);
                RemoteCollectionItems listSpecs = ListSpecs.of(ids, viewArray, hasStableIds, maxViewTypes);
                long layoutSize = GlanceTranslation.layoutSize(renderContext);
                String sizeInfo;
                // This size value is treated as unspecified. sizeInfo goes into the adapter intent
                // and into the store key, so both sides must format it the same way.
                if (layoutSize != 9205357640488583168L) {
                    sizeInfo = SizeFormat.format(DpUnits.getWidth(layoutSize)) + "x"
                            + SizeFormat.format(DpUnits.getHeight(layoutSize));
                } else {
                    sizeInfo = "Unspecified";
                }
                // Only API 32 and above use the in-memory adapter. API 31 and below take the
                // RemoteViewsService path.
                if (Build.VERSION.SDK_INT > 31) {
                    ListRemoteViews.setRemoteAdapter(remoteViews, viewId, listSpecs);
                } else {
                    Context context = renderContext.getContext();
                    int appWidgetId = renderContext.getAppWidgetId();
                    Intent intent = new Intent().setComponent(new ComponentName(context, GlanceRemoteViewsService.class))
                            .putExtra("appWidgetId", appWidgetId)
                            .putExtra("androidx.glance.widget.extra.view_id", viewId)
                            .putExtra("androidx.glance.widget.extra.size_info", sizeInfo);
                    // Extras take no part in Intent.filterEquals. Putting the intent's own URI in
                    // its data keeps adapter intents for different widgets, views or sizes
                    // distinct.
                    intent.setData(Uri.parse(intent.toUri(1)));
                    // The service must be declared in the manifest, or rendering stops here with
                    // an exception.
                    if (context.getPackageManager().resolveService(intent, 0) == null) {
                        throw new IllegalStateException(
                                intent.getComponent() + " could not be resolved, check the app manifest.");
                    }
                    remoteViews.setRemoteAdapter(viewId, intent);
                    RemoteViewsStore store = RemoteViewsStore.INSTANCE;
                    // The key uses the same widget id, view id and size info as the intent extras.
                    // It is written under the store's lock because the store is shared with the
                    // service.
                    synchronized (store) {
                        GlanceTranslation.saveItems(appWidgetId, viewId, sizeInfo, listSpecs);
                    }
                    // Makes the host ask the adapter again, so it picks up the items just stored.
                    AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetId, viewId);
                }
                TargetResolver.applyModifiers(renderContext, remoteViews, lazyListElement.getModifier(), viewHandle);
                return;
            }
            TraceUtils.reportError("Glance does not support nested list views.");
            return;
        }
        if (remoteElement instanceof EmittableAndroidRemoteViews) {
            EmittableAndroidRemoteViews frameElement = (EmittableAndroidRemoteViews) remoteElement;
            ArrayList children = (ArrayList) frameElement.getChildren();
            RemoteViews content;
            if (children.isEmpty()) {
                content = frameElement.remoteViews;
            } else {
                // -1 means no container view, and child elements need a container to be placed in.
                if (frameElement.getContainerViewId() == -1) {
                    TraceUtils.reportError("To add children to an `AndroidRemoteViews`, its `containerViewId` must be set.");
                    return;
                }
                // Children are added to a copy of the supplied RemoteViews, so the element's own
                // views keep their original contents.
                content = new RemoteViews(frameElement.remoteViews);
                content.removeAllViews(frameElement.getContainerViewId());
                int count = children.size();
                int index = 0;
                int i = 0;
                while (i < count) {
                    Object child = children.get(i);
                    i++;
                    int next = index + 1;
                    if (index < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    Emittable childElement = (Emittable) child;
                    RemoteViewsInfo info = LayoutBuilder.createRootView(renderContext, childElement.getModifier(),
                            index);
                    RemoteViews childViews = info.getRemoteViews();
                    applyElement(childViews, renderContext.forRoot(info), childElement);
                    int containerViewId = frameElement.getContainerViewId();
                    if (Build.VERSION.SDK_INT >= 31) {
                        // On API 31+, the child's position is used as its stable id.
                        ListRemoteViews.addStableView(content, containerViewId, childViews, index);
                    } else {
                        content.addView(containerViewId, childViews);
                    }
                    index = next;
                }
            }
            InsertedViewInfo viewHandle = LayoutBuilder.insertView(remoteViews, renderContext, LayoutType.Frame,
                    frameElement.getModifier());
            int viewId = viewHandle.getMainViewId();
            TargetResolver.applyModifiers(renderContext, remoteViews, frameElement.getModifier(), viewHandle);
            // The frame is cleared first so it ends up with exactly one child, the content.
            remoteViews.removeAllViews(viewId);
            if (Build.VERSION.SDK_INT >= 31) {
                ListRemoteViews.addStableView(remoteViews, viewId, content, 0);
                return;
            }
            remoteViews.addView(viewId, content);
            return;
        }
        if (remoteElement instanceof EmittableSpacer) {
            EmittableSpacer spacerElement = (EmittableSpacer) remoteElement;
            InsertedViewInfo viewHandle = LayoutBuilder.insertView(remoteViews, renderContext, LayoutType.Frame,
                    spacerElement.getModifier());
            TargetResolver.applyModifiers(renderContext, remoteViews, spacerElement.getModifier(), viewHandle);
            return;
        }
        if (remoteElement instanceof EmittableImage) {
            EmittableImage imageElement = (EmittableImage) remoteElement;
            boolean decorative = ImageUtils.isDecorative(imageElement);
            byte contentScale = (byte) GlanceTranslation.contentScale(imageElement);
            LayoutType layoutType;
            // Content scale 0 is crop, 1 is fit and 2 is fill-bounds. Unknown values log a warning
            // and fall back to fit.
            if (contentScale == 0) {
                layoutType = decorative ? LayoutType.ImageCropDecorative : LayoutType.ImageCrop;
            } else if (contentScale == 1) {
                layoutType = decorative ? LayoutType.ImageFitDecorative : LayoutType.ImageFit;
            } else if (contentScale == 2) {
                layoutType = decorative ? LayoutType.ImageFillBoundsDecorative : LayoutType.ImageFillBounds;
            } else {
                Log.w("GlanceAppWidget",
                        "Unsupported ContentScale user: " + ContentScaleNames.describe(contentScale));
                layoutType = LayoutType.ImageFit;
            }
            InsertedViewInfo viewHandle = LayoutBuilder.insertView(remoteViews, renderContext, layoutType,
                    imageElement.getModifier());
            Context context = renderContext.getContext();
            int viewId = viewHandle.getMainViewId();
            ImageProvider imageProvider = imageElement.getProvider();
            if (imageProvider instanceof AndroidResourceImageProvider) {
                remoteViews.setImageViewResource(viewId, ((AndroidResourceImageProvider) imageProvider).getResId());
                ColorFilterParams colorFilterSpec = imageElement.getColorFilterParams();
                if (colorFilterSpec != null) {
                    if (!(colorFilterSpec instanceof TintColorFilterParams)) {
                        TraceUtils.reportUnsupported("An unsupported ColorFilter was used.");
                        return;
                    }
                    ColorProvider colorProvider = ((TintColorFilterParams) colorFilterSpec).getColorProvider();
                    if (Build.VERSION.SDK_INT >= 31) {
                        if (colorProvider instanceof DayNightColorProvider) {
                            DayNightColorProvider dayNight = (DayNightColorProvider) colorProvider;
                            ColorSetter.setDayNightColor(remoteViews, viewId, "setColorFilter",
                                    ColorConversions.toArgb(GlanceTranslation.day(dayNight)), ColorConversions.toArgb(GlanceTranslation.night(dayNight)));
                        } else if (colorProvider instanceof ResourceColorProvider) {
                            ColorSetter.setColorInt(remoteViews, viewId, "setColorFilter",
                                    ((ResourceColorProvider) colorProvider).getResId());
                        } else {
                            remoteViews.setInt(viewId, "setColorFilter",
                                    ColorConversions.toArgb(GlanceTranslation.resolveColor(colorProvider, context)));
                        }
                    } else {
                        remoteViews.setInt(viewId, "setColorFilter",
                                ColorConversions.toArgb(GlanceTranslation.resolveColor(colorProvider, context)));
                    }
                }
                Number alpha = GlanceTranslation.imageAlpha(imageElement);
                if (alpha != null) {
                    // Alpha is clamped to 0..1, scaled to 0..255 and rounded half-even. For
                    // example, 0.5 becomes 127.5, which rounds to 128.
                    remoteViews.setInt(viewId, "setImageAlpha", MathHelpers.clampInt(
                            (int) (float) Math.rint(MathHelpers.clampFloat(alpha.floatValue(), 0.0F, 1.0F) * 255.0F),
                            0, 255));
                }
                TargetResolver.applyModifiers(renderContext, remoteViews, imageElement.getModifier(), viewHandle);
                // Bounds follow the image only when fitting with a wrapped width or height.
                boolean adjustViewBounds;
                // Example: fit scale with a wrap width and a fixed height turns bounds adjustment
                // on. Crop scale always turns it off.
                if (contentScale == 1) {
                    WidthModifier widthModifier = (WidthModifier) SizeModifierKeys.find(imageElement.getModifier(), SizeModifierKeys.WIDTH,
                            null);
                    Dimension width = widthModifier != null ? widthModifier.getWidth() : null;
                    Dimension.Wrap wrap = Dimension.Wrap.INSTANCE;
                    if (!ObjectChecks.areEqual(width, wrap)) {
                        HeightModifier heightModifier = (HeightModifier) SizeModifierKeys.find(imageElement.getModifier(),
                                SizeModifierKeys.HEIGHT, null);
                        adjustViewBounds = ObjectChecks.areEqual(
                                heightModifier != null ? heightModifier.getHeight() : null, wrap);
                    } else {
                        adjustViewBounds = true;
                    }
                } else {
                    adjustViewBounds = false;
                }
                remoteViews.setBoolean(viewId, "setAdjustViewBounds", adjustViewBounds);
                return;
            }
            TraceUtils.reportUnsupported("An unsupported ImageProvider type was used.");
            return;
        }
        if (!(remoteElement instanceof EmittableSizeBox)) {
            // An unhandled element type is reported by its class name and produces no view.
            TraceUtils.reportUnknownType(remoteElement.getClass().getCanonicalName(), "Unknown element type ");
            return;
        }
        ArrayList children = (ArrayList) ((EmittableSizeBox) remoteElement).getChildren();
        // A size box holds at most one child. With no child, nothing is applied.
        if (children.size() > 1) {
            throw new IllegalArgumentException("Size boxes can only have at most one child " + children.size()
                    + ". The normalization of the composition tree failed.");
        }
        Emittable child = (Emittable) CollectionOps.lastOrNull(children);
        if (child != null) {
            applyElement(remoteViews, renderContext, child);
        }
    }

    /**
     * Two modes. If any child is not a size box, only the last child is rendered. If all are size
     * boxes, one view is rendered per box size. An empty list skips the loop and goes to the
     * size-box path.
     */
    public static final RemoteViews translateChildren(TranslationContext renderContext, List children, int layoutId) {
        if (!children.isEmpty()) {
            Iterator iterator = children.iterator();
            while (iterator.hasNext()) {
                if (!((Emittable) iterator.next() instanceof EmittableSizeBox)) {
                    Emittable remoteElement = (Emittable) CollectionOps.last(children);
                    RemoteViewsInfo info = LayoutBuilder.createRootView(renderContext, remoteElement.getModifier(),
                            layoutId);
                    RemoteViews views = info.getRemoteViews();
                    applyElement(views, renderContext.forRoot(info), remoteElement);
                    return views;
                }
            }
        }
        // Every child is a EmittableSizeBox here, and the first child's sizeMode decides the
        // strategy for the whole list.
        SizeMode sizeFitStrategy = ((EmittableSizeBox) CollectionOps.first(children)).getSizeMode();
        ArrayList sizedViews = new ArrayList<>(CollectionMapper.initialCapacity(children, 10));
        for (Emittable remoteElement : (List<Emittable>) children) {
            EmittableSizeBox sizeBoxElement = (EmittableSizeBox) remoteElement;
            long size = GlanceTranslation.sizeBoxSize(sizeBoxElement);
            RemoteViewsInfo info = LayoutBuilder.createRootView(renderContext, sizeBoxElement.getModifier(), layoutId);
            RemoteViews views = info.getRemoteViews();
            TranslationContext childContext = renderContext.forChild(info.getView(), 0);
            AtomicBoolean seen = new AtomicBoolean(false);
            applyElement(views, GlanceTranslation.forSizeBox(childContext, new AtomicInteger(-1), seen, size),
                    remoteElement);
            // Sizes are in dp. The SizeF keys are what the platform matches against the widget's
            // current size.
            SizeF sizeF = new SizeF(DpUnits.getWidth(size), DpUnits.getHeight(size));
            sizedViews.add(new Pair(sizeF, views));
        }
        // A single-view strategy keeps only the view rendered for the last size box.
        if (sizeFitStrategy instanceof SizeMode.Single) {
            return (RemoteViews) ((Pair) CollectionOps.last(sizedViews)).getSecond();
        }
        if (!(sizeFitStrategy instanceof SizeMode.Responsive)
                && !ObjectChecks.areEqual(sizeFitStrategy, ViewStrategies.DEFAULT)) {
            TraceUtils.reportUnreachable();
            return null;
        }
        // On API 31+, all rendered sizes go to the platform's size-mapped RemoteViews.
        if (Build.VERSION.SDK_INT >= 31) {
            return ListRemoteViews.createSizedRemoteViews(MapOps.toMap(sizedViews));
        }
        // Below API 31, only one view, or two views as a landscape/portrait pair, can be
        // expressed.
        if (sizedViews.size() != 1 && sizedViews.size() != 2) {
            TraceUtils.reportUnsupported("unsupported views size");
            return null;
        }
        ArrayList viewsOnly = new ArrayList<>(CollectionMapper.initialCapacity(sizedViews, 10));
        int count = sizedViews.size();
        for (int i = 0; i < count; i++) {
            viewsOnly.add((RemoteViews) ((Pair) sizedViews.get(i)).getSecond());
        }
        int size = viewsOnly.size();
        if (size != 1) {
            if (size == 2) {
                // The platform constructor takes landscape first and portrait second, so the order
                // of the size boxes decides which is which.
                return new RemoteViews((RemoteViews) viewsOnly.get(0), (RemoteViews) viewsOnly.get(1));
            }
            TraceUtils.reportUnsupported("There must be between 1 and 2 views.");
            return null;
        }
        return (RemoteViews) viewsOnly.get(0);
    }

    /**
     * Entry point for rendering. The RTL flag comes from the configuration's layout direction,
     * where 1 is View.LAYOUT_DIRECTION_RTL.
     */
    public static final RemoteViews composeRemoteViews(Context context, int appWidgetId, RemoteViewsRoot composedTree,
            LayoutConfiguration layoutConfig, int layoutId, long size, ComponentName componentName, PresetData presetData) {
        return translateChildren(GlanceTranslation.newContext(context, appWidgetId,
                context.getResources().getConfiguration().getLayoutDirection() == 1, layoutConfig, -1, false,
                new AtomicInteger(-1), new InsertedViewInfo(), new AtomicBoolean(false), size, -1, false, null,
                componentName, presetData), composedTree.getChildren(), layoutId);
    }

    // [editor] a Spacer with the given modifier, as the lowered settings/editor content emits it (R8-merged here).
    public static void emitKeyedNode(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        ComposeUtils.spacer(modifier, composer, 0);
    }

    // ---- Names the bodies above use, added by widgets. They are local to this file: where a name
    // stands elsewhere too (ComposableBlock, ContextUtils, TargetResolver, ...), those are other
    // classes. The lambda classes are the R8-merged composable/restart lambdas of the functions
    // above (their kinds as written at the call sites); holders hand on to the real library.

    /** Kind 20: drawLabeledIcon's surface content; kind 21: its restart lambda. */
    public static final class ComposableBlock implements Function2<Composer, Integer, Unit> {
        private final byte kind;
        private final int changed;
        private final String icon;
        private final Function1 title;
        private final String contentDescription;
        private final androidx.compose.material3.ColorScheme colorScheme;
        private final Modifier modifier;

        public ComposableBlock(String icon, Function1 title, String contentDescription,
                androidx.compose.material3.ColorScheme colorScheme, byte kind) {
            this.kind = kind;
            this.changed = 0;
            this.icon = icon;
            this.title = title;
            this.contentDescription = contentDescription;
            this.colorScheme = colorScheme;
            this.modifier = null;
        }

        public ComposableBlock(byte kind, int changed, String icon, Function1 title, String contentDescription,
                Modifier modifier) {
            this.kind = kind;
            this.changed = changed;
            this.icon = icon;
            this.title = title;
            this.contentDescription = contentDescription;
            this.colorScheme = null;
            this.modifier = modifier;
        }

        @Override
        public Unit invoke(Composer composer, Integer changedArg) {
            if (kind == 20) {
                GlanceWidgetHelpersParts.labeledIcon(icon, title, contentDescription, colorScheme, composer, changedArg);
            } else {
                drawLabeledIcon(icon, title, contentDescription, modifier, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            }
            return Unit.INSTANCE;
        }
    }

    /** Corner shapes in dp. */
    public static final class ShapeFactory {
        public static Shape roundedCorner(float dp) {
            return GlanceWidgetHelpersParts.roundedCorner(dp);
        }
    }

    /** The choice dialog's button: closes the dialog. */
    public static final class DialogContent implements Function2<Composer, Integer, Unit> {
        private final Function0 onDismiss;

        public DialogContent(Function0 onDismiss, byte kind) {
            this.onDismiss = onDismiss;
        }

        @Override
        public Unit invoke(Composer composer, Integer changed) {
            GlanceWidgetHelpersParts.dismissButton(onDismiss, composer);
            return Unit.INSTANCE;
        }
    }

    /** A dialog title. */
    public static final class TitleContent implements Function2<Composer, Integer, Unit> {
        private final String title;

        public TitleContent(String title, byte kind) {
            this.title = title;
        }

        @Override
        public Unit invoke(Composer composer, Integer changed) {
            GlanceWidgetHelpersParts.dialogTitle(title, composer);
            return Unit.INSTANCE;
        }
    }

    /** The choice dialog's body: the message and the two choices (true / false) handed to onConfirm. */
    public static final class ChoiceDialogContent implements Function2<Composer, Integer, Unit> {
        private final String message;
        private final boolean confirmEnabled;
        private final Function1 onConfirm;
        private final boolean dismissEnabled;

        public ChoiceDialogContent(String message, boolean confirmEnabled, Function1 onConfirm, boolean dismissEnabled) {
            this.message = message;
            this.confirmEnabled = confirmEnabled;
            this.onConfirm = onConfirm;
            this.dismissEnabled = dismissEnabled;
        }

        @Override
        public Unit invoke(Composer composer, Integer changed) {
            GlanceWidgetHelpersParts.choiceDialogBody(message, confirmEnabled, onConfirm, dismissEnabled, composer);
            return Unit.INSTANCE;
        }
    }

    /** showChoiceDialog's restart lambda. */
    public static final class ChoiceDialogBlock implements Function2<Composer, Integer, Unit> {
        private final String title;
        private final Function1 onConfirm;
        private final Function0 onDismiss;
        private final boolean confirmEnabled;
        private final boolean dismissEnabled;
        private final String message;
        private final int changed;
        private final int defaults;

        public ChoiceDialogBlock(String title, Function1 onConfirm, Function0 onDismiss, boolean confirmEnabled,
                boolean dismissEnabled, String message, int changed, int defaults) {
            this.title = title;
            this.onConfirm = onConfirm;
            this.onDismiss = onDismiss;
            this.confirmEnabled = confirmEnabled;
            this.dismissEnabled = dismissEnabled;
            this.message = message;
            this.changed = changed;
            this.defaults = defaults;
        }

        @Override
        public Unit invoke(Composer composer, Integer changedArg) {
            showChoiceDialog(title, onConfirm, onDismiss, confirmEnabled, dismissEnabled, message, composer,
                    RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
            return Unit.INSTANCE;
        }
    }

    /** material3's contentColorFor. */
    public static final class ContentColors {
        public static long contentColorFor(long color, Composer composer) {
            return GlanceWidgetHelpersParts.contentColorFor(color, composer);
        }
    }

    /** Transform origins (pivot fractions) packed as Compose does. */
    public static final class TransformOrigins {
        public static long of(float pivotX, float pivotY) {
            return androidx.compose.ui.graphics.TransformOriginKt.TransformOrigin(pivotX, pivotY);
        }
    }

    /** Enter / exit transitions: scale-in, fade-in, fade-out, vertical expand and shrink. */
    public static final class IndicatorInsets {
        public static EnterTransition paddingInsets(float initialScale, long origin, SpringSpec spec) {
            return GlanceWidgetHelpersParts.scaleIn(spec, initialScale, origin);
        }

        public static EnterTransition padding(SpringSpec spec, float initialAlpha, int defaults) {
            return GlanceWidgetHelpersParts.fadeIn(spec, initialAlpha, defaults);
        }

        public static ExitTransition offset(SpringSpec spec, float targetAlpha, int defaults) {
            return GlanceWidgetHelpersParts.fadeOut(spec, targetAlpha, defaults);
        }

        public static EnterTransition paddingWithSpacing(SpringSpec spec, int defaults) {
            return GlanceWidgetHelpersParts.expandVertically(spec);
        }

        public static ExitTransition offsetWithSpacing(SpringSpec spec, int defaults) {
            return GlanceWidgetHelpersParts.shrinkVertically(spec);
        }
    }

    /** AnimatedVisibility. */
    public static final class IndicatorSize {
        public static void renderIndicator(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit,
                String label, Object content, Composer composer, int changed, int defaults) {
            androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label,
                    (kotlin.jvm.functions.Function3) content, composer, changed, defaults);
        }
    }

    /** Modifier.graphicsLayer(block). */
    public static final class GraphicsLayers {
        public static Modifier graphicsLayer(Modifier modifier, Function1 block) {
            return androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(modifier, block);
        }
    }

    /** Kind 15: the expandable panel scales around its bottom-start corner. */
    public static final class GraphicsLayerBlock implements Function1<androidx.compose.ui.graphics.GraphicsLayerScope, Unit> {
        public GraphicsLayerBlock(byte kind) {
        }

        @Override
        public Unit invoke(androidx.compose.ui.graphics.GraphicsLayerScope scope) {
            GlanceWidgetHelpersParts.setTransformOrigin(scope, TransformOrigins.of(0.0F, 1.0F));
            return Unit.INSTANCE;
        }
    }

    /** The expandable panel's content (an AnimatedVisibility content). */
    public static final class ExpandablePanelContent implements kotlin.jvm.functions.Function3<Object, Composer, Integer, Unit> {
        private final String label;
        private final Function0 onClick;
        private final float progress;
        private final long containerColor;
        private final long contentColor;
        private final String text;
        private final SpringSpec spring;

        public ExpandablePanelContent(String label, Function0 onClick, float progress, long containerColor,
                long contentColor, String text, SpringSpec spring) {
            this.label = label;
            this.onClick = onClick;
            this.progress = progress;
            this.containerColor = containerColor;
            this.contentColor = contentColor;
            this.text = text;
            this.spring = spring;
        }

        @Override
        public Unit invoke(Object scope, Composer composer, Integer changed) {
            GlanceWidgetHelpersParts.expandablePanel(label, onClick, progress, containerColor, contentColor, text,
                    composer);
            return Unit.INSTANCE;
        }
    }

    /** showExpandablePanel's restart lambda. */
    public static final class ExpandablePanelBlock implements Function2<Composer, Integer, Unit> {
        private final boolean visible;
        private final String text;
        private final Modifier modifier;
        private final String label;
        private final Function0 onClick;
        private final float progress;
        private final long containerColor;
        private final long contentColor;
        private final int changed;
        private final int defaults;

        public ExpandablePanelBlock(boolean visible, String text, Modifier modifier, String label, Function0 onClick,
                float progress, long containerColor, long contentColor, int changed, int defaults) {
            this.visible = visible;
            this.text = text;
            this.modifier = modifier;
            this.label = label;
            this.onClick = onClick;
            this.progress = progress;
            this.containerColor = containerColor;
            this.contentColor = contentColor;
            this.changed = changed;
            this.defaults = defaults;
        }

        @Override
        public Unit invoke(Composer composer, Integer changedArg) {
            showExpandablePanel(visible, text, modifier, label, onClick, progress, containerColor, contentColor, composer,
                    RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
            return Unit.INSTANCE;
        }
    }

    /** The layout node's property setters (ComposeUiNode's). */
    public static final class NodeSetters {
        public static final Function2 SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
        public static final Function2 SET_RESOLVED_LOCALS = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        public static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();
        public static final Function2 SET_COMPOSITE_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();
    }

    /** Argument checks (Kotlin's require). */
    public static final class TextUtils {
        public static void failWith(String message) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Kind 9: the initial search query state (empty). */
    public static final class QueryStateInit implements Function0<MutableState<String>> {
        public QueryStateInit(byte kind) {
        }

        @Override
        public MutableState<String> invoke() {
            return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("",
                    androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        }
    }

    /** rememberSaveable. */
    public static final class SaveableState {
        public static Object rememberSaveable(Object[] inputs, Function0 init, Composer composer, int changed) {
            return ComposeOps.rememberSaveable(inputs, init, composer, changed);
        }
    }

    /** The locale of the current configuration. */
    public static final class LocaleOps {
        public static Locale getLocale(Composer composer) {
            return GlanceWidgetHelpersParts.currentLocale(composer);
        }
    }

    /**
     * Kind 21: loads every time zone with its names in [locale] (produceState's producer: a
     * suspending block that finishes without suspending).
     */
    public static final class LocaleStateBlock implements Function2<Object, Object, Object> {
        private final Locale locale;

        public LocaleStateBlock(Locale locale, Object continuation, byte kind) {
            this.locale = locale;
        }

        @Override
        public Object invoke(Object scope, Object continuation) {
            Instant now = Instant.now();
            ArrayList zones = new ArrayList<>();
            for (String id : java.time.ZoneId.getAvailableZoneIds()) {
                // Only region zones (Area/City); the fixed offsets and legacy aliases are left out.
                if (id.indexOf('/') < 0 || id.startsWith("Etc/") || id.startsWith("SystemV/")) {
                    continue;
                }
                TimeZoneItem item = UrlDetectors.resolveZoneTime(id, locale, now, TimeZoneMode.DEFAULT);
                if (item != null) {
                    zones.add(item);
                }
            }
            zones.sort((a, b) -> ((TimeZoneItem) a).id.compareTo(((TimeZoneItem) b).id));
            ((androidx.compose.runtime.ProduceStateScope) scope).setValue(zones);
            return Unit.INSTANCE;
        }
    }

    /** A time zone: its id and its names (lower-cased for searching). */
    public static final class TimeZoneItem {
        public final String id;
        public final TimeZoneNames names;
        public final int offsetSeconds;

        public TimeZoneItem(String id, TimeZoneNames names, int offsetSeconds) {
            this.id = id;
            this.names = names;
            this.offsetSeconds = offsetSeconds;
        }
    }

    /** A time zone's searchable names: city, long name, abbreviation and country. */
    public static final class TimeZoneNames {
        public final String city;
        public final String name;
        public final String abbreviation;
        public final String country;
        public final String displayName;

        public TimeZoneNames(String city, String name, String abbreviation, String country, String displayName) {
            this.city = city;
            this.name = name;
            this.abbreviation = abbreviation;
            this.country = country;
            this.displayName = displayName;
        }
    }

    /** Whether zone names are taken for standard or for current (daylight-saving aware) time. */
    public enum TimeZoneMode {
        DEFAULT, STANDARD
    }

    /** The time zone text helpers of the picker (query normalisation, zone lookup, row label). */
    public static final class UrlDetector {
        final Locale root = Locale.ROOT;
    }

    public static final class UrlDetectors {
        public static final UrlDetector DETECTOR = new UrlDetector();

        /** Lower-cased, trimmed, with accents removed ("Zürich " -> "zurich"). */
        public static String normalizeQuery(String text) {
            String decomposed = java.text.Normalizer.normalize(text.trim(), java.text.Normalizer.Form.NFD);
            return decomposed.replaceAll("\\p{M}+", "").toLowerCase(Locale.ROOT);
        }

        /** The zone [id] with its names in [locale] at [now], or null if the id is unknown. */
        public static TimeZoneItem resolveZoneTime(String id, Locale locale, Instant now, TimeZoneMode mode) {
            java.time.ZoneId zone;
            try {
                zone = java.time.ZoneId.of(id);
            } catch (RuntimeException e) {
                return null;
            }
            java.util.TimeZone timeZone = java.util.TimeZone.getTimeZone(zone);
            boolean daylight = mode == TimeZoneMode.DEFAULT && zone.getRules().isDaylightSavings(now);
            String name = timeZone.getDisplayName(daylight, java.util.TimeZone.LONG, locale);
            String abbreviation = timeZone.getDisplayName(daylight, java.util.TimeZone.SHORT, locale);
            String city = id.substring(id.lastIndexOf('/') + 1).replace('_', ' ');
            String region = android.icu.util.TimeZone.getRegion(id);
            String country = region == null || region.equals("001") ? ""
                    : new Locale("", region).getDisplayCountry(locale);
            int offset = zone.getRules().getOffset(now).getTotalSeconds();
            return new TimeZoneItem(id, new TimeZoneNames(normalizeQuery(city), normalizeQuery(name),
                    normalizeQuery(abbreviation), normalizeQuery(country), name), offset);
        }

        /** "GMT+02:00 Central European Summer Time". */
        public static String formatItemLabel(TimeZoneItem item) {
            int offset = item.offsetSeconds;
            int minutes = Math.abs(offset) / 60;
            String gmt = String.format(Locale.ROOT, "GMT%s%02d:%02d", offset < 0 ? "-" : "+", minutes / 60, minutes % 60);
            return gmt + " " + item.names.displayName;
        }
    }

    /** Case-sensitive prefix test. */
    public static final class StringPrefix {
        public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
            return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
        }
    }

    /** One comparator, then another for ties. */
    public static final class Comparators {
        public static java.util.Comparator chain(java.util.Comparator first, java.util.Comparator second) {
            return first.thenComparing(second);
        }
    }

    /** Kind 14: by match rank (the pair's first); kind 15: by zone id. */
    public static final class SearchMatchComparator implements java.util.Comparator<Pair> {
        private final byte kind;

        public SearchMatchComparator(byte kind) {
            this.kind = kind;
        }

        @Override
        public int compare(Pair a, Pair b) {
            if (kind == 14) {
                return Integer.compare((Integer) a.getFirst(), (Integer) b.getFirst());
            }
            return ((TimeZoneItem) a.getSecond()).id.compareTo(((TimeZoneItem) b.getSecond()).id);
        }
    }

    /** A full-screen dialog with a title bar (close, title) over [content]. */
    public static final class TextLabelSection {
        public static void show(String title, Function0 onDismiss, boolean a, boolean b, Modifier modifier, Object content,
                Composer composer, int changed, int defaults) {
            GlanceWidgetHelpersParts.fullScreenDialog(title, onDismiss, modifier, content, composer);
        }
    }

    /** The time zone picker's content: search field, current zone, pinned zones, results. */
    public static final class TimeZonePickerContent implements kotlin.jvm.functions.Function3<Object, Composer, Integer, Unit> {
        private final Function0 onDismiss;
        private final Function1 onZoneSelected;
        private final MutableState queryState;
        private final State zonesState;
        private final String title;
        private final String currentLabel;
        private final List pinned;
        private final List results;
        private final boolean hasQuery;

        public TimeZonePickerContent(Function0 onDismiss, Function1 onZoneSelected, MutableState queryState,
                State zonesState, String title, String currentLabel, List pinned, List results, boolean hasQuery) {
            this.onDismiss = onDismiss;
            this.onZoneSelected = onZoneSelected;
            this.queryState = queryState;
            this.zonesState = zonesState;
            this.title = title;
            this.currentLabel = currentLabel;
            this.pinned = pinned;
            this.results = results;
            this.hasQuery = hasQuery;
        }

        @Override
        public Unit invoke(Object scope, Composer composer, Integer changed) {
            GlanceWidgetHelpersParts.timeZonePicker(onDismiss, onZoneSelected, queryState, title, currentLabel, pinned,
                    results, hasQuery, composer);
            return Unit.INSTANCE;
        }
    }

    /** showSearchResults' restart lambda (kind 12). */
    public static final class SearchResultsBlock implements Function2<Composer, Integer, Unit> {
        private final String title;
        private final String currentZoneId;
        private final List pinnedZoneIds;
        private final Function1 onZoneSelected;
        private final Function0 onDismiss;
        private final int changed;

        public SearchResultsBlock(String title, String currentZoneId, List pinnedZoneIds, Function1 onZoneSelected,
                Function0 onDismiss, int changed, byte kind) {
            this.title = title;
            this.currentZoneId = currentZoneId;
            this.pinnedZoneIds = pinnedZoneIds;
            this.onZoneSelected = onZoneSelected;
            this.onDismiss = onDismiss;
            this.changed = changed;
        }

        @Override
        public Unit invoke(Composer composer, Integer changedArg) {
            showSearchResults(title, currentZoneId, pinnedZoneIds, onZoneSelected, onDismiss, composer,
                    RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
        }
    }

    /** The list row of a time zone. */
    public static final class ContextUtils {
        public static void renderListItem(String name, StatusType position, Object leading, String label, boolean a,
                boolean b, Object c, Object d, float e, boolean f, Object g, Object h, Function0 onClick, boolean selected,
                Composer composer, int changed, int changed2, int defaults) {
            GlanceWidgetHelpersParts.zoneListItem(name, position, label, onClick, selected, composer);
        }
    }

    /** showListItemRow's restart lambda (kind 10). */
    public static final class ListItemRowBlock implements Function2<Composer, Integer, Unit> {
        private final TimeZoneItem item;
        private final StatusType statusType;
        private final boolean selected;
        private final Function0 onClick;
        private final int changed;

        public ListItemRowBlock(TimeZoneItem item, StatusType statusType, boolean selected, Function0 onClick, int changed,
                byte kind) {
            this.item = item;
            this.statusType = statusType;
            this.selected = selected;
            this.onClick = onClick;
            this.changed = changed;
        }

        @Override
        public Unit invoke(Composer composer, Integer changedArg) {
            showListItemRow(item, statusType, selected, onClick, composer,
                    RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
        }
    }

    /** Whether the composition runs in the layout inspector / preview. */
    public static final class LayoutHelpers {
        public static boolean isInspecting(Composer composer) {
            return (Boolean) composer.consume(androidx.compose.ui.platform.InspectionModeKt.getLocalInspectionMode());
        }
    }

    /** Sentinel, closing and Glance modifier application. */
    public static final class TargetResolver {
        /** The "no segment" marker castSegment and isUnset test for. */
        public static final Object MISSING = new Object();

        public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
            kotlin.io.CloseableKt.closeFinally(closeable, cause);
        }

        /** Glance's applyModifiers (size, padding, background, actions, ... of a view). */
        public static void applyModifiers(TranslationContext context, RemoteViews remoteViews, GlanceModifier modifier,
                InsertedViewInfo viewInfo) {
            androidx.glance.appwidget.ApplyModifiersKt.applyModifiers(context, remoteViews, modifier, viewInfo);
        }
    }

    // ---- The RemoteViews translation above is Glance's (androidx.glance.appwidget 1.1.1 internals);
    // these hand on to it. Alignments travel as ints: horizontal 0 start, 1 center, 2 end; vertical
    // 0 top, 1 center, 2 bottom.

    /** Glance's layout selection: the stub views a container or a leaf is inflated into. */
    public static final class LayoutBuilder {
        /** The view types a list adapter declares: Glance's count of top-level layouts. */
        public static final int declaredLayoutCount = androidx.glance.appwidget.LayoutSelectionKt.getTopLevelLayoutsCount();

        public static InsertedViewInfo insertContainer(RemoteViews remoteViews, TranslationContext context, LayoutType type,
                int childCount, GlanceModifier modifier, HorizontalAlignValue horizontal, VerticalAlignValue vertical) {
            return GlanceTranslation.insertContainer(remoteViews, context, type, childCount, modifier,
                    horizontal == null ? null : horizontal.value, vertical == null ? null : vertical.value);
        }

        public static InsertedViewInfo insertView(RemoteViews remoteViews, TranslationContext context, LayoutType type,
                GlanceModifier modifier) {
            return androidx.glance.appwidget.LayoutSelectionKt.insertView(remoteViews, context, type, modifier);
        }

        public static RemoteViewsInfo createRootView(TranslationContext context, GlanceModifier modifier, int index) {
            return androidx.glance.appwidget.LayoutSelectionKt.createRootView(context, modifier, index);
        }
    }

    /** A horizontal alignment (0 start, 1 center, 2 end). */
    public static final class HorizontalAlignValue {
        public final int value;

        public HorizontalAlignValue(int value) {
            this.value = value;
        }

        public static String describe(int value) {
            return GlanceTranslation.describeHorizontal(value);
        }
    }

    /** A vertical alignment (0 top, 1 center, 2 bottom). */
    public static final class VerticalAlignValue {
        public final int value;

        public VerticalAlignValue(int value) {
            this.value = value;
        }

        public static String describe(int value) {
            return GlanceTranslation.describeVertical(value);
        }
    }

    /** Whether a row / column is a radio group (Glance's selectableGroup modifier). */
    public static final class RadioGroupChecks {
        public static boolean isRadioGroup(GlanceModifier modifier) {
            return androidx.glance.appwidget.RadioButtonKt.isSelectableGroup(modifier);
        }
    }

    /** Packed TextUnit values: the unit in bits 32-39 (1 = sp), the float value in the low 32 bits. */
    public static final class FontSize {
        public static boolean isSp(long packed) {
            return (packed & 0xFF00000000L) == 0x100000000L;
        }

        public static float getValue(long packed) {
            return Float.intBitsToFloat((int) packed);
        }
    }

    /** Packed Compose colours to ARGB ints. */
    public static final class ColorConversions {
        public static int toArgb(long color) {
            return GlanceTranslation.toArgb(color);
        }
    }

    /** The API 31 RemoteViews colour setters (resource colours and day/night pairs resolved by the host). */
    public static final class ColorSetter {
        public static void setColorStateList(RemoteViews remoteViews, int viewId, String method, int resId) {
            remoteViews.setColorStateList(viewId, method, resId);
        }

        public static void setDayNightColor(RemoteViews remoteViews, int viewId, String method, int day, int night) {
            remoteViews.setColorInt(viewId, method, day, night);
        }

        public static void setColorInt(RemoteViews remoteViews, int viewId, String method, int resId) {
            remoteViews.setColor(viewId, method, resId);
        }
    }

    /** A lazy list's items for the collection adapter. */
    public static final class ListSpecs {
        public static final RemoteCollectionItems EMPTY = GlanceTranslation.emptyItems();

        public static RemoteCollectionItems of(long[] ids, RemoteViews[] views, boolean hasStableIds, int viewTypeCount) {
            return GlanceTranslation.collectionItems(ids, views, hasStableIds, viewTypeCount);
        }
    }

    /** Packed DpSize values: width in the high 32 bits, height in the low 32 bits. */
    public static final class DpUnits {
        public static float getWidth(long size) {
            return Float.intBitsToFloat((int) (size >> 32));
        }

        public static float getHeight(long size) {
            return Float.intBitsToFloat((int) size);
        }
    }

    /** Dp values in the list adapter's size key ("120.0x48.0"). */
    public static final class SizeFormat {
        public static String format(float value) {
            return String.valueOf(value);
        }
    }

    /** Collection adapters and child views of the platform (API 31+ forms). */
    public static final class ListRemoteViews {
        public static void setRemoteAdapter(RemoteViews remoteViews, int viewId, RemoteCollectionItems items) {
            GlanceTranslation.setRemoteAdapter(remoteViews, viewId, items);
        }

        public static void addStableView(RemoteViews remoteViews, int viewId, RemoteViews child, int stableId) {
            androidx.glance.appwidget.RemoteViewsTranslatorKt.addChildView(remoteViews, viewId, child, stableId);
        }

        public static RemoteViews createSizedRemoteViews(java.util.Map map) {
            return new RemoteViews(map);
        }
    }

    /** The lock the list items are saved under (Glance's own store is synchronized too). */
    public static final class RemoteViewsStore {
        public static final RemoteViewsStore INSTANCE = new RemoteViewsStore();
    }

    /** Glance's test for images without a content description. */
    public static final class ImageUtils {
        public static boolean isDecorative(EmittableImage image) {
            return androidx.glance.ImageKt.isDecorative(image);
        }
    }

    /** Content scale codes (0 crop, 1 fit, 2 fill bounds) by name. */
    public static final class ContentScaleNames {
        public static String describe(int code) {
            return GlanceTranslation.describeContentScale(code);
        }
    }

    /** Finding a width / height modifier in a Glance modifier chain. */
    public static final class SizeModifierKeys {
        public static final Class WIDTH = WidthModifier.class;
        public static final Class HEIGHT = HeightModifier.class;

        public static Object find(GlanceModifier modifier, Class type, Object fallback) {
            Object found = GlanceTranslation.findModifier(modifier, type);
            return found != null ? found : fallback;
        }
    }

    /** The default size mode: one view at the exact size. */
    public static final class ViewStrategies {
        public static final SizeMode DEFAULT = SizeMode.Exact.INSTANCE;
    }

    /** Pairs to a map. */
    public static final class MapOps {
        public static java.util.Map toMap(List pairs) {
            return kotlin.collections.MapsKt.toMap(pairs);
        }
    }

    /** Clamping (Kotlin's coerceIn). */
    public static final class MathHelpers {
        public static int clampInt(int value, int min, int max) {
            return kotlin.ranges.RangesKt.coerceIn(value, min, max);
        }

        public static float clampFloat(float value, float min, float max) {
            return kotlin.ranges.RangesKt.coerceIn(value, min, max);
        }
    }

    /** Kotlin's error(...) / require(...) / when-exhaustion failures. */
    public static final class TraceUtils {
        public static void reportError(String message) {
            throw new IllegalStateException(message);
        }

        public static void reportUnsupported(String message) {
            throw new IllegalArgumentException(message);
        }

        public static void reportUnknownType(String typeName, String prefix) {
            throw new IllegalStateException(prefix + typeName);
        }

        public static void reportUnreachable() {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
