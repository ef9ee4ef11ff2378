/*
 * Supplies a Random kept per thread in an IndexedThreadLocal, cast on each read.
 */
package unnamed;

import java.util.Random;

public final class RandomProvider extends PlatformRandomBase {

    public final IndexedThreadLocal threadLocalRandom = new IndexedThreadLocal(1);

    @Override
    public final Random getRandom() {
        Object obj = this.threadLocalRandom.get();
        return (Random) obj;
    }
}
