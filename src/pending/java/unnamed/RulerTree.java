/*
 * Holds four rulers for the edges of a rectangle, either as a fresh named set or as a combination
 * of other RulerTree instances. The name constructor sets kind 1 and creates four rulers with no
 * merge. The array constructor sets kind 0 and gives each edge a ruler whose merge is built from
 * the same edge of every child: a start merge for left and top, an end merge for right and bottom.
 * toString uses kind to decide how source is printed.
 */
package unnamed;

import java.io.Serializable;

public final class RulerTree {
    public final int kind;
    /**
     * Holds the name String when kind is 1 and the child RulerTree array when kind is 0; toString
     * casts it according to kind.
     */
    public final Serializable source;
    public final Ruler leftRuler;
    public final Ruler rightRuler;
    public final Ruler topRuler;
    public final Ruler bottomRuler;

    public RulerTree(String name) {
        this.kind = 1;
        this.source = name;
        this.leftRuler = new Ruler(1, null);
        this.rightRuler = new Ruler(0, null);
        this.topRuler = new Ruler(1, null);
        this.bottomRuler = new Ruler(0, null);
    }

    public final Ruler getLeftRuler() {
        return this.leftRuler;
    }

    public final Ruler getRightRuler() {
        return this.rightRuler;
    }

    public final Ruler getTopRuler() {
        return this.topRuler;
    }

    public final Ruler getBottomRuler() {
        return this.bottomRuler;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0: {
                RulerTree[] rulers = (RulerTree[]) this.source;
                StringBuilder builder = new StringBuilder();
                builder.append("innermostOf(");
                int count = 0;
                for (RulerTree ruler : rulers) {
                    // The counter is incremented before the test, so a separator goes before every
                    // child except the first; three children print as innermostOf(a, b, c), and an
                    // empty array prints innermostOf().
                    if (++count > 1) {
                        builder.append(", ");
                    }
                    CommonUtils.appendElement(builder, ruler, null);
                }
                builder.append(")");
                return builder.toString();
            }
            default:
                return Strings.concat("RectRulers(", (String) this.source, ")");
        }
    }

    public RulerTree(RulerTree[] measuredBy) {
        this.kind = 0;
        this.source = measuredBy;
        int length = measuredBy.length;
        // Each edge array has one entry per child at the same index, so every merge sees the edges
        // in the order the children were passed.
        Ruler[] lefts = new Ruler[length];
        for (int i = 0; i < length; i++) {
            lefts[i] = measuredBy[i].getLeftRuler();
        }
        StartRulerMerge leftMerge = new StartRulerMerge(lefts, 1);
        this.leftRuler = new Ruler(1, leftMerge);
        Ruler[] rights = new Ruler[length];
        for (int i = 0; i < length; i++) {
            rights[i] = measuredBy[i].getRightRuler();
        }
        this.rightRuler = new Ruler(0, new EndRulerMerge(rights, 1));
        Ruler[] tops = new Ruler[length];
        for (int i = 0; i < length; i++) {
            tops[i] = measuredBy[i].getTopRuler();
        }
        StartRulerMerge topMerge = new StartRulerMerge(tops, 0);
        this.topRuler = new Ruler(1, topMerge);
        Ruler[] bottoms = new Ruler[length];
        for (int i = 0; i < length; i++) {
            bottoms[i] = measuredBy[i].getBottomRuler();
        }
        this.bottomRuler = new Ruler(0, new EndRulerMerge(bottoms, 0));
    }
}
