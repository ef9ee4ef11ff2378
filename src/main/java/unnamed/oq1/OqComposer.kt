// Composer members under the obfuscated names of the oq1 family, handing on to the real Composer.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed.oq1

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ScopeUpdateScope

/** end(false) closes a replace/replaceable/movable group, end(true) closes a node. */
fun Composer.p(isNode: Boolean) { if (isNode) endNode() else endReplaceGroup() }
fun Composer.f(value: Any?): Boolean = changed(value)
fun Composer.W() = skipToGroupEnd()
fun Composer.h(value: Any?): Boolean = changedInstance(value)
/** Called as T(dirty and 1, changedTest): the arguments of shouldExecute in the other order. */
fun Composer.T(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)
fun Composer.Q(): Any? = rememberedValue()
fun Composer.n0(value: Any?) = updateRememberedValue(value)
fun Composer.d0(key: Int) = startReplaceGroup(key)
fun <T> Composer.j(key: CompositionLocal<T>): T = consume(key)
fun Composer.u(): ScopeUpdateScope? = endRestartGroup()
fun Composer.f0(key: Int): Composer = startRestartGroup(key)
fun Composer.d(value: Int): Boolean = changed(value)
val Composer.T: Boolean get() = inserting
fun <T> Composer.k(factory: () -> T) = createNode(factory)
/** The composite key hash as a long whose Long.hashCode() is Composer.compoundKeyHash. */
val Composer.U: Long get() = compoundKeyHash.toLong() and 0xFFFFFFFFL
fun Composer.h0() = startReusableNode()
fun Composer.c(value: Float): Boolean = changed(value)
fun Composer.q() = endDefaults()
fun Composer.Y() = startDefaults()
fun Composer.B(): Boolean = defaultsInvalid
fun Composer.g(value: Boolean): Boolean = changed(value)
val Composer.a: Applier<*> get() = applier
fun Composer.e(value: Long): Boolean = changed(value)
fun Composer.a0(key: Int, dataKey: Any?) = startMovableGroup(key, dataKey)
fun Composer.H(left: Any?, right: Any?): Any = joinKey(left, right)
