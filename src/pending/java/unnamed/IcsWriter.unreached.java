// data: members of unnamed/IcsWriter.java moved verbatim: the parse-expectation/span-callback half (ParseExpectation, SpanCallback, GlyphInfo) merged into this class by R8; nothing in the build calls them and those names exist nowhere.
    @Override
    public String describe() {
        return "expected '" + prodId + "'";
    }

    @Override
    public Object getResult() {
        return this;
    }

    @Override
    public boolean handleSpan(CharSequence sequence, int start, int end, GlyphInfo glyph) {
        if (TextUtils.equals(sequence.subSequence(start, end), prodId)) {
            // Keeps the low two bits of flags and sets bit 2, e.g. 11 becomes 7; returning false
            // reports the match.
            glyph.flags = glyph.flags & 3 | 4;
            return false;
        }
        return true;
    }

