package unnamed;

import androidx.compose.runtime.saveable.SaverScope;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/** R8-merged Saver save functions; kind 20 saves a list of enum values (SettingsScreenKt.defaultStateLocal) as an ArrayList. */
public final class SaveLambda implements Function2<SaverScope, Object, Object> {
    private final byte kind;

    public SaveLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(SaverScope scope, Object value) {
        switch (kind) {
            case 20:
                return value == null ? null : new ArrayList<Object>((List<?>) value);
            default:
                throw new IllegalStateException("SaveLambda: no body for kind " + kind);
        }
    }
}
