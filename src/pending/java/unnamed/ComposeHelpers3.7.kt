package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

abstract class ComposeHelpers3 {

    companion object {

        /**
         * Renders the entries, then an input row and a caption below them.
         */
        @JvmStatic
        @Composable
        fun renderItems(
            list: List<PersonEntry>,
            two: Boolean,
            scope: WidgetScope,
            inputAction: ContentSlot
        ) {
            // The input row counts as one more position after the entries
            val count = list.size + 1

            list.forEachIndexed { index, entry ->
                val status: StatusType = ContextUtils.statusAt(index, count)
                // Keyed on scope and entry, so each item keeps its action objects across
                // recompositions until one of them changes.
                val itemAction = remember(scope, entry) { ItemAction(scope, entry, 26.toByte()) }
                val itemTask = remember(scope, entry) { TaskRunner(scope, entry, 9.toByte()) }
                PersonItem(entry, status, itemAction, itemTask)
            }

            // The input row takes the last position, index list.size of count. With 2 entries,
            // count is 3 and the row is index 2.
            val lastStatus: StatusType = ContextUtils.statusAt(list.size, count)
            val columnAction = remember(scope) { ColumnSlot(scope, 2.toByte()) }
            EmailInputField(lastStatus, columnAction, inputAction)

            // Fixed 8-unit gap between the input row and the caption.
            ComposeRuntime.spacer(SizeModifiers.height(EmptyModifier2.instance, 8.0f))

            val label = ResourceStrings.load(if (two) 2131820797 else 2131820798)
            val style = ThemeLocals.theme.current.typography.caption
            val color = ThemeLocals.theme.current.colors.secondaryText
            TextLabels.text(
                label,
                ListUtils.padding(EmptyModifier2.instance, 4.0f),
                color,
                style = style
            )
        }

        /**
         * Renders a full-width canvas of the given height, drawn with the given color.
         */
        @JvmStatic
        @Composable
        fun renderSpacer(
            modifier: UiModifier = EmptyModifier2.instance,
            thickness: Float = 1.0f,
            color: Long = ThemeColors.shade(24)
        ) {
            val lineModifier = SizeModifiers.height(SizeModifiers.fillWidth(modifier, 1.0f), thickness)
            val onDraw = remember(color) { LineDrawer(thickness, color, 0.toByte()) }
            DrawSurfaces.canvas(lineModifier, onDraw)
        }

        /**
         * Gets all LocaleInfo values matching a bitmask.
         */
        @JvmStatic
        fun filterByMask(mask: Int): Set<LocaleInfo> {
            val matches = ArrayList<LocaleInfo>()
            val entries: UserContext = LocaleInfo.all

            val iterator = ListIterator2(entries, 0.toByte())

            while (iterator.hasNext()) {
                val entry = iterator.next() as LocaleInfo
                // flagBit is treated as 1-based, so a flag of 1 tests bit 0 and a flag of 3 tests
                // bit 2 (value 4). A mask of 0 matches nothing and returns an empty set.
                if ((mask and (1 shl (LocaleUtils.flagBit(entry) - 1))) != 0) {
                    matches.add(entry)
                }
            }

            return CollectionUtils.toSet(matches)
        }

        /**
         * Shows a dialog with confirm and dismiss actions.
         */
        @JvmStatic
        @Composable
        fun renderCard(
            messageId: Int,
            onConfirm: ContentSlot,
            onDismiss: ContentSlot
        ) {
            ListUtils.alertDialog(
                onDismissRequest = onDismiss,
                confirmButton = ComposableLambdas.remember(364815456, DialogButton(onConfirm, 11.toByte())),
                dismissButton = ComposableLambdas.remember(-175614050, DialogButton(onDismiss, 12.toByte())),
                title = DialogSingletons.title,
                text = ComposableLambdas.remember(1161225339, MessageText(messageId, 0.toByte()))
            )
        }

        /**
         * Finds an enum value by name, falling back to the given default.
         */
        @JvmStatic
        fun findEnumByName(default: Enum<*>, name: String, values: List<*>): Enum<*> {
            // Every element of values must be an Enum or the cast throws. Names are compared
            // case-sensitively, and the first match wins if names repeat. An empty list or no
            // match returns default.
            val match = values.firstOrNull { value -> (value as Enum<*>).name == name } as Enum<*>?
            return (match) ?: default
        }

        @JvmField
        var cachedIconA: CalendarFieldHolder? = null

        @JvmField
        var cachedIconB: CalendarFieldHolder? = null

    }

    /**
     * Defaults for subclasses: a property is disabled, and reading or writing it throws unless
     * overridden.
     */
    open fun isEnabled(property: PropertyRef): Boolean = false
    open fun getValue(property: PropertyRef): Any = throw IllegalStateException("")
    open fun setValue(property: PropertyRef, value: Any?): Unit = throw IllegalStateException("")
}
