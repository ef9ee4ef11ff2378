/*
 * Switch table over OptionKind ordinals: index 4 maps to case 1, and every other index stays 0.
 */
package unnamed;

public abstract class OptionKindSwitch {
    public static final int[] $SwitchMap$unnamed$OptionKind;

    static {
        int[] map = new int[OptionKind.values().length];
        try {
            map[4] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$OptionKind = map;
    }
}
