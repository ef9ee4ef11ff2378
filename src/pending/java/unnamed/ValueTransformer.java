/*
 * Provides thirty two-argument operations, each exposed as a shared static instance and chosen by
 * caseIndex. apply switches on that index and does one of three things: stores the second argument
 * into a field of the first and returns Unit, combines the two into a new value, or returns one of
 * them. Cases 12 to 23, 28 and 29 take an accumulator and an AnimationVector element, a shape
 * suited to folding over a sequence of elements.
 */
package unnamed;

public final class ValueTransformer extends LambdaBase implements ComposableFunction {
    public static final ValueTransformer INTERPOLATE_DEFAULT = new ValueTransformer(2, 0);
    public static final ValueTransformer POST_EXIT_CHECK = new ValueTransformer(2, 1);
    public static final ValueTransformer SET_TRANSITION_VALUE = new ValueTransformer(2, 2);
    public static final ValueTransformer SET_TRANSITION_ALIGNMENT = new ValueTransformer(2, 3);
    public static final ValueTransformer SET_SETTINGS_CONVERTER = new ValueTransformer(2, 4);
    public static final ValueTransformer SET_SETTINGS_TO = new ValueTransformer(2, 5);
    public static final ValueTransformer SET_SETTINGS_ANIMATION_SPEC = new ValueTransformer(2, 6);
    public static final ValueTransformer JOIN_WITH_COMMA = new ValueTransformer(2, 7);
    public static final ValueTransformer SET_REPEAT_EASING = new ValueTransformer(2, 8);
    public static final ValueTransformer SET_REPEAT_FROM = new ValueTransformer(2, 9);
    public static final ValueTransformer SET_REPEAT_MODE = new ValueTransformer(2, 10);
    public static final ValueTransformer SET_REPEAT_EASING_CONVERTER = new ValueTransformer(2, 11);
    public static final ValueTransformer FILTER_LINEAR = new ValueTransformer(2, 12);
    public static final ValueTransformer FILTER_SNAP_A = new ValueTransformer(2, 13);
    public static final ValueTransformer FILTER_NEAR_A = new ValueTransformer(2, 14);
    public static final ValueTransformer FILTER_SNAP_B = new ValueTransformer(2, 15);
    public static final ValueTransformer FILTER_NEAR_B = new ValueTransformer(2, 16);
    public static final ValueTransformer FILTER_SNAP_C = new ValueTransformer(2, 17);
    public static final ValueTransformer FILTER_NEAR_C = new ValueTransformer(2, 18);
    public static final ValueTransformer FILTER_SNAP_D = new ValueTransformer(2, 19);
    public static final ValueTransformer FILTER_NEAR_D = new ValueTransformer(2, 20);
    public static final ValueTransformer FILTER_STEP = new ValueTransformer(2, 21);
    public static final ValueTransformer FILTER_SNAP_E = new ValueTransformer(2, 22);
    public static final ValueTransformer FILTER_NEAR_E = new ValueTransformer(2, 23);
    public static final ValueTransformer SET_OFFSET_FROM = new ValueTransformer(2, 24);
    public static final ValueTransformer SET_OFFSET_TO = new ValueTransformer(2, 25);
    public static final ValueTransformer SET_LONG_DELAY = new ValueTransformer(2, 26);
    public static final ValueTransformer SET_LONG_ALIGNMENT = new ValueTransformer(2, 27);
    public static final ValueTransformer PAIR_LEFT_FIRST = new ValueTransformer(2, 28);
    public static final ValueTransformer PAIR_BOTH_MAPPED = new ValueTransformer(2, 29);
    /**
     * Selects the branch in apply; values 0 to 28 have their own case, and any other value, 29
     * among the constants, falls to the default branch.
     */
    public final int caseIndex;

