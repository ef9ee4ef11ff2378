/*
 * Holds the state for moving or resizing an event on a grid of date columns and minute rows.
 * Pointer moves go to updatePointer, which calls recalculate. recalculate either shifts one end of
 * the range held in pendingLayout or moves the whole event through computeLayout, and both paths
 * publish a TimelineWindow with packed pixel rectangles from buildPoints into selectionState.
 * beginLoad must run first to store the placement, its length and its grab offsets. createResult
 * ends tracking and hands the window to registerSelection, which parks it under a new request id
 * until applyPending folds it into items. Pointer positions are longs with an x float in the high
 * 32 bits and a y float in the low 32 bits.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ForecastTimelineState {

   public final TimelineSettings settings;
   public final StateHolder selectionState;
   public final StateHolder pendingSelection;
   /**
    * Bumped by registerSelection each time a window is registered.
    */
   public final StepCounter revision;
   public final StateHolder anchorTime;
   public final StateHolder pendingRange;
   public final StateHolder items;
   public int minuteStep;
   public final StateHolder activeRequest;
   public final PendingBuffer pendingBuffer;
   public final StateHolder isLoading;
   public final StateHolder activeState;
   public final StateHolder isScrolling;
   /**
    * Pointer position given to beginLoad; updatePointer measures travel from it against threshold.
    */
   public long lastVisibleTime;
   public final StateHolder isRefreshing;
   /**
    * Packed difference of the two positions passed to beginLoad; computeLayout subtracts its y
    * half from the pointer.
    */
   public long windowStart;
   /**
    * Latest pointer position, packed as x in the high and y in the low 32 bits.
    */
   public long currentTime;
   /**
    * Event length in milliseconds from start to end time, never negative; computeLayout uses it to
    * size the window at its new start.
    */
   public long baseOffset;
   public float threshold;
   public final StateHolder startIndicator;
   public final StateHolder endIndicator;
   public final StateHolder isInitialized;
   public final StateHolder rows;
   /**
    * The placement being tracked; recalculate's resize path and computeLayout do nothing while it
    * is null.
    */
   public EventPlacement currentRequest;
   /**
    * Minutes between the event's start and the grab point, subtracted from the pointer minute in
    * computeLayout.
    */
   public int currentPosition;
   /**
    * When non-null, recalculate moves one end of the range it holds; when null, the whole event
    * moves.
    */
   public PendingLayout pendingLayout;
   /**
    * Key of the window laid out right after beginLoad, so createResult can tell whether anything
    * changed.
    */
   public ItemKey currentKey;
   public long pendingTime;
   public TimeZoneRef currentSource;
   public ZoneOffsetValue currentZone;
   public int stepIndex;
   public boolean pinned;
   public final DerivedStateImpl lazyDelegate;
   /**
    * Id returned by the last registerSelection, passed to ListMapper by applyPending.
    */
   public long requestId;
   public TimeOfDay pendingOffset;
   public boolean sameItem;
   /**
    * Subtracted from the pointer's column when recalculate updates the start indicator.
    */
   public int timeOffset;

   /**
    * Every holder starts as null, false or an empty list, and settings starts with no dates, so
    * the layout code does nothing until dates are set.
    */
   public ForecastTimelineState() {
      TimelineSettings timelineSettings = new TimelineSettings();
      timelineSettings.dates = EmptyLists.EMPTY;
      this.settings = timelineSettings;
      this.selectionState = UiUtils.createStateHolder((Object)null);
      this.pendingSelection = UiUtils.createStateHolder((Object)null);
      this.revision = new StepCounter(0);
      this.anchorTime = UiUtils.createStateHolder((Object)null);
      this.pendingRange = UiUtils.createStateHolder((Object)null);
      this.items = UiUtils.createStateHolder(EmptyLists.EMPTY);
      this.minuteStep = 60;
      this.activeRequest = UiUtils.createStateHolder((Object)null);
      this.pendingBuffer = new PendingBuffer();
      Boolean falseValue = Boolean.valueOf(false);
      this.isLoading = UiUtils.createStateHolder(falseValue);
      this.activeState = UiUtils.createStateHolder(falseValue);
      this.isScrolling = UiUtils.createStateHolder(falseValue);
      this.isRefreshing = UiUtils.createStateHolder(falseValue);
      this.startIndicator = UiUtils.createStateHolder((Object)null);
      this.endIndicator = UiUtils.createStateHolder((Object)null);
      this.isInitialized = UiUtils.createStateHolder(falseValue);
      this.rows = UiUtils.createStateHolder(EmptyLists.EMPTY);
      this.lazyDelegate = ThreadLocalCaches.createNestedScope(new ValueSelector(this, (byte)1));
   }

   /**
    * Returns true when placements holds an entry for the window's event on the given date. The
    * window's minute range is sliced to the single day between window.date and date. A placement
    * matches if its column equals that slice's startMinute, its end time equals endTime (any end
    * when endTime is null), and it shares the event's timestamp or its non-blank title. Returns
    * false when the window does not reach that day or placements is null or empty.
    */
   public static boolean hasMatchingEntry(TimelineWindow window, TimeOfDay endTime, CalendarDate date, List placements) {
      long epochDay = date.localDate.toEpochDay();
      CalendarDate windowDate = window.date;
      CountdownEvent event = window.event;
      // E.g. a window on epoch day 100 and a date on day 102 give 2.
      int dayOffset = (int)(epochDay - windowDate.localDate.toEpochDay());
      LayoutSlot slot = (LayoutSlot)CollectionOps.firstOrNull(ComposeRuntime.sliceInRange(window.startMinute, window.durationMinutes, new IntRange(dayOffset, dayOffset, 1)));
      if(slot != null) {
         if(placements != null && !placements.isEmpty()) {
            Iterator iterator = placements.iterator();

            while(iterator.hasNext()) {
               EventPlacement placement = (EventPlacement)iterator.next();
               int column = placement.column;
               CountdownEvent placed = placement.event;
               if(column == slot.startMinute && (endTime == null || PredicateOps.areEqual(placed.endTime, endTime))) {
                  long placedTimestamp = placed.timestamp;
                  long eventTimestamp = event.timestamp;
                  String title = event.title;
                  if(placedTimestamp == eventTimestamp || !StringTrimmer.isBlank(title) && PredicateOps.areEqual(placed.title, title)) {
                     return true;
                  }
               }
            }
         }
      }

      return false;
   }

   /**
    * Mask bit 2 turns allowRelated off, otherwise it is on, and bit 4 forces keepOpen to false.
    * E.g. mask 6 calls setSource(event, false, false), while mask 0 passes keepOpen as given.
    */
   public static void setSourceWithDefaults(ForecastTimelineState state, CountdownEvent event, boolean keepOpen, int mask) {
      boolean allowRelated;
      if((mask & 2) == 0) {
         allowRelated = true;
      } else {
         allowRelated = false;
      }

      if((mask & 4) != 0) {
         keepOpen = false;
      }

      state.setSource(event, allowRelated, keepOpen);
   }

   /**
    * Folds a registered window into items, then drops the pending state whether or not anything
    * was mapped.
    */
   public final void applyPending() {
      TimelineWindow selection = this.getPendingSelection();
      StateHolder rangeHolder = this.pendingRange;
      Pair range = (Pair) rangeHolder.getValue();
      StateHolder refreshingHolder = this.isRefreshing;
      if (selection != null) {
         CountdownEvent event = selection.event;
         // All-day events and a missing pendingRange skip the mapping, leaving items as they were.
         if (range != null && !ComposeRuntime.isAllDay(event)) {
            List currentItems = this.getItems();
            // isRefreshing is read for the mapper before it is reset below, so the reset has to
            // stay after the mapping.
            ListMapper mapper = new ListMapper(
                    selection,
                    this.requestId,
                    event.id,
                    range,
                    this.pendingOffset,
                    (Boolean) refreshingHolder.getValue(),
                    false
            );
            List updated = CollectionOps.mapEach(currentItems, mapper);
            this.items.setValue(updated);
         }
      }
      this.pendingSelection.setValue(null);
      refreshingHolder.setValue(Boolean.FALSE);
      rangeHolder.setValue(null);
      this.pendingOffset = null;
   }

   /**
    * Turns minute slots into LayoutItems whose two longs pack x/y and width/height. dayOffset is
    * added to each slot's dayIndex to give an index into the dates, and offsetPacked is the grid
    * origin.
    */
   public final ArrayList buildPoints(int dayOffset, long offsetPacked, List slots) {
      TimelineSettings settings = this.settings;
      float colWidth = settings.columnWidth;
      int count = CollectionMapper.sizeOrDefault(slots, 10);
      ArrayList result = new ArrayList(count);
      Iterator i = slots.iterator();

      while (i.hasNext()) {
         LayoutSlot slot = (LayoutSlot) i.next();
         float hourHeight = settings.hourHeight;
         float gutter = settings.gutter;

         float topInset;
         // Clipped edges get no gutter, so they reach the slot's boundary.
         if (slot.clippedTop) {
            topInset = 0.0F;
         } else {
            topInset = gutter;
         }

         float bottomInset;
         if (slot.clippedBottom) {
            bottomInset = 0.0F;
         } else {
            bottomInset = gutter;
         }

         int startMinute = slot.startMinute;
         int endMinute = startMinute + slot.durationMinutes;
         PixelSpan span = StatusText.computeSpan(startMinute, endMinute, slot.clippedBottom);

         // E.g. hourHeight 60, span 60..120 and gutter 2 on both edges give offsetY 62 and height
         // 56.
         float offsetY = span.start / 60.0f * hourHeight + topInset;

         float height = ((span.end - span.start) / 60.0f) * hourHeight - topInset - bottomInset;
         // Gutters larger than a very short span would otherwise yield a negative height.
         if (height < 0.0F) {
            height = 0.0F;
         }

         long baseX = offsetPacked >> 32;
         float originX = Float.intBitsToFloat((int) baseX);
         // Mirrored so that with reversed settings the first date is drawn in the last column.
         int dayIndex = this.mirrorIndex(dayOffset + slot.dayIndex);
         float x = ((float) dayIndex * colWidth) + originX;
         float originY = Float.intBitsToFloat((int) (offsetPacked & 0xFFFFFFFFL));
         float y = originY + offsetY;
         long start = Float.floatToRawIntBits(x);
         long end = Float.floatToRawIntBits(y);
         // pack position as (x, y) and size as (width, height) into the upper and lower 32 bits
         start = (start << 32) | (end & 0xFFFFFFFFL);
         long size = ((long) MathUtils.roundToInt(colWidth - settings.columnPadding) << 32) | (MathUtils.roundToInt(height) & 0xFFFFFFFFL);
         boolean clipTop = slot.clippedTop;
         boolean clipBottom = slot.clippedBottom;
         result.add(new LayoutItem(start, size, clipTop, clipBottom));
      }

      return result;
   }

   /**
    * Maps the pointer to minutes from the start of layout.date, counting each whole day as 1440
    * plus the minute within the day pointed at. Returns null until the primary handle is ready and
    * sizes and dates are set. Also stores the chosen column in layout.hintIndex and the day
    * difference in layout.dayOffset.
    */
   public final Float computeOffset(PendingLayout layout) {
      TimelineSettings settings = this.settings;
      LayoutHandle primary = settings.primaryPlayer;
      if(primary != null) {
         if(!primary.isReady()) {
            primary = null;
         }

         if(primary != null) {
            float hourHeight = settings.hourHeight;
            float columnWidth = settings.columnWidth;
            List dates = settings.dates;
            if(!(hourHeight <= 0.0F) && !(columnWidth <= 0.0F) && !dates.isEmpty()) {
               long origin = primary.positionAt(0L);
               // Fractional column under the pointer; e.g. 250 px right of the origin with width
               // 100 gives 2.5.
               float column = (Float.intBitsToFloat((int)(this.currentTime >> 32)) - Float.intBitsToFloat((int)(origin >> 32))) / columnWidth;
               Integer hint = (Integer) layout.hintIndex;
               // Clamped so a pointer beyond the grid picks the first or last column.
               int index = RangeUtils.coerceIn((int)column, 0, dates.size() - 1);
               // stay on the previous column until the pointer is clearly past it
               if(hint != null && column >= (float)hint.intValue() - 0.25F && column < (float)(hint.intValue() + 1) + 0.25F) {
                  // E.g. with hint 2, columns from 1.75 up to just under 3.25 stay on 2.
                  index = hint.intValue();
               }

               layout.hintIndex = Integer.valueOf(index);
               int dayOffset = layout.dayOffset = (int)(((CalendarDate)dates.get(this.mirrorIndex(index))).localDate.toEpochDay() - ((CalendarDate)layout.date).localDate.toEpochDay());
               // Minutes below the grid's top; e.g. 90 px with hourHeight 60 gives 90. This is
               // capped at 1440 but not floored, so a pointer above the grid yields a negative
               // value.
               float minutes = (Float.intBitsToFloat((int)(this.currentTime & 4294967295L)) - Float.intBitsToFloat((int)(origin & 4294967295L))) / hourHeight * 60.0F;
               if(minutes > 1440.0F) {
                  minutes = 1440.0F;
               }

               // E.g. dayOffset 1 and 90 minutes give 1530.
               return Float.valueOf(dayOffset * 1440 + minutes);
            }
         }
      }

      return null;
   }

   /**
    * Rebuilds selectionState from currentTime. With a pendingLayout it moves one end of the
    * layout's range to the snapped pointer minute. Without one it either moves the whole event
    * through computeLayout or, while a start indicator is shown, updates that indicator's column.
    */
   public final void recalculate() {
      PendingLayout layout = this.pendingLayout;
      StateHolder selection = this.selectionState;
      TimelineSettings settings = this.settings;
      if (layout != null) {
         EventPlacement request = this.currentRequest;
         if (request != null) {
            ResizeEdge edge = (ResizeEdge) layout.edge;
            CalendarDate date = (CalendarDate) layout.date;
            Float offset = this.computeOffset(layout);
            if (offset != null) {
               // Subtracting grabOffset keeps the edge at the same distance from the grab point.
               float target = offset - layout.grabOffset;
               Integer snapped = (Integer) layout.snappedMinute;
               int minute;
               // Keeps the previous snap until the target drifts three quarters of a step away;
               // with snapped 60, a target of 70 stays at 60 and 72 rounds to 75.
               if (snapped != null && Math.abs(target - snapped.intValue()) < 11.25F) {
                  minute = snapped;
               } else {
                  minute = MathUtils.roundToInt(target / 15.0F) * 15;
               }

               layout.snappedMinute = minute;
               int rangeStart = layout.rangeStart;
               int rangeEnd = layout.rangeEnd;
               float minuteValue = minute;
               int dayOffset = layout.dayOffset;
               // floor division of the range's last minute by the day length
               int lastMinute = rangeEnd - 1;
               int lastDay = lastMinute / 1440;
               // E.g. rangeEnd 0 gives lastMinute -1, which Java divides to 0; this corrects it to
               // day -1.
               if ((lastMinute ^ 0x5a0) < 0 && lastDay * 1440 != lastMinute) {
                  lastDay--;
               }

               // A negative last day counts as day 0 in the comparison below.
               int lastDayClamped = lastDay < 0 ? 0 : lastDay;
               int ordinal = edge.ordinal();
               Pair range;
               resolved: {
                  snap: {
                     // Ordinal 0 moves the range start and is allowed only on days up to the
                     // range's last day; ordinal 1 moves the end and needs a day from the range's
                     // first day on.
                     if (ordinal != 0) {
                        if (ordinal != 1) {
                           StateErrors.noWhenBranchMatched();
                           return;
                        }

                        int startDay = rangeStart / 1440;
                        // Floor division of rangeStart by the day length, done as for the last day
                        // above.
                        if (dayOffset >= ((rangeStart ^ 0x5a0) < 0 && startDay * 1440 != rangeStart ? startDay - 1 : startDay)) {
                           break snap;
                        }
                     } else if (dayOffset <= lastDayClamped) {
                        break snap;
                     }

                     // the pointer left the event's days: keep the original range
                     Integer start = rangeStart;
                     Integer end = rangeEnd;
                     range = new Pair(start, end);
                     break resolved;
                  }

                  int snappedMinute = MathUtils.roundToInt(minuteValue / 15.0F) * 15;
                  int edgeOrdinal = edge.ordinal();
                  if (edgeOrdinal != 0) {
                     if (edgeOrdinal != 1) {
                        StateErrors.noWhenBranchMatched();
                        return;
                     }

                     Integer start = rangeStart;
                     rangeStart += 15;
                     // The end stays at least 15 minutes after the start; e.g. start 600 and
                     // snapped 540 give end 615.
                     Integer end = Math.max(snappedMinute, rangeStart);
                     range = new Pair(start, end);
                  } else {
                     // Likewise the start stays at least 15 minutes before the end; e.g. end 600
                     // and snapped 660 give start 585.
                     Integer start = Math.min(snappedMinute, rangeEnd - 15);
                     Integer end = rangeEnd;
                     range = new Pair(start, end);
                  }
               }

               int startMinute = ((Number) range.first).intValue();
               int endMinute = ((Number) range.second).intValue();
               List dates = settings.dates;
               LayoutHandle primary = settings.primaryPlayer;
               if (primary != null) {
                  if (!primary.isReady()) {
                     primary = null;
                  }

                  if (primary != null) {
                     long origin = primary.positionAt(0L);
                     int firstDayOffset = (int)(date.localDate.toEpochDay() - ((CalendarDate) CollectionOps.first(dates)).localDate.toEpochDay());
                     // Visible dates as day offsets from the layout's date; e.g. a date two days
                     // into 7 visible dates gives -2..4.
                     IntRange visibleDays = new IntRange(-firstDayOffset, dates.size() - 1 - firstDayOffset, 1);
                     int duration = endMinute - startMinute;
                     List slots = ComposeRuntime.sliceInRange(startMinute, duration, visibleDays);
                     CountdownEvent event = request.event;
                     int step = this.stepIndex;
                     // Passing firstDayOffset turns each slice's day offset back into an index
                     // into dates.
                     ArrayList points = this.buildPoints(firstDayOffset, origin, slots);
                     boolean empty = slots.isEmpty();
                     int minuteOfDay;
                     // The top edge reports the start's minute within its day. The other edge
                     // reports the end's minute within the day it ends in, so an end exactly at
                     // midnight gives 1440 rather than 0.
                     if (edge == ResizeEdge.Top) {
                        // floor modulo of the start minute by the day length
                        int mod = startMinute % 1440;
                        minuteOfDay = mod + ((((mod ^ 0x5a0) & (-mod | mod)) >> 31) & 0x5a0);
                     } else {
                        int last = endMinute - 1;
                        int day = last / 1440;
                        minuteOfDay = endMinute - ((last ^ 0x5a0) < 0 && day * 1440 != last ? day - 1 : day) * 1440;
                     }

                     selection.setValue(new TimelineWindow(event, date, startMinute, startMinute, duration, points, step, empty, minuteOfDay));
                     return;
                  }
               }
            }
         }
      } else {
         // Without a start indicator, the whole event simply moves.
         ForecastPosition start = this.getStartIndicator();
         if (start == null) {
            this.computeLayout();
            return;
         }

         LayoutHandle primary = settings.primaryPlayer;
         if (primary != null) {
            if (!primary.isReady()) {
               primary = null;
            }

            if (primary != null) {
               LayoutHandle secondary = settings.secondaryPlayer;
               if (secondary != null) {
                  if (!secondary.isReady()) {
                     secondary = null;
                  }

                  if (secondary != null && !(settings.columnWidth <= 0.0F) && !settings.dates.isEmpty()) {
                     float pointerY = Float.intBitsToFloat((int)(this.currentTime & 4294967295L));
                     float bottom = CommonUtils.findRootNode(secondary).getBounds(secondary, true).bottom;
                     StateHolder indicator = this.startIndicator;
                     // At or below the secondary handle's bottom bound, the indicator is replaced
                     // and the event is laid out by computeLayout.
                     if (pointerY >= bottom) {
                        indicator.setValue(ForecastPosition.makeOffset$default(start, 0, true, 3));
                        this.computeLayout();
                        return;
                     }

                     // Otherwise the selection is hidden and the indicator follows the pointer's
                     // mirrored column minus timeOffset.
                     selection.setValue(null);
                     indicator.setValue(ForecastPosition.makeOffset$default(start, this.mirrorIndex(RangeUtils.coerceIn((int)((Float.intBitsToFloat((int)(this.currentTime >> 32)) - Float.intBitsToFloat((int)(primary.positionAt(0L) >> 32))) / settings.columnWidth), 0, ListUtils.lastIndex(settings.dates))) - this.timeOffset, false, 1));
                  }
               }
            }
         }
      }
   }

   /**
    * Places the whole event under the pointer. The pointer's y, minus the grab offset in
    * windowStart, gives a quarter-hour minute, and the pointer's x picks a date column. The start
    * is kept within the allowed minutes, and the window spans the event's baseOffset length.
    */
   public final void computeLayout() {
      EventPlacement request = this.currentRequest;
      if (request != null) {
         TimelineSettings settings = this.settings;
         LayoutHandle primary = settings.primaryPlayer;
         if (primary != null) {
            if (!primary.isReady()) {
               primary = null;
            }

            if (primary != null) {
               float hourHeight = settings.hourHeight;
               float columnWidth = settings.columnWidth;
               List dates = settings.dates;
               if (!(hourHeight <= 0.0F) && !(columnWidth <= 0.0F) && !dates.isEmpty()) {
                  long origin = primary.positionAt(0L);
                  // E.g. a net 97 px with hourHeight 60 is 97 minutes, which rounds to 90.
                  int pointerMinute = MathUtils.roundToInt((Float.intBitsToFloat((int)(this.currentTime & 4294967295L)) - Float.intBitsToFloat((int)(this.windowStart & 4294967295L)) - Float.intBitsToFloat((int)(origin & 4294967295L))) / hourHeight * 60.0F / 15.0F) * 15;
                  TimeZoneRef source = this.currentSource;
                  if (source != null) {
                     int column = this.mirrorIndex(RangeUtils.coerceIn((int)((Float.intBitsToFloat((int)(this.currentTime >> 32)) - Float.intBitsToFloat((int)(origin >> 32))) / columnWidth), 0, dates.size() - 1));
                     CalendarDate date = (CalendarDate) dates.get(column);
                     ZoneOffsetValue zone = this.currentZone;
                     int position = this.currentPosition;
                     // Where the event would start, given a grab point currentPosition minutes
                     // into it.
                     int anchorMinute = pointerMinute - position;
                     long offset = this.baseOffset;
                     TimeOfDay anchorStart = ComposeRuntime.toTimeOfDay(date, anchorMinute, source, zone);
                     // Minutes the event covers when it starts at anchorMinute, as
                     // computeDstOffset reports for the start shifted by baseOffset.
                     int span = CalendarUtils.computeDstOffset(anchorMinute, anchorStart, anchorStart.withOffset(offset), date, source) - anchorMinute;
                     int lowerBound;
                     // With a positive grab offset the lowest pointer minute allowed is -15 or
                     // below, so earlier starts stay reachable; otherwise the pointer is kept at 0
                     // or later.
                     if (position > 0) {
                        position += 15;
                        lowerBound = Math.min(-15, position - span);
                     } else {
                        lowerBound = 0;
                     }

                     // The pointer is clamped to lowerBound..1425, the last quarter hour, then
                     // converted to a start time and back to a minute of the date.
                     int startMinute = CalendarUtils.minuteOfDay(ComposeRuntime.toTimeOfDay(date, RangeUtils.coerceIn(pointerMinute, lowerBound, 1425) - this.currentPosition, source, zone), date, source);
                     int anchor = this.currentPosition + startMinute;
                     // The anchor is capped at 1425, like the pointer.
                     if (anchor > 1425) {
                        anchor = 1425;
                     }

                     long duration = this.baseOffset;
                     TimeOfDay startTime = ComposeRuntime.toTimeOfDay(date, startMinute, source, zone);
                     int length = CalendarUtils.computeDstOffset(startMinute, startTime, startTime.withOffset(duration), date, source) - startMinute;
                     int firstVisible = -column;
                     // Visible days relative to the column; e.g. column 3 of 7 gives -3..3.
                     List slots = ComposeRuntime.sliceInRange(startMinute, length, new IntRange(firstVisible, dates.size() - 1 - column, 1));
                     // When no day is visible, a one-element list goes to buildPoints instead of
                     // the slices, while empty still records that slicing found nothing.
                     List displaySlots = slots.isEmpty()
                             ? ListUtils.singletonList(ComposeRuntime.findBounds(startMinute, length).end >= firstVisible ? null : new LayoutSlot(firstVisible, 0, 0, true, false))
                             : slots;
                     CountdownEvent event = request.event;
                     CalendarDate selectedDate = (CalendarDate) dates.get(column);
                     int step = this.stepIndex;
                     ArrayList points = this.buildPoints(column, origin, displaySlots);
                     boolean empty = slots.isEmpty();
                     TimelineWindow window = new TimelineWindow(event, selectedDate, anchor, startMinute, length, points, step, empty, anchor);
                     this.selectionState.setValue(window);
                  }
               }
            }
         }
      }
   }

   /**
    * Starts tracking a placement at pointer startMs. Pending state for a different event is
    * dropped first. Then the length, zone and offsets are stored, earlier pending work is flushed
    * by applyPending, and a first layout is computed.
    */
   public final void beginLoad(EventPlacement event, int position, TimeZoneRef zone, int step, long startMs, long endMs) {
      CountdownEvent request = event.event;

      boolean matches = matchesCurrentSource(event);
      if(!matches) {
         this.resetPending();
      }
      this.currentRequest = event;
      this.currentPosition = position;
      this.currentSource = zone;
      TimeOfDay endTime = request.endTime;
      TimeOfDay startTime = request.startTime;
      // Event length in milliseconds, clamped so an end before the start gives 0.
      long offset = startTime.durationTo(endTime);
      MillisValue offsetValue = new MillisValue(offset);
      offsetValue = (MillisValue) RangeUtils.coerceAtLeast(offsetValue, new MillisValue(0L));
      long coerced = offsetValue.millis;
      this.baseOffset = coerced;
      this.currentZone = ComposeHelpers2.toZonedOrNull(startTime, zone);
      this.stepIndex = step;
      this.applyPending();
      this.activeState.setValue(Boolean.TRUE);
      this.setAnchorTime(request.id);
      long diff = TimeMath.packedDifference(startMs, endMs);
      this.windowStart = diff;
      this.currentTime = startMs;
      this.lastVisibleTime = startMs;
      this.setScrolling(false);
      // Cleared before recalculate so the key read afterwards reflects the starting layout, which
      // createResult uses to spot an unmoved event.
      this.currentKey = null;
      this.recalculate();
      TimelineWindow selection = this.getSelection();
      ItemKey key;
      if(selection != null) {
         key = selection.key();
      } else {
         key = null;
      }

      this.currentKey = key;
   }

   /**
    * Ends tracking by dropping the request, offsets, selection and pending registration, while
    * leaving items, rows, activeRequest and isLoading untouched.
    */
   public final void clear() {
      StateHolder indicator = this.startIndicator;
      this.pendingLayout = null;
      indicator.setValue(null);
      this.currentRequest = null;
      this.currentPosition = 0;
      this.currentSource = null;
      this.baseOffset = 0L;
      this.currentZone = null;
      this.stepIndex = 0;
      Boolean falseValue = Boolean.FALSE;
      this.activeState.setValue(falseValue);
      this.setScrolling(false);
      this.setAnchorTime((Long)null);
      this.currentKey = null;
      this.selectionState.setValue(null);
      this.pendingSelection.setValue(null);
      this.isRefreshing.setValue(falseValue);
      this.pendingRange.setValue(null);
      this.pendingOffset = null;
      this.sameItem = false;
   }

   /**
    * Maps a column to a date index and back; with isReversed and 7 dates, 2 becomes 4 and 4
    * becomes 2, otherwise the index is unchanged.
    */
   public final int mirrorIndex(int index) {
      TimelineSettings settings = this.settings;
      int result = index;
      if(settings.isReversed) {
         result = ListUtils.lastIndex(settings.dates) - index;
      }

      return result;
   }

   /**
    * Always clears activeRequest and isLoading. The pending selection is also dropped, but only
    * when both the active request's event and the pending window's event are all-day.
    */
   public final void resetPending() {
      EventRequest pendingSource = getPendingSource();
      if (pendingSource != null) {
         CountdownEvent event = pendingSource.event;
         if (event != null && ComposeRuntime.isAllDay(event)) {
            TimelineWindow selection = this.getPendingSelection();
            if (selection != null) {
               CountdownEvent windowEvent = selection.event;
               if (windowEvent != null && ComposeRuntime.isAllDay(windowEvent)) {
                  this.pendingSelection.setValue(null);
                  this.isRefreshing.setValue(Boolean.FALSE);
                  this.pendingOffset = null;
                  this.sameItem = false;
                  this.setAnchorTime(null);
                  this.pendingRange.setValue(null);
               }
            }
         }
      }
      this.activeRequest.setValue(null);
      this.isLoading.setValue(Boolean.FALSE);
   }

   /**
    * Ends tracking and returns what to apply. Returns null when there is no selection, when its
    * key equals the one recorded by beginLoad, or when it is an empty all-day window.
    */
   public final SelectionResult createResult() {
      // Read before clear(), which wipes the selection, the key and the position.
      TimelineWindow selection = this.getSelection();
      ItemKey currentKey = this.currentKey;
      int position = this.currentPosition;
      this.clear();
      if (selection == null) {
         return null;
      }
      if (selection.key().equals(currentKey)) {
         return null;
      }
      if (selection.empty && ComposeRuntime.isAllDay(selection.event)) {
         return null;
      }
      // Registers the window as pending; its request id is carried in the result.
      long time = this.registerSelection(selection, null);
      return new SelectionResult(
              selection.event,
              selection.date,
              selection.originMinute,
              position,
              time
      );
   }

   public final TimelineWindow getSelection() {
      Object value = this.selectionState.getValue();
      return (TimelineWindow) value;
   }

   public final List getItems() {
      Object value = this.items.getValue();
      return (List) value;
   }

   public final List getRows() {
      Object value = this.rows.getValue();
      return (List) value;
   }

   public final EventRequest getPendingSource() {
      Object value = this.activeRequest.getValue();
      return (EventRequest) value;
   }

   public final TimelineWindow getPendingSelection() {
      Object value = this.pendingSelection.getValue();
      return (TimelineWindow) value;
   }

   public final ForecastPosition getStartIndicator() {
      Object value = this.startIndicator.getValue();
      return (ForecastPosition) value;
   }

   public final ForecastPosition getEndIndicator() {
      Object value = this.endIndicator.getValue();
      return (ForecastPosition) value;
   }

   public final boolean isActive() {
      Object value = this.activeState.getValue();
      return (Boolean) value;
   }

   /**
    * True when the placement's event is the active request's event: the same id, or the same
    * timestamp and start time. If the request allows related events, the same group, non-blank
    * title and start and end times also count. False when there is no active request.
    */
   public final boolean matchesCurrentSource(EventPlacement placement) {
      EventRequest request = this.getPendingSource();
      if (request != null) {
         CountdownEvent current = request.event;
         CountdownEvent event = placement.event;
         long eventId = event.id;
         String title = event.title;
         TimeOfDay startTime = event.startTime;
         long currentId = current.id;
         TimeOfDay currentStart = current.startTime;
         if (eventId == currentId || event.timestamp == current.timestamp && PredicateOps.areEqual(startTime, currentStart)
                 || request.allowRelated && event.groupId == current.groupId && !StringTrimmer.isBlank(title) && title.equals(current.title)
                 && PredicateOps.areEqual(startTime, currentStart) && PredicateOps.areEqual(event.endTime, current.endTime)) {
            return true;
         }
      }
      return false;
   }

   /**
    * Stores the pointer and lays out again. Once the pointer has moved more than threshold from
    * the start position, isScrolling turns true and stays so until beginLoad or clear resets it.
    */
   public final void updatePointer(long position) {
      this.currentTime = position;
      if (!((Boolean) this.isScrolling.getValue()) && TimeMath.distance(TimeMath.packedDifference(position, this.lastVisibleTime)) > this.threshold) {
         this.setScrolling(true);
      }
      this.recalculate();
   }

   /**
    * Replaces the active request; isLoading is cleared unless the new event has the same id as the
    * current one.
    */
   public final void setSource(CountdownEvent event, boolean allowRelated, boolean keepOpen) {
      EventRequest current = this.getPendingSource();
      CountdownEvent currentEvent;
      if (current == null || (currentEvent = current.event) == null || currentEvent.id != event.id) {
         this.isLoading.setValue(Boolean.FALSE);
      }
      EventRequest request = new EventRequest(event, allowRelated, keepOpen);
      this.activeRequest.setValue(request);
   }

   public final void setAnchorTime(Long time) {
      this.anchorTime.setValue(time);
   }

   public final void setScrolling(boolean scrolling) {
      this.isScrolling.setValue(Boolean.valueOf(scrolling));
   }

   /**
    * Stores the window as the pending selection under a fresh id from the shared counter. It
    * records the event's timestamp and start time in pendingRange and timeOfDay in pendingOffset,
    * and bumps revision.
    */
   public final long registerSelection(TimelineWindow window, TimeOfDay timeOfDay) {
      boolean allDay = ComposeRuntime.isAllDay(window.event);
      boolean wholeDay = false;
      // Only non-all-day events that start on a day boundary and last whole days count as
      // whole-day; e.g. start -1440 with duration 2880.
      if (!allDay && window.durationMinutes > 0) {
         int startMinuteOfDay = window.startMinute;
         // floor modulo: the window starts exactly at a day boundary
         int mod = startMinuteOfDay % 1440;
         if (mod + ((((mod ^ 0x5A0) & (-mod | mod)) >> 31) & 0x5A0) == 0) {
            int durationMinutes = window.durationMinutes;
            if (durationMinutes % 1440 == 0) {
               wholeDay = true;
            }
         }
      }
      EventRequest pendingSource = this.getPendingSource();
      long id = window.event.id;
      boolean isSameSource = false;
      if (pendingSource != null) {
         CountdownEvent pendingEvent = pendingSource.event;
         if (pendingEvent != null && pendingEvent.id == id) {
            isSameSource = true;
         }
      }
      // Records whether the window belongs to the active request's event.
      this.sameItem = isSameSource;

      // Empty and whole-day windows are kept without their drawn points.
      if (window.empty || wholeDay) {
         CountdownEvent event = window.event;
         CalendarDate date = window.date;
         int originMinute = window.originMinute;
         int startMinute = window.startMinute;
         int duration = window.durationMinutes;
         int step = window.stepIndex;
         int minuteOfDay = window.minuteOfDay;
         window = new TimelineWindow(event, date, originMinute, startMinute, duration, EmptyLists.EMPTY, step, window.empty, minuteOfDay);
      }
      this.pendingSelection.setValue(window);
      this.setAnchorTime(window.event.id);
      long eventTime = window.event.timestamp;
      TimeOfDay eventTimeOfDay = window.event.startTime;
      Pair timeMinute = new Pair(eventTime, eventTimeOfDay);
      this.pendingRange.setValue(timeMinute);
      long nextId = RequestIds.COUNTER.incrementAndGet();
      this.requestId = nextId;
      this.pendingOffset = timeOfDay;
      StepCounter counter = this.revision;
      counter.setCount(counter.getCount() + 1);
      return nextId;
   }
}
