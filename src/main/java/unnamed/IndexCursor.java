/*
 * Declares a mutable index cursor whose bounds, step, limit and position are set through it, with
 * its count and active state read back.
 */
package unnamed;

public interface IndexCursor {
	void setMax(int p1);
	int getMax();
	int getCount();
	void setStart(int p1);
	void setEnd(int p1);
	int getStart();
	boolean isActive();
	void setStep(int p1);
	int getStep();
	void setIndex(int p1);
}
