// ComposableVariantLambda variants 0, 1 and 2 (branches of its h(...) switch): no widget constructs these variants (Today/Upcoming/WeekStrip use 3, 4 and 5) and they need names existing nowhere; they wait here as unreached code.

package unnamed

import android.content.Context

            0 -> {
                val composer = p1 as oq1
                val changedFlags = p2 as Int
                // changedFlags and 3 != 2 is true for every low-bit pattern except bit 1 alone.
                // That result goes to composer.T along with bit 0.
                if (composer.T(changedFlags and 1, changedFlags and 3 != 2)) {
                    val sharedContext = WidgetUpdater.currentVersion(composer)
                    // Kotlin's Boolean or does not short-circuit, so composer.h runs for both
                    // context and source even when the first call returns true.
                    val localContext = composer.h(context) or composer.h(source)
                    var keyLookup = composer.Q()
                    // A new ContentProducer with tag 0 is built and handed to composer.n0 when
                    // either flag is set or composer.Q() returned cj0.a. Otherwise the object from
                    // Q() is reused as the producer.
                    if (localContext || keyLookup === cj0.a) {
                        keyLookup = ContentProducer(context, source, null, 0)
                        composer.n0(keyLookup)
                    }
                    // The key array holds only sharedContext, so repository.produce is keyed on
                    // the value from WidgetUpdater.currentVersion. A result that is not a
                    // ContentState throws ClassCastException at the cast.
                    val widgetInstance = repository.produce(arrayOf<Any?>(sharedContext), keyLookup as ContentModifier, composer) as ContentState
                    // 1586060299 is the fixed key given to oh0.M for this lambda. Variant 1 below
                    // differs only in this key, the ContentProducer tag and the StateContentLambda
                    // tag.
                    ScreenContent.show(oh0.M(1586060299, StateContentLambda(widgetInstance, 0), composer), composer, 6)
                } else {
                    composer.W()
                }
                return r55.a
            }
            1 -> {
                val composer = p1 as oq1
                val changedFlags = p2 as Int
                if (composer.T(changedFlags and 1, changedFlags and 3 != 2)) {
                    val sharedContext = WidgetUpdater.currentVersion(composer)
                    val localContext = composer.h(context) or composer.h(source)
                    var keyLookup = composer.Q()
                    if (localContext || keyLookup === cj0.a) {
                        keyLookup = ContentProducer(context, source, null, 1)
                        composer.n0(keyLookup)
                    }
                    val widgetInstance = repository.produce(arrayOf<Any?>(sharedContext), keyLookup as ContentModifier, composer) as ContentState
                    ScreenContent.show(oh0.M(1560628846, StateContentLambda(widgetInstance, 1), composer), composer, 6)
                } else {
                    composer.W()
                }
                return r55.a
            }
            2 -> {
                val composer = p1 as oq1
                val changedFlags = p2 as Int
                if (composer.T(changedFlags and 1, changedFlags and 3 != 2)) {
                    val yearKey = YearSettings.selectedYearKey
                    composer.e0(1333953144)
                    composer.e0(-534706435)
                    val prefsValue = composer.j(CompositionLocals.preferences) as jz2
                    composer.p(false)
                    val storedYear = prefsValue.c(yearKey)
                    composer.p(false)
                    // A stored Int under YearSettings.selectedYearKey wins. When c returns null,
                    // the elvis falls back to the ag5 value derived from ho3.i(). A stored
                    // non-null value that is not an Int throws ClassCastException at the as Int?
                    // cast.
                    val initializedYear = (storedYear as Int?) ?: ag5.F(ag5.P(ho3.i()))
                    val yearIndex = ag5.G(initializedYear)
                    val sharedContext = WidgetUpdater.currentVersion(composer)
                    val localContext = composer.h(context)
                    // All four checks run, because or evaluates both sides. YearContentProducer is
                    // rebuilt when any of source, context, yearIndex or sharedContext reports
                    // true, or when Q() gives cj0.a.
                    val keyLookup = composer.h(source) or localContext or composer.d(yearIndex) or composer.e(sharedContext)
                    var keyLookupObj = composer.Q()
                    if (keyLookup || keyLookupObj === cj0.a) {
                        keyLookupObj = YearContentProducer(context, source, yearIndex, sharedContext, null)
                        composer.n0(keyLookupObj)
                    }
                    // produce is keyed on both yearIndex and sharedContext, so a change in either
                    // gives a fresh content state. The wrapped value must be a YearState.
                    val widgetWrapper = repository.produce(arrayOf<Any?>(yearIndex, sharedContext), keyLookupObj as ContentModifier, composer) as ContentState
                    val innerWidget = widgetWrapper.value as YearState

                    // The pc3 holder is created only when Q() returns cj0.a, seeded with the year
                    // known at that moment. Later changes to initializedYear do not replace it, so
                    // it can hold a different year from the stored one.
                    var rememberedYear = composer.Q()
                    if (rememberedYear === cj0.a) {
                        rememberedYear = pc3(initializedYear)
                        composer.n0(rememberedYear)
                    }
                    val yearState = rememberedYear as pc3

                    // Keep the year inside the loaded range, preferring the last remembered one.
                    val adjustedYear: Int
                    if (innerWidget is LoadedYearState) {
                        val widgetEntry = innerWidget.range
                        val stateYear = widgetEntry.g
                        val widgetYear = widgetEntry.h
                        // Example with range g = 2020 and h = 2025. An initializedYear of 2022
                        // lies inside the range and is used as is. A year of 2030 lies outside, so
                        // a remembered 2023 from yearState.h() is used instead, while a remembered
                        // 2018, also outside, sends 2030 and the range to gn3.r.
                        adjustedYear = if (initializedYear > widgetYear || stateYear > initializedYear) {
                            val providerYear = yearState.h()
                            if (stateYear <= providerYear && providerYear <= widgetYear) {
                                yearState.h()
                            } else {
                                gn3.r(initializedYear, widgetEntry)
                            }
                        } else {
                            initializedYear
                        }
                    } else {
                        // A YearState that is not a LoadedYearState has no range here, so the
                        // stored or fallback year passes through unchanged.
                        adjustedYear = initializedYear
                    }

                    val yearChanged = composer.d(adjustedYear)
                    var keyLookupLower = composer.Q()
                    if (yearChanged || keyLookupLower === cj0.a) {
                        // SelectionLambda with tag 1 captures adjustedYear and yearState. It is
                        // rebuilt when composer.d reports true for adjustedYear or when Q() gives
                        // cj0.a, and is then passed to px4.v.
                        keyLookupLower = SelectionLambda(adjustedYear, yearState, 1)
                        composer.n0(keyLookupLower)
                    }
                    px4.v(keyLookupLower as fp1, composer)
                    // ContentLambdas with tag 16 receives the year state, the clamped year and the
                    // wrapper together, so the content shown works from adjustedYear rather than
                    // the stored year.
                    ScreenContent.show(oh0.M(107103263, ContentLambdas(innerWidget, adjustedYear, widgetWrapper, 16), composer), composer, 6)
                } else {
                    composer.W()
                }
                return r55.a
            }
