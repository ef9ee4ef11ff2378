/*
 * Layout modifier node that animates a child's size, offset, slide and layer effects (alpha,
 * scale, scale origin) while a visibility transition runs. measure takes one of three paths. On a
 * preview pass it measures the child, stores the packed size in lastMeasuredSize and lays out at
 * that size. When transitionEnabled yields true, it asks each present DeferredAnimator for an
 * AnimatedValue, lays out at the animated size clamped to the constraints and hands every value to
 * PlacementLambda. Otherwise it lays out at the child's own size. The alignment for a run is
 * resolved once from the enter and exit changeSize configs and cleared when the transition
 * settles.
 */
package unnamed;

public final class SizeTransitionNode extends ModifierNodeBase implements MeasuringNode, ScopedNode {
   public TransitionModel transition;
   public DeferredAnimator enterTransition;
   public DeferredAnimator sizeAnimation;
   public DeferredAnimator slideAnimation;
   public IndicatorPadding enterState;
   public IndicatorOffset exitState;
   public LayerOptions transitionOptions;
   /**
    * Polled on each non-preview measure; the animated path runs only when it returns true.
    */
   public fp1 transitionEnabled;
   public LayerTransitionData transitionData;
   public final LayerModifier layerNode;
   /**
    * Width in the high 32 bits and height in the low 32, written by preview passes and reset to
    * the unmeasured marker.
    */
   public long lastMeasuredSize;
   /**
    * Alignment fixed for the current run of the transition; null while the transition is settled.
    */
   public Aligner currentAlignment;
   /**
    * Spec selector (kind 0) handed to the size animation in measure; exitProxy (kind 1) is handed
    * to the slide animation.
    */
   public final EnterExitTransitionSelector enterProxy;
   public final EnterExitTransitionSelector exitProxy;

   public SizeTransitionNode(TransitionModel transition, DeferredAnimator enterTransition, DeferredAnimator sizeAnimation, DeferredAnimator slideAnimation, IndicatorPadding enterState, IndicatorOffset exitState, LayerOptions transitionOptions, fp1 transitionEnabled, LayerTransitionData transitionData) {
      super((byte)1);
      this.transition = transition;
      this.enterTransition = enterTransition;
      this.sizeAnimation = sizeAnimation;
      this.slideAnimation = slideAnimation;
      this.enterState = enterState;
      this.exitState = exitState;
      this.transitionEnabled = transitionEnabled;
      this.transitionData = transitionData;
      this.transitionOptions = transitionOptions;
      LayerBlock defaultBlock = LayerDefaults.defaultBlock;
      LayerModifier layer = new LayerModifier(defaultBlock);
      // The layer node is bound to the same options object that transitionOptions holds at
      // construction.
      layer.bind(defaultBlock, transitionOptions);
      this.layerNode = layer;
      // Marker for a size that has not been measured yet.
      this.lastMeasuredSize = -9223372034707292160L;
      ConstraintMath.create(0, 0, 0, 0, 15);
      this.enterProxy = new EnterExitTransitionSelector(this, (byte)0);
      this.exitProxy = new EnterExitTransitionSelector(this, (byte)1);
   }

   /**
    * Restoring the marker means the next animated measure targets the freshly measured size
    * instead of a stale one.
    */
   @Override
   public final void onNodeReset() {
      this.lastMeasuredSize = -9223372034707292160L;
   }

