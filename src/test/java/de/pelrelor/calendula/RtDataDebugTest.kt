package de.pelrelor.calendula

import android.view.View
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import unnamed.SearchViewModel
import java.time.LocalDateTime

@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class RtDataDebugTest {
    private val h = MainHarness()
    @Before fun setUp() = h.setUp()
    @After fun tearDown() = h.tearDown()

    @Test
    fun zzDebugSearchScreen() {
        h.event("Work", "Dentist", LocalDateTime.now().plusDays(1))
        val activity = h.launch().get()
        h.idle(2.0)
        println("TEXTS " + h.texts(activity))
        h.click(activity, "Search events")
        val search = activity.viewModelStore.keys().map { activity.viewModelStore[it] }.filterIsInstance<SearchViewModel>().single()
        search.setQuery("dent")
        h.idle(2.0)
        println("RESULTS " + search.results.value)
        val decor = activity.window.decorView
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 720, 1440)
        h.idle(1.0)
        decor.requestLayout()
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 720, 1440)
        println("AFTER " + h.texts(activity))
        h.dump(activity)
    }
}
