/*
 * Fixed set of 26 two-argument reducers, chosen by a byte ordinal. Each folds an accumulator
 * (first argument) with an incoming element (second argument). In most cases the accumulator is
 * kept unless the element is of one specific kind, and then the element replaces it. Used in a
 * left-to-right fold, such a case yields the last element of that kind, or the initial value if
 * there is none. The other cases split a Pair, merge Combiners, turn a RoundedRect into a color,
 * or merge TextAndZone fields.
 */
package unnamed;

public final class MergeStrategy implements ComposableFunction {
    public static final MergeStrategy STRATEGY_1;
    public static final MergeStrategy STRATEGY_10;
    public static final MergeStrategy STRATEGY_11;
    public static final MergeStrategy STRATEGY_12;
    public static final MergeStrategy STRATEGY_13;
    public static final MergeStrategy STRATEGY_14;
    public static final MergeStrategy STRATEGY_15;
    public static final MergeStrategy STRATEGY_16;
    public static final MergeStrategy STRATEGY_17;
    public static final MergeStrategy STRATEGY_18;
    public static final MergeStrategy STRATEGY_19;
    public static final MergeStrategy STRATEGY_2;
    public static final MergeStrategy STRATEGY_20;
    public static final MergeStrategy STRATEGY_21;
    public static final MergeStrategy STRATEGY_22;
    public static final MergeStrategy STRATEGY_23;
    public static final MergeStrategy STRATEGY_24;
    public static final MergeStrategy STRATEGY_25;
    public static final MergeStrategy STRATEGY_26;
    public static final MergeStrategy STRATEGY_3;
    public static final MergeStrategy STRATEGY_4;
    public static final MergeStrategy STRATEGY_5;
    public static final MergeStrategy STRATEGY_6;
    public static final MergeStrategy STRATEGY_7;
    public static final MergeStrategy STRATEGY_8;
    public static final MergeStrategy STRATEGY_9;
    /**
     * Selects the branch in invoke. The constructor accepts any byte, and any value not matched by
     * an explicit case falls to the default branch.
     */
    public final byte ordinal;

    static {
        // Each STRATEGY_n is built with ordinal n - 1; for example, STRATEGY_13 has ordinal 12 and
        // runs case 12.
        STRATEGY_1 = new MergeStrategy((byte) 0);
        STRATEGY_2 = new MergeStrategy((byte) 1);
        STRATEGY_3 = new MergeStrategy((byte) 2);
        STRATEGY_4 = new MergeStrategy((byte) 3);
        STRATEGY_5 = new MergeStrategy((byte) 4);
        STRATEGY_6 = new MergeStrategy((byte) 5);
        STRATEGY_7 = new MergeStrategy((byte) 6);
        STRATEGY_8 = new MergeStrategy((byte) 7);
        STRATEGY_9 = new MergeStrategy((byte) 8);
        STRATEGY_10 = new MergeStrategy((byte) 9);
        STRATEGY_11 = new MergeStrategy((byte) 10);
        STRATEGY_12 = new MergeStrategy((byte) 11);
        STRATEGY_13 = new MergeStrategy((byte) 12);
        STRATEGY_14 = new MergeStrategy((byte) 13);
        STRATEGY_15 = new MergeStrategy((byte) 14);
        STRATEGY_16 = new MergeStrategy((byte) 15);
        STRATEGY_17 = new MergeStrategy((byte) 16);
        STRATEGY_18 = new MergeStrategy((byte) 17);
        STRATEGY_19 = new MergeStrategy((byte) 18);
        STRATEGY_20 = new MergeStrategy((byte) 19);
        STRATEGY_21 = new MergeStrategy((byte) 20);
        STRATEGY_22 = new MergeStrategy((byte) 21);
        STRATEGY_23 = new MergeStrategy((byte) 22);
        STRATEGY_24 = new MergeStrategy((byte) 23);
        STRATEGY_25 = new MergeStrategy((byte) 24);
        STRATEGY_26 = new MergeStrategy((byte) 25);
    }

    public MergeStrategy(byte ordinal) {
        this.ordinal = ordinal;
    }

