package unnamed;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

/** Builds the service component: services reach the singleton bindings through it. */
public final class ServiceBuilder implements ServiceComponentBuilder {
    public final int kind;
    public final AppComponent singletonComponent;
    public Service service;

    public ServiceBuilder(int kind, AppComponent singletonComponent) {
        this.kind = kind;
        this.singletonComponent = singletonComponent;
    }

    /** As AppComponent calls it; the component is looked up from the service's application. */
    public ServiceBuilder(int kind, boolean unused) {
        this(kind, (AppComponent) null);
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
        this.service = service;
        return this;
    }

    @Override
    public ServiceComponent build() {
        AppComponent component = singletonComponent != null ? singletonComponent
                : (AppComponent) ((dagger.hilt.internal.GeneratedComponentManager<?>) service.getApplication()).generatedComponent();
        return new Impl(component);
    }

    /** The service component: its singleton parent is all a service here needs. */
    public static final class Impl implements ServiceComponent, GeneratedComponent {
        public final AppComponent singletonImpl;

        Impl(AppComponent singletonImpl) {
            this.singletonImpl = singletonImpl;
        }
    }
}
