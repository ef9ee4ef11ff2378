package unnamed

import android.os.Build
import android.util.Patterns
import android.widget.EdgeEffect
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.room.RoomDatabase
import java.util.concurrent.Executor

@JvmField
var firstIcon: IconVector? = null

@JvmField
var secondIcon: IconVector? = null

const val DEFAULT_FLAGS = 0

@JvmField
var thirdIcon: IconVector? = null

@JvmField
var fourthIcon: IconVector? = null

@JvmField
var fifthIcon: IconVector? = null

@Composable
fun EmailInputField(
    position: TextPosition,
    onSubmit: ContentModifier,
    onCancel: ContentSlot
) {
    val email = SaveableStates.rememberSaved(arrayOf()) { StateFactory.mutableState("") }
    // Validation runs again only when the text changes. Trimming lets surrounding spaces still
    // pass the pattern.
    val isValidEmail = remember(email.value) {
        Patterns.EMAIL_ADDRESS.matcher(email.value.trim()).matches()
    }

    val outlineColor = LocalTheme.current.colorScheme.primary
    val shape = positionedShape(position, 22f, 6f)

    CardSurface(
        modifier = Modifier
            .fillMaxWidth()
            .then(positionModifier(position)),
        shape = shape,
        color = outlineColor
    ) {
        EmailFieldContent(email, isValidEmail, onSubmit, onCancel)
    }
}

@Composable
fun StatusSelector(
    status: StatusType,
    onStatusChange: ContentModifier
) {
    val icon = CalendarIcons.statusIcon()
    val label = GenericTextEntryBuilder.get(R.string.entry_status)

    val options = listOf(
        StatusType.Busy to GenericTextEntryBuilder.get(R.string.status_busy),
        StatusType.Free to GenericTextEntryBuilder.get(R.string.status_free)
    )

    // The option order here is the order shown, Busy before Free.
    StatusSelectorBody(icon, label, options, status, onStatusChange, null, false)
}

fun runInChildScope(
    block: ComposableFunction,
    continuation: ResumeContinuation
): Any? {
    val scope = ChildScope(continuation, continuation.context())
    return CoroutineStarter.startUndispatched(scope, true, scope, block)
}

@Composable
fun ActionButton(
    entry: CalendarEntry,
    color: Long,
    onClick: ContentSlot,
) {
    val icon = AlarmIcons.alarmIcon()
    val label = GenericTextEntryBuilder.get(R.string.entry_actions)

    LabelText(
        icon = icon,
        label = label,
        color = color,
        onClick = onClick,
        content = { ActionButtonContent(entry) }
    )
}

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun createTableFlow(
    database: RoomDatabase,
    inTransaction: Boolean,
    tableNames: Array<String>,
    block: ContentModifier
): TableFlow {
    val invalidationTracker = database.invalidationTracker
    // Copies the array so later changes to the caller's array cannot alter the tables resolved
    // here.
    val requestedNames = tableNames.copyOf()
    val observedTables = invalidationTracker.c
    val resolved = observedTables.resolveTables(requestedNames)
    val resolvedNames = resolved.first
    val tableIds = resolved.second

    val sourceFlow = FlowAdapter(TableCallback(observedTables, tableIds, resolvedNames, null))
    // A remote invalidation flow exists only when the tracker has a client; local invalidations
    // are then merged with it before duplicates are dropped.
    val remoteFlow = invalidationTracker.i?.let { client ->
        RemoteInvalidationFlow(client.invalidationFlow, resolvedNames)
    }
    val tableFlow = CommonHelpers.distinct(
        remoteFlow?.let {
            FlowCombiner.combine(sourceFlow, it)
        } ?: sourceFlow,
        -1
    )

    return TableFlow(tableFlow, database, inTransaction, block)
}

