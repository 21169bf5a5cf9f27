/*
 * ToolsNavItem defines the single TOOLS tab with route "tools" and the tools_tab label. Its icon
 * is shared through PlaceableKt.cachedIcon. The static initializer reuses the cached vector if one
 * is set. Otherwise it builds the vector once and stores it, so every later reader of the cache
 * gets the same instance.
 */
package unnamed;

import com.alberia.app.R;

public final class ToolsNavItem extends TabItem {
    public static final ToolsNavItem TOOLS;

    static {
        // A null cache means no one has built the icon yet.
        ImageVector vector = PlaceableKt.cachedIcon;
        if (vector == null) {
            // The vector is named "Home.Regular" and has a 24 by 24 default size and viewport.
            VectorBuilder builder = new VectorBuilder("Home.Regular", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
            // The icon is one path of move, line and cubic commands, ending with Close. It is
            // filled with a Brush of ColorValues.defaultColor at full fill alpha.
            VectorBuilder.addPath(builder, ListUtils.listOf(new PathNode[]{new Move(2.243f, 10.404f), new CurveTo(2.125f, 10.848f, 2.125f, 11.328f, 2.125f, 12.286f), new LineBounds(2.125f, 17.205f), new CurveTo(2.125f, 18.883f, 2.125f, 19.722f, 2.451f, 20.363f), new CurveTo(2.738f, 20.927f, 3.196f, 21.386f, 3.761f, 21.673f), new CurveTo(4.402f, 22.0f, 5.241f, 22.0f, 6.919f, 22.0f), new LineBounds(7.164f, 22.0f), new CurveTo(7.836f, 22.0f, 8.171f, 22.0f, 8.428f, 21.869f), new CurveTo(8.653f, 21.754f, 8.836f, 21.571f, 8.951f, 21.346f), new CurveTo(9.082f, 21.089f, 9.082f, 20.754f, 9.082f, 20.082f), new LineBounds(9.082f, 17.57f), new CurveTo(9.082f, 15.959f, 10.388f, 14.653f, 11.999f, 14.653f), new CurveTo(13.609f, 14.653f, 14.915f, 15.959f, 14.915f, 17.57f), new LineBounds(14.915f, 20.082f), new CurveTo(14.915f, 20.754f, 14.915f, 21.089f, 15.047f, 21.346f), new CurveTo(15.161f, 21.571f, 15.345f, 21.754f, 15.57f, 21.869f), new CurveTo(15.826f, 22.0f, 16.162f, 22.0f, 16.833f, 22.0f), new LineBounds(17.08f, 22.0f), new CurveTo(18.758f, 22.0f, 19.597f, 22.0f, 20.238f, 21.673f), new CurveTo(20.802f, 21.386f, 21.261f, 20.927f, 21.548f, 20.363f), new CurveTo(21.875f, 19.722f, 21.875f, 18.883f, 21.875f, 17.205f), new LineBounds(21.875f, 12.286f), new CurveTo(21.875f, 11.327f, 21.875f, 10.848f, 21.756f, 10.404f), new CurveTo(21.65f, 10.01f, 21.476f, 9.638f, 21.243f, 9.303f), new CurveTo(20.979f, 8.926f, 20.611f, 8.619f, 19.877f, 8.002f), new LineBounds(14.055f, 3.114f), new CurveTo(13.324f, 2.501f, 12.959f, 2.194f, 12.55f, 2.078f), new CurveTo(12.19f, 1.974f, 11.808f, 1.974f, 11.449f, 2.078f), new CurveTo(11.04f, 2.194f, 10.675f, 2.501f, 9.944f, 3.114f), new LineBounds(4.122f, 8.002f), new CurveTo(3.387f, 8.619f, 3.02f, 8.926f, 2.756f, 9.303f), new CurveTo(2.523f, 9.638f, 2.349f, 10.01f, 2.243f, 10.404f), FloatOps.Close}), 0, new Brush(ColorValues.defaultColor), 1.0f, null, 0.0f, 0.0f, 0, 0, 16356);
            vector = builder.build();
            // Storing the built vector lets the next class that reads the cache skip building it.
            PlaceableKt.cachedIcon = vector;
        }
        TOOLS = new ToolsNavItem("tools", vector, R.string.tools_tab);
    }

    /**
     * The route, icon and label resource go unchanged to TabItem.
     */
    public ToolsNavItem(String route, ImageVector icon, int labelRes) {
        super(route, icon, labelRes);
    }
}
