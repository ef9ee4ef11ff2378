/*
 * Builds and hands out activity components for the activities kept by one retained scope. It holds
 * the app-wide component and one RetainedLifecycleImpl created with it. Each
 * activityComponentBuilder() call returns a fresh builder. The builder needs activity() before
 * build(), which pairs that activity with this retained component and the app-wide component.
 */
package unnamed;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/** The activity-retained component: builds the activity components of the activities it retains. */
public final class ActivityRetainedComponentImpl implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    public final AppComponent singletonComponent;
    /**
     * Made once per retained component, so every caller of getActivityRetainedLifecycle gets the
     * same instance.
     */
    public final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    public ActivityRetainedComponentImpl(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycle;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // The activity field starts null in each new builder; if build() runs before activity(),
        // the component is built with a null activity.
        return new ActivityComponentBuilder() {
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                // ActivityRetainedComponentImpl.this is the enclosing retained component, not the
                // anonymous builder.
                return new ActivityComponent(singletonComponent, ActivityRetainedComponentImpl.this, activity);
            }
        };
    }
}
