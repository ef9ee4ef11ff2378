/*
 * Function-reference object that exposes EventProjection.parseContentLine as a one-argument
 * Transform through the shared parseContentLineRef instance.
 */
package unnamed;

public final class ParseContentLineReference extends FunctionReferenceBase implements Transform {
    public static final ParseContentLineReference parseContentLineRef = new ParseContentLineReference(1, EventProjection.class, "parseContentLine",
            "parseContentLine(Ljava/lang/String;)Lde/pelrelor/calendula/domain/ics/IcsContentLine;", 1);

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // A null line fails here with NullPointerException before parsing starts.
        str.getClass();
        return EventProjection.parseContentLine(str);
    }

    public ParseContentLineReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
