package unnamed;

import android.app.Application;

/** Base of the Hilt application (Hilt_CalendulaApp's place); the application has no injected fields. */
public abstract class BaseApplication extends Application {
}