   @Override
   public final LayoutResult measure(MeasureContext context, MeasureTarget measurable, long constraints) {
      // The alignment is resolved only when a run starts (current state differs from target and
      // none is held), then kept until the states match again. If neither config supplies one, the
      // default alignment is used.
      if (this.transition.currentState.get() == this.transition.targetState.getValue()) {
         this.currentAlignment = null;
      } else if (this.currentAlignment == null) {
         Aligner resolved = this.resolveAlignment();
         this.currentAlignment = resolved == null ? ComposableTokens.defaultAlignment : resolved;
      }

      boolean previewPass = context.isPreviewPass();
      EmptyLinesMap noLines = EmptyLinesMap.INSTANCE;
      if (previewPass) {
         kg3 placeable = measurable.measureWith(constraints);
         // Width goes into the high word and height is masked to 32 bits so sign extension cannot
         // touch the width; 120 x 40 packs to (120L << 32) | 40, and the next line unpacks it.
         long size = (long)placeable.width << 32 | placeable.height & 4294967295L;
         this.lastMeasuredSize = size;
         return context.layoutResult((int)(size >> 32), (int)(size & 4294967295L), noLines, new PlaceLambda(placeable, (byte)5));
      }

      if ((Boolean)this.transitionEnabled.a()) {
         LayerTransitionData data = this.transitionData;
         DeferredAnimator alphaAnimation = data.alphaAnimation;
         LayerOptions options = data.options;
         DeferredAnimator scaleAnimation = data.scaleAnimation;
         TransitionModel dataTransition = data.transition;
         IndicatorPadding enter = data.enter;
         EffectSet enterEffects = enter.effects;
         IndicatorOffset exit = data.exit;
         DeferredAnimator originAnimation = data.originAnimation;
         // Alpha and scale target the options' values only while options.isActive(), else null; a
         // missing animator gives a null value and no animation.
         AnimatedValue alpha = alphaAnimation != null
                 ? alphaAnimation.animate(new SpecSelector(enter, exit, (byte)1), options.isActive() ? Float.valueOf(options.alpha) : null, null, new SpecSelector(enter, exit, (byte)2))
                 : null;
         AnimatedValue scale = scaleAnimation != null
                 ? scaleAnimation.animate(new SpecSelector(enter, exit, (byte)3), options.isActive() ? Float.valueOf(options.scale) : null, options.scaleSpec, new SpecSelector(enter, exit, (byte)0))
                 : null;

         // The origin comes from the entering side first while entering, otherwise from the exiting side first.
         z15 origin;
         if (dataTransition.currentState.get() == VisibilityPhase.PreEnter) {
            ScaleEffect enterScale = enterEffects.scale;
            if (enterScale != null) {
               origin = new z15(enterScale.origin);
            } else {
               ScaleEffect exitScale = exit.effects.scale;
               if (exitScale != null) {
                  origin = new z15(exitScale.origin);
               } else {
                  origin = null;
               }
            }
         } else {
            ScaleEffect exitScale = exit.effects.scale;
            if (exitScale != null) {
               origin = new z15(exitScale.origin);
            } else {
               ScaleEffect enterScale = enterEffects.scale;
               if (enterScale != null) {
                  origin = new z15(enterScale.origin);
               } else {
                  origin = null;
               }
            }
         }

         AnimatedValue animatedOrigin;
         // The origin animates towards options.origin while the options are active; TripleLambda
         // receives the origin picked above together with enter and exit.
         if (originAnimation != null) {
            SpecLambda originSpec = new SpecLambda((byte)15);
            z15 originTarget;
            if (options.isActive()) {
               originTarget = new z15(options.origin);
            } else {
               originTarget = null;
            }

            animatedOrigin = originAnimation.animate(originSpec, originTarget, null, new TripleLambda(origin, enter, exit, (byte)20));
         } else {
            animatedOrigin = null;
         }

         LayerLambda layerBlock = new LayerLambda(options, alpha, scale, animatedOrigin, (byte)5);
         kg3 placeable = measurable.measureWith(constraints);
         long measuredSize = (long)placeable.width << 32 | placeable.height & 4294967295L;
         long targetSize;
         // A stored size that isSpecified accepts, left by a preview pass, wins as target; while
         // the marker is held, the size just measured is used.
         if (LayoutDefaults.isSpecified(this.lastMeasuredSize)) {
            targetSize = this.lastMeasuredSize;
         } else {
            targetSize = measuredSize;
         }

         // The animator in enterTransition drives the size, with enterProxy as selector; without
         // it the measured size is used directly.
         DeferredAnimator sizeAnimator = this.enterTransition;
         AnimatedValue animatedSize;
         if (sizeAnimator != null) {
            SizeTargetLambda sizeTarget = new SizeTargetLambda(this, targetSize, (byte)0);
            animatedSize = sizeAnimator.animate(this.enterProxy, null, null, sizeTarget);
         } else {
            animatedSize = null;
         }

         long currentSize;
         if (animatedSize != null) {
            currentSize = ((PackedSize)animatedSize.getValue()).packedValue;
         } else {
            currentSize = measuredSize;
         }

         // The animated or measured size is clamped into constraints, so a size that overshoots
         // the incoming bounds still yields a legal layout.
         long layoutSize = ConstraintMath.constrain(constraints, currentSize);
         DeferredAnimator offsetAnimator = this.sizeAnimation;
         PackedOffset slideTarget = null;
         long offset;
         // The offset animation uses its own spec and a target derived from targetSize; without an
         // animator the offset is 0.
         if (offsetAnimator != null) {
            SpecLambda offsetSpec = new SpecLambda((byte)26);
            SizeTargetLambda offsetTarget = new SizeTargetLambda(this, targetSize, (byte)1);
            offset = ((PackedOffset)offsetAnimator.animate(offsetSpec, null, null, offsetTarget).getValue()).packedValue;
         } else {
            offset = 0L;
         }

         DeferredAnimator slideAnimator = this.slideAnimation;
         AnimatedValue slide;
         // The slide targets transitionOptions.offset only while those options are active, using
         // their offsetSpec and exitProxy.
         if (slideAnimator != null) {
            LayerOptions slideOptions = this.transitionOptions;
            if (slideOptions.isActive()) {
               slideTarget = new PackedOffset(slideOptions.offset);
            }

            MotionSpec slideSpec = this.transitionOptions.offsetSpec;
            SizeTargetLambda slideTargetSize = new SizeTargetLambda(this, targetSize, (byte)2);
            slide = slideAnimator.animate(this.exitProxy, slideTarget, slideSpec, slideTargetSize);
         } else {
            slide = null;
         }

         int height = (int)(layoutSize & 4294967295L);
         // PlacementLambda receives the slide, the measured, target and layout sizes, the
         // placeable, the offset and the layer block, so placement can apply all of them.
         return context.layoutResult((int)(layoutSize >> 32), height, noLines, new PlacementLambda(this, slide, measuredSize, targetSize, layoutSize, placeable, offset, layerBlock));
      }

      // Transitions off: the child is laid out at its own size with a plain placement.
      kg3 placeable = measurable.measureWith(constraints);
      return context.layoutResult(placeable.width, placeable.height, noLines, new PlaceLambda(placeable, (byte)6));
   }

