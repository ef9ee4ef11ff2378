/*
 * Creates, once when the class loads, three LazySpec instances and a LayoutInfo whose four parts
 * are all null. Each LazySpec wraps a SpecFactory of kind 17, 18 or 19.
 */
package unnamed;

public abstract class SharedInstances {

    public static final LayoutInfo emptyLayoutInfo;
    public static final LazySpec firstSpec;
    public static final LazySpec secondSpec;
    public static final LazySpec thirdSpec;

    static {
        final SpecFactory value = new SpecFactory((byte)17);
        firstSpec = new LazySpec(value);
        final SpecFactory value2 = new SpecFactory((byte)18);
        secondSpec = new LazySpec(value2);
        final SpecFactory value3 = new SpecFactory((byte)19);
        thirdSpec = new LazySpec(value3);
        emptyLayoutInfo = new LayoutInfo(null, null, null, null);
    }

}
