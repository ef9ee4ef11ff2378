package unnamed;

import android.content.Context;

/** Static holder (R8-merged); the app-start part reads the app language AppCompat stored. */
public final class Sentinel {
    private Sentinel() {}

    /** The stored per-app language tags (e.g. "de"), or null when none is stored. */
    public static String readLanguageTags(Context context) {
        String tags = ComposeHelpers.readAppLocales(context);
        return tags == null || tags.isEmpty() ? null : tags;
    }

    // layout-node setters and column alignment under the names LabelContent reads (Updater.set targets).
    public static final NodeSetter SET_MEASURE_POLICY = Alignments.SET_MEASURE_POLICY;
    public static final NodeSetter SET_LOCAL_MAP = Alignments.SET_LOCALS;
    public static final NodeSetter SET_HASH = Alignments.SET_KEY_HASH;
    public static final NodeSetter SET_MODIFIER = Alignments.SET_MODIFIER;
    public static final androidx.compose.ui.Alignment.Horizontal CENTER_HORIZONTALLY = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
    public static final androidx.compose.ui.Alignment.Vertical alignCenter = androidx.compose.ui.Alignment.Companion.getCenterVertically();
    public static final androidx.compose.ui.Alignment.Horizontal alignStart = androidx.compose.ui.Alignment.Companion.getStart();
    public static final NodeSetter setPolicy = Alignments.SET_MEASURE_POLICY;
    public static final NodeSetter setLocals = Alignments.SET_LOCALS;
    public static final NodeSetter setHash = Alignments.SET_KEY_HASH;
    public static final NodeSetter setModifier = Alignments.SET_MODIFIER;
}
