/*
 * Immutable holder pairing a ContentModifier key with a ContentModifier value, exposed through the
 * Keyed getters, with a ComposeLambdaWrapper kept alongside them.
 */
package unnamed;

public final class KeyedEntry implements Keyed {
    @Override
    public final ContentModifier getValue() {
        return value;
    }

    @Override
    public final ContentModifier getKey() {
        return key;
    }

    public final ContentModifier key;
    public final ContentModifier value;
    public final ComposeLambdaWrapper info;


    public KeyedEntry(ContentModifier key,
                      ContentModifier value,
                      ComposeLambdaWrapper info) {
        this.key = key;
        this.value = value;
        this.info = info;
    }
}
