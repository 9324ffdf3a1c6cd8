/*
 * Holds the attribute IDs read from RecyclerView XML, covering the fast-scroll drawables, layout
 * manager, reverse and stack-from-end flags, and span count; read values come back indexed by
 * position here.
 */
package androidx.recyclerview;

public final class R$styleable {
    public static final int[] RecyclerView = {16842948, 16842987, 16842993, com.dalneza.global.R.attr.fastScrollEnabled, com.dalneza.global.R.attr.fastScrollHorizontalThumbDrawable, com.dalneza.global.R.attr.fastScrollHorizontalTrackDrawable, com.dalneza.global.R.attr.fastScrollVerticalThumbDrawable, com.dalneza.global.R.attr.fastScrollVerticalTrackDrawable, com.dalneza.global.R.attr.layoutManager, com.dalneza.global.R.attr.reverseLayout, com.dalneza.global.R.attr.spanCount, com.dalneza.global.R.attr.stackFromEnd};
}
