/*
 * Gives the activities their Hilt activity component and a view-model factory. The component keeps
 * the app-wide component, the retained component that built it and its activity. When Hilt needs a
 * view model for one of these activities, it asks getHiltInternalFactoryFactory for a factory.
 * That factory is built from the keys in HiltViewModels.KEYS and a builder whose build() returns a
 * new HiltViewModels on singletonImpl.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.Map;

/**
 * The activity component: the activities' injectors read the singleton bindings through
 * singletonImpl. Its Hilt view models (HiltViewModels.KEYS) are built by HiltViewModels.
 */
public class ActivityComponent implements dagger.hilt.android.components.ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint, ReminderAlertInjector, WidgetConfigInjector {
    /**
     * build() hands this component to HiltViewModels, so every view model built through this
     * activity reads its bindings from it.
     */
    public final AppComponent singletonImpl;
    public final ActivityRetainedComponentImpl retainedComponent;
    public final Activity activity;

    public ActivityComponent(AppComponent singletonImpl, ActivityRetainedComponentImpl retainedComponent, Activity activity) {
        this.singletonImpl = singletonImpl;
        this.retainedComponent = retainedComponent;
        this.activity = activity;
    }

    /** Keys (view-model classes) of the Hilt view models this component can build. */
    public Map<Class<?>, Boolean> viewModelKeys() {
        return HiltViewModels.KEYS;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The anonymous builder is the only source of ViewModelComponents for the factory, and
        // each build() call makes a separate HiltViewModels.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(), new ViewModelComponentBuilder() {
            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                // The handle is not kept; returning this keeps the builder chainable, and build()
                // uses neither the handle nor the lifecycle.
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                return this;
            }

            @Override
            public ViewModelComponent build() {
                return new HiltViewModels(singletonImpl);
            }
        });
    }
}
