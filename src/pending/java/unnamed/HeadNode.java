/*
 * Node subclass whose only added behavior is printing itself as <Head>.
 */
package unnamed;

public final class HeadNode extends Node {
    @Override
    public final String toString() {
        return "<Head>";
    }
}