    /**
     * obj is the accumulator and obj2 the incoming element. Each case casts its arguments, so an
     * argument of another type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.ordinal) {
            // Example: starting from accumulator A and folding elements x, e, y, where only e is
            // an EventKind, the result is A after x, e after e, and still e after y.
            case 0:
                Candidate cs = (Candidate) obj2;
                return cs instanceof EventKind ? cs : obj;
            case 1:
                Candidate cs2 = (Candidate) obj2;
                return cs2 instanceof ItemKind ? cs2 : obj;
            case 2:
                Candidate cs3 = (Candidate) obj2;
                return cs3 instanceof GroupKind ? cs3 : obj;
            case 3:
                Candidate cs4 = (Candidate) obj2;
                return cs4 instanceof ItemKind ? cs4 : obj;
            case 4:
                Candidate cs5 = (Candidate) obj2;
                return cs5 instanceof GroupKind ? cs5 : obj;
            case 5:
                Candidate cs6 = (Candidate) obj2;
                return cs6 instanceof ItemKind ? cs6 : obj;
            case 6:
                Candidate cs7 = (Candidate) obj2;
                return cs7 instanceof GroupKind ? cs7 : obj;
            case 7:
                Candidate cs8 = (Candidate) obj2;
                return cs8 instanceof ItemKind ? cs8 : obj;
            case 8:
                Candidate cs9 = (Candidate) obj2;
                return cs9 instanceof GroupKind ? cs9 : obj;
            case 9:
                Candidate cs10 = (Candidate) obj2;
                return cs10 instanceof MarkerKind ? cs10 : obj;
            case 10:
                Candidate cs11 = (Candidate) obj2;
                return cs11 instanceof ItemKind ? cs11 : obj;
            case 11:
                Candidate cs12 = (Candidate) obj2;
                return cs12 instanceof GroupKind ? cs12 : obj;
            // The accumulator is a Pair. A NullKind element becomes the new first, and second is
            // kept. Any other element is merged into second through Combiner.combine, and first is
            // kept.
            case 12:
                Pair pair = (Pair) obj;
                Candidate candidate = (Candidate) obj2;
                if (candidate instanceof NullKind) {
                    return new Pair(candidate, pair.second);
                }
                return new Pair(pair.first, ((Combiner) pair.second).combine(candidate));
            case 13:
                Candidate cs13 = (Candidate) obj2;
                return cs13 instanceof GroupKind ? cs13 : obj;
            case 14:
                Candidate cs14 = (Candidate) obj2;
                return cs14 instanceof ItemKind ? cs14 : obj;
            case 15:
                Candidate cs15 = (Candidate) obj2;
                return cs15 instanceof GroupKind ? cs15 : obj;
            case 16:
                Candidate cs16 = (Candidate) obj2;
                return cs16 instanceof ItemKind ? cs16 : obj;
            case 17:
                Combiner ds2 = (Combiner) obj;
                Combiner ds3 = (Combiner) obj2;
                // A null element, or one of NullKind, leaves ds2 as it is. Otherwise the result of
                // combine replaces ds2, unless combine returns null.
                if ((!(ds3 instanceof NullKind) ? ds3 : null) != null) {
                    Combiner merged = ds2.combine(ds3);
                    if (merged != null) {
                        ds2 = merged;
                    }
                }
                return ds2;
            case 18:
                // Same splitting as case 12, but keyed on FlagKind instead of NullKind.
                Pair pair2 = (Pair) obj;
                Candidate candidate2 = (Candidate) obj2;
                if (candidate2 instanceof FlagKind) {
                    return new Pair(candidate2, pair2.second);
                }
                return new Pair(pair2.first, ((Combiner) pair2.second).combine(candidate2));
            case 19:
                // Same logic as case 12, keyed on NullKind.
                Pair pair3 = (Pair) obj;
                Candidate candidate3 = (Candidate) obj2;
                if (candidate3 instanceof NullKind) {
                    return new Pair(candidate3, pair3.second);
                }
                return new Pair(pair3.first, ((Combiner) pair3.second).combine(candidate3));
            case 20:
                ForecastAppearance appearance = (ForecastAppearance) obj;
                // Returns Boolean.FALSE when the RoundedRect value equals 16, and otherwise an
                // Integer from RingModeResolver.toArgb, so callers must handle both result types.
                long j = ((RoundedRect) obj2).value;
                return j == 16L ? (Object) Boolean.FALSE : Integer.valueOf(RingModeResolver.toArgb(j));
            case 21:
                TextAndZone previous = (TextAndZone) obj;
                TextAndZone current = (TextAndZone) obj2;
                String str;
                // Each field keeps the previous value when there is one and falls back to the
                // current one. Example: previous (text A, zone null) and current (text B, zone Z)
                // give (A, Z). current must be non-null whenever previous is null or lacks a
                // field.
                if (previous == null || (str = previous.text) == null) {
                    str = current.text;
                }
                ZoneInfo zone;
                if (previous == null || (zone = previous.zone) == null) {
                    zone = current.zone;
                }
                return new TextAndZone(str, zone);
            case 22:
                Candidate cs17 = (Candidate) obj2;
                // A NullKind element replaces the accumulator.
                return cs17 instanceof NullKind ? cs17 : obj;
            case 23:
                Candidate cs18 = (Candidate) obj2;
                return cs18 instanceof ColorKind ? cs18 : obj;
            case 24:
                Candidate cs19 = (Candidate) obj2;
                return cs19 instanceof ItemKind ? cs19 : obj;
            default:
                // Reached by ordinal 25 (STRATEGY_26) and by any other ordinal no case above
                // matches; a GroupKind element replaces the accumulator.
                Candidate cs20 = (Candidate) obj2;
                return cs20 instanceof GroupKind ? cs20 : obj;
        }
    }
}
