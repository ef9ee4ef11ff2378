/*
 * Singleton source provider; each provide call reads the shared lazy value, casts it to
 * DescriptorHolder and returns what its resolve gives.
 */
package unnamed;

public final class CalendarSourceProvider extends SourceProviderBase {
    public static final CalendarSourceProvider INSTANCE = new CalendarSourceProvider();
    public static final LazyValue lazyProvider = LazyFactory.create(LazyMode.PUBLICATION, new ConstantSupplier(2));

    @Override
    public final SourceDescriptor provide() {
        return ((DescriptorHolder) lazyProvider.getValue()).resolve();
    }
}
