/*
 * Serves many default values from one class, chosen by the type byte. getDefault returns fresh
 * objects (providers, bundles, state holders, serializers, a descriptor), shared values such as
 * Unit, TRUE or 0f, or null. It throws for cases that have no default. A new state holder or
 * Bundle is built on every call, and bytes without a case fall back to TRUE.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

public final class DefaultValueProvider2 implements ContentSlot {
    public final byte $type;

    public DefaultValueProvider2(byte type) {
        this.$type = type;
    }

    @Override
    public final Object getDefault() {
        BuiltDescriptor descriptor = null;
        switch (this.$type) {
            case 0: {
                return new DefaultGlanceKeyedItemsProvider(2);
            }
            case 1: {
                return null;
            }
            // Cases 2, 5 and 7 throw IllegalStateException, so wherever these defaults could be
            // read, a value must be provided explicitly.
            case 2: {
                throw new IllegalStateException("No default size");
            }
            case 3: {
                return new Bundle();
            }
            case 4: {
                // If reportMissing returns, throw null raises NullPointerException, so this case
                // never yields a value.
                LocalDefaults.reportMissing("LocalOwner");
                throw null;
            }
            case 5: {
                throw new IllegalStateException("No default context");
            }
            case 6: {
                return null;
            }
            case 7: {
                throw new IllegalStateException("No default glance id");
            }
            case 8: {
                ProvidableState defaultLocal = LocalDefaults.DEFAULT_LOCAL;
                return SizeValue.INSTANCE;
            }
            case 9: {
                ProvidableState sizeLocal = DefaultProviders.localSize;
                return DefaultSize.DEFAULT;
            }
            case 10: {
                // Reports an error, then throws NothingReturnedException; this default must never
                // be read.
                ErrorReporter.error("Unexpected call to default provider");
                throw new NothingReturnedException();
            }
            case 11: {
                // Each call builds a new state holder with its own initial value.
                return UiUtils.createStateHolder(SourceKind.Source);
            }
            case 12: {
                return UiUtils.createStateHolder(Boolean.FALSE);
            }
            case 13: {
                return UiUtils.createStateHolder("");
            }
            case 14: {
                ClassRef baseClass = ClassRefs.of(DateBasedUnit.class);
                // subclasses and serializers are parallel arrays: the serializer at each index
                // goes with the class at the same index, so the two must change together.
                TypeRef[] subclasses = {ClassRefs.of(DayUnit.class), ClassRefs.of(MonthUnit.class)};
                ValueSerializer[] serializers = {DayUnitSerializer.INSTANCE, MonthUnitSerializer.INSTANCE};
                return new SealedSerializer("kotlinx.datetime.DateTimeUnit.DateBased", baseClass, subclasses, serializers);
            }
            case 15: {
                return UiUtils.createStateHolder(Boolean.FALSE);
            }
            case 16: {
                return 0.0F;
            }
            case 17: {
                return 0.0F;
            }
            case 18: {
                ClassRef baseClass = ClassRefs.of(TimeUnits.class);
                TypeRef[] subclasses = {ClassRefs.of(DayUnit.class), ClassRefs.of(MonthUnit.class), ClassRefs.of(TimeBasedUnit.class)};
                ValueSerializer[] serializers = {DayUnitSerializer.INSTANCE, MonthUnitSerializer.INSTANCE, TimeUnitSerializer.INSTANCE};
                return new SealedSerializer("kotlinx.datetime.DateTimeUnit", baseClass, subclasses, serializers);
            }
            case 19: {
                Descriptor[] typeParameters = new Descriptor[0];
                // The literal name is not blank, so the builder branch runs; in the other branch
                // descriptor stays null unless illegalArgument throws.
                if (!StringChecks.isBlank("kotlinx.datetime.DayBased")) {
                    DescriptorBuilder builder = new DescriptorBuilder("kotlinx.datetime.DayBased");
                    // Adds a single element, days, with the int descriptor, so the size read below
                    // is 1.
                    builder.element("days", IntValueSerializer.DESCRIPTOR);
                    DescriptorKind kind = DescriptorKind.CLASS;
                    int size = builder.elementNames.size();
                    List list = CollectionUtils.asList(typeParameters);
                    descriptor = new BuiltDescriptor("kotlinx.datetime.DayBased", kind, size, list, builder);
                } else {
                    Checks.illegalArgument("Blank serial names are prohibited");
                }
                return descriptor;
            }
            case 20: {
                return null;
            }
            case 21:
            case 22:
            case 23:
            case 24:
            // Cases 21 to 25 and 27 all return Unit.
            case 25: {
                return UnitValue.UNIT;
            }
            case 26: {
                return Boolean.TRUE;
            }
            case 27: {
                return UnitValue.UNIT;
            }
            case 28: {
                return UiUtils.createStateHolder(EventSource.ThisEvent);
            }
            default: {
                return Boolean.TRUE;
            }
        }
    }
}
