/*
 * Acts as a one-argument Kotlin function reference that turns semicolon-separated "id=style" text
 * into a map from Long ids to AlertStyle values. Each entry is split, trimmed, parsed and looked
 * up, and only entries that pass every check become pairs for the final map.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.ArrayList;
import java.util.List;

// Parses "id=style;id=style" text into a map of ids to alert styles, skipping malformed entries.
public final class AlertStyleParser extends FunctionReferenceImpl implements Function1 {

    /**
     * Shared instance; the constructor arguments only describe the referenced function for Kotlin
     * reflection: arity 1, owner RingModeResolver, name and JVM signature.
     */
    public static final AlertStyleParser INSTANCE = new AlertStyleParser(1, RingModeResolver.class, "parseAlertStyles", "parseAlertStyles(Ljava/lang/String;)Ljava/util/Map;", 1);

    @Override
    public final Object invoke(Object obj) {
        Iterable<String> entries;
        String str = (String) obj;
        if (str != null) {
            entries = StringTrimmer.split(str, new String[]{";"}, 6);
        } else {
            entries = null;
        }
        // A null input falls back to an empty iterable, so the result is then an empty map.
        if (entries == null) {
            entries = EmptyItems.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        for (String entry : entries) {
            List keyValue = StringTrimmer.split(entry, new String[]{"="}, 6);
            Pair pair = null;
            // Exactly two parts are required, so "4=a=b" or a bare "4" is dropped; " 4 = S " with
            // a style name S that fromName recognizes yields the pair (4, S).
            if (keyValue.size() == 2) {
                Long id = NumberParsing.parseLongOrNull(StringTrimmer.trim((String) keyValue.get(0)).toString());
                if (id != null) {
                    String styleName = StringTrimmer.trim((String) keyValue.get(1)).toString();
                    AlertStyle.Companion.getClass();
                    AlertStyle alertStyle = AlertStyle.fromName(styleName);
                    if (alertStyle != null) {
                        pair = new Pair(id, alertStyle);
                    }
                }
            }
            if (pair != null) {
                arrayList.add(pair);
            }
        }
        return IntMath.toMap(arrayList);
    }

    public AlertStyleParser(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
