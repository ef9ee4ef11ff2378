// ComposableLambda's two-argument constructor (tag 0) and its cases 2, 0, 1 and 3 (of call's switch): only tag 4 (the default branch, the month widget content) is constructed in the build, and these need names existing nowhere; they wait here as unreached code.

package unnamed;

    /**
     * Tag 0 selects the case-0 body of call. There the key is also the upper bound on how many
     * times content renders. Each of cases 0 to 3 casts content to ComposeLambdaWrapper, so any
     * other type fails at that cast.
     */
    public ComposableLambda(int key, ComposeLambdaWrapper composeLambdaWrapper) {
        this.tag = 0;
        this.key = key;
        this.content = composeLambdaWrapper;
    }

            case 2: {
                ComposeLambdaWrapper lambda = (ComposeLambdaWrapper) content;
                GridItem gridItem = (GridItem) arg;
                oq1 composer = (oq1) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // Bits 1 and 2 (mask 6) carry the caller's state for the argument. Only when both
                // are clear is it worked out here: bit 3 (value 8) chooses between composer.f and
                // composer.h, and the answer ORs in 4 when true or 2 when false.
                if ((changed & 6) == 0) {
                    if ((changed & 8) == 0) {
                        isChanged = composer.f(gridItem);
                    } else {
                        isChanged = composer.h(gridItem);
                    }
                    changed |= isChanged ? 4 : 2;
                }
                // Mask 19 keeps bits 0, 1 and 4, and 18 means bits 1 and 4 set with bit 0 clear.
                // Any other pattern renders at once, for example changed = 4 after the check
                // above. Only on 18 does composer.E() decide between rendering and composer.W().
                if ((changed & 19) != 18 || !composer.E()) {
                    // Only bits 1 to 3 of the flags (changed & 14) reach renderIndexed, together
                    // with the stored key.
                    lambda.renderIndexed(gridItem, key, composer, changed & 14);
                } else {
                    composer.W();
                }
                return unit;
            }
            case 0: {
                ComposeLambdaWrapper lambda = (ComposeLambdaWrapper) content;
                scope scopeArg = (scope) arg;
                oq1 composer = (oq1) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // getClass() acts as a null check here: a null scope throws NullPointerException
                // before anything renders.
                scopeArg.getClass();
                // composer.T gets bit 0 and whether bits 0 and 4 (mask 17) hold anything other
                // than 16, that is, other than bit 4 alone.
                if (composer.T(changed & 1, (changed & 17) != 16)) {
                    // The loop runs min(key, 10) times, with i counting up from 0. Key 3 renders
                    // indices 0, 1 and 2, key 25 stops after index 9, and a zero or negative key
                    // renders nothing. Each render gets 0 as its flags.
                    for (int i = 0; i < Math.min(key, 10); i++) {
                        lambda.render(i, composer, 0);
                    }
                } else {
                    composer.W();
                }
                return unit;
            }
            case 1: {
                ComposeLambdaWrapper lambda = (ComposeLambdaWrapper) content;
                Item item = (Item) arg;
                oq1 composer = (oq1) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if ((changed & 6) == 0) {
                    // When composer.f returns false the bit becomes 2. Otherwise changedBit keeps
                    // whatever value it held before this case, and that value is what gets ORed
                    // in.
                    if (!composer.f(item)) {
                        changedBit = 2;
                    }
                    changed |= changedBit;
                }
                if (composer.T(changed & 1, (changed & 19) != 18)) {
                    lambda.renderIndexed(item, key, composer, changed & 14);
                } else {
                    composer.W();
                }
                return unit;
            }
            case 3: {
                ComposeLambdaWrapper lambda = (ComposeLambdaWrapper) content;
                oq1 composer = (oq1) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if ((changed & 6) == 0) {
                    if ((changed & 8) == 0) {
                        isChanged = composer.f(arg);
                    } else {
                        isChanged = composer.h(arg);
                    }
                    changed |= isChanged ? 4 : 2;
                }
                if (composer.T(changed & 1, (changed & 19) != 18)) {
                    // The modifier chain first sizes with SizeConstants.FULL, then paints the
                    // theme's colors.surface behind it in RingModeResolver.defaultShape.
                    // ComposeRuntime.finish closes the chain.
                    UiModifier modifier = ComposeRuntime.finish(ModifierOps.withBackground(ComposeRuntime.sized(BaseModifier.EMPTY, SizeConstants.FULL), ((ThemeHolder) composer.j(ThemeLocals.current)).colors.surface, RingModeResolver.defaultShape));
                    // Children are placed by a box policy anchored at Sentinel.topStart, with
                    // false as its second option.
                    LayoutPolicy layoutPolicy = BoxPolicies.create(Sentinel.topStart, false);
                    // Long.hashCode folds the 64-bit composer.U into an int as (int)(v ^ (v >>>
                    // 32)); for v = 0x100000001 that gives 0.
                    int keyHash = Long.hashCode(composer.U);
                    LayoutNodeRef layoutNodeRef = composer.l();
                    UiModifier materialized = ModifierSupport.materialize(composer, modifier);
                    NodeFactory.INSTANCE.getClass();
                    composer.h0();
                    if (composer.T) {
                        composer.k(ComposeFactories.nodeConstructor);
                    } else {
                        composer.q0();
                    }
                    // Node properties are written in a fixed order: policy, locals and key hash
                    // first, then StringResources.prepareNode, then the materialized modifier
                    // last.
                    StringResources.setNodeProperty(Sentinel.setPolicy, composer, layoutPolicy);
                    StringResources.setNodeProperty(Sentinel.setLocals, composer, layoutNodeRef);
                    Integer keyHashValue = Integer.valueOf(keyHash);
                    StringResources.setNodeProperty(Sentinel.setKeyHash, composer, keyHashValue);
                    StringResources.prepareNode(composer);
                    StringResources.setNodeProperty(Sentinel.setModifier, composer, materialized);
                    // The child flags keep bit 3 of the stored key (key & 8) and bits 1 to 3 of
                    // changed. With key 12 and changed 6 the result is 8 | 6 = 14.
                    lambda.render(arg, composer, (key & 8) | (changed & 14));
                    composer.p(true);
                } else {
                    composer.W();
                }
                return unit;
            }
