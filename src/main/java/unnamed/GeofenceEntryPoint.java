package unnamed;

/** Entry point the app start uses for its third background start (implemented by the application component). */
public interface GeofenceEntryPoint {
}
