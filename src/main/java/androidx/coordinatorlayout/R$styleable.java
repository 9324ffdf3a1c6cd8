/*
 * Lists the attribute IDs read for CoordinatorLayout and its child layout params; styled-attribute
 * lookups return values in this array order, so each position serves as an index.
 */
package androidx.coordinatorlayout;

public final class R$styleable {
    public static final int[] CoordinatorLayout = {com.dalneza.global.R.attr.keylines, com.dalneza.global.R.attr.statusBarBackground};
    public static final int[] CoordinatorLayout_Layout = {16842931, com.dalneza.global.R.attr.layout_anchor, com.dalneza.global.R.attr.layout_anchorGravity, com.dalneza.global.R.attr.layout_behavior, com.dalneza.global.R.attr.layout_dodgeInsetEdges, com.dalneza.global.R.attr.layout_insetEdge, com.dalneza.global.R.attr.layout_keyline};
}
