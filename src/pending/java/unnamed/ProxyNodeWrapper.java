/*
 * ProxyNodeBase subclass that adds nothing and passes its source straight to the base constructor.
 */
package unnamed;

public final class ProxyNodeWrapper extends ProxyNodeBase {
    public ProxyNodeWrapper(ProxyNodeSource source) {
        super(source);
    }
}
