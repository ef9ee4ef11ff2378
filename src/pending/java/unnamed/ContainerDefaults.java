package unnamed;

import android.content.Context;
import android.os.Build;

public abstract class ContainerDefaults {


    public static final float DefaultSize = 20.0f;
}