    /**
     * arity goes to LambdaBase; every constant here passes 2, matching the two parameters of
     * apply.
     */
    public ValueTransformer(int arity, int caseIndex) {
        super(arity);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object apply(Object p1, Object p2) {
        // Only case 1 can clear this flag; no other branch reads it.
        boolean result = true;
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0: {
                // Both packed values are read, but the result below is built only from constants:
                // a spring with 0.0f, 400.0f and a PackedValue of 4294967297L, whatever the
                // inputs.
                long fromPacked = ((PackedValue) p1).packed;
                long toPacked = ((PackedValue) p2).packed;
                Threshold threshold = Defaults.DEFAULT;
                return MapParsers.spring(0.0f, 400.0f, new PackedValue(4294967297L), 1);
            }
            case 1: {
                PointerId first = (PointerId) p1;
                PointerId second = (PointerId) p2;
                // True only when both ids are the same instance and that instance is
                // PointerId.PostExit; PostExit with PostExit gives true, while PostExit with any
                // other id gives false.
                if (!(first == second) || !(second == PointerId.PostExit)) {
                    result = false;
                }
                return Boolean.valueOf(result);
            }
            // Cases 2 to 6, 8, 9 and 24 to 27 store the second argument, or its alignmentLine or
            // longValue, into a field of the first and return Unit; an argument of the wrong type
            // fails with ClassCastException.
            case 2:
                ((TransitionSpec) p1).value = (Converter) p2;
                return unit;
            case 3:
                ((TransitionSpec) p1).alignment = (LayoutAlignment) p2;
                return unit;
            case 4:
                ((TransitionSettings) p1).converter = (Converter) p2;
                return unit;
            case 5:
                ((TransitionSettings) p1).to = ((HorizontalAlignment) p2).alignmentLine;
                return unit;
            case 6:
                ((TransitionSettings) p1).animationSpec = ((VerticalAlignment) p2).alignmentLine;
                return unit;
            case 7: {
                String text = (String) p1;
                AnimationVector element = (AnimationVector) p2;
                // An empty accumulator means this is the first element, so no leading separator is
                // added: folding a then b from an empty string gives "a", then "a, b".
                if (text.length() == 0) {
                    return element.toString();
                }
                return text + ", " + element;
            }
            case 8:
                ((RepeatSpec) p1).easing = (Easing) p2;
                return unit;
            case 9:
                ((RepeatSpec) p1).from = (Converter) p2;
                return unit;
            case 10: {
                RepeatSpec spec = (RepeatSpec) p1;
                Marker marker = (Marker) p2;
                // Throws NullPointerException on a null marker; the marker is not otherwise used,
                // and repeatMode is always set to 1.
                marker.getClass();
                spec.repeatMode = 1;
                return unit;
            }
            case 11: {
                RepeatSpec spec = (RepeatSpec) p1;
                Difference difference = (Difference) p2;
                // A null Difference clears the converter instead of failing.
                spec.easingConverter = difference != null ? difference.value : null;
                return unit;
            }
            case 12: {
                AnimationVector element = (AnimationVector) p2;
                // Cases 12 to 23 keep the element when it has the case's tag type and otherwise
                // return the accumulator p1 unchanged, so applying one across a sequence yields
                // the last matching element, or the starting value if none match.
                return element instanceof LinearTag ? element : p1;
            }
            case 13: {
                AnimationVector element = (AnimationVector) p2;
                return element instanceof SnapTag ? element : p1;
            }
            case 14: {
                AnimationVector element = (AnimationVector) p2;
                return element instanceof NearTag ? element : p1;
            }
            case 15: {
                AnimationVector element = (AnimationVector) p2;
                // Cases 15, 17, 19 and 22 repeat the SnapTag test of case 13, and 16, 18, 20 and
                // 23 repeat the NearTag test of case 14.
                return element instanceof SnapTag ? element : p1;
            }
            case 16: {
                AnimationVector element = (AnimationVector) p2;
                return element instanceof NearTag ? element : p1;
            }
            case 17: {
                AnimationVector element = (AnimationVector) p2;
                return element instanceof SnapTag ? element : p1;
            }
            case 18: {
                AnimationVector element = (AnimationVector) p2;
                return element instanceof NearTag ? element : p1;
            }
            case 19: {
                AnimationVector element = (AnimationVector) p2;
                return element instanceof SnapTag ? element : p1;
            }
            case 20: {
                AnimationVector element = (AnimationVector) p2;
                return element instanceof NearTag ? element : p1;
            }
            case 21: {
                AnimationVector element = (AnimationVector) p2;
                // Only case 21 tests StepTag.
                return element instanceof StepTag ? element : p1;
            }
            case 22: {
                AnimationVector element = (AnimationVector) p2;
                return element instanceof SnapTag ? element : p1;
            }
            case 23: {
                AnimationVector element = (AnimationVector) p2;
                return element instanceof NearTag ? element : p1;
            }
            case 24:
                ((OffsetSpec) p1).from = (Converter) p2;
                return unit;
            case 25:
                ((OffsetSpec) p1).to = ((HorizontalAlignment) p2).alignmentLine;
                return unit;
            case 26:
                ((LongSpec) p1).delayMillis = ((Number) p2).longValue();
                return unit;
            case 27:
                ((LongSpec) p1).alignment = (LayoutAlignment) p2;
                return unit;
            case 28: {
                Pair pair = (Pair) p1;
                AnimationVector element = (AnimationVector) p2;
                // A Constant element replaces the first slot and leaves the second as it was; any
                // other element is passed through the converter held in second, and first is kept.
                // Either way a new Pair is returned and the input pair is not modified here.
                if (element instanceof Constant) {
                    return new Pair(element, pair.second);
                } else {
                    return new Pair(pair.first, ((Converter) pair.second).convert(element));
                }
            }
            default: {
                PairTransform pairTransform = (PairTransform) p1;
                AnimationVector element = (AnimationVector) p2;
                // Reached for caseIndex 29 and any unlisted index. Snap, Near and Repeat tagged
                // elements are converted by first and all others by second, and the untouched side
                // is carried into a new PairTransform.
                if (!(element instanceof SnapTag) && !(element instanceof NearTag) && !(element instanceof RepeatTag)) {
                    return new PairTransform(pairTransform.first, pairTransform.second.convert(element));
                }
                return new PairTransform(pairTransform.first.convert(element), pairTransform.second);
            }
        }
    }
}