   /**
    * During the PreEnter to Visible segment the enter config's alignment is preferred and the exit
    * config's is the fallback; otherwise the order is reversed. The result may be null, and
    * measure then substitutes the default.
    */
   public final Aligner resolveAlignment() {
      if (this.transition.currentSegment().isBetween(VisibilityPhase.PreEnter, VisibilityPhase.Visible)) {
         ChangeSizeConfig enterConfig = this.enterState.effects.changeSize;
         if (enterConfig != null) {
            Aligner alignment = enterConfig.alignment;
            if (alignment != null) {
               return alignment;
            }
         }

         ChangeSizeConfig exitConfig = this.exitState.effects.changeSize;
         if (exitConfig != null) {
            return exitConfig.alignment;
         }
      } else {
         ChangeSizeConfig exitConfig = this.exitState.effects.changeSize;
         if (exitConfig != null) {
            Aligner alignment = exitConfig.alignment;
            if (alignment != null) {
               return alignment;
            }
         }

         ChangeSizeConfig enterConfig = this.enterState.effects.changeSize;
         if (enterConfig != null) {
            return enterConfig.alignment;
         }
      }

      return null;
   }

   @Override
   public final ComposeHelpers3 getModifierNode() {
      return this.layerNode;
   }

   /**
    * The provider is written into whatever options object transitionOptions holds at call time.
    */
   @Override
   public final void setScopeProvider(m82 provider) {
      this.transitionOptions.scopeProvider = provider;
   }
}
