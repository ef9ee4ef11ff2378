/*
 * Composition helpers built around a composition-local that holds IndicatorSettings. IndicatorIcon
 * provides the settings, or null when hidden, to nested content. showIndicator,
 * createIndicatorModifier and applyIndicator read the settings to register an effect or decorate a
 * modifier. When the local holds null, each reader does nothing and returns its input or an empty
 * modifier. The restartable functions open a group, build a dirty mask, run or skip the body, then
 * attach a restart lambda so recomposition can call them again with the same arguments.
 */
package unnamed;

public abstract class IndicatorUtils {
   /**
    * Readers cast the consumed value to IndicatorSettings and treat null as no indicator.
    */
   public static final LocalKey LocalIndicatorState;

   static {
      DefaultProvider provider = new DefaultProvider((byte) 25);
      LocalIndicatorState = new LocalKey(provider, (byte) 0);
   }

   public static final void showIndicator(CalendarEvent event, boolean visible, Composer composer, int changed) {
      composer.startRestartGroup(-1705067664);
      // The mask holds 2 or 4 for event unchanged or changed, and 16 or 32 for visible, plus the
      // caller's bits. For example, both unchanged with changed=0 gives 18, and 18&0x13 is 18, so
      // skipping is allowed. If visible changed, the mask is 34, and 34&0x13 is 2, so the body
      // runs.
      int dirty = (composer.changed(event) ? 4 : 2) | changed | (composer.changedBoolean(visible) ? 32 : 16);
      RestartScope scope;
      ShowIndicatorRestart restart;
      // Runs the body unless all arguments are unchanged and the group can be skipped
      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         IndicatorSettings settings = (IndicatorSettings) composer.consume(LocalIndicatorState);
         IndicatorSource source;
         // With no settings or no source, the group is closed early. A restart lambda is still
         // attached, so a later recomposition can retry.
         if (settings == null || (source = settings.source) == null) {
            scope = composer.endRestartGroup();
            if (scope != null) {
               restart = new ShowIndicatorRestart(event, visible, changed, (byte) 0);
               scope.block = restart;
               return;
            }
            return;
         }
         // When hidden, no effect is registered on this pass, but the restart lambda is kept.
         if (!visible) {
            scope = composer.endRestartGroup();
            if (scope != null) {
               restart = new ShowIndicatorRestart(event, visible, changed, (byte) 1);
               scope.block = restart;
               return;
            }
            return;
         }
         // The callback is recreated whenever the source or the event changes
         boolean invalid = composer.changedInstance(source) | composer.changed(event);
         Object callback = composer.rememberedValue();
         // ComposerEmpty.EMPTY marks a slot that has never been written, which is the first
         // composition.
         if (invalid || callback == ComposerEmpty.EMPTY) {
            callback = new IndicatorEffect(source, event, (byte) 28);
            composer.updateRememberedValue(callback);
         }
         // Runs on every executed pass, reusing the same callback instance unless source or event
         // changed.
         EffectHelpers.registerEffect(source, event, (ContentModifier) callback, composer);
      } else {
         composer.skipToGroupEnd();
      }
      // This is the shared exit for the run and skip paths. A null scope means there is nothing to
      // restart, so no lambda is attached.
      scope = composer.endRestartGroup();
      if (scope == null) {
         return;
      }
      restart = new ShowIndicatorRestart(event, visible, changed, (byte) 2);
      scope.block = restart;
   }

   public static final void IndicatorIcon(int changed, ComposableContent content, Composer composer, boolean visible) {
      composer.startRestartGroup(-2089907773);
      // Only visible is compared. Content is not checked, so skipping depends on visible and the
      // caller's bits. For example, visible unchanged (2) plus changed=16 gives 18, which allows a
      // skip.
      int dirty = (composer.changedBoolean(visible) ? 4 : 2) | changed;
      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         LocalKey local = IndicatorUtils.LocalIndicatorState;
         IndicatorSettings settings = (IndicatorSettings) composer.consume(local);
         // Hides the indicator settings from the content when not visible
         LocalProvider.provide(local.provides(!visible ? null : settings), content, composer, 48);
      } else {
         composer.skipToGroupEnd();
      }
      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The lambda captures visible, content and changed so the icon can recompose on its own.
         scope.block = new BooleanContentRestart(visible, content, changed, (byte) 3);
      }
   }

   /**
    * Builds an indicator for one day on top of the empty modifier. The value is looked up by
    * DayKey(date) through the composer.
    */
   public static final Modifier createIndicatorModifier(CalendarDate date, Composer composer) {
      composer.startReplaceGroup(469230859);
      IndicatorSettings settings = (IndicatorSettings) composer.consume(LocalIndicatorState);
      EmptyModifier empty = EmptyModifier.INSTANCE;
      if (settings == null) {
         // Each return path closes the replace group before returning, which keeps group starts
         // and ends balanced.
         composer.endGroup(false);
         return empty;
      }
      IndicatorSize size = settings.size;
      Modifier modifier = IndicatorBuilder.build(settings.builder, empty,
            IndicatorBuilder.lookupValue(new DayKey(date), settings.holder, composer), settings.brush,
            SizeHelpers.outerPadding(size, 0.0F, 2), SizeHelpers.outerOffset(size, 0.0F, 2),
            settings.animationCallback, false, 1.0F, settings.shape, 224);
      composer.endGroup(false);
      return modifier;
   }

   public static final Modifier applyIndicator(Modifier modifier, CalendarEvent event, Composer composer, int changed) {
      composer.startReplaceGroup(-899930932);
      IndicatorSettings settings = (IndicatorSettings) composer.consume(IndicatorUtils.LocalIndicatorState);
      if (settings == null) {
         composer.endGroup(false);
         return modifier;
      }
      IndicatorSize size = settings.size;
      // The modifier is left unchanged when there is no source or when the source's events already
      // contain this event. Only events outside the source get an indicator.
      if (settings.source == null || settings.source.events.contains(event)) {
         composer.endGroup(false);
         return modifier;
      }
      IndicatorBuilder builder = settings.builder;
      IndicatorValue value = IndicatorBuilder.lookupValue(event, settings.holder, composer);
      IndicatorBrush brush = settings.brush;
      PaddingSpec padding = SizeHelpers.outerPadding(size, 0.0F, 2);
      OffsetSpec offset = SizeHelpers.outerOffset(size, 0.0F, 2);
      AnimationCallback animationCallback = settings.animationCallback;
      IndicatorShape shape = settings.shape;
      Modifier result = IndicatorBuilder.build(builder, modifier, value, brush, padding, offset, animationCallback,
            false, 1.0F, shape, 192);
      composer.endGroup(false);
      return result;
   }

   /**
    * Remembers an IntState starting at 1, then a FixedResolver over it, in two consecutive
    * remembered slots. Calls must therefore come in the same order on every composition.
    */
   public static final AnimationCallback rememberIndicatorCallback(Composer composer) {
      Object remembered = composer.rememberedValue();
      if (remembered == ComposerEmpty.EMPTY) {
         remembered = EffectHelpers.intStateOf(1);
         composer.updateRememberedValue(remembered);
      }
      IntState state = (IntState) remembered;
      // The state is itself remembered, so the resolver is normally built only on first
      // composition.
      boolean invalid = composer.changedInstance(state);
      Object callback = composer.rememberedValue();
      if (invalid || callback == ComposerEmpty.EMPTY) {
         callback = new FixedResolver(state);
         composer.updateRememberedValue(callback);
      }
      return (AnimationCallback) callback;
   }
}
