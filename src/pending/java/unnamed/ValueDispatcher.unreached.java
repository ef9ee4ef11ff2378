// tasks: kinds of ValueDispatcher.java (an R8-merged lambda class) that nothing in the build constructs and that need names existing nowhere (other versions' screens/view models and copied library internals); moved verbatim, they wait here.
        // ValueDispatcher.java invoke(): switch (b)
            case 0:
                return PredicateOps.matches(p1, p2);
            case 1:
                /**
                 * This case counts down the Integer in pair.second. For example, (first, 3)
                 * becomes a new ValuePair (first, 2), while a count of 1 or less returns objInvoke
                 * as it stood.
                 */
                Long l = (Long) p1;
                ValuePair pair = (ValuePair) p2;
                l.getClass();
                pair.getClass();
                Number number = (Number) pair.second;
                if (number.intValue() > 1) {
                    objInvoke = new ValuePair(pair.first, Integer.valueOf(number.intValue() - 1));
                }
                return objInvoke;
            case 2:
                /**
                 * Composable kinds like this one unbox p2 without using it, call one composable
                 * with IntLiteral.of(1), and return objInvoke2. A null p2 throws on unboxing.
                 */
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                UiUtils2.EmptyContent(IntLiteral.of(1), composer);
                return objInvoke2;
            /**
             * Cases 3, 4, 7 and 13 to 16 each store p2 into one field of p1 and return objInvoke2.
             * The cast throws if p2 has another type.
             */
            case 3:
                ((SlotHolder) p1).listener = (Callback) p2;
                return objInvoke2;
            case 4:
                ((SlotHolder) p1).node = (ContentNode) p2;
                return objInvoke2;
            case 5:
                SlotHolder slotHolder = (SlotHolder) p1;
                ((ModeSource) p2).getClass();
                /**
                 * p2 is only touched through getClass(). The mode becomes 1 whatever the
                 * ModeSource holds.
                 */
                slotHolder.mode = 1;
                return objInvoke2;
            case 6:
                SlotHolder slotHolder2 = (SlotHolder) p1;
                ScopeResult scopeResult = (ScopeResult) p2;
                /**
                 * A null ScopeResult clears scope to null instead of throwing.
                 */
                ScopeRef scopeRef = null;
                if (scopeResult != null) {
                    scopeRef = scopeResult.ref;
                }
                slotHolder2.scope = scopeRef;
                return objInvoke2;
            case 7:
                ((SlotHolder) p1).weight = (Float) p2;
                return objInvoke2;
            case 8:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                ResourceUtils.emitEmpty(IntLiteral.of(1), composer2);
                return objInvoke2;
            case 9:
                Composer composer3 = (Composer) p1;
                ((Integer) p2).intValue();
                ResourceUtils.emitEmpty(IntLiteral.of(1), composer3);
                return objInvoke2;
            case 10:
                SaverScope saverScope = (SaverScope) p1;
                SaveInput saveInput = (SaveInput) p2;
                ValueStore valueStore = saveInput.values;
                RangeStore rangeStore = saveInput.ranges;
                /**
                 * The values are copied one by one into a new long array of the same size.
                 */
                int i2 = valueStore.size;
                long[] jArr = new long[i2];
                for (int i = 0; i < i2; i++) {
                    jArr[i] = saveInput.values.longAt(i);
                }
                ArrayList arrayList = new ArrayList(rangeStore.size);
                int rangeCount = rangeStore.size;
                for (int i3 = 0; i3 < rangeCount; i3++) {
                    Span span = (Span) rangeStore.get(i3);
                    // Null spans are kept as null entries, so the saved list has one element per
                    // range and its indices match rangeStore.
                    if (span != null) {
                        Span.COMPANION.getClass();
                        arrayList.add(((Function2) SaverRegistry.saver.saveFunction).invoke(saverScope, span));
                    } else {
                        arrayList.add(null);
                    }
                }
                /**
                 * The saved form is five elements in fixed order: the long array, primary,
                 * secondary, tertiary, then the span list.
                 */
                return ListUtils.listOf(new Serializable[]{jArr, saveInput.primary, saveInput.secondary, saveInput.tertiary, arrayList});
            case 11:
                SpanScope spanScope = (SpanScope) p1;
                ((Integer) p2).intValue();
                /**
                 * Both arguments are ignored beyond the cast and unboxing; every call returns a
                 * new ItemSpan(1L).
                 */
                return new ItemSpan(1L);
            case 12:
                SaverScope saverScope2 = (SaverScope) p1;
                Integer[] integers = new Integer[2];
                SaveSnapshot saveSnapshot = (SaveSnapshot) p2;
                /**
                 * The snapshot is saved as a two-element list: first(), then the size of
                 * state.values.
                 */
                integers[0] = saveSnapshot.first();
                integers[1] = saveSnapshot.state.values.size();
                return ListUtils.listOf(integers);
            case 13:
                ((CellHolder) p1).timestamp = (Long) p2;
                return objInvoke2;
            case 14:
                ((CellHolder) p1).alignment = (CellAlignment) p2;
                return objInvoke2;
            case 15:
                ((RowHolder) p1).node = (ContentNode) p2;
                return objInvoke2;
            case 16:
                ((RowHolder) p1).alignment = ((AlignmentValue) p2).value;
                return objInvoke2;
            case 17:
                SaverScope saverScope3 = (SaverScope) p1;
                Integer[] offsets = new Integer[2];
                ShapeStyle shapeStyle = (ShapeStyle) p2;
                /**
                 * The two ripple center offsets are saved as a list, X first.
                 */
                offsets[0] = shapeStyle.rippleCenterOffsetX();
                offsets[1] = shapeStyle.rippleCenterOffsetY();
                return ListUtils.listOf(offsets);
            case 18:
                SaverScope saverScope4 = (SaverScope) p1;
                Map mapAsMap = ((MapSource) p2).asMap();
                /**
                 * An empty map is not passed on; objInvoke is returned in its place.
                 */
                if (!mapAsMap.isEmpty()) {
                    objInvoke = mapAsMap;
                }
                return objInvoke;
            case 19:
                ComposeFactories composeFactories = (ComposeFactories) p1;
                ((Changed) p2).getClass();
                return objInvoke2;
            case 20:
                Composer composer4 = (Composer) p1;
                ((Integer) p2).intValue();
                CalendarUiKt2.skeletonCalendar(IntLiteral.of(1), composer4);
                return objInvoke2;
            case 21:
                ((Integer) p1).intValue();
                CountdownEvent countdownEvent = (CountdownEvent) p2;
                countdownEvent.getClass();
                /**
                 * p1 is unboxed and otherwise ignored; the result is the event's count.
                 */
                return countdownEvent.count;
            case 22:
                Composer composer5 = (Composer) p1;
                ((Integer) p2).intValue();
                CalendarUiKt2.skeletonPlaceholder(IntLiteral.of(1), composer5);
                return objInvoke2;
            case 23:
                Composer composer6 = (Composer) p1;
                ((Integer) p2).intValue();
                CalendarUiKt2.skeletonRow(IntLiteral.of(1), composer6);
                return objInvoke2;
            case 25:
                Composer composer7 = (Composer) p1;
                ((Integer) p2).intValue();
                DayPreviews.render(IntLiteral.of(1), composer7);
                return objInvoke2;
            case 26:
                int iIntValue7 = (Integer) p1;
                /**
                 * This case counts header entries as a fold. For example, an accumulator of 2 with
                 * a HeaderEntry gives 3; with any other entry it stays 2.
                 */
                return ((Entry) p2) instanceof HeaderEntry ? iIntValue7 + 1 : iIntValue7;
            case 27:
                ContentPair contentPair = (ContentPair) p1;
                Entry entry = (Entry) p2;
                /**
                 * Events, tasks, notes and birthdays are resolved into the left side, and any
                 * other entry into the right. A new ContentPair is returned each time.
                 */
                return (entry instanceof EventEntry) || (entry instanceof TaskEntry) || (entry instanceof NoteEntry) || (entry instanceof BirthdayEntry) ? new ContentPair(contentPair.left.resolve(entry), contentPair.right) : new ContentPair(contentPair.left, contentPair.right.resolve(entry));
            case 28:
                Composer composer8 = (Composer) p1;
                ((Integer) p2).intValue();
                ReminderSettingsScreen.Divider(IntLiteral.of(1), composer8);
                return objInvoke2;
            default:
                /**
                 * Values of b without a case of their own, such as 24, end up here.
                 */
                Composer composer9 = (Composer) p1;
                ((Integer) p2).intValue();
                AppUtilsKt.CheckIcon(IntLiteral.of(1), composer9);
                return objInvoke2;
