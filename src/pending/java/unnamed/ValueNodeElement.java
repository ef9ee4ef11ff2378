/*
 * Element built around one wi5 value: b wraps it in a new o12, c pushes a differing value into an
 * existing node, and equals and hashCode depend only on that value.
 */
package unnamed;

final class ValueNodeElement extends wq2 {

    public final wi5 value;

    public ValueNodeElement(wi5 value) {
        this.value = value;
    }

    @Override
    public final rq2 b() {
        return new o12(value);
    }

    @Override
    public final void c(rq2 node) {
        o12 clickable = (o12) node;
        // g1 runs only when s32.k finds no match, so an unchanged value leaves the node untouched.
        if (!s32.k(this.value, clickable.w)) {
            clickable.w = this.value;
            clickable.g1();
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ValueNodeElement)) return false;
        return s32.k(((ValueNodeElement) other).value, this.value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }
}
