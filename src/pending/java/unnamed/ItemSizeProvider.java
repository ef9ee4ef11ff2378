/*
 * Answers size queries about a list from the layout info that state.h returns. The queries are
 * whether visible items exist, field s, field a of the item le0.Y0 picks, a lines-per-viewport
 * estimate, and state.g. Each call reads state.h again, so results follow the current layout info.
 */
package unnamed;

import java.util.List;

public final class ItemSizeProvider implements pc2 {
    public final dc2 state;

    public ItemSizeProvider(dc2 state) {
        this.state = state;
    }

    @Override
    public final boolean a() {
        return !state.h().p.isEmpty();
    }

    @Override
    public final int b() {
        return state.h().s;
    }

    @Override
    public final int c() {
        return ((tb2) le0.Y0(state.h().p)).a;
    }

    // Number of lines that fit into the viewport, based on the average size of the visible lines.
    @Override
    public final int d() {
        if (state.h().p.isEmpty()) return 0;
        sb2 info = state.h();
        // i() packs two 32-bit sizes into one long. Vertical layouts use the low half and all
        // other layouts use the high half.
        int viewportSize = (int) (info.t == c93.Vertical ? info.i() & 0xFFFFFFFFL : info.i() >> 32);
        info = state.h();
        boolean isVertical = info.t == c93.Vertical;
        List items = info.p;
        int averageLaneSize = 0;

        if (!items.isEmpty()) {
            int totalLaneSize = 0;
            int laneCount = 0;
            int index = 0;
            // Consecutive items that share a lane value form one line, and its size is the largest
            // extent among them; items with lane -1 are skipped. For example, lines of 100 and 120
            // with info.v of 10 average 120, so a viewport of 500 fits 4.
            while (index < items.size()) {
                tb2 item = (tb2) items.get(index);
                int lane = isVertical ? item.x : item.y;
                if (lane == -1) {
                    index++;
                    continue;
                }

                int laneSize = 0;
                for (; index < items.size(); index++) {
                    tb2 other = (tb2) items.get(index);
                    if ((isVertical ? other.x : other.y) != lane) break;
                    laneSize = Math.max(laneSize, (int) (isVertical ? other.v & 0xFFFFFFFFL : other.v >> 32));
                }

                totalLaneSize += laneSize;
                laneCount++;
            }
            averageLaneSize = totalLaneSize / laneCount + info.v;
        }

        if (averageLaneSize != 0) {
            int count = viewportSize / averageLaneSize;
            // A zero average, or a quotient below one, still reports one line.
            if (count >= 1) {
                return count;
            }
        }
        return 1;
    }

    @Override
    public final int e() {
        return state.g();
    }
}
