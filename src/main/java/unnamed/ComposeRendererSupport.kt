package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Column
import de.pelrelor.calendula.R
import java.text.NumberFormat
import java.util.Locale

// Pieces of the lowered settings labels (ComposeRenderer.java).

/** A text size step and its size in sp (packed TextUnit). */
class TextScaleOption(@JvmField val size: Long)

/** The text size steps, one per WidgetSize constant in order. */
object TextScaleOptions {
    @JvmField val options: List<TextScaleOption> = listOf(14f, 16f, 18f).map { TextScaleOption(packSp(it)) }

    private fun packSp(value: Float): Long = (1L shl 32) or (java.lang.Float.floatToRawIntBits(value).toLong() and 0xffffffffL)
}

/** Holder: the value of a packed TextUnit. */
object zu3 {
    @JvmStatic fun c(packed: Long): Float = java.lang.Float.intBitsToFloat((packed and 0xffffffffL).toInt())
}




/** A boxed TextAlign (vq3(3) = centered). */
class vq3(value: Int) : TextAlignValue(value)

/** The icon of a page in the drawer. */
object PageIndicator {
    @JvmStatic fun render(icon: ImageVector?, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer,
                          @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int) = callComposable(composer) {
        if (icon != null) Icon(icon, contentDescription, modifier ?: Modifier, if (tint == 0L) LocalContentColor.current else Color(tint.toULong()))
    }
}

/** Numbers in the current locale. */
object DecimalFormatter {
    @JvmStatic fun format(value: Int, composer: Composer): String = NumberFormat.getInstance(EditorDefaults.currentLocale(composer)).format(value)
}

/** Names of text sizes and languages. */
object NameFormatter {
    @JvmStatic fun format(size: WidgetSize, @Suppress("UNUSED_PARAMETER") composer: Composer): String =
        size.name.lowercase().replaceFirstChar { it.uppercase() }

    /** A language or region name with its first letter in upper case (as the locale writes it). */
    @JvmStatic fun capitalizeLocaleName(name: String, composer: Composer): String {
        val locale = EditorDefaults.currentLocale(composer)
        return name.replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
    }
}

/** How lists are sorted. */
enum class SortOrder { NameAscending, NameDescending, NewestFirst, OldestFirst }

/** Row density of lists. */
enum class vv3 { Compact, Default, Comfortable }

/** An account sign-in provider. */
interface SignInProvider

object FirstLoginProvider : SignInProvider
object SecondLoginProvider : SignInProvider
object ThirdLoginProvider : SignInProvider
object ProofreadingState : SignInProvider

class LoginProviders {
    /** Signing in with a user name and password. */
    class Credentials : SignInProvider
}

/** Titles of the sign-in providers: the string ids that ComposeRenderer's kind 18 shows for each. */
object ProviderLabels {
    @JvmField val labels: Map<SignInProvider, String> = emptyMap()

    @JvmStatic fun titleRes(provider: SignInProvider): Int = when (provider) {
        FirstLoginProvider -> 2131821228
        SecondLoginProvider -> 2131821224
        ThirdLoginProvider -> 2131821230
        ProofreadingState -> 2131821222
        else -> 2131821226
    }
}

/** Shared composable constants (R8-merged singletons). */
object ComposableSingletons {
    /** A small vertical gap. */
    @JvmField val content: ComposableLambdaWrapper = ComposableLambdaWrapper(8, false, GapSlot())
}

class GapSlot : EditorLambda() {
    @Composable override fun Content(scope: Any?) = Spacer(Modifier.height(8.dp))
}
