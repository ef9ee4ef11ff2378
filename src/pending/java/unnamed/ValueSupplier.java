/*
 * Extends SupplierBase with a single supply method that returns an Object.
 */
package unnamed;

public interface ValueSupplier extends SupplierBase {
    Object supply();
}
