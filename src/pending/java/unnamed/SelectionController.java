package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks one drag of a label across a grid of days. beginSelection starts it, computeLayout
 * rebuilds the preview from the pointer, and confirm ends it and publishes the drop.
 */
public final class SelectionController {

    public SelectionTarget selection;


    public int offset;

    public int column;

    public int row;

    public long anchor;

    public long time;

    public Pair selectedPair;

    public final void reset() {
        selection = null;
        column = 0;
        row = 0;
        visibleFlow.setValue(false);
        dayFlow.setValue(null);
        selectedPair = null;
        layoutFlow.setValue(null);
        selectedFlow.setValue(null);
        overlapFlow.setValue(false);
        pairFlow.setValue(null);
    }
}
