/*
 * A callback whose kind byte picks one of several unrelated actions and whose flag adjusts that
 * action. Kind 0 rewrites an element-tree node, wrapping clickable elements in a new layout node
 * with overlay images. Kind 1 and any unlisted kind set semantics. Kinds 2 to 4 write settings
 * into a preference bag. Kinds 5 and 6 parse stored strings into sorted integer lists or a map of
 * them, and kind 7 refreshes reminder channels. Both fields are final, so an instance always runs
 * the same branch.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ModifierTransform implements UnitCallback {
    public final boolean flag;
    public final byte kind;

    @Override
    public final Object invoke(Object obj) {
        Object result;
        byte b2 = this.kind;
        LayoutNode layoutNode = null;
        boolean z = this.flag;
        List list = ListDefaults.EMPTY;
        UnitValue unitValue = UnitValue.INSTANCE;
        Modifier modifier = ModifierDefaults.EMPTY;
        switch (b2) {
            case 0:
                Element element = (Element) obj;
                // When flag is set, a non-root element whose modifier carries the key-25 entry has
                // that modifier folded with the MERGE strategy, starting from the empty modifier.
                if (z && !(element instanceof RootElement) && element.getModifier().contains(new ElementKey((byte) 25))) {
                    element.setModifier((Modifier) element.getModifier().fold(MergeStrategy.MERGE, modifier));
                }
                // A container's children move into one new LayoutNode, which takes over the
                // container's alignment and scale. The container then holds only that node, and
                // its own alignment resets to the default, so the old alignment applies once,
                // inside the wrapper.
                if (element instanceof ContainerElement) {
                    ContainerElement containerElement2 = (ContainerElement) element;
                    List list2 = containerElement2.children;
                    LayoutNode layoutNode2 = new LayoutNode();
                    ListUtils.addAll(layoutNode2.children, list2);
                    layoutNode2.alignment = containerElement2.alignment;
                    layoutNode2.scale = containerElement2.scale;
                    list2.clear();
                    list2.add(layoutNode2);
                    containerElement2.alignment = Defaults.DEFAULT_ALIGNMENT;
                }
                // Only plain elements whose modifier carries the key-26 entry are rewrapped.
                // Containers, the root and every other element are returned unchanged.
                if ((element instanceof ContainerElement) || (element instanceof RootElement) || !element.getModifier().contains(new ElementKey((byte) 26))) {
                    return element;
                }
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                Modifier modifier2 = element.getModifier();
                Pair clickableSplit;
                // The clickable entry is split off when present. Otherwise the pair's first slot
                // is null and the whole modifier is the remainder.
                if (modifier2.contains(ActionKeys.CLICKABLE)) {
                    clickableSplit = (Pair) modifier2.fold(MergeStrategy.SPLIT_CLICKABLE, new Pair(null, modifier));
                } else {
                    clickableSplit = new Pair(null, modifier2);
                }
                Clickable clickable = (Clickable) clickableSplit.first;
                Modifier rest = (Modifier) clickableSplit.second;
                ImageElement imageElement = null;
                // A LinkAction becomes a full-size image overlay with the action's icon and tint.
                // A ClickableAction stays in the element's own list. Any other clickable type goes
                // to StateErrors.unreachable, and the method then returns null.
                if (clickable != null) {
                    if (clickable instanceof LinkAction) {
                        ImageElement imageElement2 = new ImageElement();
                        imageElement2.modifier = ComposeHelpers.fillSize(modifier);
                        LinkAction linkAction = (LinkAction) clickable;
                        imageElement2.icon = linkAction.icon;
                        imageElement2.scaleMode = 2;
                        imageElement2.tint = linkAction.filter.tint;
                        imageElement2.label = null;
                        imageElement = imageElement2;
                    } else if (clickable instanceof ClickableAction) {
                        arrayList2.add(clickable);
                    } else {
                        StateErrors.unreachable();
                        return layoutNode;
                    }
                }
                // The remainder is folded with the key-26 dispatcher, starting at 0. A count above
                // 1 only logs a warning, and processing continues.
                if (((Number) rest.fold(new ValueDispatcher((byte) 26), 0)).intValue() > 1) {
                    Log.w("GlanceAppWidget", "More than one clickable defined on the same GlanceModifier, only the last one will be used.");
                }
                Pair infoSplit;
                if (rest.contains(ActionKeys.CLICKABLE_INFO)) {
                    infoSplit = (Pair) rest.fold(MergeStrategy.SPLIT_CLICKABLE_INFO, new Pair(null, modifier));
                } else {
                    infoSplit = new Pair(null, rest);
                }
                ActionModifier actionModifier = (ActionModifier) infoSplit.first;
                Modifier rest2 = (Modifier) infoSplit.second;
                // The clickable-info entry, which may be null, joins the wrapper's list; null
                // entries are skipped later when chaining. When it exists, a full-size image with
                // a fixed icon resource is prepared to follow the element.
                arrayList.add(actionModifier);
                ImageElement imageElement3;
                if (actionModifier != null) {
                    IconHolder iconHolder = new IconHolder(2131230843);
                    imageElement3 = new ImageElement();
                    imageElement3.modifier = ComposeHelpers.fillSize(modifier);
                    imageElement3.icon = iconHolder;
                } else {
                    imageElement3 = null;
                }
                // If the key-27 entry is present, the fold splits the remainder into an extracted
                // part for the wrapper and a remaining part that is made full-size and kept on the
                // element. Without it, a ModifierSplit built from the whole remainder is used.
                ModifierSplit sizeSplit = rest2.contains(new ElementKey((byte) 27)) ? (ModifierSplit) rest2.fold(new ValueDispatcher((byte) 27), new ModifierSplit(null, 3)) : new ModifierSplit(rest2, 1);
                Modifier extracted = sizeSplit.extracted;
                Modifier modifier3 = sizeSplit.remaining;
                arrayList.add(extracted);
                arrayList2.add(ComposeHelpers.fillSize(modifier3));
                LayoutNode layoutNode3 = new LayoutNode();
                // Each list is chained left to right onto the empty modifier with then, skipping
                // null entries and null results, so list order sets modifier order.
                Iterator it = arrayList.iterator();
                Modifier modifier4 = modifier;
                while (it.hasNext()) {
                    Modifier modifier5 = (Modifier) it.next();
                    if (modifier5 != null && (result = modifier4.then(modifier5)) != null) {
                        modifier4 = (Modifier) result;
                    }
                }
                layoutNode3.scale = modifier4;
                Iterator it2 = arrayList2.iterator();
                Modifier modifier6 = modifier;
                while (it2.hasNext()) {
                    Modifier modifier7 = (Modifier) it2.next();
                    if (modifier7 != null && (result = modifier6.then(modifier7)) != null) {
                        modifier6 = (Modifier) result;
                    }
                }
                element.setModifier(modifier6);
                // Children go in a fixed order: the link image if any, then the element, then the
                // info image if any.
                List list3 = layoutNode3.children;
                if (imageElement != null) {
                    list3.add(imageElement);
                }
                list3.add(element);
                if (imageElement3 != null) {
                    list3.add(imageElement3);
                }
                layoutNode = layoutNode3;
                return layoutNode;
            case 1:
                SemanticsScope semanticsScope = (SemanticsScope) obj;
                // Role 1 is set, and the toggle state follows flag.
                SemanticsSetters.setRole(semanticsScope, 1);
                SemanticsSetters.setToggleState(semanticsScope, z ? ToggleState.On : ToggleState.Off);
                return unitValue;
            case 2:
                PreferenceBag preferenceBag = (PreferenceBag) obj;
                // The sub-feature is written only when flag is true or the feature is already on.
                // Turning the sub-feature off while the feature is off therefore changes nothing.
                if (z || ((Boolean) SharedOps.getValue(preferenceBag, AppSettings.FEATURE_ENABLED)).booleanValue()) {
                    SharedOps.putValue(preferenceBag, AppSettings.SUB_FEATURE_ENABLED, z);
                }
                return unitValue;
            case 3:
                PreferenceBag preferenceBag2 = (PreferenceBag) obj;
                CalendarWidgetDefaults widgetDefaults = CalendarWidgetUtils2.Companion;
                // Unless this call enables an already-enabled feature, the sub-feature is reset to
                // true, and then the feature takes flag. Example: feature off with flag true gives
                // both true. Feature on with flag true leaves the sub-feature as it was. Flag
                // false always yields sub-feature true and feature false.
                if (!z || !((Boolean) SharedOps.getValue(preferenceBag2, AppSettings.FEATURE_ENABLED)).booleanValue()) {
                    SharedOps.putValue(preferenceBag2, AppSettings.SUB_FEATURE_ENABLED, Boolean.TRUE);
                }
                SharedOps.putValue(preferenceBag2, AppSettings.FEATURE_ENABLED, z);
                return unitValue;
            case 4:
                SharedOps.putValue((PreferenceBag) obj, AppSettings.OPTION_ENABLED, z);
                return unitValue;
            case 5:
                String str = (String) obj;
                List<Integer> list4 = ListDefaults.EMPTY;
                // Null, empty or "none" yields the empty list. Otherwise comma-separated tokens
                // are trimmed, non-integers dropped and duplicates removed, and the values are
                // sorted: " 3,1, x,3" gives [1, 3]. When flag is set, the result also passes
                // through PredicateOps.adjustList.
                if (str != null && str.length() != 0 && !str.equals("none")) {
                    ArrayList arrayList3 = new ArrayList();
                    for (String str2 : (Iterable<String>) StringUtils.split(str, new String[]{","}, 6)) {
                        Integer number = NumberParser.toIntOrNull(StringUtils.trim(str2).toString());
                        if (number != null) {
                            arrayList3.add(number);
                        }
                    }
                    list4 = CollectionOps.toList(CollectionOps.sorted(CollectionOps.toSet(arrayList3)));
                }
                return z ? PredicateOps.adjustList(list4) : list4;
            case 6:
                String str3 = (String) obj;
                CalendarWidgetDefaults calendarDefaults = CalendarWidgetUtils2.Companion;
                Map parsed;
                if (str3 != null && !StringUtils.isBlank(str3)) {
                    ArrayList arrayList4 = new ArrayList();
                    // Entries are split on ";", and each must split on the configured delimiter
                    // into exactly two parts with a long key. "none" maps the key to the empty
                    // list; any other value is parsed like a comma list, and an entry with no
                    // valid integer is dropped. Writing the delimiter as |, "5|2,1,2;6|none;7|a"
                    // gives 5 to [1, 2] and 6 to [].
                    for (String str4 : (Iterable<String>) StringUtils.split(str3, new String[]{";"}, 6)) {
                        List<String> parts = StringUtils.split(str4, new String[]{calendarDefaults.dayColorMappingDelimiter}, 6);
                        Pair pair = null;
                        if (parts.size() != 2) {
                            parts = null;
                        }
                        if (parts != null) {
                            Long dayKey = NumberParser.toLongOrNull(parts.get(0));
                            if (dayKey != null) {
                                String str5 = parts.get(1);
                                if (PredicateOps.areEqual(str5, "none")) {
                                    pair = new Pair(dayKey, list);
                                } else {
                                    ArrayList arrayList5 = new ArrayList();
                                    for (String str6 : (Iterable<String>) StringUtils.split(str5, new String[]{","}, 6)) {
                                        Integer number2 = NumberParser.toIntOrNull(StringUtils.trim(str6).toString());
                                        if (number2 != null) {
                                            arrayList5.add(number2);
                                        }
                                    }
                                    List values = CollectionOps.toList(CollectionOps.sorted(CollectionOps.toSet(arrayList5)));
                                    List list5 = values.isEmpty() ? null : values;
                                    if (list5 != null) {
                                        pair = new Pair(dayKey, list5);
                                    }
                                }
                            }
                        }
                        if (pair != null) {
                            arrayList4.add(pair);
                        }
                    }
                    parsed = IntMath.toMap(arrayList4);
                } else {
                    parsed = MapDefaults.EMPTY;
                }
                // With flag set, the map is copied into an insertion-ordered map sized for the
                // parsed entries, with every list passed through PredicateOps.adjustList.
                if (!z) {
                    return parsed;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(IntMath.mapCapacity(parsed.size()));
                for (Map.Entry entry : (Set<Map.Entry>) parsed.entrySet()) {
                    linkedHashMap.put(entry.getKey(), PredicateOps.adjustList((List) entry.getValue()));
                }
                return linkedHashMap;
            case 7:
                ReminderChannels reminderChannels = (ReminderChannels) obj;
                // Channels are always updated, and notifyChanged runs afterwards only when flag is
                // set.
                reminderChannels.update();
                if (z) {
                    reminderChannels.notifyChanged();
                }
                return unitValue;
            default:
                // Any kind outside 0 to 7 marks the semantics node as selected or not, following
                // flag.
                SemanticsSetters.setSelected((SemanticsScope) obj, z);
                return unitValue;
        }
    }

    public ModifierTransform(byte b2, boolean z) {
        this.kind = b2;
        this.flag = z;
    }
}
