// ColorPacking members that nothing in the build uses and that need names existing nowhere; they wait here as unreached code.

package unnamed;
    public static final ProvidableState DefaultPalette;

    static {
        DefaultValueProvider2 defaultValueProvider2 = new DefaultValueProvider2((byte) 29);
        DefaultPalette = new ProvidableState(defaultValueProvider2, (byte) 1);
    }

    public static final long contrastingColor(float alpha, long color) {
        // Convert 0-1 components to 8-bit integers
        int red8 = (int) (te0.g(color) * 255.0f);
        int green8 = (int) (te0.f(color) * 255.0f);
        int blue8 = (int) (te0.d(color) * 255.0f);

        // Each component is clamped to 0..255 after truncation, so 0.5 becomes 127. Alpha is
        // always opaque.
        int argb32 = (gn3.q(red8, 0, 255) << 16) // red
                | 0xFF000000 // alpha
                | (gn3.q(green8, 0, 255) << 8) // green
                | gn3.q(blue8, 0, 255); // blue

        // Determine contrasting color (white/black) based on lightness
        int contrastingArgb = (nf0.V(argb32).a < 0.62f) ? -1 : -16777216;

        return te0.b(alpha, (long) contrastingArgb << 32);
    }
