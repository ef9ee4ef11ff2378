// Composer members under the obfuscated names of the xa1 family, handing on to the real Composer.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed.xa1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import kotlin.coroutines.CoroutineContext

/** end(false) closes a replace/replaceable/movable group, end(true) closes a node. */
fun Composer.p(isNode: Boolean) { if (isNode) endNode() else endReplaceGroup() }
fun Composer.f(value: Any?): Boolean = changed(value)
fun Composer.X(key: Int) = startReplaceGroup(key)
fun Composer.K(): Any? = rememberedValue()
fun Composer.h0(value: Any?) = updateRememberedValue(value)
fun Composer.h(value: Any?): Boolean = changedInstance(value)
fun Composer.Q() = skipToGroupEnd()
fun <T> Composer.j(key: CompositionLocal<T>): T = consume(key)
/** Called as N(flags and 1, changedTest): the arguments of shouldExecute in the other order. */
fun Composer.N(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)
fun Composer.r(): ScopeUpdateScope? = endRestartGroup()
fun Composer.Z(key: Int): Composer = startRestartGroup(key)
/** The composite key hash as a long whose Long.hashCode() is Composer.compoundKeyHash. */
val Composer.T: Long get() = compoundKeyHash.toLong() and 0xFFFFFFFFL
fun <T> Composer.k(factory: () -> T) = createNode(factory)
fun Composer.l(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.d(value: Int): Boolean = changed(value)
fun Composer.g(value: Boolean): Boolean = changed(value)
fun Composer.c(value: Float): Boolean = changed(value)
fun Composer.q() = endDefaults()
fun Composer.x(): Boolean = defaultsInvalid
val Composer.R: CoroutineContext get() = applyCoroutineContext
fun Composer.e(value: Long): Boolean = changed(value)
fun Composer.Y(key: Int) = startReplaceableGroup(key)
