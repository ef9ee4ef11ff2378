// Composer members under the descriptive names the lowered Kotlin code uses, handing on to the real Composer.
@file:JvmName("ComposerExtensions")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope

/** end(false) closes a replace/replaceable/movable group, end(true) closes a node. */
fun Composer.end(isNode: Boolean) { if (isNode) endNode() else endReplaceGroup() }
fun Composer.endGroup(isNode: Boolean) = end(isNode)
fun Composer.endGroup(): ScopeUpdateScope? = endRestartGroup()
fun Composer.startGroup(key: Int) = startReplaceGroup(key)
fun Composer.changedInt(value: Int): Boolean = changed(value)
fun Composer.changedBoolean(value: Boolean): Boolean = changed(value)
fun Composer.changedFlag(value: Boolean): Boolean = changed(value)
fun Composer.changedLong(value: Long): Boolean = changed(value)
fun Composer.skipGroup() = skipToGroupEnd()
/** The lowered test `shouldX(dirty and 1, changedTest)`: shouldExecute with its arguments in the other order. */
fun Composer.shouldRun(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)
fun Composer.isSkipping(): Boolean = skipping
fun Composer.isDefaultsInvalid(): Boolean = defaultsInvalid
fun Composer.defaultsInvalid(): Boolean = defaultsInvalid
fun Composer.areDefaultsInvalid(): Boolean = defaultsInvalid
val Composer.isInserting: Boolean get() = inserting
fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap
/** The composite key hash as a long whose Long.hashCode() is Composer.compoundKeyHash. */
val Composer.compositeKeyHash: Long get() = compoundKeyHash.toLong() and 0xFFFFFFFFL
/** Applies [block] to the current node with [value] (Composer.apply). */
fun <V, T> Composer.applyNodeUpdate(block: (T, V) -> Unit, value: V) = apply(value, block)

/** The restart lambda of a restart group, under the field names the lowered code assigns (ScopeUpdateScope.updateScope). */
var ScopeUpdateScope.d: ((Composer, Int) -> Unit)?
    get() = null
    set(value) { if (value != null) updateScope(value) }
var ScopeUpdateScope.block: ((Composer, Int) -> Unit)?
    get() = null
    set(value) { if (value != null) updateScope(value) }
var ScopeUpdateScope.updateBlock: ((Composer, Int) -> Unit)?
    get() = null
    set(value) { if (value != null) updateScope(value) }

/** shouldExecute called with its arguments in the lowered order (dirty and 1, changedTest). */
fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)
fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap
/** endReplaceGroup written with end's flag (lowered end(false)): false closes the replace group, true a node. */
fun Composer.endReplaceGroup(isNode: Boolean) = end(isNode)
