/*
 * Hosts the configuration screen for one placed widget, with its component manager created lazily
 * and injection registered from the constructor. onCreate first sets a cancelled result carrying
 * the widget id read from the view model, and finishes at once when that id is 0. Otherwise it
 * launches a ConfigLoadAction on the lifecycle scope and sets Compose content built from the
 * injected settings flow, a theme mode and a dynamic-color flag. Each of those two takes
 * ThemeOverrides' value when there is one, else the system mode and dynamic color on. Saved-state
 * holders are set up in onCreate and cleared in onDestroy against the same component manager.
 */
package de.pelrelor.calendula.widget.config;

import android.content.Intent;
import android.os.Bundle;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.ActivityInjector;
import unnamed.ActivityLambda;
import unnamed.BaseActivity;
import unnamed.ComposeActivityHelper;
import unnamed.ComposeLambdaWrapper;
import unnamed.ConfigLoadAction;
import unnamed.CoroutineBuilders;
import kotlinx.coroutines.flow.Flow;
import unnamed.KClasses;
import unnamed.LifecycleScopes;
import unnamed.Objects2;
import unnamed.SettingsMapper;
import unnamed.SavedStateHandleHolders;
import unnamed.SettingsStore;
import unnamed.ThemeContent;
import unnamed.ThemeMode;
import unnamed.ThemeOverrides;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import unnamed.WidgetViewModel;
import unnamed.WindowSetup;

/**
 * Configuration screen for a placed widget. The activity result starts out as
 * cancelled for the widget id; without a widget id the screen closes at once.
 */
public final class WidgetConfigActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Assigned 0 in the static block, the same value onCreate passes to setResult.
     */
    public static final int RESULT_INITIAL;
    /** Flags of the intents that open this screen from a widget. */
    public static final int DEFAULT_FLAGS = android.content.Intent.FLAG_ACTIVITY_NEW_TASK;
    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built manager
     * to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Must be set before onCreate reads it; if it is still null there, onCreate ends with the
     * uninitialized error instead of showing the screen.
     */
    public SettingsStore settingsPrefs;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Resolves WidgetViewModel on first getValue, using the three ActivityLambda producers built
     * in the constructor.
     */
    public final ViewModelLazy viewModelDelegate;

    static {
        RESULT_INITIAL = 0;
    }

    public WidgetConfigActivity() {
        // Registered in the constructor so it runs once a context is available, before onCreate.
        addContextAvailableListener(new ActivityInjector(this, (byte) 1));
        ActivityLambda factoryProducer = new ActivityLambda(this, (byte) 0);
        // No view model is created here; ViewModelLazy only keeps the class and producers until
        // getViewModel is first called.
        viewModelDelegate = new ViewModelLazy(KClasses.kotlinClass(WidgetViewModel.class),
                new ActivityLambda(this, (byte) 1), factoryProducer, new ActivityLambda(this, (byte) 2));
    }

    @Override
    public final ViewModelProvider.Factory defaultViewModelFactory() {
        // Wraps the default factory so view models can be built through the activity's component.
        return DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The unlocked check skips the lock once the manager exists; the locked check stops two
        // threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final WidgetViewModel getViewModel() {
        return (WidgetViewModel) viewModelDelegate.getValue();
    }

    /**
     * super.onCreate has to run before the saved-state holders are initialized against the
     * component manager.
     */
    public final void hiltOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SavedStateHandleHolders.init(this, componentManager());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        hiltOnCreate(savedInstanceState);
        // Reading the id here is what first creates the view model.
        int appWidgetId = getViewModel().appWidgetId;
        // Report a cancelled result for this widget id until configuration completes.
        Intent result = new Intent().putExtra("appWidgetId", appWidgetId);
        // 0 is Activity.RESULT_CANCELED, so leaving the screen before a later result is set
        // reports a cancel for this id.
        setResult(0, result);
        // With no widget id the cancelled result is already in place, so finishing here reports a
        // cancel.
        if (appWidgetId == 0) {
            finish();
            return;
        }
        WindowSetup.apply(this);
        // Loading for this id starts as a coroutine on the activity's lifecycle scope before the
        // content is set.
        CoroutineBuilders.launch(LifecycleScopes.lifecycleScope(this), null, null,
                new ConfigLoadAction(this, appWidgetId, null, (byte) 1), 3);
        SettingsStore store = settingsPrefs;
        if (store == null) {
            Objects2.throwUninitialized("settingsPrefs");
            throw null;
        }
        Flow settingsFlow = store.getData();
        SettingsMapper observedSettings = new SettingsMapper(settingsFlow, (byte) 14);
        ThemeMode overrideTheme = ThemeOverrides.themeMode(this);
        // A null override means none was given, so the theme follows the system.
        ThemeMode themeMode = overrideTheme == null ? ThemeMode.SYSTEM : overrideTheme;
        Boolean overrideDynamicColor = ThemeOverrides.dynamicColor(this);
        // Dynamic color stays on unless an override turns it off.
        boolean dynamicColor = overrideDynamicColor != null ? overrideDynamicColor.booleanValue() : true;
        ThemeContent content = new ThemeContent((byte) 12, this, themeMode, observedSettings, dynamicColor);
        ComposeActivityHelper.setContent(this, new ComposeLambdaWrapper(-1986482940, true, content));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the holders set up in hiltOnCreate, after super.onDestroy.
        SavedStateHandleHolders.clear(this, componentManager());
    }
}
