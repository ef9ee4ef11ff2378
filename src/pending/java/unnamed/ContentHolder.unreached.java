// ContentHolder members that nothing in the build uses and that need names existing nowhere; they wait here per the lead's rule on unreached code.

package unnamed;

import android.content.Context;
    public ContentHolder(EventChip stateHolder, long durationMillis,
                         ColorPalette colors, LabelItem item, String label,
                         Context context, CalendarDate scaffoldState,
                         boolean enabled) {
        this.stateHolder = stateHolder;
        this.durationMillis = durationMillis;
        this.colors = colors;
        this.item = item;
        this.label = label;
        this.context = context;
        this.scaffoldState = scaffoldState;
        this.enabled = enabled;
    }
