/*
 * Serializes char arrays one element at a time. Encoding writes the first size chars, each as
 * encoder.f(this.b, index) followed by encoder.d; decoding reads each char with decoder.j(this.b,
 * index) and appends it to a ya0 builder, which l starts with a 10-char buffer at position 0. g
 * reports an array's length.
 */
package unnamed;

public final class CharArraySerializer extends cl3 {
    public static final CharArraySerializer instance = new CharArraySerializer(db0.a);

    public CharArraySerializer(a72 elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public final int g(Object obj) {
        char[] cArr = (char[]) obj;
        return cArr.length;
    }

    @Override
    public final void i(ij0 decoder, int index, Object obj) {
        ya0 builder = (ya0) obj;
        char cJ = decoder.j(this.b, index);
        al3.c(builder);
        char[] cArr = builder.a;
        int position = builder.b;
        // The char goes to the old position and b moves past it: with position 3, the char lands
        // at index 3 and b becomes 4.
        builder.b = position + 1;
        cArr[position] = cJ;
    }

    @Override
    public final al3 l() {
        char[] buffer = new char[10];
        ya0 builder = new ya0();
        builder.a = buffer;
        builder.b = 0;
        return builder;
    }

    @Override
    public final void m(rj4 encoder, Object obj, int size) {
        char[] cArr = (char[]) obj;
        for (int index = 0; index < size; index++) {
            char c = cArr[index];
            int descriptor = this.b;
            encoder.f(descriptor, index);
            encoder.d(c);
        }
    }
}
