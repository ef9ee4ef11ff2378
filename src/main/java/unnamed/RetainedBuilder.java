/*
 * Builder that Hilt uses for the activity-retained component. It is created with the singleton
 * component, takes a SavedStateHandleHolder through a chained setter, and build() then creates the
 * component from the singleton component.
 */
package unnamed;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/** Builds the activity-retained component (one per activity across configuration changes). */
public final class RetainedBuilder implements ActivityRetainedComponentBuilder {
    public final int kind;
    public final AppComponent singletonComponent;
    /**
     * Public and mutable. It keeps the last holder set and stays null until the setter runs.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public RetainedBuilder(int kind, AppComponent singletonComponent) {
        this.kind = kind;
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        this.savedStateHandleHolder = holder;
        // Returns this so the call can be chained straight into build().
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        return new ActivityRetainedComponentImpl(singletonComponent);
    }
}
