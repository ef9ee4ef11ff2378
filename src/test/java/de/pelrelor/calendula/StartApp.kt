package de.pelrelor.calendula

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.app.Service
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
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
import android.service.quicksettings.TileService
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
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
import org.robolectric.shadows.ShadowContentResolver
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import kotlin.system.exitProcess

/**
 * The start command: does the Android host's part under Robolectric and prints what the program shows.
 * Before the app is created (through `HostTestRunner`) it registers the calendar- and contacts-provider stand-ins,
 * seeds them and the stored settings from `--seed <file>` and grants the permissions; then it delivers one intent to
 * the component named (default: the launcher activity), waits until the main looper and the app's background work
 * are idle, then prints the texts on screen (and in the dialogs over it), the activities started, the notifications,
 * the alarms and the work enqueued, and writes a PNG of the screen.
 *
 *     mvn -q test-compile exec:exec@start -Dstart.args="--component .MainActivity --action android.intent.action.VIEW --data content://com.android.calendar/time/1767225600000"
 *
 * Arguments: --component <class, '.'-relative to the package> (activity, receiver, service, job service, worker,
 * tile service or app-widget provider), --action <action>, --data <uri>, --type <mime>,
 * --extra k=v (string), --extra-long k=v, --extra-int k=v, --extra-bool k=v, --extra-uri k=<uri> (a Uri, e.g.
 * android.intent.extra.STREAM; a content: Uri that no provider here answers is served from the file at its path, as
 * the sharing app's provider would), --seed <file>,
 * --wait <seconds at most until the main looper and the app's background threads are idle, default 10>,
 * --png <file, default target/start.png>,
 * --grant <permission[,permission]> (short names such as READ_CALENDAR mean android.permission.*),
 * --folder <dir> (the backup folder picked in the settings: a documents-provider stand-in over the directory,
 * its tree Uri stored as auto_backup_folder_uri; the files in it are listed at the end),
 * --size <width>x<height> (an app-widget's size in dp, set as its options as a launcher does; default 360x200).
 * A worker gets the --extra (string) and --extra-bool values as its input data. A job service gets onStartJob with
 * the parameters of the job the app scheduled for it; whether it finished and asked to be rescheduled is printed.
 * An activity that finishes (e.g. in onCreate) is taken down and reported as finished.
 *
 * Seed file lines (fields split by '|'; a line starting with '#' is a comment; a time is yyyy-MM-ddTHH:mm or
 * now, now+10m, now-1h, now+2d):
 *     calendar|Work|#1E88E5            calendar|Private|#E53935|hidden
 *     event|Work|Dentist|2026-12-16T10:00|2026-12-16T11:00|rrule=FREQ=WEEKLY;BYDAY=WE|reminder=15|location=Hall B
 *     event|Private|Holiday|2026-12-24|2026-12-25       (dates alone: an all-day event, end exclusive)
 *     alert|Dentist|2026-12-16T10:00|2026-12-16T09:45   (a fired CalendarAlerts row of the seeded event: its begin, alarm time)
 *     setting|onboarding_done_shown|true       (a stored setting: true/false, a whole number = int, else text;
 *     setting|some_key|5|long                   a 4th field long/int/bool/string names the type)
 *     language|de                               (the app language, as AppCompat stores it)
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
                val controller = Robolectric.buildActivity(cls as Class<Activity>, intent).create()
                // As the system does: an activity that finishes in onCreate is not started, one that finishes later is taken down.
                if (!controller.get().isFinishing) controller.start().postCreate(null).resume()
                if (!controller.get().isFinishing) { controller.visible().topActivityResumed(true); idle(args.wait) }
                if (controller.get().isFinishing) { println("-- ${cls.simpleName} finished"); controller.close() }
                else screen = controller.get().window.decorView
            }
            AppWidgetProvider::class.java.isAssignableFrom(cls) -> screen = updateWidget(cls, args.one("--size") ?: "360x200", args.wait)
            BroadcastReceiver::class.java.isAssignableFrom(cls) -> { app.sendBroadcast(intent); idle(args.wait) }
            TileService::class.java.isAssignableFrom(cls) -> {
                @Suppress("UNCHECKED_CAST")
                val tile = Robolectric.buildService(cls as Class<TileService>, intent.putExtras(qsServiceExtras { it.send() })).create().bind().get()
                tile.onClick(); idle(args.wait)
            }
            JobService::class.java.isAssignableFrom(cls) -> runJob(cls, intent, args.wait)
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
        ShadowContentResolver.getProvider(CalendarContract.CONTENT_URI).shutdown()
    }

    /**
     * Runs the main looper until it and the app's background threads have been idle for 2 s of looper time and 3 s
     * of real time (work delayed on a background dispatcher shows no thread busy meanwhile), for [seconds] at most.
     */
    private fun idle(seconds: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.nanoTime() + seconds * 1_000_000_000
        var quiet = 0
        var lastBusy = System.nanoTime()
        while ((quiet < 20 || System.nanoTime() - lastBusy < 3_000_000_000) && System.nanoTime() < end) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20) // background dispatchers hand their results back to the main looper
            val busy = Thread.getAllStackTraces().keys.any { it !== Thread.currentThread() && it.state == Thread.State.RUNNABLE && it.threadGroup?.name != "system" }
            quiet = if (looper.isIdle && !busy) quiet + 1 else 0
            if (quiet == 0) lastBusy = System.nanoTime()
        }
    }

    /** Runs the job as JobScheduler does: onStartJob with the parameters of the job the app scheduled for the service. */
    private fun runJob(cls: Class<*>, intent: Intent, wait: Long) {
        idle(wait) // the app's start-up schedules its jobs
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildService(cls as Class<JobService>, intent).create()
        val info = app.getSystemService(JobScheduler::class.java)!!.allPendingJobs.firstOrNull { it.service == intent.component }
        val uris = info?.triggerContentUris?.map { it.uri }
        val params = JobParameters::class.java.constructors.single { it.parameterCount == 13 }.newInstance(null, null, info?.id ?: 0,
            info?.extras ?: android.os.PersistableBundle(), info?.transientExtras ?: android.os.Bundle(), null, 0, false, false, false,
            uris?.toTypedArray(), uris?.map { it.authority }?.toTypedArray(), null) as JobParameters
        val working = controller.get().onStartJob(params)
        if (working) idle(wait)
        val job = shadowOf(controller.get())
        println("job ${params.jobId}${if (info == null) " (not scheduled)" else ""}: onStartJob returned $working, " +
            "finished=${job.isJobFinished} reschedule=${job.isRescheduleNeeded}")
        if (!working || job.isJobFinished) controller.destroy()
    }

    /**
     * Places one widget of the provider as a launcher does (bound, its size in dp as the widget's options) and
     * delivers APPWIDGET_UPDATE as the system's broadcast.
     */
    private fun updateWidget(cls: Class<*>, size: String, wait: Long): View? {
        idle(wait) // the widget is placed on a running device: the app's start-up has settled
        val awm = AppWidgetManager.getInstance(app)
        val component = ComponentName(app, cls)
        val id = (awm.getAppWidgetIds(component).maxOrNull() ?: 0) + 1
        shadowOf(awm).addBoundWidget(id, AppWidgetProviderInfo().apply { provider = component })
        val (w, h) = size.split('x').map { it.toInt() }
        awm.updateAppWidgetOptions(id, android.os.Bundle().apply {
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, w); putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, w)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, h); putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, h)
            putParcelableArrayList(AppWidgetManager.OPTION_APPWIDGET_SIZES, arrayListOf(android.util.SizeF(w.toFloat(), h.toFloat())))
        })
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
        val density = app.resources.displayMetrics.density
        return FrameLayout(app).apply { addView(views, (w * density).toInt(), (h * density).toInt()) }
    }

    private fun report(screen: View?, png: File) {
        if (screen != null) {
            screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.AT_MOST))
            if (screen.width == 0) screen.layout(0, 0, screen.measuredWidth, screen.measuredHeight)
            val bmp = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp)
            screen.draw(canvas)
            // The windows the activity opened over its own (dialogs): dimmed behind, centred, as the window manager places them.
            val dialogs = if (!screen.isAttachedToWindow) emptyList() else WindowManagerGlobal.getInstance().windowViews
                .filter { it !== screen && it.isAttachedToWindow && it.visibility == View.VISIBLE }
            for (d in dialogs) {
                canvas.drawColor(0x99000000.toInt())
                canvas.save(); canvas.translate((bmp.width - d.width) / 2f, (bmp.height - d.height) / 2f); d.draw(canvas); canvas.restore()
            }
            png.parentFile?.mkdirs()
            png.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // after the draw: lazy lists place their items when the screen is drawn
            shadowOf(Looper.getMainLooper()).idle()
            println("-- screen")
            texts(screen).forEach { println("  $it") }
            dialogs.forEach { d -> println("-- dialog"); texts(d).forEach { println("  $it") } }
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

    private class Args(line: String) {
        val words = Regex("\"([^\"]*)\"|(\\S+)").findAll(line).map { it.groupValues[1].ifEmpty { it.groupValues[2] } }.toList()
        fun all(key: String) = words.indices.filter { words[it] == key }.map { words[it + 1] }
        fun one(key: String) = all(key).lastOrNull()
        val seed = one("--seed")
        val wait = one("--wait")?.toLong() ?: 10L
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
            all("--extra-uri").forEach { intent.putExtra(it.substringBefore('='), Uri.parse(it.substringAfter('='))) }
            // A content: Uri of another app (no provider here answers it) is served from the file at its path, as that app's provider would.
            (listOfNotNull(data) + all("--extra-uri").map { Uri.parse(it.substringAfter('=')) })
                .filter { it.scheme == "content" && ShadowContentResolver.getProvider(it) == null }
                .forEach { uri -> shadowOf(context.contentResolver).registerInputStreamSupplier(uri) { File(uri.path!!).inputStream() } }
            return intent
        }
    }

    companion object {
        /** The device as it is before the app's process starts: providers, the backup folder, the seed, the battery, the permissions. */
        @JvmStatic
        fun beforeApplicationCreate(app: Application) {
            val args = Args(System.getProperty("start.args", ""))
            Robolectric.setupContentProvider(CalendarProviderStub::class.java, CalendarProviderStub.AUTHORITY)
            Robolectric.setupContentProvider(ContactsProviderStub::class.java, ContactsProviderStub.AUTHORITY)
            args.one("--folder")?.let { dir ->
                FolderDocumentsProvider.register(File(dir).apply { mkdirs() })
                kotlinx.coroutines.runBlocking {
                    app.settingsDataStore.edit { it[stringPreferencesKey("auto_backup_folder_uri")] = FolderDocumentsProvider.treeUri().toString() }
                }
            }
            args.seed?.let { seed(app, File(it)) }
            // The system's sticky battery state (WorkManager's battery constraints read it): 80 %, not charging.
            app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(android.os.BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(android.os.BatteryManager.EXTRA_SCALE, 100)
                .putExtra(android.os.BatteryManager.EXTRA_STATUS, android.os.BatteryManager.BATTERY_STATUS_DISCHARGING))
            args.all("--grant").flatMap { it.split(',') }.map { if ('.' in it) it else "android.permission.$it" }
                .takeIf { it.isNotEmpty() }?.let { shadowOf(app).grantPermissions(*it.toTypedArray()) }
        }

        /** Inserts the seed file's calendars, events, alerts and contacts into the stand-ins, and stores its settings. */
        private fun seed(app: Application, file: File) {
            val resolver = app.contentResolver
            val calendars = mutableMapOf<String, Long>()
            val events = mutableMapOf<String, Pair<Long, Long>>() // title -> id, length
            var contacts = 0L
            val zone = ZoneId.systemDefault()
            val minute = System.currentTimeMillis() / 60_000 * 60_000
            fun time(s: String) = Regex("now(?:([+-]\\d+)([mhd]))?").matchEntire(s)?.let { m ->
                minute + (m.groupValues[1].toLongOrNull() ?: 0) * mapOf("m" to 60_000L, "h" to 3_600_000L, "d" to 86_400_000L).getOrElse(m.groupValues[2]) { 0 }
            } ?: LocalDateTime.parse(s).atZone(zone).toInstant().toEpochMilli()
            for (line in file.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
                val f = line.split('|')
                when (f[0]) {
                    "calendar" -> calendars[f[1]] = insertLocalCalendar(resolver, f[1], android.graphics.Color.parseColor(f.getOrElse(2) { "#1E88E5" }),
                        f.getOrNull(3) != "hidden", zone.id)
                    "event" -> {
                        val allDay = f[3].length == 10 && !f[3].startsWith("now")
                        fun millis(s: String) = if (allDay) LocalDate.parse(s).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() else time(s)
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
                        events[f[2]] = eventId to millis(f[4]) - millis(f[3])
                        options["reminder"]?.split(',')?.forEach { minutes ->
                            resolver.insert(CalendarContract.Reminders.CONTENT_URI, ContentValues().apply {
                                put(CalendarContract.Reminders.EVENT_ID, eventId); put(CalendarContract.Reminders.MINUTES, minutes.toInt())
                                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
                            })
                        }
                    }
                    "alert" -> resolver.insert(CalendarContract.CalendarAlerts.CONTENT_URI, ContentValues().apply {
                        val (eventId, length) = events.getValue(f[1])
                        val begin = time(f[2]); val alarm = time(f[3])
                        put(CalendarContract.CalendarAlerts.EVENT_ID, eventId); put(CalendarContract.CalendarAlerts.BEGIN, begin)
                        put(CalendarContract.CalendarAlerts.END, begin + length); put(CalendarContract.CalendarAlerts.ALARM_TIME, alarm)
                        put(CalendarContract.CalendarAlerts.MINUTES, (begin - alarm) / 60_000); put(CalendarContract.CalendarAlerts.CREATION_TIME, alarm)
                        put(CalendarContract.CalendarAlerts.RECEIVED_TIME, alarm); put(CalendarContract.CalendarAlerts.NOTIFY_TIME, alarm)
                        put(CalendarContract.CalendarAlerts.STATE, CalendarContract.CalendarAlerts.STATE_FIRED)
                    })
                    // the per-app language as AppCompat stores it
                    "language" -> app.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file", 0).use {
                        it.write("<?xml version='1.0' encoding='utf-8' standalone='yes' ?><locales application_locales=\"${f[1]}\" />".toByteArray())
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
