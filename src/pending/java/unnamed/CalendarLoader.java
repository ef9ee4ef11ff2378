/*
 * Four-argument suspendable lambda that turns imported month ranges, date ranges and a selected
 * date into a CalendarData. invoke copies the constructor values into a fresh loader, stores the
 * three arguments on it and runs invokeSuspend once. invokeSuspend returns an ImportFailure when
 * the first list carries an error. Otherwise it builds a per-month day grid in Continuous mode or
 * per-month week bands in Dense mode. Any other mode leaves both maps as the shared empty map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CalendarLoader extends ContinuationBase implements ValueType {
   /**
    * These three are set by invoke on the fresh copy, never by the constructor, and are read at
    * the start of invokeSuspend.
    */
   public List monthRanges;
   public List dateRanges;
   public CalendarDate selection;
   public final CalendarViewModel2 config;
   public final MonthRange month;
   public final LocaleInfo locale;
   public final ViewMode mode;

   public CalendarLoader(CalendarViewModel2 config, MonthRange month, LocaleInfo locale, ViewMode mode, ResumeHandle continuation) {
      super(4, continuation);
      this.config = config;
      this.month = month;
      this.locale = locale;
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
      List list = (List)obj;
      List list2 = (List)obj2;
      CalendarDate calendarDate = (CalendarDate)obj3;
      ResumeHandle continuation = (ResumeHandle)obj4;
      LocaleInfo localeInfo = this.locale;
      ViewMode viewMode = this.mode;
      // A new loader per call keeps each run's lists and selection separate; this instance only
      // supplies the config, month, locale and mode.
      CalendarLoader calendarLoader = new CalendarLoader(this.config, this.month, localeInfo, viewMode, continuation);
      calendarLoader.monthRanges = list;
      calendarLoader.dateRanges = list2;
      calendarLoader.selection = calendarDate;
      return calendarLoader.invokeSuspend(UnitValue.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      List list = this.monthRanges;
      List list2 = this.dateRanges;
      CalendarDate calendarDate = this.selection;
      UiUtils.throwIfFailed(obj);
      ZoneContext zoneContext = this.config.lock;
      // An error in the month-range list short-circuits, so no grid or bands are built for that
      // run.
      CalendarImportError calendarImportError = CalendarClipRenderer.findError(list);
      if (calendarImportError != null) {
         return new ImportFailure(calendarImportError);
      }
      // The render config combines the date ranges with the config's lock, and every month below
      // reuses it.
      RenderConfig renderConfig = new RenderConfig(list2, zoneContext);
      MonthRange monthRange = this.month;
      LocaleInfo localeInfo = this.locale;
      // Starts as the empty map; outside Dense mode it is returned unchanged, and outside
      // Continuous mode grid is this same instance.
      Map bands = EmptyMaps.EMPTY;
      Map grid;
      if (this.mode == ViewMode.Continuous) {
         int capacity = IntMath.roundUpCapacity(CollectionMapper.mapSize(monthRange, 10));
         // The capacity from roundUpCapacity is raised to at least 16, so an estimate of 12 still
         // gives 16 slots.
         grid = new LinkedHashMap(capacity < 16 ? 16 : capacity);
         Iterator iterator = monthRange.iterator();

         while (true) {
            IntStepIterator monthIterator = (IntStepIterator)iterator;
            // Ends on the iterator's hasMore field rather than a hasNext call, so the iterator
            // must be an IntStepIterator or the cast fails.
            if (!monthIterator.hasMore) {
               break;
            }

            Object monthKey = monthIterator.next();
            CalendarMonth anchor = CalendarHelpers.monthAt(((Number)monthKey).intValue());
            // Each month key becomes an anchor month, and its rows are built with the shared
            // locale, render config and zone context.
            ArrayList rows = CalendarHelpers.buildRows(anchor, localeInfo, renderConfig, zoneContext);
            ArrayList daysForRows = new ArrayList(CollectionMapper.mapSize(rows, 10));
            int size = rows.size();
            int index = 0;

            while (index < size) {
               Object cell = rows.get(index);
               index++;
               // Cells are converted in row order, each relative to its own anchor month, so the
               // day list mirrors the rows one to one.
               daysForRows.add(CalendarHelpers.toDayItem((MonthCell)cell, anchor));
            }

            // The LinkedHashMap keeps months in the order the range produced them.
            grid.put(monthKey, daysForRows);
         }
      } else {
         grid = bands;
      }

      // Checked separately from the Continuous branch; since mode can equal only one constant, at
      // most one of the two maps gets filled.
      if (this.mode == ViewMode.Dense) {
         IntRangeIterable monthIndices = CalendarHelpers.monthIndices(monthRange, localeInfo);
         int capacity = IntMath.roundUpCapacity(CollectionMapper.mapSize(monthIndices, 10));
         bands = new LinkedHashMap(capacity < 16 ? 16 : capacity);
         Iterator iterator = monthIndices.iterator();

         while (true) {
            IntStepIterator monthIterator = (IntStepIterator)iterator;
            if (!monthIterator.hasMore) {
               break;
            }

            Object monthKey = monthIterator.next();
            int monthIndex = ((Number)monthKey).intValue();
            // Day offsets come from RangeHelpers.intRange(0, 7) and are added in days to the
            // month's start date.
            IntRangeIterable indices = RangeHelpers.intRange(0, 7);
            ArrayList startDates = new ArrayList(CollectionMapper.mapSize(indices, 10));
            Iterator dayIterator = indices.iterator();

            while (true) {
               IntStepIterator dayStepIterator = (IntStepIterator)dayIterator;
               if (!dayStepIterator.hasMore) {
                  break;
               }

               int dayIndex = dayStepIterator.nextInt();
               // The start date is recomputed for every offset with the same arguments, so each
               // band's dates count from one anchor.
               CalendarDate start = CalendarHelpers.dateAt(monthIndex, localeInfo);
               // With offset 3, this adds the start date plus three days.
               startDates.add(DateArithmetic.plus(start, dayIndex, DateUnit.DAY));
            }

            // The bands are measured over the same start-date list that is then passed to
            // buildBands, so both describe the same dates.
            bands.put(monthKey, CalendarHelpers.buildBands(startDates, renderConfig.measure(startDates), zoneContext));
         }
      }

      // The selection passes through untouched and may be whatever invoke received, including
      // null.
      return new CalendarData(calendarDate, grid, bands, this.locale, this.config.lock);
   }
}
