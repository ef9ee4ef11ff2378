/*
 * Draws one row of calendar cells, each cellWidth wide, in one of two ways chosen by kind. Kind 0
 * reads data as a FirstDayOfWeek and writes narrow weekday names in the default locale, starting
 * from that day. Any other kind reads data as a list of numbers and writes a label built by jo1.i
 * for each nonzero count. It collapses each run of zero counts into a single spacer as wide as the
 * run.
 */
package unnamed;

import java.io.Serializable;
import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class WeekdayLabels implements ComposableFunction {
    public final int kind;
    public final Serializable data;
    /**
     * Width of every cell; spacers multiply it by the number of empty cells they stand for.
     */
    public final float cellWidth;

    public WeekdayLabels(Serializable data, float cellWidth, int kind) {
        this.kind = kind;
        this.data = data;
        this.cellWidth = cellWidth;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int index = 0;
        float cellWidth = this.cellWidth;
        Serializable data = this.data;
        switch (kind) {
            default: {
                ArrayList counts = (ArrayList) data;
                c33 scope = (c33) o;
                Composer composer = (Composer) o1;
                ((Integer) o2).getClass();
                float spacing = CalendarComposeKt.smallSpacing;
                scope.getClass();
                composer.X(529600764);
                int size = counts.size();
                // number of consecutive empty cells not yet emitted as a spacer
                int pending = 0;
                int position = 0;
                // Example: counts [0, 0, 3, 0] with cellWidth 20 leave pending at 2 when the 3
                // arrives, so a spacer 40 wide comes before that label. The trailing zero leaves
                // pending at 1 for a 20-wide spacer after the loop.
                while (position < size) {
                    Object item = counts.get(position);
                    position++;
                    int count = ((Number) item).intValue();
                    if (count == 0) {
                        pending++;
                    } else {
                        if (pending > 0) {
                            // Both branches make one X call with their own key followed by
                            // p(false); keep that pairing if either branch changes.
                            composer.X(-360230218);
                            ComposeUtils.spacer(d92.A(d92.K(pending * cellWidth), spacing), composer, 0);
                            composer.p(false);
                            // Resetting here makes each run of zeros produce exactly one spacer.
                            pending = 0;
                        } else {
                            composer.X(-360118742);
                            composer.p(false);
                        }
                        String label = jo1.i(count, "+");
                        d60 font = ((ct0) composer.j(z90.e)).v;
                        long fontSize = CoroutineUtils.sp(9);
                        zu3 textSize = new zu3(fontSize);
                        uu3 style = new uu3(font, textSize, null, null, null, 124);
                        r82.o(label, UiHelpersKt.withPadding(d92.K(cellWidth), 3.0F, 0.0F, 0.0F, 0.0F), style, 1, composer, 3072, 0);
                    }
                }
                // This p(false) answers the X(529600764) call made before the loop.
                composer.p(false);
                // Zeros at the end of the list never meet a nonzero count inside the loop, so they
                // are flushed here.
                if (pending > 0) {
                    composer.X(529618268);
                    ComposeUtils.spacer(d92.A(d92.K(cellWidth * pending), spacing), composer, 0);
                } else {
                    composer.X(-761645214);
                }
                composer.p(false);
                return unit;
            }
            case 0: {
                FirstDayOfWeek firstDay = (FirstDayOfWeek) data;
                c33 scope = (c33) o;
                Composer composer = (Composer) o1;
                ((Integer) o2).getClass();
                scope.getClass();
                Locale locale = Locale.getDefault();
                zk1 range = ComposeUtils.until(0, 7);
                int capacity = CollectionSizes.sizeOrDefault(range, 10);
                ArrayList names = new ArrayList<>(capacity);
                Iterator iterator = range.iterator();
                while (true) {
                    al1 rangeIterator = (al1) iterator;
                    if (!rangeIterator.h) {
                        break;
                    }
                    int offset = rangeIterator.nextInt();
                    // Example: with firstDay ordinal 6 and offset 1, (6 + 1) % 7 + 1 = 1, so
                    // DayOfWeek.of gives MONDAY. The % 7 + 1 keeps the value within DayOfWeek's 1
                    // to 7 range for any ordinal.
                    names.add(DayOfWeek.of((firstDay.ordinal() + offset) % 7 + 1).getDisplayName(TextStyle.NARROW, locale));
                }
                int count = names.size();
                while (index < count) {
                    Object item = names.get(index);
                    index++;
                    String name = (String) item;
                    d60 font = ((ct0) composer.j(z90.e)).v;
                    long fontSize = CoroutineUtils.sp(11);
                    zu3 textSize = new zu3(fontSize);
                    uq3 weight = new uq3();
                    uu3 style = new uu3(font, textSize, null, weight, null, 108);
                    r82.o(name, d92.K(cellWidth), style, 0, composer, 0, 8);
                }
                return unit;
            }
        }
    }
}
