/*
 * Chains nested scroll and fling deltas through ancestor nodes. Pre phases ask the parent first
 * and hand the remainder to this node's connection. Post phases run the connection first and pass
 * the leftover upward. Attach and detach bind this node to its dispatcher and record the last
 * known parent, which a detached node still uses for post-fling.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.findNearestAncestor
import androidx.compose.ui.node.traverseAncestors
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class NestedScrollNode(var connection: NestedScrollConnection, dispatcher: NestedScrollDispatcher?) : Modifier.Node(), TraversableNode, NestedScrollConnection {
    /**
     * A null dispatcher is replaced with a fresh one, so attach and detach always have one to
     * update.
     */
    var dispatcher: NestedScrollDispatcher = dispatcher ?: NestedScrollDispatcher()
    /**
     * Set only in onDetach and cleared again in onAttach.
     */
    var parent: NestedScrollNode? = null
    /**
     * Ancestor lookups match nodes by this key, so only other nodes with the same key act as
     * parents.
     */
    override val traverseKey: Any = "androidx.compose.ui.input.nestedscroll.NestedScrollNode"

    override suspend fun onPreFling(available: Velocity): Velocity {
        val parentNode = if (isAttached) findParentNode() else null
        val parentPreConsumed = parentNode?.onPreFling(available) ?: Velocity.Zero
        // For example, with 100 available, a parent that takes 30 leaves 70 for the connection. If
        // the connection takes 20, the call returns 50.
        return parentPreConsumed + connection.onPreFling(available - parentPreConsumed)
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val selfConsumed = connection.onPostFling(consumed, available)
        // After detaching, the ancestor found on detach still receives the fling.
        val parentNode = if (isAttached) findParentNode() else parent
        // The parent sees consumption that includes this node's own share, and only what is still
        // available.
        val parentConsumed = parentNode?.onPostFling(consumed + selfConsumed, available - selfConsumed) ?: Velocity.Zero
        return selfConsumed + parentConsumed
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Unlike onPostFling, a detached node consults no parent here.
        val parentNode = if (isAttached) findParentNode() else null
        val parentOffset = parentNode?.onPreScroll(available, source) ?: Offset.Zero
        return parentOffset + connection.onPreScroll(available - parentOffset, source)
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        val selfConsumed = connection.onPostScroll(consumed, available, source)
        val parentNode = if (isAttached) findParentNode() else null
        val parentOffset = parentNode?.onPostScroll(consumed + selfConsumed, available - selfConsumed, source) ?: Offset.Zero
        return selfConsumed + parentOffset
    }

    override fun onAttach() {
        val dispatcher = dispatcher
        dispatcher.nestedScrollNode = this
        // Clears the parent recorded by a previous detach.
        dispatcher.lastKnownParentNode = null
        parent = null
        // Kept as a lambda so the scope is looked up through the ancestors on each call.
        dispatcher.calculateNestedScrollScope = { nestedCoroutineScope }
        dispatcher.scope = coroutineScope
    }

    override fun onDetach() {
        var ancestor: NestedScrollNode? = null
        // Returning false stops the traversal at the first match, so ancestor is the nearest one.
        traverseAncestors {
            ancestor = it
            false
        }
        parent = ancestor
        val dispatcher = dispatcher
        dispatcher.lastKnownParentNode = ancestor
        // Clears the dispatcher only if it still points at this node, leaving alone one that
        // another node has since claimed.
        if (dispatcher.nestedScrollNode === this) {
            dispatcher.nestedScrollNode = null
            dispatcher.scope = null
            dispatcher.calculateNestedScrollScope = detachedNestedScrollScope
        }
    }

    fun findParentNode(): NestedScrollNode? = if (isAttached) findNearestAncestor() else null

    // Prefers an active scope from the nearest ancestor, else the dispatcher's own scope.
    val nestedCoroutineScope: CoroutineScope?
        get() {
            // The lookup recurses, so an active scope found further up the chain wins over closer
            // ones. Each level otherwise falls back to its own dispatcher scope.
            val parentScope = findParentNode()?.nestedCoroutineScope
            if (parentScope != null && parentScope.isActive) {
                return parentScope
            }
            return dispatcher.scope
        }
}
