/*
 * Boolean setting selected by kind: 0 reads primaryEnabled, 1 reads secondaryEnabled, and any
 * other kind reads tertiaryEnabled, each with its own label number. negate inverts a boxed Boolean
 * the same way for every kind, and toFlow builds a flow from a ToggleFlow bound to this setting.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public final class ToggleSetting implements ToggleSource {
	public final byte kind;
	public final ToggleOwner owner;

	public ToggleSetting(ToggleOwner owner, byte kind) {
		this.kind = kind;
		this.owner = owner;
	}

	public final boolean negate(Object p1) {
		boolean val;
		switch (kind) {
			case 0:
				val = ((Boolean) p1).booleanValue();
				return !val;
			case 1:
				val = ((Boolean) p1).booleanValue();
				return !val;
			default:
				val = ((Boolean) p1).booleanValue();
				return !val;
		}
	}

	@Override
	public final boolean isEnabled(ToggleState p1) {
		boolean val;
		switch (kind) {
			case 0:
				val = p1.toggles.primaryEnabled;
				return val;
			case 1:
				val = p1.toggles.secondaryEnabled;
				return val;
			default:
				val = p1.toggles.tertiaryEnabled;
				return val;
		}
	}

	@Override
	public final Flow toFlow(PrefStore p1) {
		// A null store throws before any flow is built.
		p1.getClass();
		return IntentQueries.flow(new ToggleFlow(this, null, (byte) 8));
	}

	public final int getLabelRes() {
		switch (kind) {
			case 0:
				return 6;
			case 1:
				return 5;
			// Every kind other than 0 or 1 shares this third label.
			default:
				return 9;
		}
	}
}
