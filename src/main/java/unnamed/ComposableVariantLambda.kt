/*
 * Runs as a composable lambda that takes a (Composer, changed flags) pair, and picks one of three
 * bodies by variant: 3, 4, or any other value. Every body follows the same path. It skips when the
 * composer allows it and the flags show nothing changed. Otherwise it remembers a producer built
 * from context and source, passes that producer and the value from WidgetUpdater.currentVersion to
 * repository.produce, and shows the resulting ContentState through ScreenContent.show inside a
 * remembered StateContentLambda. The producer is rebuilt only when context or source changes by
 * instance, or when nothing is remembered yet.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.glance.GlanceId as DataSource
import unnamed.WidgetScreen as ScreenContent


/**
 * A composable lambda whose body is chosen by [variant].
 */
class ComposableVariantLambda(
    val repository: ObservableArgsHolder,
    val context: Context,
    val source: DataSource,
    val variant: Byte,
) : LoweredFunction2, Function2<Any?, Any?, Any?> {
    /** Called as a composable lambda (Composer, changed) by ComposeLambdaWrapper. */
    override fun invoke(p1: Any?, p2: Any?): Any? = h(p1, p2)


    /**
     * Each variant builds its own producer and content lambda. Variants 0, 1, 3 and any other
     * value use `ContentProducer` with index 0, 1, 2, 3 and `StateContentLambda` with 0, 1, 4, 6.
     * Variant 4 uses `AlternateContentProducer` with lambda index 5, and variant 2 handles the
     * year screen. Every branch returns `Unit`.
     */
    override fun h(p1: Any?, p2: Any?): Any? {
        // Variant 3 pairs ContentProducer index 2 with lambda index 4. Variant 4 pairs
        // AlternateContentProducer with lambda index 5. Every other value pairs ContentProducer
        // index 3 with lambda index 6.
        when (variant.toInt()) {
            3 -> {
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                // When the low two bits of changedFlags equal 2, the parameters count as
                // unchanged. For example, flags 2 give false and let the composer skip the body,
                // while flags 0 or 1 give true and make it run. The low bit alone is passed as the
                // second argument.
                if (composer.shouldExecute(changedFlags and 3 != 2, changedFlags and 1)) {
                    val sharedContext = WidgetUpdater.currentVersion(composer)
                    val localContext = composer.changedInstance(context) or composer.changedInstance(source)
                    var keyLookup = composer.rememberedValue()
                    // Composer.Empty marks the first composition at this slot. Together with the
                    // instance checks, this keeps one remembered producer per context and source
                    // pair across recompositions, so produce keeps receiving the same
                    // ContentModifier.
                    if (localContext || keyLookup === Composer.Empty) {
                        keyLookup = ContentProducer(context, source, null, 2)
                        composer.updateRememberedValue(keyLookup)
                    }
                    // The only key passed to produce is the version value read in this
                    // composition. The result is cast to ContentState, so any other return type
                    // fails here with ClassCastException.
                    val widgetInstance = repository.produce(arrayOf<Any?>(sharedContext), keyLookup as ContentModifier, composer) as ContentState
                    // The content lambda is wrapped through ComposableLambdaWrapper.remember with
                    // a constant integer key that differs for each variant.
                    ScreenContent.show(ComposableLambdaWrapper.remember(1263764190, true, StateContentLambda(widgetInstance, 4), composer), composer, 6)
                } else {
                    // Skipping leaves the group's earlier output in place and does not touch the
                    // remembered producer.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                if (composer.shouldExecute(changedFlags and 3 != 2, changedFlags and 1)) {
                    val sharedContext = WidgetUpdater.currentVersion(composer)
                    val localContext = composer.changedInstance(context) or composer.changedInstance(source)
                    var keyLookup = composer.rememberedValue()
                    if (localContext || keyLookup === Composer.Empty) {
                        // Variant 4 passes no index to its producer; otherwise its flow matches
                        // variant 3.
                        keyLookup = AlternateContentProducer(context, source, null)
                        composer.updateRememberedValue(keyLookup)
                    }
                    val widgetInstance = repository.produce(arrayOf<Any?>(sharedContext), keyLookup as ContentModifier, composer) as ContentState
                    ScreenContent.show(ComposableLambdaWrapper.remember(1326540507, true, StateContentLambda(widgetInstance, 5), composer), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                if (composer.shouldExecute(changedFlags and 3 != 2, changedFlags and 1)) {
                    val sharedContext = WidgetUpdater.currentVersion(composer)
                    val localContext = composer.changedInstance(context) or composer.changedInstance(source)
                    var keyLookup = composer.rememberedValue()
                    if (localContext || keyLookup === Composer.Empty) {
                        // Index 3 is used for every variant other than 3 and 4, including 0, 1 and
                        // 2.
                        keyLookup = ContentProducer(context, source, null, 3)
                        composer.updateRememberedValue(keyLookup)
                    }
                    val widgetInstance = repository.produce(arrayOf<Any?>(sharedContext), keyLookup as ContentModifier, composer) as ContentState
                    ScreenContent.show(ComposableLambdaWrapper.remember(182864127, true, StateContentLambda(widgetInstance, 6), composer), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
