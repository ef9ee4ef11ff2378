/*
 * Creates ry2 instances, with a shared ry2 built with 0 and a factory that builds one sized to its
 * varargs ints. The factory copies the values in through rq.N.
 */
package unnamed;

public abstract class g22 {
    public static final ry2 a = new ry2(0);

    public static final ry2 a(int... values) {
        ry2 list = new ry2(values.length);
        int size = list.b;
        // A non-negative count in b returns the new list at once when no values are given.
        // Otherwise the code calls lp.l("") and returns null.
        if (size >= 0) {
            if (values.length == 0) {
                return list;
            }
            // Append the values after the current end of the list
            list.b(values.length + size);
            int[] content = list.a;
            int currentSize = list.b;
            if (size != currentSize) {
                rq.J(values.length + size, size, currentSize, content, content);
            }
            // The count is raised by values.length only after rq.N has run.
            rq.N(size, 0, 12, values, content);
            list.b += values.length;
            return list;
        }
        lp.l("");
        return null;
    }
}
