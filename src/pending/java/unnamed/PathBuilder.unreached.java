// PathBuilder members that nothing in the build uses and that need names existing nowhere; they wait here per the lead's rule on unreached code.

package unnamed;

import java.util.Arrays;
    public final void grow() {
        int newCap = this.top * 2;
        this.values = Arrays.copyOf(this.values, newCap);
        int[] ids = new int[newCap];
        // New index slots start at -1, so levels not yet visited add nothing to the path.
        for (int i = 0; i < newCap; i++) ids[i] = -1;
        ArrayOps.copyIntArray(0, 0, 14, this.indices, ids);
        this.indices = ids;
    }
