package unnamed;

/** Hilt injector of WidgetConfigActivity (implemented by the activity component). */
public interface WidgetConfigInjector {
}
