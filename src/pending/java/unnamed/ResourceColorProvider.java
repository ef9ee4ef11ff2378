/*
 * A color provider bound to one resource ID. Equality and hash code use only that ID, so two
 * providers for the same resource are equal.
 */
package unnamed;

import android.content.Context;

public final class ResourceColorProvider implements ContextColorProvider {
    public final int resId;

    public ResourceColorProvider(int resId) {
        this.resId = resId;
    }

    @Override
    public final long getColor(Context context) {
        // The color is resolved for the given context on every call, with nothing cached, then
        // packed into a long by ColorUtils.packLong.
        return ColorUtils.packLong(ColorResolver.INSTANCE.resolve(context, this.resId));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof ResourceColorProvider) && this.resId == ((ResourceColorProvider) obj).resId) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.resId);
    }

    @Override
    public final String toString() {
        return "ResourceColorProvider(resId=" + this.resId + ")";
    }
}
