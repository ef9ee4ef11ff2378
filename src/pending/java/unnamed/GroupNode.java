/*
 * Group node of a vector image tree: holds a transform, an optional clip path and ordered
 * children, and draws the children inside that transform and clip. draw rebuilds the matrix and
 * clip path lazily, only when their dirty flags are set, and reuses the cached objects otherwise.
 * insert adds a child, gives it the shared invalidator as parent and folds its colors into
 * uniformColor and fillColor, which record whether every solid color seen so far has the same red,
 * green and blue.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class GroupNode extends VectorNode {
    public PathHandle clipPathCache;
    /**
     * Null until the first draw, then reset in place on later rebuilds.
     */
    public float[] matrix;
    public UnitCallback parent;
    public float pivotX;
    public float pivotY;
    public float rotation;
    public float translationX;
    public float translationY;
    public float scaleX;
    public float scaleY;
    public String name;
    public final ArrayList children;
    public List clipPathData;
    public final InvalidateCallback invalidator;
    public long fillColor;
    public boolean uniformColor;
    /**
     * draw rebuilds only when these flags are set, so code that changes the transform fields or
     * clipPathData must set the matching flag or the old matrix or clip keeps being used.
     */
    public boolean clipPathDirty;
    public boolean matrixDirty;

    public GroupNode() {
        super();
        this.children = new ArrayList<>();
        this.uniformColor = true;
        this.fillColor = ColorFactory.color(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaceSet.defaultSpace);
        this.clipPathData = EmptyItems.INSTANCE;
        this.clipPathDirty = true;
        // A single callback shared by all children as their parent.
        this.invalidator = new InvalidateCallback(this, (byte) 12);
        this.name = "";
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.matrixDirty = true;
    }

    @Override
    public final void draw(DrawScopeHandle drawScope) {
        if (matrixDirty) {
            float[] matrix2 = matrix;
            if (matrix2 == null) {
                matrix2 = MatrixOps.create();
                matrix = matrix2;
            } else {
                MatrixOps.reset(matrix2);
            }
            // Shift by translation plus pivot, rotate, scale, then shift back by the pivot, so
            // rotation and scale act around (pivotX, pivotY) with the translation applied on top.
            MatrixOps.translate(matrix2, translationX + pivotX, translationY + pivotY);
            MatrixOps.rotate(matrix2, rotation);
            MatrixOps.scale(matrix2, scaleX, scaleY);
            MatrixOps.translate(matrix2, -pivotX, -pivotY);
            matrixDirty = false;
        }
        if (clipPathDirty) {
            // With no clip data nothing is built, and any cached path is kept for later.
            if (!this.clipPathData.isEmpty()) {
                PathHandle clipPathCache2 = clipPathCache;
                if (clipPathCache2 == null) {
                    clipPathCache2 = PathFactory.create();
                    clipPathCache = clipPathCache2;
                }
                PathDataConverter.toPath(this.clipPathData, clipPathCache2);
            }
            clipPathDirty = false;
        }
        MultiDelegate context = drawScope.getDrawContext();
        long savedSize = context.getSize();
        // The canvas is saved before the group's matrix and clip go on and is restored in the
        // finally block, so they don't reach siblings even if a child's draw throws.
        context.getCanvas().save();
        try {
            MultiDelegate drawContext = (MultiDelegate) ((TransformHolder) context.transform).drawContext;
            float[] matrix3 = matrix;
            if (matrix3 != null) {
                drawContext.getCanvas().concat(matrix3);
            }
            PathHandle clipPathCache3 = this.clipPathCache;
            // An empty clipPathData skips clipping even when a path was cached earlier.
            if (!this.clipPathData.isEmpty()) {
                PathHandle clipPath = clipPathCache3;
                if (clipPathCache3 != null) {
                    drawContext.getCanvas().clipPath(clipPath);
                }
            }
            List<VectorNode> nodes = this.children;
            int b = nodes.size();
            // Children draw in list order, so later children paint over earlier ones.
            int index = 0;
            while (index < b) {
                nodes.get(index).draw(drawScope);
                ++index;
            }
        }
        finally {
            ResourceFormatter.restoreCanvas(context, savedSize);
        }
    }

    @Override
    public final UnitCallback getParent() {
        return this.parent;
    }

    @Override
    public final void setParent(InvalidateCallback parent) {
        this.parent = parent;
    }

    public final void insert(int index, VectorNode instance) {
        List<VectorNode> children = this.children;
        // An index inside the list replaces the child there instead of shifting; any larger index
        // appends. Example: with [A, B], insert(1, C) gives [A, C] and insert(5, C) gives [A, B,
        // C].
        if (index < children.size()) {
            children.set(index, instance);
        }
        else {
            children.add(instance);
        }
        updateColorFrom(instance);
        instance.setParent(this.invalidator);
        invalidate();
    }

    public final void updateFillColor(long color) {
        // The value 16 is ignored as input and, when it is the stored color, is replaced by the
        // first color that arrives. Only red, green and blue are compared, so colors differing
        // only in alpha keep uniformColor true. Once false it stays false, since only the
        // constructor sets it true.
        if (this.uniformColor && color != 16) {
            long c2 = this.fillColor;
            if (c2 == 16) {
                this.fillColor = color;
            }
            else {
                if (ColorChannels.red(c2) != ColorChannels.red(color) || ColorChannels.green(c2) != ColorChannels.green(color) || ColorChannels.blue(c2) != ColorChannels.blue(color)) {
                    this.uniformColor = false;
                    this.fillColor = ColorFactory.color(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaceSet.defaultSpace);
                }
            }
        }
    }

    public final void updateColorFrom(VectorNode color) {
        // A path contributes its fill, then its stroke; a non-solid brush clears uniformity and
        // returns at once. A child group merges only if both groups are still uniform, and other
        // node types change nothing.
        if (color instanceof PathNode) {
            BrushSource fill = ((PathNode)color).fill;
            if (this.uniformColor && fill != null) {
                if (fill instanceof SolidFill) {
                    this.updateFillColor(((SolidFill)fill).color);
                }
                else {
                    this.uniformColor = false;
                    this.fillColor = ColorFactory.color(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaceSet.defaultSpace);
                    return;
                }
            }
            BrushSource stroke = ((PathNode)color).stroke;
            if (this.uniformColor && stroke != null) {
                if (stroke instanceof SolidFill) {
                    this.updateFillColor(((SolidFill)stroke).color);
                    return;
                }
                this.uniformColor = false;
                this.fillColor = ColorFactory.color(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaceSet.defaultSpace);
                return;
            }
            return;
        }
        if (!(color instanceof GroupNode)) {
            return;
        }
        if (((GroupNode)color).uniformColor && this.uniformColor) {
            this.updateFillColor(((GroupNode)color).fillColor);
        }
        else {
            this.uniformColor = false;
            this.fillColor = ColorFactory.color(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaceSet.defaultSpace);
        }
    }

    @Override
    public final String toString() {
        // Group name first, then one line per child, each tab-prefixed and ending in a newline.
        StringBuilder sb = new StringBuilder("VGroup: ");
        sb.append(this.name);
        List<VectorNode> nodes = this.children;
        int b = nodes.size();
        int index = 0;
        while (index < b) {
            VectorNode child = nodes.get(index);
            sb.append("\t");
            sb.append(child.toString());
            sb.append("\n");
            ++index;
        }
        String string = sb.toString();
        return string;
    }
}
