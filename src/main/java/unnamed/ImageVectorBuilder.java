/*
 * Builds an ImageVector from nested groups and paths, using a stack of open groups whose bottom
 * entry is the root. addGroup pushes a group. addPath appends a PathNode to the children of the
 * top group. popGroup pops the top group, converts it to a VectorGroup and adds it to the group
 * beneath. build closes any groups still open, converts the root, takes a generation id under
 * ImageVector.ID_LOCK and marks the builder consumed. After that, each of addGroup, addPath,
 * popGroup and build calls Preconditions.fail.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

public final class ImageVectorBuilder {
    public final String name;
    public final float defaultWidth;
    public final float defaultHeight;
    public final float viewportWidth;
    public final float viewportHeight;
    public final long tintColor;
    public final int tintBlendMode;
    public final boolean autoMirror;
    public final ArrayList groupStack;
    public final GroupNode root;
    public boolean consumed;

    /**
     * defaultsMask chooses which arguments are replaced by defaults: bit 0x1 gives an empty name,
     * 0x20 an unspecified tint colour, 0x40 blend mode 5 and 0x80 autoMirror false. For example,
     * mask 0x21 ignores both str and tintColor.
     */
    public ImageVectorBuilder(String str, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror, int defaultsMask) {
        long color = (defaultsMask & 0x20) != 0 ? PackedColor.UNSPECIFIED : tintColor;
        String groupName = (defaultsMask & 1) != 0 ? "" : str;
        int blendMode = (defaultsMask & 0x40) != 0 ? 5 : tintBlendMode;
        boolean mirror = (defaultsMask & 0x80) != 0 ? false : autoMirror;
        this.name = groupName;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tintColor = color;
        this.tintBlendMode = blendMode;
        this.autoMirror = mirror;
        this.groupStack = new ArrayList();
        // The root group is built from zero and null arguments plus mask 1023. It is pushed first
        // so addPath has a target group before any addGroup call.
        final GroupNode rootGroupNode = new GroupNode(
            null,
            0.0f, 0.0f,
            0.0f, 0.0f,
            0.0f,
            0.0f, 0.0f,
            null,
            1023
        );
        this.root = rootGroupNode;
        this.groupStack.add(rootGroupNode);
    }

    /**
     * Applies the same mask scheme to the stroke arguments: 0x20 drops the stroke brush, 0x40 sets
     * stroke alpha to 1, 0x80 sets line width to 0, 0x100 sets cap to 0 and 0x200 sets join to 0.
     * The path is then added with an empty name, miter limit 4, trim start 0, trim end 1 and trim
     * offset 0.
     */
    public static void addPathWithDefaults(ImageVectorBuilder builder, List pathData, int fillType, SolidBrush fill, float fillAlpha, SolidBrush stroke, float strokeAlpha, float strokeLineWidth, int strokeLineCap, int strokeLineJoin, int defaultsMask) {
        SolidBrush strokeBrush = (defaultsMask & 0x20) != 0 ? null : stroke;
        float alpha = (defaultsMask & 0x40) != 0 ? 1.0F : strokeAlpha;
        float lineWidth = (defaultsMask & 0x80) != 0 ? 0.0F : strokeLineWidth;
        if ((defaultsMask & 0x100) != 0) {
            int defaultStyle = StrokeDefaults.DEFAULT;
            strokeLineCap = 0;
        }
        if ((defaultsMask & 0x200) != 0) {
            int defaultStyle = StrokeDefaults.DEFAULT;
            strokeLineJoin = 0;
        }
        builder.addPath(pathData, fillType, "", fill, fillAlpha, strokeBrush, alpha, lineWidth, strokeLineCap, strokeLineJoin, 4.0F, 0.0F, 1.0F, 0.0F);
    }

    /**
     * Copies each field of the GroupNode into a new VectorGroup.
     */
    public static VectorGroup toVectorGroup(GroupNode group) {
        VectorGroup vectorGroup = new VectorGroup();
        vectorGroup.name = group.name;
        vectorGroup.pivotX = group.pivotX;
        vectorGroup.pivotY = group.pivotY;
        vectorGroup.scaleX = group.scaleX;
        vectorGroup.scaleY = group.scaleY;
        vectorGroup.rotation = group.rotation;
        vectorGroup.translateX = group.translateX;
        vectorGroup.translateY = group.translateY;
        vectorGroup.clipPathData = group.clipPathData;
        // children is assigned by reference, so the VectorGroup and the GroupNode share one list.
        vectorGroup.children = group.children;
        // The fence orders the field writes before the object is returned and published.
        VarHandle.storeStoreFence();
        return vectorGroup;
    }

    public final void addGroup(String str, float pivotX, float pivotY, float scaleX, float scaleY, float rotation, float translateX, float translateY, List list) {
        if (this.consumed) {
            Preconditions.fail("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        // The new group becomes the top of the stack, so later addPath calls land in it until
        // popGroup removes it.
        this.groupStack.add(new GroupNode(str, pivotX, pivotY, scaleX, scaleY, rotation, translateX, translateY, list, 512));
    }

    public final void addPath(List pathData, int fillType, String name, Brush fill, float fillAlpha, Brush stroke, float strokeAlpha, float strokeLineWidth, int strokeLineCap, int strokeLineJoin, float strokeMiterLimit, float trimPathStart, float trimPathEnd, float trimPathOffset) {
        if (this.consumed) {
            Preconditions.fail("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        final ArrayList groups = this.groupStack;
        // Paths always go into the innermost open group, the last entry in groupStack.
        ArrayList arrayList = ((GroupNode) groups.get(groups.size() - 1)).children;
        final PathNode node = new PathNode();
        node.name = name;
        node.nodes = pathData;
        node.fillType = fillType;
        node.fill = fill;
        node.fillAlpha = fillAlpha;
        node.stroke = stroke;
        node.strokeAlpha = strokeAlpha;
        node.strokeLineWidth = strokeLineWidth;
        node.strokeLineCap = strokeLineCap;
        node.strokeLineJoin = strokeLineJoin;
        node.strokeMiterLimit = strokeMiterLimit;
        node.trimPathStart = trimPathStart;
        node.trimPathEnd = trimPathEnd;
        node.trimPathOffset = trimPathOffset;
        VarHandle.storeStoreFence();
        arrayList.add(node);
    }

    public final ImageVector build() {
        if (this.consumed) {
            Preconditions.fail("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        // Closes groups left open, innermost first, so each one nests into its parent before the
        // root is converted; a size of 1 means only the root is left.
        while (this.groupStack.size() > 1) {
            popGroup();
        }
        VectorGroup rootGroup = toVectorGroup(this.root);
        int id;
        // each built vector gets a unique generation id
        synchronized (ImageVector.ID_LOCK) {
            // Post-increment: this vector takes the current nextId, and the next build gets one
            // more.
            id = ImageVector.nextId++;
        }
        ImageVector imageVector = new ImageVector();
        imageVector.name = this.name;
        imageVector.defaultWidth = this.defaultWidth;
        imageVector.defaultHeight = this.defaultHeight;
        imageVector.viewportWidth = this.viewportWidth;
        imageVector.viewportHeight = this.viewportHeight;
        imageVector.root = rootGroup;
        imageVector.tintColor = this.tintColor;
        imageVector.tintBlendMode = this.tintBlendMode;
        imageVector.autoMirror = this.autoMirror;
        imageVector.genId = id;
        VarHandle.storeStoreFence();
        // consumed is set only after the vector has been assembled; any later call on this builder
        // reaches Preconditions.fail.
        this.consumed = true;
        return imageVector;
    }

    public final void popGroup() {
        if (this.consumed) {
            Preconditions.fail("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        final ArrayList groups = this.groupStack;
        // Needs at least two entries on the stack. With only the root left, the root is removed
        // and reading index -1 throws IndexOutOfBoundsException.
        GroupNode removed = (GroupNode) groups.remove(groups.size() - 1);
        GroupNode lastGroup = (GroupNode) groups.get(groups.size() - 1);
        lastGroup.children.add(toVectorGroup(removed));
    }
}
