package de.pelrelor.calendula

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.app.Service
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.appwidget.AppWidgetProviderInfo
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.provider.CalendarContract
import android.provider.ContactsContract
import android.service.quicksettings.IQSService
import android.service.quicksettings.TileService
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.impl.WorkManagerImpl
import androidx.work.workDataOf
import de.pelrelor.calendula.stubs.CalendarProviderStub
import de.pelrelor.calendula.stubs.ContactsProviderStub
import de.pelrelor.calendula.stubs.FolderDocumentsProvider
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import unnamed.settingsDataStore
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import kotlin.system.exitProcess

/**
 * The start command: does the Android host's part under Robolectric and prints what the program shows.
 * It creates the app from the manifest, registers the calendar-provider stand-in (seeded from
 * `--seed <file>`), delivers one intent to the component named (default: the launcher activity), lets the
 * main looper run, then prints the texts on screen, the activities started, the notifications, the alarms
 * and the work enqueued, and writes a PNG of the screen.
 *
 *     mvn -q test-compile exec:exec@start -Dstart.args="--component .MainActivity --action android.intent.action.VIEW --data content://com.android.calendar/time/1767225600000"
 *
 * Arguments: --component <class, '.'-relative to the package> (activity, receiver, service, worker,
 * tile service or app-widget provider), --action <action>, --data <uri>, --type <mime>,
 * --extra k=v (string), --extra-long k=v, --extra-int k=v, --extra-bool k=v, --seed <file>,
 * --wait <seconds the main looper runs, default 2>, --png <file, default target/start.png>,
 * --grant <permission[,permission]> (short names such as READ_CALENDAR mean android.permission.*),
 * --folder <dir> (the backup folder picked in the settings: a documents-provider stand-in over the directory,
 * its tree Uri stored as auto_backup_folder_uri; the files in it are listed at the end). A worker gets the
 * --extra (string) and --extra-bool values as its input data.
 *
 * Seed file lines (fields split by '|'; a line starting with '#' is a comment):
 *     calendar|Work|#1E88E5            calendar|Private|#E53935|hidden
 *     event|Work|Dentist|2026-12-16T10:00|2026-12-16T11:00|rrule=FREQ=WEEKLY;BYDAY=WE|reminder=15|location=Hall B
 *     event|Private|Holiday|2026-12-24|2026-12-25       (dates alone: an all-day event, end exclusive)
 *     setting|onboarding_done_shown|true       (a stored setting: true/false, a whole number = int, else text;
 *     setting|some_key|5|long                   a 4th field long/int/bool/string names the type)
 *     contact|Ann|1990-03-05            contact|Bob|--07-14|anniversary     (a contact's date: the contacts-provider
 *                                       stand-in's Event row; type birthday (default), anniversary or other)
 */
