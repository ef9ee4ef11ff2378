package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import de.pelrelor.calendula.R
import java.util.Locale

/**
 * What GlanceWidgetHelpers' lowered composables and lambda classes call: the library pieces
 * whose JVM names Java cannot write (value-class arguments, `$default` bridges), and the bodies of
 * its composable lambdas. Colours come packed as Long, Dp as Float.
 */
object GlanceWidgetHelpersParts {

    private fun origin(packed: Long): TransformOrigin =
        TransformOrigin(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

    @JvmStatic
    fun roundedCorner(dp: Float): Shape = RoundedCornerShape(dp.dp)

    @JvmStatic
    fun contentColorFor(color: Long, composer: Composer): Long =
        callComposable(composer) { contentColorFor(Color(color.toULong())).value.toLong() }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun scaleIn(spec: FiniteAnimationSpec<*>, initialScale: Float, origin: Long): EnterTransition =
        scaleIn(spec as FiniteAnimationSpec<Float>, initialScale, origin(origin))

    /** fadeIn(spec, initialAlpha) with the `$default` bits of the call (bit 1: alpha default 0). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun fadeIn(spec: FiniteAnimationSpec<*>, initialAlpha: Float, defaults: Int): EnterTransition =
        fadeIn(spec as FiniteAnimationSpec<Float>, if (defaults and 2 != 0) 0f else initialAlpha)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun fadeOut(spec: FiniteAnimationSpec<*>, targetAlpha: Float, defaults: Int): ExitTransition =
        fadeOut(spec as FiniteAnimationSpec<Float>, if (defaults and 2 != 0) 0f else targetAlpha)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun expandVertically(spec: FiniteAnimationSpec<*>): EnterTransition =
        expandVertically(spec as FiniteAnimationSpec<androidx.compose.ui.unit.IntSize>)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun shrinkVertically(spec: FiniteAnimationSpec<*>): ExitTransition =
        shrinkVertically(spec as FiniteAnimationSpec<androidx.compose.ui.unit.IntSize>)

    /** The scale part of an exit transition: scale down to [scale] around [origin]. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun scale(scale: Float, origin: Long, spec: FiniteAnimationSpec<*>): ExitTransition =
        scaleOut(spec as FiniteAnimationSpec<Float>, scale, origin(origin))

    /** The exit transition made of the given parts (fade, slide, size change, scale); the callers give only a scale. */
    @JvmStatic
    fun exitTransition(fade: ExitTransition?, slide: ExitTransition?, changeSize: ExitTransition?, scale: ExitTransition?,
                       hold: Any?, effects: Any?, defaults: Int): ExitTransition {
        var exit = ExitTransition.None
        for (part in listOfNotNull(fade, slide, changeSize, scale)) exit += part
        return exit
    }

    @JvmStatic
    fun setTransformOrigin(scope: GraphicsLayerScope, origin: Long) {
        scope.transformOrigin = origin(origin)
    }

    /** A layout without children taking all the space it is allowed (BasicText's empty policy). */
    @JvmField
    val emptyMeasurePolicy: MeasurePolicy = MeasurePolicy { _, constraints ->
        layout(constraints.maxWidth, constraints.maxHeight) {}
    }

    @JvmStatic
    fun currentLocale(composer: Composer): Locale = callComposable(composer) {
        LocalConfiguration.current.locales[0] ?: Locale.getDefault()
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun produceState(initial: Any?, key: Any?, producer: Function2<*, *, *>, composer: Composer): State<Any?> =
        callComposable(composer) {
            produceState(initial, key, producer as suspend ProduceStateScope<Any?>.() -> Unit)
        }

    private fun slot(content: Any?): (@Composable () -> Unit)? {
        if (content == null) return null
        @Suppress("UNCHECKED_CAST")
        val body = content as Function2<Composer, Int, Any?>
        return { body.invoke(currentComposer, 0) }
    }

    /** AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title, text, ...colors). */
    @JvmStatic
    fun alertDialog(onDismiss: Function0<*>, confirmButton: Any?, modifier: Modifier?, dismissButton: Any?,
                    title: Any?, text: Any?, shape: Any?, containerColor: Long, iconColor: Long, titleColor: Long,
                    textColor: Long, properties: Any?, composer: Composer, changed: Int, defaults: Int) =
        callComposable(composer) {
            AlertDialog(
                onDismissRequest = { onDismiss.invoke() },
                confirmButton = slot(confirmButton) ?: {},
                modifier = modifier ?: Modifier,
                dismissButton = slot(dismissButton),
                title = slot(title),
                text = slot(text),
            )
        }

    @JvmStatic
    fun dismissButton(onDismiss: Function0<*>, composer: Composer) = callComposable(composer) {
        TextButton(onClick = { onDismiss.invoke() }) { Text(stringResource(R.string.action_cancel)) }
    }

    @JvmStatic
    fun dialogTitle(title: String, composer: Composer) = callComposable(composer) { Text(title) }

    /** The message, then the two choices: yes hands true to [onConfirm], no hands false. */
    @JvmStatic
    fun choiceDialogBody(message: String?, confirmEnabled: Boolean, onConfirm: Function1<*, *>,
                         dismissEnabled: Boolean, composer: Composer) = callComposable(composer) {
        @Suppress("UNCHECKED_CAST")
        val choose = onConfirm as Function1<Any?, Any?>
        Column {
            if (message != null) Text(message, Modifier.padding(bottom = 8.dp))
            TextButton(onClick = { choose.invoke(true) }, enabled = confirmEnabled, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(android.R.string.yes))
            }
            TextButton(onClick = { choose.invoke(false) }, enabled = dismissEnabled, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(android.R.string.no))
            }
        }
    }

