package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

// Holders and lambdas of the lowered settings section rows (SectionContentLambda.java).

/** Row measure policies (arrangement, vertical alignment). */
object RowLayouts {
    @JvmStatic fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer,
                                 @Suppress("UNUSED_PARAMETER") changed: Int): MeasurePolicy = LayoutCalls.row(arrangement, alignment, composer)
}

/** Updater.set of the composite key hash (keyHash, composer, setter, same composer). */
object KeyHashUpdater {
    @JvmStatic fun update(keyHash: Int, composer: Composer, setter: Function2<*, *, *>, @Suppress("UNUSED_PARAMETER") same: Composer) {
        @Suppress("UNCHECKED_CAST")
        UiNodeSetters.set(setter as Function2<*, *, Unit>, composer, keyHash)
    }
}

/** Holder of Modifier.semantics(mergeDescendants) { properties }. */
object ClickableHelpers {
    @JvmStatic
    fun clickable(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier =
        modifier.semantics(mergeDescendants) {
            @Suppress("UNCHECKED_CAST")
            (properties as Function1<SemanticsPropertyReceiver, Any?>).invoke(this)
        }
}

/** Kind 16: a row read as "label, description" by accessibility services. */
class LabelAction(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            16 -> (receiver as SemanticsPropertyReceiver).contentDescription = "$first, $second"
            else -> throw IllegalStateException("LabelAction: no body for kind $kind")
        }
        return Unit
    }
}

/** String resources, spacers and the leading icon of the settings rows. */
object UiPrimitives {
    @JvmStatic fun stringResource(id: Int, args: Array<Any?>, composer: Composer): String =
        callComposable(composer) {
            @Suppress("UNCHECKED_CAST")
            stringResource(id, *(args as Array<out Any>))
        }
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = ComposeUtils.spacer(modifier, composer, 0)
    /** The info icon in front of a row's title and description. */
    @JvmField val rowLeadingContent: ComposableLambdaWrapper = ComposableLambdaWrapper(6, false, InfoIconSlot())
}

/** The info icon slot. */
class InfoIconSlot : EditorLambda() {
    @Composable override fun Content(scope: Any?) = Icon(Icons.Filled.Info, null)
}

/** Holder of material3 Text at the lowered argument list (as Texts.text). */
object TextElements {
    @JvmStatic
    @JvmName("text")
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: androidx.compose.ui.text.font.FontStyle?,
        fontWeight: androidx.compose.ui.text.font.FontWeight?, letterSpacing: Long, decoration: androidx.compose.ui.text.style.TextDecoration?,
        align: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: androidx.compose.ui.text.TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = Texts.text(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, decoration, align, lineHeight, overflow, softWrap,
        maxLines, minLines, style, composer, changed, changed1, defaults)
}

/** Kind 11: a text inside a card, padded. */
class StringContentLambda(private val text: Any?, private val kind: Int) : EditorLambda() {
    @Composable override fun Content(scope: Any?) {
        when (kind) {
            11 -> Text(text as String? ?: "", Modifier.padding(16.dp))
            else -> throw IllegalStateException("StringContentLambda: no body for kind $kind")
        }
    }
}
