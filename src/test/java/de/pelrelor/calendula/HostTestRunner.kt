package de.pelrelor.calendula

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric as the Android host starts an app: the manifest's content providers (androidx.startup's
 * InitializationProvider, which initializes WorkManager) are installed before Application.onCreate,
 * as Android does. Robolectric has the switch but leaves it off. An exception that a background thread
 * leaves uncaught is printed where Android's last handler would end the process (the app's CrashHandler
 * records it and hands on to this one).
 */
class HostTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        // Statics that outlive a test in a reused sandbox (WorkManager, androidx.startup's initializer,
        // the settings DataStore bound to the first test's files): each test's app starts its own, as
        // each start of the process does.
        val loader = sandbox.robolectricClassLoader
        fun clear(owner: Any?, type: Class<*>, field: String) = type.getDeclaredField(field).apply { isAccessible = true }.set(owner, null)
        val workManager = loader.loadClass("androidx.work.impl.WorkManagerImpl")
        clear(null, workManager, "sDefaultInstance")
        clear(null, workManager, "sDelegatedInstance")
        clear(null, loader.loadClass("androidx.startup.AppInitializer"), "sInstance")
        val delegate = loader.loadClass("unnamed.PreferenceStoreDelegates").getDeclaredField("delegate").apply { isAccessible = true }.get(null)
        clear(delegate, delegate.javaClass, "INSTANCE")
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("Uncaught in ${thread.name}:")
            error.printStackTrace()
        }
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
