package unnamed

/*
 * Glance library types under the names the widget files import.
 * Java files can't see these aliases; they use the real types.
 */

/** The id of a placed Glance widget, under the name the widget data loaders use. */
typealias WidgetId = androidx.glance.GlanceId

/** The size mode a widget's previews are drawn in (a SizeMode; Glance 1.1.1 has no own preview type). */
typealias PreviewSizeMode = androidx.glance.appwidget.SizeMode

/** The preview size mode built by wrapInSet: one responsive size. */
typealias WidgetInfo = androidx.glance.appwidget.SizeMode.Responsive

/** The size mode a widget declares. */
typealias WidgetSizeMode = androidx.glance.appwidget.SizeMode

/** The parameters handed to a Glance action callback, and their typed keys. */
typealias ActionParameters = androidx.glance.action.ActionParameters
typealias ActionKey<T> = androidx.glance.action.ActionParameters.Key<T>
