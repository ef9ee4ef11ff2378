// UiHelpersKt members that nothing in the build uses and that need names existing nowhere; they wait here as unreached code.

package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Binder;
import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
    /**
     * Cache for getPublicIcon: null until the first call, then reused.
     */
    public static ImageVectorHolder publicIcon;

    /**
     * Same lazy cache, for getScheduleIcon.
     */
    public static ImageVectorHolder scheduleIcon;

    /**
     * Maps a single-bit type from 1 to 512 to its bit position, 0 to 9; for example, 32 gives 5.
     * Any other value, including 0 or a combination such as 3, is reported through
     * Errors.illegalArgument.
     */
    public static int typeToIndex(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 4) {
                    if (i != 8) {
                        if (i != 16) {
                            if (i != 32) {
                                if (i != 64) {
                                    if (i != 128) {
                                        if (i != 256) {
                                            if (i == 512) {
                                                return 9;
                                            }
                                            Errors.illegalArgument(TypeMessages.withValue(i, "type needs to be >= FIRST and <= LAST, type="));
                                            // 0 is returned only if Errors.illegalArgument returns
                                            // instead of throwing.
                                            return 0;
                                        }
                                        return 8;
                                    }
                                    return 7;
                                }
                                return 6;
                            }
                            return 5;
                        }
                        return 4;
                    }
                    return 3;
                }
                return 2;
            }
            return 1;
        }
        return 0;
    }

    public static final boolean hasVisibleState(ScopeState node) {
        ScopeSlots slots = node.config();
        SemanticsPropertyKey key = SemanticsKeys.visibilityKey;
        // True when the node's semantics config holds the visibility key, whatever value is stored
        // under it.
        return slots.properties.contains(key);
    }

    public static final ResultHolder fetchAsync(Source datasource, String key, Executor executor, ComposeBlock callback) {
        UnitValue cancelled = UnitValue.INSTANCE;

        // getClass acts as a null check on datasource and executor, so a null fails before
        // anything is queued.
        datasource.getClass();

        executor.getClass();
        ResultBox holder = new ResultBox();
        // The config and its dispatcher point at each other. tag holds Service.class while the
        // task is being submitted.
        ServiceConfig associate = new ServiceConfig();
        associate.errorHandler = new ErrorHandler();
        ServiceHandler dispatcher = new ServiceHandler(associate);
        associate.handler = dispatcher;
        associate.tag = Service.class;
        try {
            executor.execute(new FetchTask(datasource, key, callback, holder, associate, 1));
            // tag becomes the unit value only after execute returns normally; if execute throws,
            // tag keeps Service.class.
            associate.tag = cancelled;
        } catch (Exception ex) {
            // A submission failure, such as the executor rejecting the task, is stored on the
            // dispatcher's delegate instead of being thrown. Callers see it through the returned
            // ResultHolder.
            dispatcher.delegate.setException(ex);
        }

        // The holder and dispatcher are returned at once, while the fetch itself runs on the
        // executor.
        return new ResultHolder(holder, dispatcher);
    }

    // Moves the group at index i, with its slots and anchors, from one buffer into the other.
    public static List moveRange(SlotBuffer from, int i, SlotBuffer to, boolean updateCurrent, boolean fixFreeIndex, boolean compatibilityMode) {
        // groupSize counts the group and all its descendants, so i up to endGroup (exclusive)
        // covers the whole subtree. sourceStart and sourceEnd bound its slots.
        int sourceSlotsSize = from.groupSize(i);
        int endGroup = i + sourceSlotsSize;
        int sourceStart = from.dataIndex(i);
        int sourceEnd = from.dataIndex(endGroup);
        int slotsToMove = sourceEnd - sourceStart;
        // Read from the source before the move: if any 0xc000000 bit is set in the group's info
        // word, the new parent is marked at the end.
        boolean parentRemoved = i >= 0 && (from.groups[from.groupIndexToAddress(i) * 5 + 1] & 0xc000000) != 0;
        // Room for every group and slot is made in the destination before anything is copied.
        to.insertGroups(sourceSlotsSize);
        to.insertSlots(slotsToMove, to.currentGroup);
        // The source gaps are moved past the subtree so its groups and slots are contiguous, and
        // each can be copied in one block.
        if (from.groupGapStart < endGroup)
            from.moveGroupGapTo(endGroup);
        if (from.slotsGapStart < sourceEnd)
            from.moveSlotGapTo(sourceEnd, endGroup);
        int[] destGroups = to.groups;
        int destStart = to.currentGroup;
        int toGroupAddress = destStart * 5;
        // Each group takes 5 ints, so a 3-group subtree copies 15 ints.
        ArrayUtils.copyInto(toGroupAddress, i * 5, endGroup * 5, from.groups, destGroups);
        Object[] destSlots = to.slots;
        int toSlotStart = to.currentSlot;
        System.arraycopy(from.slots, sourceStart, destSlots, toSlotStart, slotsToMove);
        int parentAddress = to.parent;
        // The moved root's parent field becomes the destination parent. Descendants are fixed in
        // the loop below.
        destGroups[toGroupAddress + 2] = parentAddress;
        // groupDelta shifts every stored group index. Moving from i = 10 to destStart = 3 gives
        // -7, so a child whose parent was 11 gets 4.
        int groupDelta = destStart - i;
        int endGroupAddress = destStart + sourceSlotsSize;
        int startSlotsTransaction = toSlotStart - to.slotIndexOf(destGroups, destStart);
        int nextSlotGapStart = to.slotsGapOwner;
        int capacity = to.slotsGapLength;
        int slotCapacity = destSlots.length;
        for (int groupAddress = destStart; groupAddress < endGroupAddress; ++groupAddress) {
            // The root already received its new parent above, so only descendants get the shift.
            if (groupAddress != destStart) {
                int parentAnchor = groupAddress * 5 + 2;
                int adjustedParent = destGroups[parentAnchor] + groupDelta;
                destGroups[parentAnchor] = adjustedParent;
            }

            // Each group's data anchor is recomputed from its slot index, shifted to the
            // destination slot position, then encoded around the destination slot gap.
            int slotsStart = to.slotIndexOf(destGroups, groupAddress) + startSlotsTransaction;
            int gapOffset;
            int slotsEnd;
            // When the gap owner lies before this group, the anchor is encoded with offset 0;
            // otherwise the slot gap start is used.
            if (nextSlotGapStart < groupAddress) {
                gapOffset = 0;
            } else {
                gapOffset = to.slotsGapStart;
            }

            slotsEnd = SlotBuffer.toDataAnchor(slotsStart, gapOffset, capacity, slotCapacity);
            destGroups[groupAddress * 5 + 4] = slotsEnd;
            // The gap owner advances past each group it reaches, and its final value is stored
            // back on the destination.
            if (groupAddress == nextSlotGapStart)
                ++nextSlotGapStart;
        }

        to.slotsGapOwner = nextSlotGapStart;
        // Only anchors from i up to endGroup move with the subtree.
        int currentAnchor = AnchorUtils.search(from.anchors, i, from.size());
        int endAnchor = AnchorUtils.search(from.anchors, endGroup, from.size());
        List moved;
        if (currentAnchor < endAnchor) {
            ArrayList current = from.anchors;
            moved = new ArrayList(endAnchor - currentAnchor);
            int anchorIndex = currentAnchor;

            while (anchorIndex < endAnchor) {

                Anchor anchor = (Anchor) current.get(anchorIndex);
                // Each anchor object is shifted by groupDelta and moved, not copied. It is
                // inserted into the destination list at the position for the current group, then
                // removed from the source list.
                anchor.location += groupDelta;
                moved.add(anchor);
                ++anchorIndex;
            }

            int insertAt = AnchorUtils.search(to.anchors, to.currentGroup, to.size());
            to.anchors.addAll(insertAt, moved);
            current.subList(currentAnchor, endAnchor).clear();
        } else {
            moved = EmptyList.INSTANCE;
        }

        // Source information follows the anchors only when both buffers keep a map; otherwise
        // neither map is touched.
        if (!moved.isEmpty()) {
            HashMap index = from.sourceInformationMap;
            HashMap tgtIndex = to.sourceInformationMap;
            if (index != null && tgtIndex != null) {

                int anchorCount = moved.size();

                for (int anchorPos = 0; anchorPos < anchorCount; ++anchorPos) {

                    Anchor anchor = (Anchor) moved.get(anchorPos);
                    AnchorData data = (AnchorData) index.remove(anchor);
                    if (data != null)
                        tgtIndex.put(anchor, data);
                }
            }

        }

        int currentParent = to.parent;
        // Anchors of the destination parent are updated for the subtree placed under it.
        to.updateParentAnchors(parentAddress);
        int newNextGroup = from.parentOf(from.groups, i);
        boolean anchorMoved = false;

        // The source group is removed only in compatibility mode. Otherwise the source still holds
        // the subtree after the copy.
        if (compatibilityMode) {

            // With updateCurrent, the source enters the parent group, advances to i, removes the
            // group and closes the groups it opened. Without it, groups and slots are removed by
            // index.
            if (updateCurrent) {
                boolean validParentAddress = newNextGroup >= 0;

                if (validParentAddress) {
                    from.startGroup();

                    from.advanceBy(newNextGroup - from.currentGroup);
                    from.startGroup();
                }

                from.advanceBy(i - from.currentGroup);
                anchorMoved = from.removeGroup();
                if (validParentAddress) {
                    from.skipToGroupEnd();

                    from.endGroup();


                    from.skipToGroupEnd();

                    from.endGroup();
                }
            } else {

                anchorMoved = from.removeGroups(i, sourceSlotsSize);
                from.removeSlots(sourceStart, slotsToMove, i - 1);
            }
        }

        // Anchors were already moved, so a removal that reports removed anchors is flagged through
        // RuntimeErrors.
        if (anchorMoved)
            RuntimeErrors.report("Unexpectedly removed anchors");

        int nextGroupSize = to.nodeCount;


        // If bit 0x40000000 of the root's info word is set, the root counts as one node; otherwise
        // the low 26 bits give the count. For example, info 5 adds 5 to nodeCount.
        int groupInfo = destGroups[toGroupAddress + 1];
        int groupNodes;
        if ((groupInfo & 0x40000000) != 0) {
            groupNodes = 1;
        } else {
            groupNodes = groupInfo & 0x3ffffff;
        }

        to.nodeCount = nextGroupSize + groupNodes;
        // With fixFreeIndex, the destination cursor moves to just past the inserted groups and
        // slots.
        if (fixFreeIndex) {
            to.currentGroup = endGroupAddress;
            to.currentSlot = toSlotStart + slotsToMove;
        }

        if (parentRemoved)
            to.markGroup(parentAddress);

        // Returns the moved anchors, or an empty list when none lay in the range.
        return moved;
    }

    public static final void observeSnapshot(ComposeNode update, ComposeBlock block) {
        SnapshotObserverHolder snapshotObserver = update.observerHolder;
        // The observer holder is created once per node and cached on it, so later calls observe
        // through the same holder.
        if (snapshotObserver == null) {
            snapshotObserver = new SnapshotObserverHolder((SnapshotOwner) update);
            update.observerHolder = snapshotObserver;
        }

        ((AndroidOwner) CloseUtils.requireOwner(update)).getSnapshotObserver().observer.observeReads(
            snapshotObserver, SnapshotObserverHolder.onChange, block);
    }

    public static final Modifier withPaddingSymmetric(Modifier horizontal, float vertical, float horizontal1) {
        // The first and third values come from the parameter named vertical, and the second and
        // fourth from horizontal1; for example, (4, 8) gives 4, 8, 4, 8.
        return horizontal.then(new PaddingValues(wrapDp(vertical), wrapDp(horizontal1), wrapDp(vertical), wrapDp(horizontal1)));
    }

    public static final Modifier withPadding(Modifier vertical, float value, float horizontal, float startDp, float topDp) {
        // The four floats are wrapped and passed in the order given.
        return vertical.then(new PaddingValues(wrapDp(value), wrapDp(horizontal), wrapDp(startDp), wrapDp(topDp)));
    }

    public static StateHolder newStateHolder(String yearArg) {
        OptionList options = new OptionList(5);
        Dispatcher dispatcher = DispatcherHolder.defaultDispatcher;
        ScopeContext context = ScopeContext.DEFAULT;
        // Each holder gets a fresh job combined with the default context, so two holders do not
        // share a job.
        JobHandle job = JobFactory.create();
        StateHolder stateHolder = new StateHolder(
            yearArg,
            options,
            CollectionUtils.scopeOf(
                ScopeUtils.combine(
                    context,
                    job)
            )
        );
        return stateHolder;
    }

    public static final void forEachChunk(Collector collector, final ResultBlock onChunk) {
        collector.getClass();

        // A single chunk of up to 999 entries is handed to every call and cleared after each full
        // chunk, so onChunk must copy anything it keeps.
        final Chunk chunk = new Collector(999);
        final int chunkSize = 999;
        int inChunk = 0;
        int i = 0;
        int size = collector.size;

        while(i < size) {
            chunk.put(collector.keyAt(i), collector.valueAt(i));
            ++i;
            ++inChunk;
            // For example, 2000 entries give calls with 999, 999 and 2 entries. An empty collector
            // gives no call, and the final partial chunk is not cleared.
            if (inChunk == chunkSize) {

                onChunk.invoke(chunk);
                chunk.clear();
                inChunk = 0;
            }
        }

        if (inChunk > 0)
            onChunk.invoke(chunk);

    }

    public static final Typeface applyVariationSettings(Typeface baseTypeface, FontSpec config, Context ctx) {
        List axes = config.axes;
        ThreadLocal cache = FontCache.paintCache;

        // A null typeface gives null, and an empty axis list returns the base typeface unchanged,
        // with no weight adjustment applied.
        if (baseTypeface == null)
            return null;
        else if (axes.isEmpty())
            return baseTypeface;
        else {
            cache = FontCache.paintCache;

            // One Paint per thread is reused. Its variation settings are cleared before the
            // typeface is set, so settings from an earlier call do not carry over.
            Paint paint = (Paint) cache.get();
            if (paint == null) {
                paint = new Paint();
                cache.set(paint);
            }
            paint.setFontVariationSettings((String) null);
            paint.setTypeface(baseTypeface);

            String settings;

            DensityHolder density = DensityUtils.densityOf(ctx);
            int weightAdjustment = DisplayUtils.fontWeightAdjustment(ctx);
            // With no weight adjustment, the axes are joined by Joiner using the display density.
            if (weightAdjustment == 0) {
                settings = Joiner.join(axes, null, new OptionList(density), 31);
            } else {
                boolean hasWeight = false;
                int size = axes.size();
                settings = "";

                for (int i = 0; i < size; ++i) {
                    AxisValue axis = (AxisValue) axes.get(i);
                    float clamped;
                    // A "wght" axis is shifted by the adjustment and clamped to 1..1000; for
                    // example, wght 900 with adjustment 300 gives 1000.0.
                    if (ResultParser.areEqual(axis.tag(), "wght")) {
                        clamped = ClampUtils.coerceIn(axis.value() + weightAdjustment, 1.0f, 1000.0f);
                        hasWeight = true;
                    } else {
                        clamped = axis.value();
                    }

                    if (i != 0)
                        settings = settings + ",";

                    String axisTag = axis.tag();
                    settings = settings + "'" + axisTag + "' " + clamped;
                }

                // No weight axis was given, so add one from the adjustment alone.
                if (!hasWeight) {
                    float clamped = ClampUtils.coerceIn(weightAdjustment + 400.0F, 1.0f, 1000.0f);
                    settings = String.valueOf(!axes.isEmpty() ? settings + "," : settings) + "'wght' " + clamped;
                }
            }

            paint.setFontVariationSettings(settings);
            // The typeface returned is the Paint's typeface after the settings string has been
            // applied.
            return paint.getTypeface();
        }
    }

    public static final CalendarDay alignToWeekStart(CalendarDay day, ThemeMode weekStart) {
        day.getClass();
        weekStart.getClass();
        // diff counts how many days the day lies past the week start, by ordinal, kept in 0..6 by
        // adding 7 before the modulo. For example, ordinals 2 and 6 give (2 - 6 + 7) % 7 = 3.
        int diff = (day.dayOfWeek().ordinal() - weekStart.ordinal() + 7) % 7;
        WeekStart.Companion.getClass();
        // Subtracts diff units of WeekStart.defaultUnit, so a day already on the week start is
        // returned with diff 0.
        return DateMath.minus(day, diff, WeekStart.defaultUnit);
    }

    public static final Dp wrapDp(float value) {
        return new Dp(2, value);
    }

    public static final void ScheduleSection(SlotRef widgetId, ResultBlock onUpdate, final ComposeBlock onEditConfig, ModifierChain modifier, ComposableFunction header, ComposableFunction itemContent, Composer composer, int flags) {
        onUpdate.getClass();
        onEditConfig.getClass();
        composer.startRestartGroup(-17735351);
        int changed = flags;
        // Each parameter owns three bits of the changed mask. A slot the caller left at zero is
        // set to 4 if the argument changed and 2 if not. Bit 3 of flags chooses whether widgetId
        // is compared with changed or changedInstance.
        if ((flags & 6) == 0) {
            changed = (((flags & 8) == 0 ? composer.changed(widgetId) : composer.changedInstance(widgetId)) ? 4 : 2) | flags;
        }

        if ((flags & 0x30) == 0) {
            changed |= (composer.changedInstance(onUpdate) ? 32 : 16);
        }

        if ((flags & 0x180) == 0) {
            changed |= (composer.changedInstance(onEditConfig) ? 256 : 128);
        }

        if ((flags & 0xc00) == 0) {
            changed |= (composer.changed(modifier) ? 2048 : 1024);
        }

        if ((flags & 0x6000) == 0) {
            changed |= (composer.changedInstance(header) ? 16384 : 8192);
        }

        if ((flags & 0x30000) == 0) {
            changed |= (composer.changedInstance(itemContent) ? 131072 : 65536);
        }

        // The body is skipped only when bit 0 is clear and all six slots show their unchanged bit,
        // that is, the mask 0x12493 reads 0x12492. For example, a changed modifier sets 2048
        // instead of 1024, so the body runs.
        if (composer.shouldExecute(changed & 1, (changed & 0x12493) != 74898)) {

            // The week start is resolved from the widget's config together with the current
            // configuration.
            ThemeMode weekStart = EventUtils.resolveWeekStart(widgetId.config, ScopeUtils.currentConfig(composer));
            String title = StringUtils.stringResource(2131820946, composer);

            ComposableLambdaWrapper block = ComposeUtils.rememberLambda(-1969359017, new SectionContentLambda(widgetId, LabelKind.defaultKind, weekStart, onUpdate, 12), composer);

            // Shifting by 3 drops widgetId's slot and moves onUpdate's slot into ItemLabel's label
            // slot, where the masks discard it. The remaining slots line up with onEditConfig,
            // modifier, header and exportContent. 0x30000 fills the content slot so ItemLabel does
            // not compare the block again.
            int itemLabel = changed >> 3;
            ItemLabel(title, onEditConfig, modifier, header, itemContent, block, composer, itemLabel & 0xe000 | (0x30000 | itemLabel & 0x70 | itemLabel & 0x380 | itemLabel & 0x1c00));
        } else {

            composer.skipToGroupEnd();
        }

        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // On restart the same arguments and the original flags are passed back; ScheduleBlock
            // passes 0 as the last argument here instead of 1.
            endRestartGroup.block = new ComposeScopeLambda(widgetId, onUpdate, onEditConfig, modifier, header, itemContent, flags, 1);
        }
    }

    public static final void ItemLabel(String label, final ComposeBlock onEditConfig, ModifierChain modifier, ComposableFunction header, ComposableFunction exportContent, ComposableLambdaWrapper content, Composer composer, int flags) {

        int changed = flags;
        composer.startRestartGroup(132603454);
        if ((flags & 6) == 0) {
            // Each parameter's slot is filled as in ScheduleSection, only when the caller left it
            // zero.
            changed = (composer.changed(label) ? 4 : 2) | flags;
        }

        if ((flags & 0x30) == 0) {
            changed |= (composer.changedInstance(onEditConfig) ? 32 : 16);
        }

        if ((flags & 0x180) == 0) {
            changed |= (composer.changed(modifier) ? 256 : 128);
        }

        if ((flags & 0xc00) == 0) {
            changed |= (composer.changedInstance(header) ? 2048 : 1024);
        }

        if ((flags & 0x6000) == 0) {
            changed |= (composer.changedInstance(exportContent) ? 16384 : 8192);
        }

        if ((flags & 0x30000) == 0) {
            changed |= (composer.changedInstance(content) ? 131072 : 65536);
        }

        if (composer.shouldExecute(changed & 1, (changed & 0x12493) != 74898)) {
            ComposableLambdaWrapper block = ComposeUtils.rememberLambda(246473280, new ComposeFunction(label, 27), composer);
            ComposableLambdaWrapper item = ComposeUtils.rememberLambda(-38498865, new EditActionLambda(3, onEditConfig), composer);
            // The card receives modifier, header and exportContent in their own slots. Content's
            // slot is shifted up by 9 into bits 25 to 27, and the constant 0xd80036 is OR-ed in.
            CardUtils.card(block, item, modifier, header, exportContent, 8.0F, 0.0F, true, content, composer, (changed & 0x380) | 0xd80036 | (changed & 0x1c00) | (changed & 0xe000) | ((changed << 9) & 0xe000000), 0);

        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ItemLabelLambda(label, onEditConfig, modifier, header, exportContent, content, flags);
        }
    }

    public static final void StepPreview(Object step, ComposableLambdaWrapper previewContent, Composer composer, int flags) {

        composer.startRestartGroup(1311585278);
        int changed = (composer.changed(step) ? 4 : 2) | flags;

        // Skipped only when bit 0 is clear and the bits under mask 0x13 read 18, that is, step's
        // unchanged bit and bit 4 are both set.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {

            // step's changed bits are passed through in the low slot, with 0xc30 OR-ed in.
            BoxUtils.animatedContent(step, "step-preview", ColumnUtils.padding(EmptyModifier.INSTANCE, 0.0F, 8.0F, 0.0F, 24.0F, 5), previewContent, composer, (changed & 0xe) | 0xc30);
        } else {

            composer.skipToGroupEnd();
        }

        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PreviewLambda(step, previewContent, flags, 23);
        }
    }

    // Packs min into the high 32 bits and max into the low 32 bits.
    public static final long packRange(int min, int max) {
        // Negative bounds are reported through ArgumentChecks.fail; min greater than max is not
        // checked.
        if (min < 0 || max < 0) {
            ArgumentChecks.fail("start and end cannot be negative. [start: " + min + ", end: " + max + "]");
        }
        // max is masked to 32 bits so it cannot sign-extend into min's half. For example, (3, 7)
        // packs to 0x0000000300000007.
        long extendedRange = max & 0xffffffffL | (long) min << 32;
        int emptyRange = TextRangeCompanion.emptyRange;
        return extendedRange;
    }

    public static final void ScheduleBlock(SlotRef widgetId, ResultBlock onUpdate, final ComposeBlock onEditConfig, ModifierChain modifier, ComposableFunction header, ComposableFunction itemContent, Composer composer, int flags) {
        ThemeMode weekStart;
        String title;
        onUpdate.getClass();
        onEditConfig.getClass();
        composer.startRestartGroup(192724829);
        int changed = flags;
        if ((flags & 6) == 0) {
            changed = (((flags & 8) == 0 ? composer.changed(widgetId) : composer.changedInstance(widgetId)) ? 4 : 2) | flags;
        }

        if ((flags & 0x30) == 0) {
            changed |= (composer.changedInstance(onUpdate) ? 32 : 16);
        }

        if ((flags & 0x180) == 0) {
            changed |= (composer.changedInstance(onEditConfig) ? 256 : 128);
        }

        if ((flags & 0xc00) == 0) {
            changed |= (composer.changed(modifier) ? 2048 : 1024);
        }

        if ((flags & 0x6000) == 0) {
            changed |= (composer.changedInstance(header) ? 16384 : 8192);
        }

        if ((flags & 0x30000) == 0) {
            changed |= (composer.changedInstance(itemContent) ? 131072 : 65536);
        }

        // Same flow as ScheduleSection, with another title resource and a week content lambda that
        // takes no label kind.
        if (composer.shouldExecute(changed & 1, (changed & 0x12493) != 74898)) {
            weekStart = EventUtils.resolveWeekStart(widgetId.config, ScopeUtils.currentConfig(composer));
            title = StringUtils.stringResource(2131820949, composer);
            ComposableLambdaWrapper block = ComposeUtils.rememberLambda(-1583450133, new WeekContentLambda(widgetId, weekStart, onUpdate, 17), composer);

            // Same slot realignment as in ScheduleSection before calling ItemLabel.
            int itemLabelChanged = (changed >> 0x3);
            ItemLabel(title, onEditConfig, modifier, header, itemContent, block, composer, itemLabelChanged & 0xe000 | (0x30000 | itemLabelChanged & 0x70 | itemLabelChanged & 0x380 | itemLabelChanged & 0x1c00));

        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposeScopeLambda(widgetId, onUpdate, onEditConfig, modifier, header, itemContent, flags, 0);
        }
    }

    public static final ComputedTick computeTickRect(ScaleHolder density, int position, LayoutHolder scale, TickCache bounds, boolean startToEnd, int end) {
        ComputedTick tick;

        if (bounds != null) {
            // With a cache, the rectangle for the position's bounds is looked up. Without one,
            // EMPTY supplies the left, top and bottom used below.
            tick = bounds.rectFor(scale.layout.boundsOf(position));
        } else {
            tick = ComputedTick.EMPTY;
        }

        float tickSpacing = tick.left;
        // The tick is 2 dp wide, rounded to whole pixels.
        int outwardOffset = density.roundToPx(2.0F);

        float left;
        float right;
        // startToEnd measures from end. With end 100, left 10 and a 2 px width, the tick spans
        // 88..90; otherwise it spans 10..12.
        if (startToEnd) {
            left = (float)end - tickSpacing - (float)outwardOffset;
            right = (float)end - tickSpacing;
        } else {
            left = tickSpacing;
            right = tickSpacing + (float)outwardOffset;
        }

        return new ComputedTick(left, tick.top, right, tick.bottom);
    }

    public static final float pickExtreme(ScaleHolder valueScale, boolean preferFarthest, ScaleBound[] boundary, float final_dist) {
        float extreme = Float.NaN;

        for (ScaleBound bound : boundary) {
            float value = valueScale.toPx(bound);
            // preferFarthest true keeps the largest pixel value, false the smallest, with ties
            // going to the later bound. For example, values 4, 9, 2 give 9 or 2.
            if (Float.isNaN(extreme) || preferFarthest == (value > extreme)) {
                extreme = value;
            }
        }


        // An empty boundary array leaves extreme as NaN, so final_dist is returned.
        return Float.isNaN(extreme) ? final_dist : extreme;
    }

    public static final ModifierChain rememberFieldColors(ColumnScope scope, Composer composer) {
        scope.getClass();
        // Each branch opens its own replace group with a distinct key. Flat style returns the
        // empty modifier instead of field colors.
        if (ObjectUtils.useFlatStyle(composer)) {
            composer.startReplaceGroup(-1230261817);
            composer.endReplaceGroup(false);
            return EmptyModifier.INSTANCE;
        } else {
            composer.startReplaceGroup(-1230224617);
            CompositionKey themeKey = ThemeLocals.themeValues;
            ColorValue firstColor = ((ThemeValues) composer.consume(themeKey)).palette.outline();
            ColorValue secondColor = ((ThemeValues) composer.consume(themeKey)).palette.primary();
            ColorValue thirdColor = ((ThemeValues) composer.consume(themeKey)).palette.outline();

            // outline is passed as the first and third color and primary as the second.
            FieldColors colors = new FieldColors(firstColor, secondColor, thirdColor);
            composer.endReplaceGroup(false);
            return colors;
        }
    }

    /**
     * @param maxIndex clamps position indices to this maximum
     */
    public static final long clampRange(int maxIndex, long packedRange) {
        int emptyRange = TextRangeCompanion.emptyRange;
        // start is the high 32 bits and end the low 32 bits, each clamped to 0..maxIndex. For
        // example, the range (2, 9) with maxIndex 5 becomes (2, 5).
        int start = (int) (packedRange >> 32);
        int min = start;
        if (min < 0) min = 0;
        if (min > maxIndex) min = maxIndex;

        int end = (int) (packedRange & 0xFFFF_FFFFL);
        int max = end;
        if (max < 0) max = 0;
        if (max > maxIndex) max = maxIndex;

        // A range already in bounds is returned as the same long, without repacking.
        if (min == start && max == end) {
            return packedRange;
        }

        return packRange(min, max);
    }

    public static final ClampSpec rememberDpScale(Composer composer) {
        boolean flatStyle = ObjectUtils.useFlatStyle(composer);
        CompositionKey themeKey = ThemeLocals.themeValues;
        // The default spec is built on every call, before the branch. Non-flat style puts the
        // large primary spec in front of it using plus.
        ClampSpec defaults = DpSpecs.defaultSpec(((ThemeValues) composer.consume(themeKey)).palette.outline(), 2);

        ClampSpec spec;
        if (flatStyle) {
            composer.startReplaceGroup(-1511013723);
            composer.endReplaceGroup(false);
            spec = defaults;
        } else {
            composer.startReplaceGroup(-1511013338);
            ClampSpec large = DpSpecs.largeSpec(((ThemeValues) composer.consume(themeKey)).palette.primary(), 14);
            spec = large.plus(defaults);
            composer.endReplaceGroup(false);
        }

        return spec;
    }

    public static final ClampSpecDp rememberDpSize(Composer composer) {
        boolean flatStyle = ObjectUtils.useFlatStyle(composer);
        CompositionKey themeKey = ThemeLocals.themeValues;
        // Same structure as rememberDpScale, with the Dp spec types.
        ClampSpecDp defaults = DpSpecs.defaultSpecDp(((ThemeValues) composer.consume(themeKey)).palette.outline(), 2);

        ClampSpecDp spec;
        if (flatStyle) {
            composer.startReplaceGroup(1538951990);
            composer.endReplaceGroup(false);
            spec = defaults;
        } else {
            composer.startReplaceGroup(1538952375);
            ClampSpecDp large = DpSpecs.largeSpecDp(((ThemeValues) composer.consume(themeKey)).palette.primary(), 14);
            spec = large.plus(defaults);
            composer.endReplaceGroup(false);
        }

        return spec;
    }

    public static final String formatBlock(Collection collection) {
        collection.getClass();
        String block;
        if (!collection.isEmpty()) {
            // Items are joined one per line, with a newline before and after. Every line is
            // indented by four spaces and "}," closes the block; an empty collection gives " }".
            block = IndentUtils.prependIndent(CollectionOps.joinToString((Iterable)collection, ",\n", "\n", "\n", null, 56), "    ").concat("},");
        } else {
            block = " }";
        }

        return block;
    }

    public static TextStyleCache getOrCreateStyle(TextStyleCache cache, ColumnOrigin fontSize, FontWeightSet iconSize, SpacingScale lineHeightSp, ScaleMode letterSpacingSp) {

        // The passed cache is tried first, then the shared last entry. A match needs the same
        // origin and scale mode objects, an equal resolved style and the same density.
        if (cache != null && fontSize == cache.origin && ClampUtils.resolveStyle(iconSize, fontSize).equals(cache.style)
                && lineHeightSp.density() == cache.densityValue.density && letterSpacingSp == cache.scaleMode) {
            return cache;
        }

        TextStyleCache last = TextStyleCache.last;
        if (last != null && fontSize == last.origin && ClampUtils.resolveStyle(iconSize, fontSize).equals(last.style)
                && lineHeightSp.density() == last.densityValue.density && letterSpacingSp == last.scaleMode) {
            return last;
        }

        FontWeightSet fontWeightSet = ClampUtils.resolveStyle(iconSize, fontSize);
        float density = lineHeightSp.density();
        float fontScale = lineHeightSp.fontScale();
        DensityValue densityValue = new DensityValue(density, fontScale);
        // On a miss a new entry is built and stored as the shared last entry, replacing the
        // previous one.
        return TextStyleCache.last = new TextStyleCache(fontSize, fontWeightSet, densityValue, letterSpacingSp);
    }

    public static final int getLabelResId(LabelKind type) {
        int resId;
        type.getClass();
        // Each of the four kinds maps to its own string resource; any other ordinal goes to
        // noWhenBranchMatched.
        switch (type.ordinal()) {
            case 0:
                resId = 2131820928;
                break;
            case 1:
                resId = 2131820924;
                break;
            case 2:
                resId = 2131820926;
                break;
            case 3:
                resId = 2131820930;
                break;
            default:
                Errors.noWhenBranchMatched();
                resId = 0;
        }

        return resId;
    }

    public static final int getDescriptionResId(LabelKind type) {
        int resId;
        type.getClass();
        // Same shape as getLabelResId, giving each kind's description resource.
        switch (type.ordinal()) {
            case 0:
                resId = 2131820927;
                break;
            case 1:
                resId = 2131820923;
                break;
            case 2:
                resId = 2131820925;
                break;
            case 3:
                resId = 2131820929;
                break;
            default:
                Errors.noWhenBranchMatched();
                resId = 0;
        }

        return resId;
    }

    public static final ImageVectorHolder getPublicIcon() {
        ImageVectorHolder cached = publicIcon;
        // The vector is built on the first call and cached in publicIcon, so later calls return
        // that instance.
        if (cached != null) {
            return cached;
        } else {
            ImageBuilder builder = new ImageBuilder("Filled.Public", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = PathFillType.defaultType;
            SolidColor fill = new SolidColor(ColorDefaults.defaultColor);
            PathBuilder path = Service.startPath(12.0F, 2.0F);
            path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
            path.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F);
            path.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F);
            path.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
            path.close();
            path.moveTo(11.0F, 19.93F);
            path.curveToRelative(-3.95F, -0.49F, -7.0F, -3.85F, -7.0F, -7.93F);
            path.curveToRelative(0.0F, -0.62F, 0.08F, -1.21F, 0.21F, -1.79F);
            path.lineTo(9.0F, 15.0F);
            path.verticalLineToRelative(1.0F);
            path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            path.verticalLineToRelative(1.93F);
            path.close();
            path.moveTo(17.9F, 17.39F);
            path.curveToRelative(-0.26F, -0.81F, -1.0F, -1.39F, -1.9F, -1.39F);
            path.horizontalLineToRelative(-1.0F);
            path.verticalLineToRelative(-3.0F);
            path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
            path.lineTo(8.0F, 12.0F);
            path.verticalLineToRelative(-2.0F);
            path.horizontalLineToRelative(2.0F);
            path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
            path.lineTo(11.0F, 7.0F);
            path.horizontalLineToRelative(2.0F);
            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.verticalLineToRelative(-0.41F);
            path.curveToRelative(2.93F, 1.19F, 5.0F, 4.06F, 5.0F, 7.41F);
            path.curveToRelative(0.0F, 2.08F, -0.8F, 3.97F, -2.1F, 5.39F);
            path.close();
            // The outline is added as one path filled with the default color.
            ImageBuilder.addPath(builder, path.nodes, fill);
            publicIcon = builder.build();
            return publicIcon;
        }
    }

    public static final ImageVectorHolder getScheduleIcon() {
        ImageVectorHolder cached = scheduleIcon;
        ImageVectorHolder icon;
        // Built on the first call and cached in scheduleIcon for later calls.
        if (cached != null) {
            icon = cached;
        } else {
            ImageBuilder builder = new ImageBuilder("Filled.Schedule", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = PathFillType.defaultType;
            long color = ColorDefaults.defaultColor;
            SolidColor fill = new SolidColor(color);
            PathBuilder path = Service.startPath(11.99F, 2.0F);
            path.curveTo(6.47F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
            path.reflectiveCurveToRelative(4.47F, 10.0F, 9.99F, 10.0F);
            path.curveTo(17.52F, 22.0F, 22.0F, 17.52F, 22.0F, 12.0F);
            path.reflectiveCurveTo(17.52F, 2.0F, 11.99F, 2.0F);
            path.close();
            path.moveTo(12.0F, 20.0F);
            path.curveToRelative(-4.42F, 0.0F, -8.0F, -3.58F, -8.0F, -8.0F);
            path.reflectiveCurveToRelative(3.58F, -8.0F, 8.0F, -8.0F);
            path.reflectiveCurveToRelative(8.0F, 3.58F, 8.0F, 8.0F);
            path.reflectiveCurveToRelative(-3.58F, 8.0F, -8.0F, 8.0F);
            path.close();
            ImageBuilder.addPath(builder, path.nodes, fill);
            // The inner shape is added as a second path built from an explicit node list, with its
            // own SolidColor of the same color.
            SolidColor handFill = new SolidColor(color);
            List handNodes = new ArrayList(32);
            handNodes.add(new MoveTo(12.5F, 7.0F));
            handNodes.add(new HorizontalLineTo(11.0F));
            handNodes.add(new RelativeVerticalLineTo(6.0F));
            handNodes.add(new RelativeLineTo(5.25F, 3.15F));
            handNodes.add(new RelativeLineTo(0.75F, -1.23F));
            handNodes.add(new RelativeLineTo(-4.5F, -2.67F));
            handNodes.add(PathClose.INSTANCE);
            ImageBuilder.addPath(builder, handNodes, handFill);
            icon = builder.build();
            scheduleIcon = icon;
        }

        return icon;
    }

    public static final Segment asSegment(Object value) {
        // Anything other than the closed marker is cast to Segment. The closed marker is reported
        // through Errors.illegalState, and null is returned only if that call returns.
        if (value != ResultParser.closedMarker) {
            return (Segment) value;
        }
        Errors.illegalState("Does not contain segment");
        return null;
    }
