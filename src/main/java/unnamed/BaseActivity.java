package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base of the Hilt activities that keep an AppCompat delegate (application locales and night mode
 * applied on attach, recreation when they change) while drawing with Compose on a platform theme.
 * The delegate is set up by the activity's own hooks (its saved-state provider and context
 * listener); the lifecycle calls that need no AppCompat theme are forwarded here.
 */
public abstract class BaseActivity extends HostActivity {
    private AppCompatDelegate appCompatDelegate;

    public final AppCompatDelegate getDelegate() {
        if (appCompatDelegate == null) {
            appCompatDelegate = AppCompatDelegate.create(this, null);
        }
        return appCompatDelegate;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(getDelegate().attachBaseContext2(newBase));
    }

    @Override
    protected void onStart() {
        super.onStart();
        getDelegate().onStart();
    }

    // onStop is not forwarded: the delegate's onStop reads the support action bar, which needs an
    // AppCompat theme (its decor would throw on this platform theme); nothing else it does is used here.

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDelegate().onConfigurationChanged(newConfig);
    }

    public final void addContextAvailableListener(OnContextAvailableListener listener) {
        addOnContextAvailableListener(listener);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return defaultViewModelFactory();
    }

    /** The activity's default view-model factory; subclasses may wrap it (Hilt's factory). */
    public ViewModelProvider.Factory defaultViewModelFactory() {
        return super.getDefaultViewModelProviderFactory();
    }
}
