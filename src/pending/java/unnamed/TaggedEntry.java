/*
 * ParentEntry subtype that adds nothing and passes its number and two strings straight to the
 * parent constructor.
 */
package unnamed;

public final class TaggedEntry extends ParentEntry {
	public TaggedEntry(int p1, String p2, String p3) {
		super(p1, p2, p3);
	}
}
