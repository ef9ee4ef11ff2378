package unnamed;

/** Base of the app's plain activities (androidx ComponentActivity via HostActivity). */
public abstract class BaseComponentActivity extends HostActivity {
    public final void addContextListener(ContextReadyListener listener) {
        addOnContextAvailableListener(listener);
    }
}
