// Color2 members that nothing in the build uses and that need names existing nowhere; they wait here per the lead's rule on unreached code.

package unnamed;
    public static final long convert(long color, ColorSpaceDef colorSpace) {
        ColorSpaceDef source = colorSpace(color);
        int src = source.id;
        int dst = colorSpace.id;
        ColorTransform transform;
        // Negative ids bypass the cache because the key below holds only non-negative ids.
        if ((src | dst) < 0) {
            transform = ColorConversions.connect(source, colorSpace);
        } else {
            IntObjectCache cache = TransformCache.cache;
            // Source id in the low 6 bits, target id above them; source 2 and target 5 give 2 |
            // 320 = 322.
            int key = src | dst << 6;
            Object cached = cache.get(key);
            if (cached == null) {
                cached = ColorConversions.connect(source, colorSpace);
                cache.put(key, cached);
            }
            transform = (ColorTransform) cached;
        }
        return transform.apply(color);
    }
