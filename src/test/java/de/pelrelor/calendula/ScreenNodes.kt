package de.pelrelor.calendula

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The Compose roots under [v], in tree order. */
fun composeRoots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
    ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } } ?: emptyList())

/** The texts that the Compose screens under [v] show, in tree order. */
fun screenTexts(v: View): List<String> {
    val out = mutableListOf<String>()
    fun visit(n: SemanticsNode) { n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }; n.children.forEach(::visit) }
    composeRoots(v).forEach { visit(it.semanticsOwner.unmergedRootSemanticsNode) }
    return out
}

/** Clicks the node under [v] that shows [text] (or the nearest clickable node around it). */
fun clickText(v: View, text: String) {
    fun find(n: SemanticsNode): SemanticsNode? {
        if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) return n
        return n.children.firstNotNullOfOrNull(::find)
    }
    var node = composeRoots(v).firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) } ?: error("no \"$text\" on screen: ${screenTexts(v)}")
    while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent ?: error("\"$text\" is not clickable")
    node.config[SemanticsActions.OnClick].action!!.invoke()
}

/** The semantics nodes of [activity]'s window and of the dialogs' windows (WindowManagerGlobal's views), in tree order. */
fun windowNodes(activity: android.app.Activity): List<SemanticsNode> {
    val out = mutableListOf<SemanticsNode>()
    fun visit(n: SemanticsNode) { out += n; n.children.forEach(::visit) }
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
    (listOf(activity.window.decorView) + views.filterIsInstance<View>()).distinct().flatMap(::composeRoots).forEach { visit(it.semanticsOwner.unmergedRootSemanticsNode) }
    return out
}

/** The texts of [windowNodes]. */
fun windowTexts(activity: android.app.Activity): List<String> =
    windowNodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() }

/** Clicks the first (or [last]) node of [windowNodes] showing [text] as text or description (or its nearest clickable ancestor). */
fun clickWindowText(activity: android.app.Activity, text: String, last: Boolean = false) {
    val node = windowNodes(activity).let { if (last) it.asReversed() else it }.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        || n.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it == text } == true }
        ?: error("no \"$text\" on screen: ${windowTexts(activity)}")
    var n: SemanticsNode? = node
    while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
    checkNotNull(n) { "\"$text\" is not clickable" }.config[SemanticsActions.OnClick].action!!.invoke()
}
