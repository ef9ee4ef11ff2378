/*
 * Returns a default or initial value chosen by the variant byte fixed at construction. Many
 * variants wrap false, null or an empty string in a state holder built on each call. Others return
 * the unit value, a size, a nanosecond clock reading or a singleton. Two variants look up
 * SQLiteDatabase methods by reflection, and one builds a map from color names to ARGB ints. Any
 * variant outside 0 to 28 returns BaseDefault.VALUE.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;

public final class DefaultValueProvider implements NoArgFunction {
    /**
     * Selects the branch in invoke. Both constructors set it, and it never changes afterwards.
     */
    public final byte variant;

    public DefaultValueProvider(byte b) {
        this.variant = b;
    }

    @Override
    public final Object invoke() {
        byte b = this.variant;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (b) {
            case 0:
                // Each call asks createStateHolder again, so a caller that wants one shared state
                // must keep the returned holder.
                return UiUtils.createStateHolder(Boolean.FALSE);
            case 1:
                return unitValue;
            case 2:
                return unitValue;
            case 3:
                return UiUtils.createStateHolder(Boolean.FALSE);
            case 4:
                return UiUtils.createStateHolder(Boolean.FALSE);
            case 5:
                return UiUtils.createStateHolder(null);
            case 6:
                return UiUtils.createStateHolder(Boolean.FALSE);
            case 7:
                return UiUtils.createStateHolder(Boolean.FALSE);
            case 8:
                return UiUtils.createStateHolder(Boolean.FALSE);
            case 9:
                return UiUtils.createStateHolder(Boolean.FALSE);
            case 10:
                return UiUtils.createStateHolder("");
            case 11:
                return UiUtils.createStateHolder("");
            case 12:
                return null;
            case 13:
                return UiUtils.createStateHolder(Boolean.FALSE);
            case 14:
                return UiUtils.createStateHolder(Boolean.FALSE);
            case 15:
                return UiUtils.createStateHolder(Boolean.FALSE);
            case 16:
                return DisplayMode.SYSTEM;
            case 17:
                try {
                    // Looks up SQLiteDatabase's declared no-argument getThreadSession and makes it
                    // accessible. Any throwable, such as a missing method or a denied access,
                    // yields null instead of an exception.
                    Method getThreadSessionMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", (Class[]) null);
                    getThreadSessionMethod.setAccessible(true);
                    return getThreadSessionMethod;
                } catch (Throwable th) {
                    return null;
                }
            case 18:
                try {
                    // Takes the method held by beginTransactionLazy and looks up a declared
                    // beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal) on
                    // that method's return type. The result is null when the cached method or its
                    // return type is null or the lookup throws.
                    Method begin = (Method) MethodCache.beginTransactionLazy.getValue();
                    if (begin != null) {
                        Class returnType = begin.getReturnType();
                        if (returnType != null) {
                            return returnType.getDeclaredMethod("beginTransaction", new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class});
                        }
                    }
                } catch (Throwable th2) {
                }
                return null;
            case 19:
                // This variant has no default to give, so reaching it throws instead of returning
                // a value.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 20:
                return Boolean.FALSE;
            case 21:
                // Parses "name=rrggbb" pairs into opaque ARGB colors.
                String input = "aliceblue=f0f8ff antiquewhite=faebd7 aqua=00ffff aquamarine=7fffd4 azure=f0ffff beige=f5f5dc bisque=ffe4c4 black=000000 blanchedalmond=ffebcd blue=0000ff blueviolet=8a2be2 brown=a52a2a burlywood=deb887 cadetblue=5f9ea0 chartreuse=7fff00 chocolate=d2691e coral=ff7f50 cornflowerblue=6495ed cornsilk=fff8dc crimson=dc143c cyan=00ffff darkblue=00008b darkcyan=008b8b darkgoldenrod=b8860b darkgray=a9a9a9 darkgreen=006400 darkgrey=a9a9a9 darkkhaki=bdb76b darkmagenta=8b008b darkolivegreen=556b2f darkorange=ff8c00 darkorchid=9932cc darkred=8b0000 darksalmon=e9967a darkseagreen=8fbc8f darkslateblue=483d8b darkslategray=2f4f4f darkslategrey=2f4f4f darkturquoise=00ced1 darkviolet=9400d3 deeppink=ff1493 deepskyblue=00bfff dimgray=696969 dimgrey=696969 dodgerblue=1e90ff firebrick=b22222 floralwhite=fffaf0 forestgreen=228b22 fuchsia=ff00ff gainsboro=dcdcdc ghostwhite=f8f8ff gold=ffd700 goldenrod=daa520 gray=808080 green=008000 greenyellow=adff2f grey=808080 honeydew=f0fff0 hotpink=ff69b4 indianred=cd5c5c indigo=4b0082 ivory=fffff0 khaki=f0e68c lavender=e6e6fa lavenderblush=fff0f5 lawngreen=7cfc00 lemonchiffon=fffacd lightblue=add8e6 lightcoral=f08080 lightcyan=e0ffff lightgoldenrodyellow=fafad2 lightgray=d3d3d3 lightgreen=90ee90 lightgrey=d3d3d3 lightpink=ffb6c1 lightsalmon=ffa07a lightseagreen=20b2aa lightskyblue=87cefa lightslategray=778899 lightslategrey=778899 lightsteelblue=b0c4de lightyellow=ffffe0 lime=00ff00 limegreen=32cd32 linen=faf0e6 magenta=ff00ff maroon=800000 mediumaquamarine=66cdaa mediumblue=0000cd mediumorchid=ba55d3 mediumpurple=9370db mediumseagreen=3cb371 mediumslateblue=7b68ee mediumspringgreen=00fa9a mediumturquoise=48d1cc mediumvioletred=c71585 midnightblue=191970 mintcream=f5fffa mistyrose=ffe4e1 moccasin=ffe4b5 navajowhite=ffdead navy=000080 oldlace=fdf5e6 olive=808000 olivedrab=6b8e23 orange=ffa500 orangered=ff4500 orchid=da70d6 palegoldenrod=eee8aa palegreen=98fb98 paleturquoise=afeeee palevioletred=db7093 papayawhip=ffefd5 peachpuff=ffdab9 peru=cd853f pink=ffc0cb plum=dda0dd powderblue=b0e0e6 purple=800080 rebeccapurple=663399 red=ff0000 rosybrown=bc8f8f royalblue=4169e1 saddlebrown=8b4513 salmon=fa8072 sandybrown=f4a460 seagreen=2e8b57 seashell=fff5ee sienna=a0522d silver=c0c0c0 skyblue=87ceeb slateblue=6a5acd slategray=708090 slategrey=708090 snow=fffafa springgreen=00ff7f steelblue=4682b4 tan=d2b48c teal=008080 thistle=d8bfd8 tomato=ff6347 turquoise=40e0d0 violet=ee82ee wheat=f5deb3 white=ffffff whitesmoke=f5f5f5 yellow=ffff00 yellowgreen=9acd32";
                // Splitting on single spaces gives one name=hex token per entry.
                char[] delimiters = {' '};
                Iterable mSplitList = StringExtensions.split(input, delimiters);
                // The map is presized from the token count through tableCapacity, with a floor of
                // 16. LinkedHashMap keeps the tokens in table order.
                int mapCapacity = MapCapacity.tableCapacity(SizeOf.of(mSplitList, 10));
                if (mapCapacity < 16) {
                    mapCapacity = 16;
                }
                LinkedHashMap destination = new LinkedHashMap(mapCapacity);

                for (Object next : mSplitList) {
                    String str = (String) next;
                    String key = StringExtensions.substringBefore(str, '=');
                    // str becomes the text after the first '='. A token without '=' stays whole,
                    // and its key is the whole token too.
                    int index = StringExtensions.indexOf(str, '=', 0, 6);
                    if (index != -1) {
                        int offset = index + 1;
                        str = str.substring(offset, str.length());
                    }
                    CalendarWidgetUtils2.checkRadix(16);
                    // ORing with -16777216 (0xFF000000) fills the alpha byte: red=ff0000 parses to
                    // 0x00FF0000 and is stored as 0xFFFF0000, which is -65536. A repeated name
                    // would keep its later value.
                    destination.put(key, Integer.parseInt(str, 16) | -16777216);
                }
                return destination;
            case 22:
                ProvidableState key2 = Providers.defaultLocal;
                return EmptyProvided.INSTANCE;
            case 23:
                return null;
            case 24:
                return new SizeValue(48.0F);
            case 25:
                // Returns a fresh boxed System.nanoTime reading on each call. It suits measuring
                // elapsed time, not wall-clock time.
                return System.nanoTime();
            case 26:
                return unitValue;
            case 27:
                return unitValue;
            case 28:
                return AlternateDefault.VALUE;
            default:
                return BaseDefault.VALUE;
        }
    }

    /**
     * The marker argument is ignored; this constructor only sets the variant.
     */
    public DefaultValueProvider(ConstructorMarker h, byte b) {
        this.variant = b;
    }
}