    /** drawLabeledIcon's content on its dark surface: the icon (a text glyph) and the label. */
    @JvmStatic
    fun labeledIcon(icon: String, title: Function1<*, *>, contentDescription: String, colorScheme: ColorScheme?,
                    composer: Composer, changed: Int) = callComposable(composer) {
        @Suppress("UNCHECKED_CAST")
        val label = (title as Function1<Any?, Any?>).invoke(contentDescription)?.toString() ?: contentDescription
        val color = colorScheme?.surface ?: MaterialTheme.colorScheme.surface
        Row(Modifier.padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(icon, color = color, style = MaterialTheme.typography.titleLarge)
            Spacer(Modifier.width(12.dp))
            Text(label, color = color, style = MaterialTheme.typography.bodyMedium)
        }
    }

    /** A snackbar-like panel: optional progress, the text, optional action ([label], [onClick]). */
    @JvmStatic
    fun expandablePanel(label: String?, onClick: Function0<*>?, progress: Float, containerColor: Long,
                        contentColor: Long, text: String, composer: Composer) = callComposable(composer) {
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = Color(containerColor.toULong()),
            contentColor = Color(contentColor.toULong()),
        ) {
            Row(Modifier.padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                if (!progress.isNaN()) {
                    CircularProgressIndicator(progress = { progress }, modifier = Modifier.size(20.dp))
                    Spacer(Modifier.width(12.dp))
                }
                Text(text, Modifier.weight(1f))
                if (label != null && onClick != null) {
                    TextButton(onClick = { onClick.invoke() }) { Text(label) }
                }
            }
        }
    }

    /** A full-screen dialog: a bar with close and [title], then [content] (a lowered `ColumnScope.() -> Unit`). */
    @JvmStatic
    fun fullScreenDialog(title: String, onDismiss: Function0<*>, modifier: Modifier?, content: Any?, composer: Composer) =
        callComposable(composer) {
            @Suppress("UNCHECKED_CAST")
            val body = content as Function3<Any?, Composer, Int, Any?>
            Dialog(onDismissRequest = { onDismiss.invoke() },
                properties = DialogProperties(usePlatformDefaultWidth = false)) {
                Surface((modifier ?: Modifier).fillMaxSize()) {
                    Column {
                        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                            TextButton(onClick = { onDismiss.invoke() }) { Text(stringResource(R.string.action_close)) }
                            Text(title, style = MaterialTheme.typography.titleLarge)
                        }
                        body.invoke(this, currentComposer, 0)
                    }
                }
            }
        }

    /** The zone picker: the search field, then (without a query) the current zone and the pinned zones, then the results. */
    @JvmStatic
    fun timeZonePicker(onDismiss: Function0<*>, onZoneSelected: Function1<*, *>, queryState: MutableState<*>,
                       title: String, currentLabel: String, pinned: List<*>, results: List<*>, hasQuery: Boolean,
                       composer: Composer) = callComposable(composer) {
        @Suppress("UNCHECKED_CAST")
        val query = queryState as MutableState<String>
        @Suppress("UNCHECKED_CAST")
        val select = onZoneSelected as Function1<Any?, Any?>
        Column(Modifier.padding(horizontal = 16.dp)) {
            OutlinedTextField(
                value = query.value,
                onValueChange = { query.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(title) },
                singleLine = true,
            )
            Spacer(Modifier.size(8.dp))
            val rows = if (hasQuery) results else pinned + results
            LazyColumn {
                if (!hasQuery) {
                    item { Text(currentLabel, Modifier.padding(vertical = 8.dp), style = MaterialTheme.typography.labelLarge) }
                }
                items(rows.size) { index ->
                    val zone = rows[index] as GlanceWidgetHelpers.TimeZoneItem
                    GlanceWidgetHelpers.showListItemRow(zone, StatusType.positionOf(index, rows.size), false, {
                        select.invoke(zone.id)
                        onDismiss.invoke()
                    }, currentComposer, 0)
                }
            }
        }
    }

    /** A time zone row: its name and its offset label. */
    @JvmStatic
    fun zoneListItem(name: String, position: StatusType, label: String, onClick: Function0<*>, selected: Boolean,
                     composer: Composer) = callComposable(composer) {
        ListItem(
            headlineContent = { Text(name) },
            supportingContent = { Text(label) },
            modifier = Modifier.fillMaxWidth().clickable { onClick.invoke() },
            colors = if (selected) ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
            else ListItemDefaults.colors(),
        )
    }
}
