// Composer members under the descriptive names the lowered Kotlin code uses, handing on to the real Composer.
@file:JvmName("ComposerExtensions")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.ScopeUpdateScope

/** end(false) closes a replace/replaceable/movable group, end(true) closes a node. */
fun Composer.end(isNode: Boolean) { if (isNode) endNode() else endReplaceGroup() }
fun Composer.endGroup(isNode: Boolean) = end(isNode)
fun Composer.closeGroup(isNode: Boolean) = end(isNode)
fun Composer.endReplaceable(isNode: Boolean) = end(isNode)
fun Composer.endNode(isNode: Boolean) = end(isNode)
fun Composer.endGroup(): ScopeUpdateScope? = endRestartGroup()
fun Composer.startGroup(key: Int) = startReplaceGroup(key)
fun Composer.beginGroup(key: Int) = startReplaceGroup(key)
fun Composer.openGroup(key: Int) = startReplaceGroup(key)
fun Composer.startGroup() = startReusableNode()
fun Composer.beginNode() = startReusableNode()
fun Composer.reuseNode() = useNode()
fun Composer.changedInt(value: Int): Boolean = changed(value)
fun Composer.hasChangedInt(value: Int): Boolean = changed(value)
fun Composer.changedBoolean(value: Boolean): Boolean = changed(value)
fun Composer.changedBool(value: Boolean): Boolean = changed(value)
fun Composer.changedFlag(value: Boolean): Boolean = changed(value)
fun Composer.changedFloat(value: Float): Boolean = changed(value)
fun Composer.changedLong(value: Long): Boolean = changed(value)
fun Composer.changedObject(value: Any?): Boolean = changed(value)
fun Composer.hasChanged(value: Any?): Boolean = changed(value)
fun Composer.hasChangedObject(value: Any?): Boolean = changed(value)
fun Composer.changedFunction(value: Any?): Boolean = changedInstance(value)
fun Composer.changedRef(value: Any?): Boolean = changedInstance(value)
fun Composer.hasChangedInstance(value: Any?): Boolean = changedInstance(value)
fun Composer.skipGroup() = skipToGroupEnd()
fun Composer.skipRemaining() = skipToGroupEnd()
fun Composer.stopOverriding() = skipToGroupEnd()
/** The lowered test `shouldX(dirty and 1, changedTest)`: shouldExecute with its arguments in the other order. */
fun Composer.shouldRun(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)
fun Composer.shouldCompose(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)
fun Composer.shouldRender(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)
fun Composer.shouldSkip(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)
fun Composer.shouldRecompose(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)
fun Composer.shouldRecompute(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)
fun Composer.needsUpdate(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)
fun Composer.skipping(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)
fun Composer.isSkipping(): Boolean = skipping
fun Composer.getSkipping(): Boolean = skipping
fun Composer.isDefaultsInvalid(): Boolean = defaultsInvalid
fun Composer.defaultsInvalid(): Boolean = defaultsInvalid
fun Composer.areDefaultsInvalid(): Boolean = defaultsInvalid
fun Composer.getDefaultsInvalid(): Boolean = defaultsInvalid
fun Composer.getInserting(): Boolean = inserting
val Composer.isInserting: Boolean get() = inserting
fun Composer.storedValue(): Any? = rememberedValue()
fun Composer.updateValue(value: Any?) = updateRememberedValue(value)
fun Composer.updateRemembered(value: Any?) = updateRememberedValue(value)
fun Composer.storeValue(value: Any?) = updateRememberedValue(value)
fun <T> Composer.readLocal(key: CompositionLocal<T>): T = consume(key)
fun <T> Composer.read(key: CompositionLocal<T>): T = consume(key)
fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.localsSnapshot(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.getCurrentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.currentRecomposeScope(): RecomposeScope? = recomposeScope
/** The composite key hash as a long whose Long.hashCode() is Composer.compoundKeyHash. */
val Composer.compositeKeyHash: Long get() = compoundKeyHash.toLong() and 0xFFFFFFFFL
val Composer.keyHash: Long get() = compositeKeyHash
val Composer.compositionId: Long get() = compositeKeyHash
val Composer.rawHashCode: Long get() = compositeKeyHash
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