@Composable
fun DateListSection(
    items: List<Any>,
    selected: Long?,
    onSelect: ContentModifier,
    onDismiss: ContentSlot,
    onAction: ContentSlot
) {
    CommonHelpers.showChoiceDialog(
        title = GenericTextEntryBuilder.get(R.string.entry_actions),
        onDismiss = onDismiss,
        prefix = false,
        showTop = false,
        header = null,
        content = {
            DateListContent(items, selected, onSelect, onAction)
        }
    )
}

fun <T : Enum<T>> createEnumSetting(
    defaultValue: T,
    key: String,
    entries: List<Any>
): EnumSetting<T> {
    // The same key is shared by the setting, its helper and its default, so all three read and
    // write one stored value.
    val preferenceKey = PreferenceKey<T?>(key)
    return EnumSetting<T>(
        key,
        defaultValue,
        ValueType.STRING,
        preferenceKey,
        EnumSettingHelper(preferenceKey, entries, defaultValue),
        EnumSettingDefault(preferenceKey)
    )
}

@Composable
fun DurationLabel(
    color: Int?,
    fallbackColor: Int?,
    tinted: Boolean,
    showReminder: Boolean,
    onClick: ContentSlot,
) {
    val resolvedColor = color ?: fallbackColor
    val icon = CalendarIcons.durationIcon()
    val label = GenericTextEntryBuilder.get(R.string.settings_category_calendar)
    // The contrasting color is used only when tinted and a color resolved, with color taking
    // precedence over fallbackColor. DurationContent still receives the unresolved color.
    val labelColor = if (tinted && resolvedColor != null) {
        ColorPacking.contrastingColor(resolvedColor, LocalFlag.current, ColorPacking.LocalColorFlag.current)
    } else {
        LocalTheme.current.colorScheme.defaultTint
    }

    LabelText(
        icon = icon,
        label = label,
        color = labelColor,
        onClick = onClick,
        content = {
            DurationContent(tinted, color, showReminder)
        }
    )
}

@Composable
fun notificationSize(): Float {
    val fontSize = LocalTheme.current.typography.body.span.fontSize
    if (!TextUnits.isSpecified(fontSize)) {
        return 32f
    }
    // Font size in pixels plus 8, e.g. 16sp at density 2 and font scale 1 gives 32 + 8 = 40. An
    // unspecified font size falls back to a fixed 32.
    return with(LocalDensity.current) { fontSize.toPx() } + 8f + 0f
}

@Composable
fun ListSelectionDialog(
    items: List<Any>,
    selected: Int?,
    headerVisible: Boolean,
    enabled: Boolean,
    onItemSelect: ComposableFunction,
    onChange: ContentModifier,
    onHeaderClick: ContentSlot,
    onDismiss: ContentSlot
) {
    val flag = LocalFlag.current
    val label = GenericTextEntryBuilder.get(R.string.settings_category_calendar)

    CommonHelpers.showChoiceDialog(
        title = label,
        onDismiss = onDismiss,
        header = {
            ListDialogBackground(headerVisible, onHeaderClick)
        },
        content = {
            ListDialogContent(items, selected, onItemSelect, onDismiss, flag, onChange, enabled)
        }
    )
}

/**
 * An executor that already wraps a dispatcher is unwrapped to it rather than being wrapped a
 * second time.
 */
fun Executor.asCoroutineDispatcher(): CoroutineDispatcher = when (this) {
    is DispatcherExecutor -> g
    else -> ExecutorDispatcher(this)
}

@Composable
fun WrapWithSurface(
    surface: Surface,
    content: ComposableLambdaWrapper
) {
    ContainerRefresh(surface, content)
}

@Composable
fun ToggleContainer(
    state: ToggleState,
    enabled: Boolean,
    content: ComposableLambdaWrapper
) {
    ConditionalRefresh(state, enabled, content)
}

