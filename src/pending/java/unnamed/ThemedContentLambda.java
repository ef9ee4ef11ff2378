/*
 * Stores the arguments for a CalendarView call (theme, locale info, enabled flag, alpha, modifier
 * and flags) and, when invoked with a Composer, passes them all on.
 */
package unnamed;

public final class ThemedContentLambda implements ComposableFunction {
	public final ThemeSpec theme;
	public final LocaleInfo callbacks;
	public final boolean enabled;
	public final float alpha;
	public final Modifier shape;
	public final int flags;

	public ThemedContentLambda(ThemeSpec theme, LocaleInfo callbacks, boolean enabled, float alpha, Modifier shape, int flags) {
		this.theme = theme;
		this.callbacks = callbacks;
		this.enabled = enabled;
		this.alpha = alpha;
		this.shape = shape;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		Composer c = (Composer) p1;
		// Sets the low bit of the stored flags before updateChangedFlags, the pattern Compose uses
		// when it re-invokes a restartable group.
		int changed = IntLiteral.updateChangedFlags(flags | 1);
		ComposeUiHelpersKt.CalendarView(theme, callbacks, enabled, alpha, shape, c, changed);
		// The second argument is ignored, and the lambda always returns Unit.
		return UnitValue.INSTANCE;
	}
}
