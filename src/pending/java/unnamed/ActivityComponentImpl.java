/*
 * Activity-scoped Hilt component that hands out builders for view, view-model and fragment
 * components and supplies the view-model key set used by Hilt's factory. It holds the singleton
 * and activity-retained components it was created with and passes them into each builder, adding
 * itself for fragments, so child components can reach bindings from the wider scopes. Every
 * builder call returns a new builder object.
 */
package unnamed;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ActivityComponentImpl extends ActivityComponentBase {
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final SingletonComponentImpl singletonComponent;
    /**
     * Lets builders receive this component as a typed field alongside its two parents.
     */
    public final ActivityComponentImpl self = this;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        return new ViewComponentBuilderImpl();
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Uses the same key set as getViewModelKeys and a fresh view-model component builder over
        // the same parents.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(this.singletonComponent, this.activityRetainedComponent));
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilderImpl(this.singletonComponent, this.activityRetainedComponent);
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Unlike the view-model builders, fragment builders also receive this activity component.
        return new MultiDelegate(this.singletonComponent, this.activityRetainedComponent, this.self, (byte) 7);
    }

    @Override
    public final Map getViewModelKeys() {
        // Twenty keys, each mapped to true, go in a fixed order; a capacity of 27 keeps the map
        // from resizing while they are added.
        Map linkedHashMap = new LinkedHashMap(27);
        TextPattern separator = CalendarWidgetUtils2.EQUALS_SEPARATOR;
        Boolean valueOf = Boolean.valueOf(true);
        linkedHashMap.put("h7", valueOf);
        int keyId = ColorFactory.keyId;
        linkedHashMap.put("s30", valueOf);
        int keyId2 = KeyRegistry.keyId;
        linkedHashMap.put("q80", valueOf);
        linkedHashMap.put("jn0", valueOf);
        linkedHashMap.put("nw0", valueOf);
        linkedHashMap.put("v91", valueOf);
        linkedHashMap.put("ra1", valueOf);
        linkedHashMap.put("cd1", valueOf);
        linkedHashMap.put("ug1", valueOf);
        linkedHashMap.put("ty1", valueOf);
        linkedHashMap.put("ov2", valueOf);
        linkedHashMap.put("tx2", valueOf);
        linkedHashMap.put("y63", valueOf);
        linkedHashMap.put("ct3", valueOf);
        linkedHashMap.put("k24", valueOf);
        linkedHashMap.put("i74", valueOf);
        linkedHashMap.put("x94", valueOf);
        linkedHashMap.put("cn4", valueOf);
        linkedHashMap.put("ie5", valueOf);
        linkedHashMap.put("of5", valueOf);
        // Wrapped read-only before ViewModelKeyMap receives it, so callers can't change the key
        // set.
        if (linkedHashMap.isEmpty()) {
            linkedHashMap = Collections.EMPTY_MAP;
        } else {
            linkedHashMap = Collections.unmodifiableMap(linkedHashMap);
        }
        return new ViewModelKeyMap(linkedHashMap);
    }
}