@RunWith(HostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartApp {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun start() {
        val args = Args(System.getProperty("start.args", ""))
        val provider = Robolectric.setupContentProvider(CalendarProviderStub::class.java, CalendarProviderStub.AUTHORITY)
        Robolectric.setupContentProvider(ContactsProviderStub::class.java, ContactsProviderStub.AUTHORITY)
        args.one("--folder")?.let { dir ->
            FolderDocumentsProvider.register(File(dir).apply { mkdirs() })
            kotlinx.coroutines.runBlocking {
                app.settingsDataStore.edit { it[stringPreferencesKey("auto_backup_folder_uri")] = FolderDocumentsProvider.treeUri().toString() }
            }
        }
        args.seed?.let { seed(File(it)) }
        args.all("--grant").flatMap { it.split(',') }.map { if ('.' in it) it else "android.permission.$it" }
            .takeIf { it.isNotEmpty() }?.let { shadowOf(app).grantPermissions(*it.toTypedArray()) }
        val intent = args.intent(app)
        // An <activity-alias> (the launcher entries) starts its target activity.
        val name = runCatching { app.packageManager.getActivityInfo(intent.component!!, 0).targetActivity }.getOrNull()
            ?: intent.component!!.className
        val cls = runCatching { Class.forName(name) }.getOrNull() ?: Any::class.java.also { println("$name: no such class") }
        println("== ${intent.component!!.flattenToShortString()} <- $intent ${intent.extras?.let { e -> e.keySet().associateWith { e.get(it) } } ?: ""}")
        var screen: View? = null
        when {
            Activity::class.java.isAssignableFrom(cls) -> {
                @Suppress("UNCHECKED_CAST")
                val controller = Robolectric.buildActivity(cls as Class<Activity>, intent).setup()
                idle(args.wait)
                screen = controller.get().window.decorView
            }
            AppWidgetProvider::class.java.isAssignableFrom(cls) -> screen = updateWidget(cls, args.wait)
            BroadcastReceiver::class.java.isAssignableFrom(cls) -> { app.sendBroadcast(intent); idle(args.wait) }
            TileService::class.java.isAssignableFrom(cls) -> {
                @Suppress("UNCHECKED_CAST")
                val tile = Robolectric.buildService(cls as Class<TileService>, intent.putExtras(qsHost())).create().bind().get()
                tile.onClick(); idle(args.wait)
            }
            Service::class.java.isAssignableFrom(cls) -> {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildService(cls as Class<Service>, intent).create().startCommand(0, 1)
                idle(args.wait)
            }
            ListenableWorker::class.java.isAssignableFrom(cls) -> {
                @Suppress("UNCHECKED_CAST")
                val request = OneTimeWorkRequest.Builder(cls as Class<ListenableWorker>)
                    .setInputData(workDataOf(*(args.extras.map { it.key to it.value } +
                        args.all("--extra-bool").map { it.substringBefore('=') to it.substringAfter('=').toBoolean() }).toTypedArray())).build()
                WorkManager.getInstance(app).enqueue(request)
                idle(args.wait)
                println("worker: " + WorkManager.getInstance(app).getWorkInfoById(request.id).get()?.let { "${it.state} ${it.outputData}" })
            }
            else -> println("nothing delivered: $name is not a component the start command knows")
        }
        report(screen, File(args.png))
        args.one("--folder")?.let { dir -> println("-- folder $dir\n" + File(dir).list()!!.sorted().joinToString("\n") { "  $it" }) }
        provider.shutdown()
    }

    private fun idle(seconds: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat((seconds * 10).toInt()) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20) // background dispatchers hand their results back to the main looper
        }
        looper.idle()
    }

    /** The system UI's side of a bound tile (IQSService): an activity the tile opens (API 34+: a PendingIntent) is started. */
    private fun qsHost(): android.os.Bundle {
        val service = java.lang.reflect.Proxy.newProxyInstance(IQSService::class.java.classLoader, arrayOf(IQSService::class.java)) { _, method, args ->
            when (method.name) {
                "startActivity" -> { (args[1] as android.app.PendingIntent).send(); null }
                "isLocked", "isSecure", "equals" -> false
                "hashCode" -> 0
                "toString" -> "QSService"
                else -> null
            }
        } as IQSService
        val binder = android.os.Binder().apply { attachInterface(service, "android.service.quicksettings.IQSService") }
        return android.os.Bundle().apply { putBinder("service", binder); putBinder("token", android.os.Binder()) }
    }

    /** Binds one widget of the provider as the home screen would and delivers APPWIDGET_UPDATE. */
    private fun updateWidget(cls: Class<*>, wait: Long): View? {
        val awm = AppWidgetManager.getInstance(app)
        val component = ComponentName(app, cls)
        val layout = app.resources.getIdentifier("glance_default_loading_layout", "layout", app.packageName)
        @Suppress("UNCHECKED_CAST")
        val id = shadowOf(awm).createWidget(cls as Class<AppWidgetProvider>, layout)
        shadowOf(awm).addBoundWidget(id, AppWidgetProviderInfo().apply { provider = component; minWidth = 320; minHeight = 320 })
        // to this receiver only (Robolectric's sendBroadcast hands an explicit intent to every receiver whose filter matches)
        val receiver = cls.getDeclaredConstructor().newInstance() as BroadcastReceiver
        val pending = Class.forName("org.robolectric.shadows.ShadowBroadcastPendingResult")
            .getDeclaredMethod("create", Int::class.javaPrimitiveType, String::class.java, android.os.Bundle::class.java, Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(null, 0, null, null, false)
        receiver.setPendingResult(pending as BroadcastReceiver.PendingResult)
        receiver.onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(component)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        idle(wait)
        val views = shadowOf(awm).getViewFor(id) ?: return null
        return FrameLayout(app).apply { addView(views) }
    }

    private fun report(screen: View?, png: File) {
        if (screen != null) {
            screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.AT_MOST))
            if (screen.width == 0) screen.layout(0, 0, screen.measuredWidth, screen.measuredHeight)
            val bmp = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            screen.draw(Canvas(bmp))
            png.parentFile?.mkdirs()
            png.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // after the draw: lazy lists place their items when the screen is drawn
            shadowOf(Looper.getMainLooper()).idle()
            println("-- screen")
            texts(screen).forEach { println("  $it") }
            println("-- screenshot: ${png.absolutePath} (${bmp.width}x${bmp.height})")
        }
        println("-- activities started")
        val shadowApp = shadowOf(app)
        while (true) println("  " + (shadowApp.nextStartedActivity ?: break))
        println("-- notifications")
        val nm = app.getSystemService(NotificationManager::class.java)!!
        for (n in nm.activeNotifications) {
            val x = n.notification.extras
            println("  #${n.id} tag=${n.tag} channel=${n.notification.channelId} title=${x.getCharSequence("android.title")} " +
                "text=${x.getCharSequence("android.text")} actions=${n.notification.actions?.map { it.title }}")
        }
        println("-- alarms")
        val am = app.getSystemService(AlarmManager::class.java)!!
        for (a in shadowOf(am).scheduledAlarms) {
            println("  at ${java.time.Instant.ofEpochMilli(a.triggerAtTime)} type=${a.type} -> ${a.operation?.let { shadowOf(it).savedIntent }}")
        }
        println("-- work")
        val wm = WorkManager.getInstance(app)
        val names = WorkManagerImpl.getInstance(app).workDatabase.workNameDao()
        for (info in wm.getWorkInfos(WorkQuery.fromStates(*WorkInfo.State.values())).get()) {
            val period = info.periodicityInfo?.let { " every ${Duration.ofMillis(it.repeatIntervalMillis)}" } ?: ""
            val name = java.util.concurrent.CompletableFuture.supplyAsync { names.getNamesForWorkSpecId(info.id.toString()) }.get() // Room refuses the main thread
            println("  $name ${info.state}$period delay=${Duration.ofMillis(info.initialDelayMillis)} tags=${info.tags}")
        }
    }

    private fun texts(v: View): List<String> {
        val out = mutableListOf<String>()
        fun visit(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            n.children.forEach(::visit)
        }
        fun walk(v: View) {
            if (v is TextView && v.visibility == View.VISIBLE && v.text.isNotEmpty()) out += v.text.toString()
            if (v is ViewRootForTest) visit(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(v)
        return out
    }

    /** Inserts the seed file's calendars and events into the calendar-provider stand-in. */
    private fun seed(file: File) {
        val resolver = app.contentResolver
        val calendars = mutableMapOf<String, Long>()
        var contacts = 0L
        val zone = ZoneId.systemDefault()
        for (line in file.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            val f = line.split('|')
            when (f[0]) {
                "calendar" -> calendars[f[1]] = insertLocalCalendar(resolver, f[1], android.graphics.Color.parseColor(f.getOrElse(2) { "#1E88E5" }),
                    f.getOrNull(3) != "hidden", zone.id)
                "event" -> {
                    val allDay = !f[3].contains('T')
                    fun millis(s: String) = if (allDay) LocalDate.parse(s).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
                        else LocalDateTime.parse(s).atZone(zone).toInstant().toEpochMilli()
                    val options = f.drop(5).associate { it.substringBefore('=') to it.substringAfter('=') }
                    val values = ContentValues().apply {
                        put(CalendarContract.Events.CALENDAR_ID, calendars.getValue(f[1])); put(CalendarContract.Events.TITLE, f[2])
                        put(CalendarContract.Events.DTSTART, millis(f[3])); put(CalendarContract.Events.ALL_DAY, if (allDay) 1 else 0)
                        put(CalendarContract.Events.EVENT_TIMEZONE, if (allDay) "UTC" else zone.id)
                        options["location"]?.let { put(CalendarContract.Events.EVENT_LOCATION, it) }
                        options["description"]?.let { put(CalendarContract.Events.DESCRIPTION, it) }
                        val rrule = options["rrule"]
                        if (rrule == null) put(CalendarContract.Events.DTEND, millis(f[4]))
                        else { put(CalendarContract.Events.RRULE, rrule); put(CalendarContract.Events.DURATION, "P${(millis(f[4]) - millis(f[3])) / 1000}S") }
                        put(CalendarContract.Events.HAS_ALARM, if (options.containsKey("reminder")) 1 else 0)
                    }
                    val eventId = ContentUris.parseId(resolver.insert(CalendarContract.Events.CONTENT_URI, values)!!)
                    options["reminder"]?.split(',')?.forEach { minutes ->
                        resolver.insert(CalendarContract.Reminders.CONTENT_URI, ContentValues().apply {
                            put(CalendarContract.Reminders.EVENT_ID, eventId); put(CalendarContract.Reminders.MINUTES, minutes.toInt())
                            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
                        })
                    }
                }
                "contact" -> resolver.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
                    put(ContactsContract.Data.CONTACT_ID, ++contacts); put(ContactsContract.Data.DISPLAY_NAME, f[1])
                    put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE)
                    put(ContactsContract.CommonDataKinds.Event.START_DATE, f[2])
                    put(ContactsContract.CommonDataKinds.Event.TYPE, when (f.getOrNull(3)) {
                        "anniversary" -> ContactsContract.CommonDataKinds.Event.TYPE_ANNIVERSARY
                        "other" -> ContactsContract.CommonDataKinds.Event.TYPE_OTHER
                        else -> ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY
                    })
                })
                "setting" -> kotlinx.coroutines.runBlocking {
                    app.settingsDataStore.edit { p ->
                        val v = f[2]
                        when (f.getOrNull(3) ?: if (v == "true" || v == "false") "bool" else if (v.toIntOrNull() != null) "int" else "string") {
                            "bool" -> p[booleanPreferencesKey(f[1])] = v.toBoolean()
                            "int" -> p[intPreferencesKey(f[1])] = v.toInt()
                            "long" -> p[longPreferencesKey(f[1])] = v.toLong()
                            else -> p[stringPreferencesKey(f[1])] = v
                        }
                    }
                }
                else -> error("seed line not understood: $line")
            }
        }
        println("seeded ${calendars.size} calendars from $file")
    }

    private class Args(line: String) {
        val words = Regex("\"([^\"]*)\"|(\\S+)").findAll(line).map { it.groupValues[1].ifEmpty { it.groupValues[2] } }.toList()
        fun all(key: String) = words.indices.filter { words[it] == key }.map { words[it + 1] }
        fun one(key: String) = all(key).lastOrNull()
        val seed = one("--seed")
        val wait = one("--wait")?.toLong() ?: 2L
        val png = one("--png") ?: "target/start.png"
        val extras = all("--extra").associate { it.substringBefore('=') to it.substringAfter('=') }

        fun intent(context: Context): Intent {
            val component = one("--component")
            val intent = if (component == null) context.packageManager.getLaunchIntentForPackage(context.packageName)!!
                else Intent().setComponent(ComponentName(context.packageName,
                    if (component.startsWith(".")) context.packageName + component else component))
            one("--action")?.let { intent.action = it }
            val data = one("--data")?.let(Uri::parse)
            val type = one("--type")
            when {
                data != null && type != null -> intent.setDataAndType(data, type)
                data != null -> intent.data = data
                type != null -> intent.type = type
            }
            extras.forEach { (k, v) -> intent.putExtra(k, v) }
            all("--extra-long").forEach { intent.putExtra(it.substringBefore('='), it.substringAfter('=').toLong()) }
            all("--extra-int").forEach { intent.putExtra(it.substringBefore('='), it.substringAfter('=').toInt()) }
            all("--extra-bool").forEach { intent.putExtra(it.substringBefore('='), it.substringAfter('=').toBoolean()) }
            return intent
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}

/** Inserts a calendar [name] of the local account "local", owned by it, into the calendar provider; its id. */
fun insertLocalCalendar(resolver: android.content.ContentResolver, name: String, color: Int = 0xFF1E88E5.toInt(),
                        visible: Boolean = true, timeZone: String? = null): Long =
    ContentUris.parseId(resolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
        put(CalendarContract.Calendars.NAME, name); put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, name)
        put(CalendarContract.Calendars.CALENDAR_COLOR, color); put(CalendarContract.Calendars.VISIBLE, if (visible) 1 else 0)
        put(CalendarContract.Calendars.ACCOUNT_NAME, "local"); put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
        put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
        put(CalendarContract.Calendars.OWNER_ACCOUNT, "local")
        if (timeZone != null) put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone)
    })!!)
