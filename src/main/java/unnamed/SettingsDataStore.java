/*
 * Wraps a Preferences DataStore and forwards each read and write to it unchanged, adding only a
 * data() alias for getData().
 */
package unnamed;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

/** The app's preferences DataStore, with data() for the settings code that reads its flow by that name. */
public final class SettingsDataStore implements DataStore<Preferences> {
    public final DataStore<Preferences> delegate;

    public SettingsDataStore(DataStore<Preferences> delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns the delegate's own flow, so collectors of data() and getData() see the same stream
     * of updates.
     */
    public Flow<Preferences> data() {
        return delegate.getData();
    }

    @Override
    public Flow<Preferences> getData() {
        return delegate.getData();
    }

    @Override
    public Object updateData(Function2<? super Preferences, ? super Continuation<? super Preferences>, ?> transform,
            Continuation<? super Preferences> continuation) {
        // The transform and continuation pass straight through, so suspension and the returned
        // result come from the delegate itself.
        return delegate.updateData(transform, continuation);
    }
}
