// Composer members under the descriptive names the lowered Kotlin code uses, handing on to the real Composer.
@file:JvmName("ComposerExtensions")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

/** end(false) closes a replace/replaceable/movable group, end(true) closes a node. */
fun Composer.end(isNode: Boolean) { if (isNode) endNode() else endReplaceGroup() }
fun Composer.changedInt(value: Int): Boolean = changed(value)

/** The restart lambda of a restart group, under the field names the lowered code assigns (ScopeUpdateScope.updateScope). */
var ScopeUpdateScope.d: ((Composer, Int) -> Unit)?
    get() = null
    set(value) { if (value != null) updateScope(value) }
var ScopeUpdateScope.updateBlock: ((Composer, Int) -> Unit)?
    get() = null
    set(value) { if (value != null) updateScope(value) }

/** shouldExecute called with its arguments in the lowered order (dirty and 1, changedTest). */
fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)
/** endReplaceGroup written with end's flag (lowered end(false)): false closes the replace group, true a node. */
fun Composer.endReplaceGroup(isNode: Boolean) = end(isNode)
