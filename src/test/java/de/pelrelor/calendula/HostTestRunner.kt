package de.pelrelor.calendula

import android.app.Application
import android.app.Instrumentation
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.android.internal.RoboMonitoringInstrumentation
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.ShadowProvider
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import java.lang.reflect.Method
import javax.inject.Named

/**
 * Robolectric as the Android host starts an app: the manifest's content providers (androidx.startup's
 * InitializationProvider, which initializes WorkManager) are installed before Application.onCreate,
 * as Android does. Robolectric has the switch but leaves it off. An exception that a background thread
 * leaves uncaught is printed where Android's last handler would end the process (the app's CrashHandler
 * records it and hands on to this one). A test class with a static `beforeApplicationCreate(Application)` has it
 * called after the providers and before Application.onCreate: what the device holds before the process starts.
 */
class HostTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass,
    defaultInjector().bind(AndroidSandbox.TestEnvironmentSpec::class.java, AndroidSandbox.TestEnvironmentSpec(HostEnvironment::class.java)).build()) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        environment.javaClass.getField("testClass").set(environment, bootstrappedMethod.declaringClass)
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

/** Robolectric's environment whose instrumentation runs the test class's beforeApplicationCreate first. */
class HostEnvironment(@Named("runtimeSdk") runtimeSdk: Sdk, @Named("compileSdk") compileSdk: Sdk,
                      shadowProviders: Array<ShadowProvider>, plugins: Array<TestEnvironmentLifecyclePlugin>) :
    AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, plugins) {
    @JvmField var testClass: Class<*>? = null

    override fun pickInstrumentation(): Instrumentation = object : RoboMonitoringInstrumentation() {
        override fun callApplicationOnCreate(app: Application) {
            testClass?.methods?.firstOrNull { it.name == "beforeApplicationCreate" }?.invoke(null, app)
            super.callApplicationOnCreate(app)
        }
    }
}

/** The system UI's side of a bound quick-settings tile (IQSService), as the binding's extras: [startActivity] gets what the tile opens (API 34+: a PendingIntent). */
fun qsServiceExtras(startActivity: (android.app.PendingIntent) -> Unit): android.os.Bundle {
    val service = java.lang.reflect.Proxy.newProxyInstance(android.service.quicksettings.IQSService::class.java.classLoader,
        arrayOf(android.service.quicksettings.IQSService::class.java)) { _, method, args ->
        when (method.name) {
            "startActivity" -> { startActivity(args[1] as android.app.PendingIntent); null }
            "isLocked", "isSecure", "equals" -> false
            "hashCode" -> 0
            "toString" -> "QSService"
            else -> null
        }
    } as android.service.quicksettings.IQSService
    val binder = android.os.Binder().apply { attachInterface(service, "android.service.quicksettings.IQSService") }
    return android.os.Bundle().apply { putBinder("service", binder); putBinder("token", android.os.Binder()) }
}