fun loadCachedItems(
    source: ItemSource,
    index: Int,
    constraints: Long,
    lookup: Lookup,
    offset: Long,
    meta: ItemMeta,
    holder: CacheHolder,
    span: Int,
    cache: CacheStore
): ItemGroup {
    val key = lookup.keyAt(index)
    @Suppress("UNCHECKED_CAST")
    val items = cache.get(index) as List<Any?>? ?: run {
        val measurables = source.itemsAt(index)
        val results = measurables.map { (it as BaseItem).measure(constraints) }
        cache.put(index, results)
        results
    }
    return ItemGroup(index, span, items, offset, key, meta, holder)
}

fun CoroutineContext2.ensureDispatcher(): ScopeHolder {
    // Adds a default element only when none is present, so an existing one is never replaced.
    val existing = this[ElementKey.Default]
    return ScopeHolder(
        when {
            existing == null -> plus(ContextFactory.create())
            else -> this
        }
    )
}

// Halves each of the two 32-bit values packed into this Long.
fun Long.swapIntHalves(): Long =
    (this shl 32 shr 33 and 4294967295L) or (this shr 33 shl 32)

@Composable
fun LabeledTextField(
    text: String,
    position: TextPosition,
    expanded: Boolean,
    onExpandedChange: ContentModifier,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    singleLine: Boolean = false,
    content: ComposableLambdaWrapper
) {
    // The modifier parameter is not applied; the column always uses the plain Modifier.
    Column {
        // An expanded field always puts its text row at the top, whatever position was passed.
        val textPosition = if (expanded) TextPosition.Top else position
        // Keyed on both values so the click handler always toggles from the current expanded
        // state.
        val onRowClick: ContentSlot = remember(onExpandedChange, expanded) {
            ExpandToggle(onExpandedChange, expanded)
        }

        TextRow(
            text = text,
            position = textPosition,
            toggled = null,
            prefix = placeholder,
            marquee = false,
            hidden = false,
            clipboard = null,
            testMode = null,
            displacement = 0f,
            rtl = false,
            trailing = null,
            size = null,
            onClick = onRowClick,
            constrain = singleLine
        )

        val alignmentStart = FieldHelper.start()
        val alignmentEnd = FieldHelper.end()
        val leadingIcons = null

        TextFieldHost(
            state = LayoutDefaults.Container,
            isFocused = expanded,
            theme = null,
            leadingIcons = alignmentStart,
            trailingIcons = alignmentEnd,
            supporting = leadingIcons,
            content = {
                LabeledFieldTrailing(content)
            }
        )
    }
}

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun RoomDatabase.selectDatabaseContext(
    inTransaction: Boolean,
    continuation: TaskContinuation
): CoroutineContext2? {
    if (!inCompatibilityMode()) {
        return coroutineScope.m()
    }

    // In compatibility mode a transaction element already in the calling context is rejected
    // through Lock.reject() and null is returned instead of a context.
    val transactionElement = continuation.context()[TransactionElement.Key]
    if (transactionElement != null) {
        Lock.reject()
        return null
    }

    // Otherwise transactional work runs on the transaction context and reads run on the query
    // context.
    return if (inTransaction) transactionContext else queryContext
}

@Composable
fun CheckboxRow(
    isChecked: Boolean,
    isEnabled: Boolean,
    onPrimaryAction: ContentSlot,
    onSecondaryAction: ContentSlot,
    onToggleAction: ContentSlot,
) {
    // The menu starts closed. The open and close lambdas are remembered so the same instances are
    // kept across recompositions.
    val state = remember { StateFactory.mutableState(false) }

    Box {
        val openMenu: ContentSlot = remember { { state.value = true } }
        SwitchHost(onClick = openMenu, content = { CheckboxIcon() })

        val closeMenu: ContentSlot = remember { { state.value = false } }
        SwitchRow(state = state.value, onDismiss = closeMenu, content = {
            CheckboxContent(isEnabled, onPrimaryAction, onSecondaryAction, isChecked, onToggleAction, state)
        })
    }
}

val EdgeEffect.distance: Float
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        EdgeEffectApi31.distance(this)
    } else 0f
