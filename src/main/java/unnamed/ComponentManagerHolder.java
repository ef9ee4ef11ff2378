package unnamed;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

/** The Hilt application's view of its component manager; generatedComponent() hands on to it. */
public interface ComponentManagerHolder extends GeneratedComponentManagerHolder {
    @Override
    default Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
