/*
 * Casts the two captured values back to an observed state and a reminder alert activity, then,
 * when the composer runs this call, provides the state's Boolean to a composition local around a
 * nested lambda bound to that activity.
 */
package unnamed

import android.content.Context
import android.text.format.DateFormat

import de.pelrelor.calendula.MainActivity
import de.pelrelor.calendula.ui.reminders.ReminderAlertActivity

import java.util.ArrayList

import androidx.compose.runtime.Composer as UiComposer

private typealias ObservedState = androidx.compose.runtime.State<Any?>

/**
 * Two-argument lambda whose body is chosen by [kind]; [secondArg] and [firstArg] hold the captured values.
 */
class ComposeSwitchLambda : ComposableFunction {
    @JvmField
    val kind: Byte
    @JvmField
    val firstArg: Any?
    @JvmField
    val secondArg: Any?


    constructor(holder: Any?, other: Any?, b: Byte) {
        kind = b
        // The constructor stores its arguments crosswise: holder becomes secondArg and other
        // becomes firstArg.
        secondArg = holder
        firstArg = other
    }


    override fun invoke(p0: Any?, p1: Any?): Any? {
        val kind = kind
        val ks = UnitValue.INSTANCE
        val firstArg = firstArg
        val secondArg = secondArg
        // The only branch is else, so every kind value runs the same body.
        when (kind.toInt()) {
            else -> {
                val alertVisible = secondArg as ObservedState
                val activity = firstArg as ReminderAlertActivity
                p0 as UiComposer
                val intValue16 = p1 as Int
                // For p1 = 2, shouldExecute gets bit 0 as 0 and false as its second argument.
                if (p0.shouldExecute(intValue16 and 1, (intValue16 and 3) != 2)) {
                    val alertLocal = ReminderLocals.LOCAL_ALERT
                    // The state's value is read here, inside the composer call.
                    val value2 = alertVisible.value as Boolean
                    LocalProviders.provide(
                        alertLocal.provides(value2),
                        LambdaFactory.composableLambda(-1095532022, UiActionDispatcher(activity, 2.toByte()), p0),
                        p0,
                        56
                    )
                } else {
                    p0.skipToGroupEnd()
                }
                return ks
            }
        }
    }
}
