// data: kinds of ConstantSupplier.a() that nothing in the build constructs and that need names existing nowhere (kotlinx-datetime serializer descriptors, SQLite session reflection, a CSS colour-name table of another version); moved verbatim, they wait here.

            case 1: {
                // Returns a boxed float zero.
                fm2 spec = vi0.a;
                return Float.valueOf(0.0f);
            }
            case 2:
                /**
                 * The subclass array and the serializer array are passed side by side and hold
                 * three entries each. Keep them the same length and order when editing.
                 */
                return new c73("kotlinx.datetime.DateTimeUnit",
                        mx2.a(ij0.class),
                        new ln1[]{
                                mx2.a(dj0.class),
                                mx2.a(fj0.class),
                                mx2.a(hj0.class)
                        },
                        new un1[]{lj0.a, q52.a, tv3.a});
            case 3:
                ma3[] typeParameters = new ma3[0];
                /**
                 * The descriptor is built only when the gn3.m0 test on the serial name is false.
                 * Otherwise an.r receives the blank-name message and the case returns null.
                 */
                if (!gn3.m0("kotlinx.datetime.DayBased")) {
                    b40 builder = new b40("kotlinx.datetime.DayBased");
                    builder.a("days", el1.b);
                    // builder.b.size() is read after the single builder.a call. Any further
                    // element has to be added before this construction to be counted.
                    return new na3("kotlinx.datetime.DayBased", pn3.e, builder.b.size(), fo.i0(typeParameters), builder);
                }
                an.r("Blank serial names are prohibited");
                return null;
            case 4: {
                float value = jr0.a;
                return true;
            }
            case 5: {
                float value = jr0.a;
                return unit;
            }
            case 6: {
                xm3 spec = rw0.a;
                return Boolean.TRUE;
            }
            case 24:
                return Boolean.FALSE;
            case 25:
                try {
                    // getDeclaredMethod also finds non-public methods, and setAccessible lets the
                    // returned Method be invoked. Any Throwable, including a missing method or a
                    // refused access change, yields null instead of propagating.
                    Method method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    method.setAccessible(true);
                    return method;
                } catch (Throwable ignored) {
                    return null;
                }
            case 26:
                try {
                    // The lookup runs on the return type of the Method held by h91.i. It needs a
                    // beginTransaction taking int, SQLiteTransactionListener, int and
                    // CancellationSignal in that order. Any failure, including a null or missing
                    // method, yields null.
                    return ((Method) h91.i.getValue()).getReturnType().getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                } catch (Throwable ignored) {
                    return null;
                }
            case 27:
                /**
                 * Case 27 always throws, so it never yields a value.
                 */
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            default:
                /**
                 * The table is split on single spaces, and each piece is a name and a hex value
                 * joined by an equals sign.
                 */
                Iterable<String> colors = gn3.t0("aliceblue=f0f8ff antiquewhite=faebd7 aqua=00ffff aquamarine=7fffd4 azure=f0ffff beige=f5f5dc bisque=ffe4c4 black=000000 blanchedalmond=ffebcd blue=0000ff blueviolet=8a2be2 brown=a52a2a burlywood=deb887 cadetblue=5f9ea0 chartreuse=7fff00 chocolate=d2691e coral=ff7f50 cornflowerblue=6495ed cornsilk=fff8dc crimson=dc143c cyan=00ffff darkblue=00008b darkcyan=008b8b darkgoldenrod=b8860b darkgray=a9a9a9 darkgreen=006400 darkgrey=a9a9a9 darkkhaki=bdb76b darkmagenta=8b008b darkolivegreen=556b2f darkorange=ff8c00 darkorchid=9932cc darkred=8b0000 darksalmon=e9967a darkseagreen=8fbc8f darkslateblue=483d8b darkslategray=2f4f4f darkslategrey=2f4f4f darkturquoise=00ced1 darkviolet=9400d3 deeppink=ff1493 deepskyblue=00bfff dimgray=696969 dimgrey=696969 dodgerblue=1e90ff firebrick=b22222 floralwhite=fffaf0 forestgreen=228b22 fuchsia=ff00ff gainsboro=dcdcdc ghostwhite=f8f8ff gold=ffd700 goldenrod=daa520 gray=808080 green=008000 greenyellow=adff2f grey=808080 honeydew=f0fff0 hotpink=ff69b4 indianred=cd5c5c indigo=4b0082 ivory=fffff0 khaki=f0e68c lavender=e6e6fa lavenderblush=fff0f5 lawngreen=7cfc00 lemonchiffon=fffacd lightblue=add8e6 lightcoral=f08080 lightcyan=e0ffff lightgoldenrodyellow=fafad2 lightgray=d3d3d3 lightgreen=90ee90 lightgrey=d3d3d3 lightpink=ffb6c1 lightsalmon=ffa07a lightseagreen=20b2aa lightskyblue=87cefa lightslategray=778899 lightslategrey=778899 lightsteelblue=b0c4de lightyellow=ffffe0 lime=00ff00 limegreen=32cd32 linen=faf0e6 magenta=ff00ff maroon=800000 mediumaquamarine=66cdaa mediumblue=0000cd mediumorchid=ba55d3 mediumpurple=9370db mediumseagreen=3cb371 mediumslateblue=7b68ee mediumspringgreen=00fa9a mediumturquoise=48d1cc mediumvioletred=c71585 midnightblue=191970 mintcream=f5fffa mistyrose=ffe4e1 moccasin=ffe4b5 navajowhite=ffdead navy=000080 oldlace=fdf5e6 olive=808000 olivedrab=6b8e23 orange=ffa500 orangered=ff4500 orchid=da70d6 palegoldenrod=eee8aa palegreen=98fb98 paleturquoise=afeeee palevioletred=db7093 papayawhip=ffefd5 peachpuff=ffdab9 peru=cd853f pink=ffc0cb plum=dda0dd powderblue=b0e0e6 purple=800080 rebeccapurple=663399 red=ff0000 rosybrown=bc8f8f royalblue=4169e1 saddlebrown=8b4513 salmon=fa8072 sandybrown=f4a460 seagreen=2e8b57 seashell=fff5ee sienna=a0522d silver=c0c0c0 skyblue=87ceeb slateblue=6a5acd slategray=708090 slategrey=708090 snow=fffafa springgreen=00ff7f steelblue=4682b4 tan=d2b48c teal=008080 thistle=d8bfd8 tomato=ff6347 turquoise=40e0d0 violet=ee82ee wheat=f5deb3 white=ffffff whitesmoke=f5f5f5 yellow=ffff00 yellowgreen=9acd32", new char[]{' '});
                int capacity = f22.U(s50.g0(colors, 10));
                /**
                 * The map's initial capacity is never below 16. A LinkedHashMap keeps the names in
                 * table order.
                 */
                Map<String, Integer> linkedHashMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                for (String colorEntry : colors) {
                    String name = gn3.y0(colorEntry, '=');
                    String hex = gn3.v0(colorEntry, '=');
                    qw.v(16);
                    // The hex part is parsed in base 16 and ORed with -16777216 (0xFF000000), so
                    // the top 8 bits are always set. For example, "ff0000" gives 0xFFFF0000 and
                    // "000000" gives 0xFF000000. Names sharing a value, such as gray and grey,
                    // stay separate keys.
                    linkedHashMap.put(name, Integer.parseInt(hex, 16) | -16777216);
                }
                return linkedHashMap;

    // --- case 28 (built only by compose's ModifierHelpers.fadeSpec, which nothing reads; FadeSpec exists nowhere) ---
            case 28: {
                FadeSpec fadeSpec = ModifierHelpers.fadeSpec;
                // Case 28 returns false whatever the static field holds.
                return false;
            }
