/*
 * Helpers shared across the app, all reached through the companion object without an instance.
 * They cover font weight adjustment from the device configuration, choosing a text layout line at
 * line boundaries, an identity test for 4x4 float matrices, reading and clearing crash records
 * under the app's private "crash" directory, and guards that reject non-JSON serializer encoders
 * and decoders. The largest member is a composable onboarding step. It collects the view model's
 * state flows, builds an optional step header and back button, remembers view model method
 * references as callbacks, and then renders the screen picked by the page's ordinal. Two mutable
 * icon fields hold shared state that any caller may set.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope as PointerScope
import androidx.compose.ui.input.pointer.PointerEventPass as PointerPass
import androidx.compose.ui.input.pointer.PointerInputChange as PointerChange
import de.pelrelor.calendula.R
import unnamed.NoArgFunction as Thunk
import unnamed.UnaryFunction as Callback
import androidx.compose.ui.graphics.vector.ImageVector as VectorIcon
import androidx.compose.ui.platform.ViewConfiguration as ViewConfig
import androidx.compose.ui.text.font.FontFamily.Resolver as FontResolver
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.datetime.Instant as Timestamp
import kotlinx.datetime.TimeZone as TimeZoneRef
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor as Descriptor
import kotlinx.serialization.descriptors.SerialKind as EnumKinds
import kotlinx.serialization.descriptors.StructureKind as StructureKinds
import kotlinx.serialization.encoding.Decoder as ValueDecoder
import kotlinx.serialization.encoding.Encoder as ValueEncoder
import kotlinx.serialization.json.JsonDecoder as JsonValueDecoder
import kotlinx.serialization.json.JsonEncoder
import androidx.compose.runtime.internal.ComposableLambda
import unnamed.OnboardingSteps as ScreenComponents
import unnamed.OnboardingSteps as InputHelpers
import unnamed.OnboardingSteps as ModifierHelpers
import unnamed.OnboardingHeader as ComposableContent
import unnamed.OnboardingBackButton as ActionBlock
import unnamed.OnboardingBack as ViewModelAction
import unnamed.OnboardingViewSettings as ViewSettings
import unnamed.OnboardingBackHandler as BackHandlers

import android.content.Context
import android.content.ContextWrapper
import android.net.NetworkRequest
import android.os.Build
import android.text.Layout
import android.util.Log

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

import java.io.File
import java.io.Serializable
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

/**
 * Subclasses must supply onError, which receives a Throwable. Every helper below sits in the
 * companion and needs no instance.
 */
abstract class AppHelpers {
    abstract fun onError(cause: Throwable)

