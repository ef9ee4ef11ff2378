package unnamed

/*
 * Glance and coroutine library types under the names the widget files import.
 * Java files can't see these aliases; they use the real types.
 */

/** The id of a placed Glance widget. */
typealias as1 = androidx.glance.GlanceId

/** Same as [as1], under the name the widget data loaders use. */
typealias WidgetId = androidx.glance.GlanceId

/** Glance's size modes: jd4 = SizeMode, id4 = SizeMode.Single, hd4 = SizeMode.Responsive. */
typealias jd4 = androidx.glance.appwidget.SizeMode
typealias id4 = androidx.glance.appwidget.SizeMode.Single
typealias hd4 = androidx.glance.appwidget.SizeMode.Responsive

/** The size mode a widget's previews are drawn in (a SizeMode; Glance 1.1.1 has no own preview type). */
typealias PreviewSizeMode = androidx.glance.appwidget.SizeMode

/** The preview size mode built by wrapInSet: one responsive size. */
typealias WidgetInfo = androidx.glance.appwidget.SizeMode.Responsive

/** The size mode a widget declares. */
typealias WidgetSizeMode = androidx.glance.appwidget.SizeMode

/** Glance's preferences state definition (the `appWidget-<id>` DataStore). */
typealias za2 = androidx.glance.state.PreferencesGlanceStateDefinition

/** The parameters handed to a Glance action callback, and their typed keys. */
typealias ActionParameters = androidx.glance.action.ActionParameters
typealias ActionKey<T> = androidx.glance.action.ActionParameters.Key<T>

/** A coroutine scope. */
typealias bp0 = kotlinx.coroutines.CoroutineScope

/** Glance modifiers and row scopes. */
typealias ds1 = androidx.glance.GlanceModifier
typealias ix3 = androidx.glance.layout.RowScope

/** A Glance image. */
typealias sf = androidx.glance.ImageProvider

/** A Glance action. */
typealias mx3 = androidx.glance.action.Action
