package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.datetime.Instant;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;

/** R8-merged static holder: Updater.set (N), stringResource (S, T), Spacer (f), Rect from offset and size (c), kotlinx-datetime conversions (V, U, h), Room's columnIndexOf (n). */
public final class io3 {
    private io3() {}

    public static void N(Function2<?, ?, Unit> setter, Composer composer, Object value) { UiNodeSetters.set(setter, composer, value); }
    /** Updater(composer) between the node setters: nothing to do. */
    public static Composer J(Composer composer) { return composer; }
    public static String S(int id, Composer composer) { return StringResources_androidKt.stringResource(id, composer, 0); }
    public static String T(int id, Object[] args, Composer composer) { return StringResources_androidKt.stringResource(id, args, composer, 0); }
    public static void f(Modifier modifier, Composer composer, int changed) { SpacerKt.Spacer(modifier, composer, changed); }

    /** Rect(offset, size) from the packed Offset and Size. */
    public static Rect c(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) offset);
        return new Rect(left, top, left + Float.intBitsToFloat((int) (size >> 32)), top + Float.intBitsToFloat((int) size));
    }

    public static LocalDateTime V(Instant instant, TimeZone zone) { return TimeZoneKt.toLocalDateTime(instant, zone); }
    public static Instant U(LocalDateTime dateTime, TimeZone zone) { return TimeZoneKt.toInstant(dateTime, zone); }
    public static Instant h(LocalDate date, TimeZone zone) { return TimeZoneKt.atStartOfDayIn(date, zone); }

    /** The index of the named column, or -1. */
    public static int n(SQLiteStatement statement, String name) { return SQLiteStatementUtil.columnIndexOf(statement, name); }
}