    companion object {
        /** (editor) One setting from a preferences snapshot (ConfigBuilder reads the 48 settings with it). */
        @JvmStatic
        fun <T> read(prefs: androidx.datastore.preferences.core.Preferences, key: PrefKey<T>): T = key.read(prefs)

        // Starts null and is never filled here. Any caller may assign or read it, and with no
        // getter a read sees whatever was last stored.
        @JvmField
        var cachedFileUploadIcon: VectorIcon? = null

        // A compile-time constant, inlined at every use site, so changing it only takes effect in
        // recompiled callers.
        const val DEFAULT_FLAGS = 0

        // Starts null and works like cachedFileUploadIcon: a shared, caller-assigned slot with no
        // accessor.
        @JvmField
        var cachedCalendarIcon: VectorIcon? = null

        const val DEFAULT_MODE = 0

        // Packed offsets with both halves NaN mark an unspecified value.
        private const val UNSPECIFIED_MASK = 0x7fffffff7fffffffL

        // Returns 0 when the context is null or the API level is below 31, since
        // Configuration.fontWeightAdjustment only exists from API 31.
        @JvmStatic
        fun getFontWeightAdjustment(context: Context?): Int =
            if (context != null && Build.VERSION.SDK_INT >= 31) {
                val adj = context.resources.configuration.fontWeightAdjustment
                // Configuration reports Int.MAX_VALUE when no adjustment is defined, and this maps
                // it to 0. A real adjustment such as 300 passes through unchanged.
                if (adj == Int.MAX_VALUE) 0 else adj
            } else {
                0
            }

        // At a line boundary an offset is both the end of one line and the start of the next, and
        // isStart selects between them. Example with lines "ab\n" at [0,3) and "cd" at [3,5) and
        // offset 3: getLineForOffset gives 1 and lineStart equals 3, so isStart returns 0 and
        // otherwise 1.
        @JvmStatic
        fun getLineForOffsetAdjusted(layout: Layout, offset: Int, isStart: Boolean): Int {
            if (offset <= 0) {
                return 0
            }

            // Offsets at or past the text length resolve to the last line without asking the
            // layout.
            if (offset >= layout.text.length) {
                return layout.lineCount - 1
            }

            val lineIndex = layout.getLineForOffset(offset)
            val lineStart = layout.getLineStart(lineIndex)
            val lineEnd = layout.getLineEnd(lineIndex)

            // Strictly inside a line there is no ambiguity, so the layout's own answer is used.
            if (lineStart != offset && lineEnd != offset) {
                return lineIndex
            }

            // The offset opens this line. A start lookup reports the previous line, which the
            // offset ends, and an end lookup keeps this line.
            if (lineStart == offset) {
                if (isStart) {
                    return lineIndex - 1
                } else {
                    return lineIndex
                }
            }

            // The offset closes this line. An end lookup moves to the following line, and a start
            // lookup keeps this one.
            if (!isStart) {
                return lineIndex + 1
            }

            return lineIndex
        }

        // Checks 16 values against the 4x4 identity. Because the identity is symmetric, row-major
        // and column-major layouts give the same answer.
        @JvmStatic
        fun isIdentityMatrix(values: FloatArray): Boolean {
            // Arrays shorter than 16 return false instead of throwing. Elements past index 15 are
            // ignored.
            if (values.size < 16) {
                return false
            }
            // Float comparison is exact, so 0.9999999f fails and NaN fails. -0.0f equals 0.0f
            // under ==, so it passes.
            return values[0] == 1.0f &&
                values[1] == 0.0f &&
                values[2] == 0.0f &&
                values[3] == 0.0f &&
                values[4] == 0.0f &&
                values[5] == 1.0f &&
                values[6] == 0.0f &&
                values[7] == 0.0f &&
                values[8] == 0.0f &&
                values[9] == 0.0f &&
                values[10] == 1.0f &&
                values[11] == 0.0f &&
                values[12] == 0.0f &&
                values[13] == 0.0f &&
                values[14] == 0.0f &&
                values[15] == 1.0f
        }

        // Returns null when the file is missing, cannot be read, or holds only whitespace.
        // Otherwise it returns the full, untrimmed text.
        @JvmStatic
        fun readLastCrash(context: Context): String? {
            // Shares the crash directory under the app's private files dir with readCrashTimes and
            // clearCrashFiles.
            val file = File(File(context.filesDir, "crash"), "last_crash.txt")
            var lastCrash: String? = null
            if (file.exists()) {
                // runCatching turns any read exception into null, so a corrupt or locked file
                // never propagates an error to the caller.
                val text = runCatching { MiscHelpers.readText(file) }.getOrNull() as String?
                if (text != null && !TextHelpers.isBlank(text)) {
                    lastCrash = text
                }
            }
            return lastCrash
        }

        // Parses one Long per line and skips lines that do not parse. The lines "  42 ", "x" and
        // "" yield [42].
        @JvmStatic
        fun readCrashTimes(context: Context): List<Long> {
            val file = File(File(context.filesDir, "crash"), "crash_times.txt")
            val constant = EmptyListObject.INSTANCE as List<Long>
            // A missing file returns the shared empty list without touching the disk further.
            if (!file.exists()) {
                return constant
            }
            // Any failure while reading the lines also yields that empty list. Partial results are
            // discarded.
            return runCatching {
                val list = MiscHelpers.readLines(file)
                val list1 = ArrayList<Long>()
                for (line in list) {
                    // Trimming first lets values padded with spaces or a stray carriage return
                    // still parse.
                    val time = NumberParsing.toLongOrNull(TextHelpers.trim(line as String).toString())
                    if (time != null) {
                        list1.add(time)
                    }
                }
                list1
            }.getOrDefault(constant)
        }

        // Renders one onboarding page. The caller's changed flags feed the skip decision.
        // onContinue is used only by the welcome page (ordinal 0). Every other page gets its
        // callbacks from the view model.
        @JvmStatic
        fun onboardingStep(
            page: OnboardingPage,
            state: OnboardingState,
            viewModel: OnboardingViewModel,
            onContinue: Thunk,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            // Read before the restart group opens. It is used for the step number and for deciding
            // whether a header appears.
            val pages = state.pages
            composer.startRestartGroup(-1077259182)
            // Each parameter contributes a changed bit or an unchanged bit, ORed with the caller's
            // flags: 4 or 2 for the page ordinal, 32 or 16 for state, 256 or 128 for the view
            // model, 16384 or 8192 for the modifier. onContinue contributes no bit of its own.
            val dirty = changed or (if (composer.changedInt(page.ordinal)) 4 else 2) or
                (if (composer.changedInstance(state)) 32 else 16) or
                (if (composer.changedInstance(viewModel)) 256 else 128) or
                (if (composer.changed(modifier)) 16384 else 8192)
            // When the skip test fails, the whole body is replaced by skipToGroupEnd, and the
            // previously emitted UI stays in place.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                // All four flows are collected before the page switch, so every branch reads from
                // the same subscriptions whatever page is shown.
                val viewSettingsState = StateHelpers.collectAsState(viewModel.viewSettings, composer)
                val calendarCreationState = StateHelpers.collectAsState(viewModel.calendarCreation, composer)
                val calendarsState = StateHelpers.collectAsState(viewModel.calendars, composer)
                val allVisibleState = StateHelpers.collectAsState(viewModel.allCalendarsVisible, composer)
                // This is the 1-based position in state.pages. With pages [A, B, C], page B gives
                // 2. A page missing from the list gives -1 + 1 = 0, which is clamped to 1.
                var stepNumber = pages.indexOf(page) + 1
                if (stepNumber < 1) {
                    stepNumber = 1
                }
                // A header showing the step number is built only when there is more than one page.
                // Separate replace groups keep the slot table aligned when the page count crosses
                // that threshold.
                val header: ComposableLambda?
                if (pages.size > 1) {
                    composer.startReplaceGroup(-631602488)
                    header = UiHelpers.rememberComposableLambda(1160239957, ComposableContent(stepNumber, state), composer)
                    composer.endReplaceGroup(false)
                } else {
                    composer.startReplaceGroup(-631634852)
                    composer.endReplaceGroup(false)
                    header = null
                }
                val current = state.currentPage()
                val permission = OnboardingPage.Permission
                // Back is disabled when no current page exists or when the current page is
                // Permission.
                val backEnabled = current != null && state.currentPage() != permission
                // Remembered callbacks are recreated when the view model instance changes.
                val viewModelBits = dirty and 0x380
                // The callback is rebuilt when the dirty bits mark the view model as changed (256)
                // or when a direct instance comparison does.
                val backInvalid = viewModelBits == 256 || composer.changedInstance(viewModel)
                // rememberedValue returns the slot stored by the previous composition, or
                // ComposerConstants.EMPTY on the first pass. Either invalidity or EMPTY triggers a
                // fresh value.
                var backAction = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (backInvalid || backAction === empty) {
                    backAction = ViewModelAction(viewModel, 20.toByte())
                    composer.updateRememberedValue(backAction)
                }
                // The back handler is registered on every page. backEnabled alone decides whether
                // it intercepts back presses.
                BackHandlers.handle(0, backAction as Thunk, composer, backEnabled)
                val backButton: ComposableLambda?
                if (state.currentPage() != null && state.currentPage() != permission) {
                    composer.startReplaceGroup(-631071985)
                    backButton = UiHelpers.rememberComposableLambda(635218453, ActionBlock(viewModel, 11.toByte()), composer)
                    composer.endReplaceGroup(false)
                } else {
                    composer.startReplaceGroup(-631106116)
                    composer.endReplaceGroup(false)
                    backButton = null
                }
                // Each ordinal from 0 to 8 has its own replace group key. Moving to another page
                // therefore discards the previous page's remembered callbacks rather than reusing
                // them.
                when (page.ordinal) {
                    0 -> {
                        composer.startReplaceGroup(-158893572)
                        // The welcome page receives onContinue and the header but no back button.
                        // The flags passed down are shifted out of dirty.
                        WelcomeScreen.content((dirty shr 9) and 0x7e, onContinue, header, composer, modifier)
                        composer.endReplaceGroup(false)
                    }

                    1 -> {
                        composer.startReplaceGroup(-158887507)
                        // The current calendar list comes from the collected state and is cast to
                        // an untyped list for the step screen.
                        val calendars = calendarsState.getValue() as List<*>
                        val setVisibleInvalid = viewModelBits == 256 || composer.changedInstance(viewModel)
                        var setVisible = composer.rememberedValue()
                        if (setVisibleInvalid || setVisible === empty) {
                            // Each callback is a reference object bound to this view model,
                            // holding the method name and its JVM descriptor. "(JZ)V" means a long
                            // and a boolean with no return value, which matches the two-argument
                            // reference.
                            val reference = ViewModelRef2(
                                2, viewModel, OnboardingViewModel::class.java, "setHiddenCalendarVisible",
                                "setHiddenCalendarVisible(JZ)V", 0, 9.toByte(),
                            )
                            composer.updateRememberedValue(reference)
                            setVisible = reference
                        }
                        val onSetVisible = setVisible as BiCallback
                        val allOnInvalid = viewModelBits == 256 || composer.changedInstance(viewModel)
                        var allOn = composer.rememberedValue()
                        if (allOnInvalid || allOn === empty) {
                            val reference = ViewModelRef0(
                                0, viewModel, OnboardingViewModel::class.java, "switchAllCalendarsOn",
                                "switchAllCalendarsOn()V", 0, 29.toByte(),
                            )
                            composer.updateRememberedValue(reference)
                            allOn = reference
                        }
                        val onAllOn = allOn as Thunk
                        val finishInvalid = viewModelBits == 256 || composer.changedInstance(viewModel)
                        var finish = composer.rememberedValue()
                        if (finishInvalid || finish === empty) {
                            val reference = OnboardingRef0(
                                0, viewModel, OnboardingViewModel::class.java, "finishHiddenCalendars",
                                "finishHiddenCalendars()V", 0, 0.toByte(),
                            )
                            composer.updateRememberedValue(reference)
                            finish = reference
                        }
                        // The visibility flag comes from the allCalendarsVisible flow, so the step
                        // sees the view model's current value on each recomposition.
                        ScreenComponents.hiddenCalendarsStep(
                            calendars, onSetVisible, onAllOn, finish as Thunk, allVisibleState.getValue() as Boolean,
                            modifier, header, backButton, composer, 0x70000 and (dirty shl 3),
                        )
                        composer.endReplaceGroup(false)
                    }

                    2 -> {
                        composer.startReplaceGroup(-158873190)
                        val createInvalid = viewModelBits == 256 || composer.changedInstance(viewModel)
                        var create = composer.rememberedValue()
                        if (createInvalid || create === empty) {
                            // A three-argument reference whose descriptor takes a String, an Int
                            // and a String, passed to the calendars step as onCreate.
                            val reference = OnboardingRef3(
                                3, viewModel, OnboardingViewModel::class.java, "createLocalCalendar",
                                "createLocalCalendar(Ljava/lang/String;ILjava/lang/String;)V", 0,
                            )
                            composer.updateRememberedValue(reference)
                            create = reference
                        }
                        val onCreate = create as (Any?, Any?, Any?) -> Any?
                        val skipInvalid = viewModelBits == 256 || composer.changedInstance(viewModel)
                        var skip = composer.rememberedValue()
                        if (skipInvalid || skip === empty) {
                            val reference = OnboardingRef0(
                                0, viewModel, OnboardingViewModel::class.java, "skipCalendars",
                                "skipCalendars()V", 0, 1.toByte(),
                            )
                            composer.updateRememberedValue(reference)
                            skip = reference
                        }
                        val onSkip = skip as Thunk
                        // The calendar creation state is cast to a non-null CalendarCreation
                        // before being handed to the calendars step.
                        val creation = calendarCreationState.getValue() as CalendarCreation
                        val finishInvalid = viewModelBits == 256 || composer.changedInstance(viewModel)
                        var finish = composer.rememberedValue()
                        if (finishInvalid || finish === empty) {
                            val reference = OnboardingRef0(
                                0, viewModel, OnboardingViewModel::class.java, "finishCalendars",
                                "finishCalendars()V", 0, 2.toByte(),
                            )
                            composer.updateRememberedValue(reference)
                            finish = reference
                        }
                        val onFinish = finish as Thunk
                        val clearInvalid = viewModelBits == 256 || composer.changedInstance(viewModel)
                        var clear = composer.rememberedValue()
                        if (clearInvalid || clear === empty) {
                            val reference = OnboardingRef0(
                                0, viewModel, OnboardingViewModel::class.java, "clearCalendarCreation",
                                "clearCalendarCreation()V", 0, 3.toByte(),
                            )
                            composer.updateRememberedValue(reference)
                            clear = reference
                        }
                        InputHelpers.calendarsStep(
                            onCreate, onSkip, creation, onFinish, clear as Thunk, modifier, header, backButton,
                            composer, 0x70000 and (dirty shl 3),
                        )
                        composer.endReplaceGroup(false)
                    }

                    3 -> {
                        composer.startReplaceGroup(-158859667)
                        val finishInvalid = viewModelBits == 256 || composer.changedInstance(viewModel)
                        var finish = composer.rememberedValue()
                        if (finishInvalid || finish === empty) {
                            // The reminders page finishes through a one-argument callback whose
                            // descriptor takes a boolean.
                            val reference = ViewModelRef1(
                                1, viewModel, OnboardingViewModel::class.java, "finishReminders",
                                "finishReminders(Z)V", 0, 11.toByte(),
                            )
                            composer.updateRememberedValue(reference)
                            finish = reference
                        }
                        RemindersScreen.content(finish as Callback, modifier, header, backButton, composer, (dirty shr 9) and 0x70)
                        composer.endReplaceGroup(false)
                    }

                    4 -> {
                        composer.startReplaceGroup(-158852554)
                        val enableInvalid = viewModelBits == 256 || composer.changedInstance(viewModel)
                        var enable = composer.rememberedValue()
                        if (enableInvalid || enable === empty) {
                            // The backup page enables automatic backup through a callback whose
                            // descriptor takes an android.net.Uri.
                            val reference = ViewModelRef1(
                                1, viewModel, OnboardingViewModel::class.java, "enableAutoBackup",
                                "enableAutoBackup(Landroid/net/Uri;)V", 0, 8.toByte(),
                            )
                            composer.updateRememberedValue(reference)
                            enable = reference
                        }
                        val onEnable = enable as Callback
                        val skipInvalid = viewModelBits == 256 || composer.changedInstance(viewModel)
                        var skip = composer.rememberedValue()
                        if (skipInvalid || skip === empty) {
                            val reference = ViewModelRef0(
                                0, viewModel, OnboardingViewModel::class.java, "skipBackup",
                                "skipBackup()V", 0, 24.toByte(),
                            )
                            composer.updateRememberedValue(reference)
                            skip = reference
                        }
                        ModifierHelpers.backupStep(onEnable, skip as Thunk, modifier, header, backButton, composer, (dirty shr 6) and 0x380)
                        composer.endReplaceGroup(false)
                    }

                    5 -> {
                        composer.startReplaceGroup(-629036773)
                        // The view settings flow may still be null. In that case this page emits
                        // only an empty group and renders nothing until settings arrive.
                        val settings = viewSettingsState.getValue() as ViewSettings?
                        if (settings == null) {
                            composer.startReplaceGroup(-629036774)
                            composer.endReplaceGroup(false)
                        } else {
                            composer.startReplaceGroup(-629036773)
                            val setInvalid = viewModelBits == 256 || composer.changedInstance(viewModel)
                            var setView = composer.rememberedValue()
                            if (setInvalid || setView === empty) {
                                val reference = ViewModelRef1(
                                    1, viewModel, OnboardingViewModel::class.java, "setDefaultView",
                                    "setDefaultView(Lcom/example/calendula/ui/common/CalendarView;)V", 0,
                                    9.toByte(),
                                )
                                composer.updateRememberedValue(reference)
                                setView = reference
                            }
                            val onSetView = setView as Callback
                            val finishInvalid = viewModelBits == 256 || composer.changedInstance(viewModel)
                            var finish = composer.rememberedValue()
                            if (finishInvalid || finish === empty) {
                                val reference = ViewModelRef0(
                                    0, viewModel, OnboardingViewModel::class.java, "finishView",
                                    "finishView()V", 0, 25.toByte(),
                                )
                                composer.updateRememberedValue(reference)
                                finish = reference
                            }
                            // Receives the loaded settings, the default-view setter and the finish
                            // callback. Header and back button are passed as built above, and each
                            // may be null.
                            ViewScreens.defaultView(
                                settings, onSetView, finish as Thunk, modifier, header, backButton, composer,
                                8 or ((dirty shr 3) and 0x1c00),
                            )
                            composer.endReplaceGroup(false)
                        }
                        composer.endReplaceGroup(false)
                    }

                    6 -> {
                        composer.startReplaceGroup(-628684148)
                        // Same null handling as the default-view page: nothing renders until the
                        // settings flow emits a value.
                        val settings = viewSettingsState.getValue() as ViewSettings?
                        if (settings == null) {
                            composer.startReplaceGroup(-628684149)
                            composer.endReplaceGroup(false)
                        } else {
                            composer.startReplaceGroup(-628684148)
                            val setInvalid = viewModelBits == 256 || composer.changedInstance(viewModel)
                            var setStyle = composer.rememberedValue()
                            if (setInvalid || setStyle === empty) {
                                setStyle = ViewModelRef1(
                                    1, viewModel, OnboardingViewModel::class.java, "setMonthViewStyle",
                                    "setMonthViewStyle(Lcom/example/calendula/ui/month/MonthViewStyle;)V", 0,
                                    10.toByte(),
                                )
                                composer.updateRememberedValue(setStyle)
                            }
                            val onSetStyle = setStyle as Callback
                            val finishInvalid = viewModelBits == 256 || composer.changedInstance(viewModel)
                            var finish = composer.rememberedValue()
                            if (finishInvalid || finish === empty) {
                                val reference = ViewModelRef0(
                                    0, viewModel, OnboardingViewModel::class.java, "finishMonthStyle",
                                    "finishMonthStyle()V", 0, 26.toByte(),
                                )
                                composer.updateRememberedValue(reference)
                                finish = reference
                            }
                            // Receives the settings, a setter for the month view style and the
                            // finish callback.
                            ViewScreens.monthStyle(
                                settings, onSetStyle, finish as Thunk, modifier, header, backButton, composer,
                                8 or ((dirty shr 3) and 0x1c00),
                            )
                            composer.endReplaceGroup(false)
                        }
                        composer.endReplaceGroup(false)
                    }

                    7 -> {
                        composer.startReplaceGroup(-158816016)
                        val finishInvalid = viewModelBits == 256 || composer.changedInstance(viewModel)
                        var finish = composer.rememberedValue()
                        if (finishInvalid || finish === empty) {
                            val reference = ViewModelRef0(
                                0, viewModel, OnboardingViewModel::class.java, "finishVisibility",
                                "finishVisibility()V", 0, 27.toByte(),
                            )
                            composer.updateRememberedValue(reference)
                            finish = reference
                        }
                        // The visibility page has only a finish callback plus the shared header
                        // and back button.
                        VisibilityScreen.content(finish as Thunk, modifier, header, backButton, composer, (dirty shr 9) and 0x70)
                        composer.endReplaceGroup(false)
                    }

                    8 -> {
                        composer.startReplaceGroup(-158808918)
                        val finishInvalid = viewModelBits == 256 || composer.changedInstance(viewModel)
                        var finish = composer.rememberedValue()
                        if (finishInvalid || finish === empty) {
                            finish = ViewModelRef0(
                                0, viewModel, OnboardingViewModel::class.java, "finishOnboarding",
                                "finishOnboarding()V", 0, 28.toByte(),
                            )
                            composer.updateRememberedValue(finish)
                        }
                        // The final page's callback calls finishOnboarding on the view model.
                        FinishScreen.content(finish as Thunk, modifier, header, backButton, composer, (dirty shr 9) and 0x70)
                        composer.endReplaceGroup(false)
                    }

                    else -> throw ComposeErrors.invalidBranch(-158892457, composer, false)
                }
            } else {
                // Keeps everything emitted inside the restart group from the previous composition.
                composer.skipToGroupEnd()
            }
            // endRestartGroup returns null when no restart scope is needed. Otherwise the block
            // captures the same arguments and the caller's original changed value, not dirty, so
            // that a scope-only recomposition re-runs this function with identical inputs.
            composer.endRestartGroup()?.updateBlock = OnboardingStepRestarter(
                page,
                state,
                viewModel,
                onContinue,
                modifier,
                changed,
                9.toByte(),
            )
        }

