package unnamed;

import androidx.glance.appwidget.GlanceAppWidget;

import de.pelrelor.calendula.widget.CalendulaWidgetReceiver;
import de.pelrelor.calendula.widget.agenda.AgendaWidgetReceiver;
import de.pelrelor.calendula.widget.countdown.CountdownWidgetReceiver;
import de.pelrelor.calendula.widget.date.DateWidgetReceiver;
import de.pelrelor.calendula.widget.month.MonthWidgetReceiver;
import de.pelrelor.calendula.widget.quickadd.QuickAddWidgetReceiver;
import de.pelrelor.calendula.widget.split.MonthDayWidgetReceiver;
import de.pelrelor.calendula.widget.today.TodayWidgetReceiver;
import de.pelrelor.calendula.widget.upcoming.UpcomingWidgetReceiver;
import de.pelrelor.calendula.widget.week.WeekStripWidgetReceiver;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The nine home-screen widget kinds (also called WidgetKind): the receiver that hosts each one and
 * the size (dp, from its appwidget-provider info) its previews are drawn at. The constant name is
 * what the tick broadcast carries in its KIND extra.
 */
public enum ProviderType {
    AGENDA(AgendaWidgetReceiver.class, 250, 180),
    MONTH(MonthWidgetReceiver.class, 250, 250),
    QUICK_ADD(QuickAddWidgetReceiver.class, 110, 40),
    DATE(DateWidgetReceiver.class, 110, 110),
    WEEK_STRIP(WeekStripWidgetReceiver.class, 250, 110),
    UPCOMING(UpcomingWidgetReceiver.class, 180, 110),
    TODAY(TodayWidgetReceiver.class, 180, 110),
    COUNTDOWN(CountdownWidgetReceiver.class, 110, 110),
    MONTH_DAY(MonthDayWidgetReceiver.class, 250, 250);

    /** All kinds in declaration order. */
    public static final EnumEntries<ProviderType> entries = EnumEntriesKt.enumEntries(values());
    public static final EnumEntries<ProviderType> ENTRIES = entries;

    public final Class<? extends CalendulaWidgetReceiver> receiverClass;
    /** The receiver's class name, as AppWidgetManager knows the provider. */
    public final String providerName;
    public final int previewWidthDp;
    public final int previewHeightDp;

    ProviderType(Class<? extends CalendulaWidgetReceiver> receiverClass, int previewWidthDp, int previewHeightDp) {
        this.receiverClass = receiverClass;
        this.providerName = receiverClass.getName();
        this.previewWidthDp = previewWidthDp;
        this.previewHeightDp = previewHeightDp;
    }

    /** Every kind is drawn by Glance. */
    public final boolean isGlanceBased() {
        return true;
    }

    /** A new instance of this kind's Glance widget (the one its receiver hands out). */
    public final GlanceAppWidget updater() {
        try {
            return receiverClass.getDeclaredConstructor().newInstance().getWidget();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the widget of " + name(), e);
        }
    }
}
