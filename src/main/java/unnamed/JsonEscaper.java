/*
 * Escapes strings for JSON using lookup tables built once in the static initializer. ESCAPES maps
 * each char below 93 to its escape text, or to null when the char needs none. escapeTo writes the
 * string between double quotes and replaces only chars that have an entry. A parallel ESCAPE_FLAGS
 * table covers all 128 ASCII codes.
 */
package unnamed;

public abstract class JsonEscaper {
    public static final byte[] ESCAPE_FLAGS;
    public static final String[] ESCAPES;
    static {
        String[] escapes = new String[93];
        for (int index = 0; index < 32; index++) {
            int code = index;
            String hex = "\\u" + hexDigit(code >> 12) + hexDigit(code >> 8) + hexDigit(code >> 4) + hexDigit(code);
            escapes[index] = hex;
        }
        escapes['\"'] = "\\\"";
        escapes['\\'] = "\\\\";
        escapes[9] = "\\t";
        escapes[8] = "\\b";
        escapes[10] = "\\n";
        escapes[13] = "\\r";
        escapes[12] = "\\f";
        ESCAPES = escapes;

        byte[] flags = new byte[128];
        // 1 marks control codes with no short escape; each short-escape entry holds the code of
        // the letter written after its backslash.
        for (int i = 0; i < 32; i++) {
            flags[i] = 1;
        }
        flags['\"'] = '\"';
        flags['\\'] = '\\';
        flags[9] = 116;
        flags[8] = 98;
        flags[10] = 110;
        flags[13] = 114;
        flags[12] = 102;
        ESCAPE_FLAGS = flags;
    }

    public static final char hexDigit(int arg) {
        arg &= 15;
        // Maps 0-9 to '0'-'9' and 10-15 to lowercase 'a'-'f' (87 + 10 = 97).
        return (char)(arg < 10 ? 48 + arg : (char)(arg + 87));
    }

    public static final void escapeTo(StringBuilder sb, String s) {
        s.getClass();
        sb.append('\"');
        int len = s.length();
        int pos = 0;
        for (int i = 0; i < len; i++) {
            char ch = s.charAt(i);
            if (ch < JsonEscaper.ESCAPES.length) {
                String esc = JsonEscaper.ESCAPES[ch];
                if (esc != null) {
                    // Appends the pending unescaped run in one call, then the escape; e.g. a"b
                    // appends a, then the escaped quote, then the tail b.
                    sb.append(s, pos, i);
                    sb.append(esc);
                    pos = i + 1;
                }
            }
        }
        // pos stays 0 only when nothing was escaped, so the whole string is appended at once; an
        // empty string yields two quotes.
        if (pos != 0) {
            sb.append(s, pos, s.length());
        } else {
            sb.append(s);
        }
        sb.append('\"');
    }
}