        // Returns the decoder when it is a JsonDecoder. Otherwise it calls failWithClass with the
        // decoder's Kotlin class and a message naming the expected type, and returns null only if
        // that call returns normally.
        @JvmStatic
        fun asJsonDecoder(decoder: ValueDecoder): JsonValueDecoder? {
            val jsonDecoder = decoder as? JsonValueDecoder
            if (jsonDecoder != null) {
                return jsonDecoder
            }
            ErrorHelpers.failWithClass(
                ClassRefs.kotlinClass(decoder.javaClass),
                "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ",
            )
            return null
        }

        // Performs the same check as asJsonDecoder for encoders but returns nothing. A JsonEncoder
        // passes silently.
        @JvmStatic
        fun checkJsonEncoder(encoder: ValueEncoder) {
            if ((encoder as? JsonEncoder) != null) {
                return
            }
            ErrorHelpers.failWithClass(
                ClassRefs.kotlinClass(encoder.javaClass),
                "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ",
            )
        }

        // Each deletion sits in its own runCatching, so a failure on the first file still lets the
        // second be attempted. crash_times.txt is left in place, so readCrashTimes keeps its
        // history.
        @JvmStatic
        fun clearCrashFiles(context: Context) {
            runCatching {
                // File.delete returns false rather than throwing when the file is absent, so
                // calling this with no crash on record is harmless.
                File(File(context.filesDir, "crash"), "last_crash.txt").delete()
            }
            runCatching {
                File(File(context.filesDir, "crash"), "dismissed").delete()
            }
        }

        // Both parameters are non-null Long, so they compile to primitives and == compares their
        // values.
        @JvmStatic
        fun isEqualLong(first: Long, second: Long): Boolean = first == second
    }
}
