package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class ModifierExtensions {


    public static final AtomicInteger counter = new AtomicInteger(0);
}
