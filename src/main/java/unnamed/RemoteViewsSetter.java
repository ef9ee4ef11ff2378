package unnamed;

import android.widget.RemoteViews;

import androidx.glance.GlanceModifier;
import androidx.glance.appwidget.EmittableAndroidRemoteViews;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Node setters of Glance's AndroidRemoteViews element (kind 2: the RemoteViews, 3: the container
 * view id, 4: the modifier).
 */
public final class RemoteViewsSetter implements Function2<Object, Object, Unit> {
    private final int kind;

    public RemoteViewsSetter(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object node, Object value) {
        EmittableAndroidRemoteViews element = (EmittableAndroidRemoteViews) node;
        switch (kind) {
            case 2:
                element.setRemoteViews((RemoteViews) value);
                break;
            case 3:
                element.setContainerViewId((Integer) value);
                break;
            default:
                element.setModifier((GlanceModifier) value);
                break;
        }
        return Unit.INSTANCE;
    }
}
