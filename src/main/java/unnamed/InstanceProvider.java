package unnamed;

/** A provider of one binding of the application component (dagger's Provider). */
public interface InstanceProvider extends dagger.internal.Provider<Object> {
}
