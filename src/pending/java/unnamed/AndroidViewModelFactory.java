/*
 * Creates ViewModel instances, passing an Application to classes that extend AndroidViewModel and
 * deferring all other classes to the base factory. The application comes from the constructor or,
 * when that is null, from the creation extras under APPLICATION_KEY. Both routes end in
 * create(Class, Application), which calls the class's Application constructor by reflection.
 */
package unnamed;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public final class AndroidViewModelFactory extends ViewModelFactoryBase {
    public static AndroidViewModelFactory instance;
    public static final Property APPLICATION_KEY = new Property(21);
    public final Application application;

    public AndroidViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // Without a constructor application this overload has nothing to pass, so callers must use
        // the extras variant.
        if (application == null) {
            throw new UnsupportedOperationException(
                    "AndroidViewModelFactory constructed with empty constructor works only with " +
                            "create(modelClass: Class<T>, extras: CreationExtras).");
        }
        return create(modelClass, application);
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        if (modelClass == null) throw new NullPointerException("");
        if (extras == null) throw new NullPointerException("");
        // A constructor application takes precedence over extras, and this path goes through
        // create(Class) to the three-argument overload.
        if (application != null) {
            return create(modelClass);
        }
        Application app = (Application) extras.get(APPLICATION_KEY);
        if (app != null) {
            return create(modelClass, app);
        }
        // With no application anywhere, plain view models are still built reflectively, but
        // AndroidViewModel subclasses reach Errors.fail with a message naming APPLICATION_KEY.
        if (!AndroidViewModel.class.isAssignableFrom(modelClass)) {
            return ViewModelUtils.newInstance(modelClass);
        }
        Errors.fail("CreationExtras must have an application by `APPLICATION_KEY`");
        return null;
    }

    public final ViewModel create(Class modelClass, Application app) {
        ViewModel viewModel;
        if (AndroidViewModel.class.isAssignableFrom(modelClass)) {
            //noinspection TryWithIdenticalCatches
            try {
                // The class needs a public constructor taking just an Application. A reflection
                // failure is logged and rethrown as a RuntimeException.
                viewModel = (ViewModel) modelClass.getConstructor(Application.class).newInstance(app);
            } catch (NoSuchMethodException e) {
                Logger.logError("Cannot create an instance of ", modelClass, e);
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (IllegalAccessException e) {
                Logger.logError("Cannot create an instance of ", modelClass, e);
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (InstantiationException e) {
                Logger.logError("Cannot create an instance of ", modelClass, e);
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (InvocationTargetException e) {
                Logger.logError("Cannot create an instance of ", modelClass, e);
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
            // A null result throws with an empty message.
            if (viewModel == null) throw new NullPointerException("");
            return viewModel;
        }
        // Calls the superclass create(Class) directly, so the null-application check in this
        // class's override is not reached.
        return super.create(modelClass);
    }
}
