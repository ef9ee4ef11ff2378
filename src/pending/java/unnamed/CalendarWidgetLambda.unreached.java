// widgets: CalendarWidgetLambda.java kinds 0, 1 and the default kind (another version's cards screen, event-card list row and selectable item list): nothing in the build constructs them and they need names existing nowhere (SharedLambdas, CalendarWidgetUtils2.renderCard, SettingsList.CardItem, AppUtilsKt.SelectableItems, ...), moved verbatim
            case 0: {
                // Captured values arrive as capturedA to capturedF and must have these types, or
                // the casts throw ClassCastException. The four actions go, in order, to the four
                // renderCard calls below.
                fp1 firstAction = (fp1) capturedA;
                fp1 secondAction = (fp1) capturedB;
                fp1 thirdAction = (fp1) capturedC;
                fp1 fourthAction = (fp1) capturedD;
                ValueHolder uiState = (ValueHolder) capturedE;
                ValueHolder status = (SnapshotState) capturedF;
                ContentScope scope = (ContentScope) first;
                ComposeContext composer = (ComposeContext) second;
                int flags = (Integer) third;
                scope.getClass();
                // Rendering runs when bit 0 of flags is set or bit 4 is clear. With bit 0 clear
                // and bit 4 set (flags & 0x11 equal to 16), the composer may skip the whole group.
                if (composer.needsUpdate(flags & 1, (flags & 0x11) != 16)) {
                    UiState state = (UiState) uiState.getValue();
                    boolean loaded = state instanceof LoadedState;
                    IdleStatus idle = IdleStatus.INSTANCE;
                    // Only a LoadedState shows the first two cards. Any other state opens and
                    // closes an empty group under a different key instead.
                    if (loaded) {
                        composer.openGroup(-1031936021);
                        CalendarWidgetUtils2.renderCard(firstAction, null, false, null, null, SharedLambdas.firstCardContent, composer, 1572864, 62);
                        // From the second card on, the third renderCard argument is true whenever
                        // the current status is anything other than IdleStatus.INSTANCE. The
                        // status holder is read again for each card.
                        CalendarWidgetUtils2.renderCard(secondAction, null, !Equality.same((Status) status.getValue(), idle), null, null, SharedLambdas.secondCardContent, composer, 1572864, 58);
                        composer.closeGroup(false);
                    } else {
                        composer.openGroup(-1031166260);
                        composer.closeGroup(false);
                    }

                    if (loaded) {
                        LoadedState loadedState = (LoadedState) state;
                        // The third card needs expanded, and the fourth also needs finished to be
                        // false. An unexpanded LoadedState falls through to the empty group at the
                        // end.
                        if (loadedState.expanded) {
                            composer.openGroup(-1030890236);
                            CalendarWidgetUtils2.renderCard(thirdAction, null, !Equality.same((Status) status.getValue(), idle), null, null, SharedLambdas.thirdCardContent, composer, 1572864, 58);
                            if (!loadedState.finished) {
                                composer.openGroup(-1030260502);
                                CalendarWidgetUtils2.renderCard(fourthAction, null, !Equality.same((Status) status.getValue(), idle), null, null, SharedLambdas.fourthCardContent, composer, 1572864, 58);
                                composer.closeGroup(false);
                            } else {
                                composer.openGroup(-1029766548);
                                composer.closeGroup(false);
                            }

                            composer.closeGroup(false);
                            // Returning here after closing the expanded group means the trailing
                            // empty group is emitted only when the state is not loaded or not
                            // expanded.
                            return unit;
                        }
                    }

                    composer.openGroup(-1029744724);
                    composer.closeGroup(false);
                } else {
                    composer.skipGroup();
                }

                return unit;
            }
            case 1: {
                List events = (List) capturedA;
                Context context = (Context) capturedB;
                AccountFilter day = (AccountFilter) capturedC;
                WidgetSettings settings = (WidgetSettings) capturedD;
                WidgetData data = (WidgetData) capturedE;
                EventClickHandler onClick = (EventClickHandler) capturedF;
                int index = (Integer) first;
                ComposeContext composer = (ComposeContext) second;
                int flags = (Integer) third;
                // When the caller passed no change bits for the index (bits 1 and 2 both zero),
                // the composer supplies them: 4 if the index changed, 2 if not.
                if ((flags & 6) == 0) {
                    flags |= composer.hasChanged(index) ? 4 : 2;
                }

                // The row is skipped only when bit 0 is clear and bits 1 and 4 are both set. An
                // index reported as changed (4) always renders.
                if (composer.needsUpdate(flags & 1, (flags & 0x13) != 18)) {
                    // The index must lie within events, since List.get throws otherwise. The time
                    // text depends on the captured AccountFilter and the settings' format.
                    CountdownEvent event = (CountdownEvent) events.get(index);
                    String timeText = CalendarUtils.formatTimeRange(context, event, day, settings.format);
                    boolean showTimes = data.showTimes;
                    TextPosition position = ContextUtils.positionOf(index, events.size());
                    // A row is dimmed only when both conditions hold: the dim mode is
                    // ThemeState.DIM, and shouldDim accepts this event at the settings' reference
                    // time.
                    boolean dimmed = settings.appearance.dimMode == ThemeState.DIM && ContextUtils.shouldDim(event, settings.referenceTime);
                    SettingsList.CardItem(event, timeText, showTimes, onClick, position, CalendarVisibility.Month, dimmed, false, composer, 196616, 128);
                } else {
                    composer.skipGroup();
                }

                return unit;
            }
            default: {
                ComposeFunction header = (ComposeFunction) capturedA;
                List items = (List) capturedB;
                Set selected = (Set) capturedC;
                SelectionHandler onSelect = (SelectionHandler) capturedD;
                ItemCallback itemCallback = (ItemCallback) capturedE;
                ComposeFunction itemContent = (ComposeFunction) capturedF;
                ListScope scope = (ListScope) first;
                ComposeContext composer = (ComposeContext) second;
                int flags = (Integer) third;
                scope.getClass();
                if ((flags & 6) == 0) {
                    // Here the missing change bits come from the scope instance rather than from
                    // an index.
                    flags |= composer.hasChangedInstance(scope) ? 4 : 2;
                }

                if (composer.needsUpdate(flags & 1, (flags & 0x13) != 18)) {
                    // Without a header, an empty group under its own key is opened. With one, the
                    // header is called with the scope and only the scope's slot bits (flags &
                    // 0xe).
                    if (header == null) {
                        composer.openGroup(650401621);
                    } else {
                        composer.openGroup(-1503039956);
                        header.invoke(scope, composer, flags & 0xe);
                    }
                    composer.closeGroup(false);
                    // The selectable items always follow the header group and get the captured
                    // list, selection set and callbacks as they are.
                    AppUtilsKt.SelectableItems(items, selected, onSelect, itemCallback, null, itemContent, composer, 0);
                } else {
                    composer.skipGroup();
                }

                return unit;
            }
