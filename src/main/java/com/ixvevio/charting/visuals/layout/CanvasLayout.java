/*
 * Places each visible child at an absolute point given in its layout parameters. On each axis the
 * point is measured from either the near or the far edge of the parent, and the child can start
 * at, be centred on, or end at that point. onLayout works out these offsets and also files each
 * child's index into a bucket keyed by its zIndex. At the end of the pass the buckets are joined
 * in ascending key order into drawingOrder, which getChildDrawingOrder returns, so that order is
 * only as current as the last layout pass.
 */
package com.ixvevio.charting.visuals.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.ixvevio.core.model.IntegerValues;

public class CanvasLayout extends ViewGroup {
    /**
     * Bit 1 of position means x counts from the left edge and bit 2 means y counts from the top.
     * The low two bits of alignment hold the horizontal alignment and bits 4 and 8 hold the
     * vertical one.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {

        /**
         * Inflated and copied params leave position at 0, so both coordinates count from the right
         * and bottom edges until setLeft or setTop is called.
         */
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        /**
         * Setting both anchors gives position 3 and clears all alignment, which puts the child at
         * the parent's top-left corner.
         */
        public LayoutParams(int width, int height) {
            super(width, height);
            setLeft(0);
            setTop(0);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public int x, y;
        public int alignment;
        public int position;

        /**
         * A higher zIndex draws over a lower one, and children with equal values keep their child
         * index order.
         */
        public int zIndex = 0;

        public void setLeft(int left) {
            x = left;
            // Keeps the top bit and sets the left bit. Clearing the horizontal alignment bits puts
            // the child's left edge at x.
            position = (position & 2) | 1;
            alignment &= 0xc;
        }

        public void setLeftWithAlignment(int left, int align) {
            x = left;
            position = (position & 2) | 1;
            // align is OR'd in after the horizontal bits are cleared: 1 centres the child on x, 2
            // places its far edge at x.
            alignment = (alignment & 0xc) | align;
        }

        public void setTop(int top) {
            y = top;
            position = (position & 1) | 2;
            // Keeps only the horizontal bits, so the vertical alignment resets and the child's top
            // edge sits at y.
            alignment &= 3;
        }

        public void setTopWithAlignment(int top, int align) {
            y = top;
            position = (position & 1) | 2;
            // Here align uses 4 to centre the child on y and 8 to put its bottom edge at y.
            alignment = (alignment & 3) | align;
        }
    }

    /**
     * Holds child indices in draw order and is rebuilt at the end of each onLayout. zIndexGroups
     * keeps its keys between passes, but their lists are emptied.
     */
    public final IntegerValues drawingOrder = new IntegerValues();
    public final SparseArray<IntegerValues> zIndexGroups = new SparseArray<>();

    public CanvasLayout(Context context) {
        super(context);
        // Without this, the framework never consults getChildDrawingOrder.
        setChildrenDrawingOrderEnabled(true);
    }

    public CanvasLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        // The layout does not scroll, so a child's pressed state is shown at once.
        return false;
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // addView passes params that fail this check through generateLayoutParams(lp), which keeps
        // the cast in onLayout valid for added children.
        return p instanceof CanvasLayout.LayoutParams;
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new CanvasLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new CanvasLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new CanvasLayout.LayoutParams(lp);
    }

    @Override
    public int getChildDrawingOrder(int childCount, int index) {
        // GONE children are left out of drawingOrder, so if any child is GONE, or children changed
        // since the last layout, the sizes differ and plain index order is used.
        return (drawingOrder.size() == childCount) ? drawingOrder.get(index) : index;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        // Children are measured with no constraint, and the parent's size is passed only as a
        // hint, so they report their natural size.
        measureChildren(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED));
        // The layout's own size ignores the children: an exact spec gives its size, and an at-most
        // spec gives the suggested minimum capped at the spec size.
        setMeasuredDimension(
                resolveSizeAndState(getSuggestedMinimumWidth(), widthMeasureSpec, 0),
                resolveSizeAndState(getSuggestedMinimumHeight(), heightMeasureSpec, 0));
    }

    /**
     * This is public and overridable, and onLayout calls it once for each visible child with the
     * computed bounds.
     */
    public void layoutChildAt(View child, int childLeft, int childTop, int childRight, int childBottom) {
        child.layout(childLeft, childTop, childRight, childBottom);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childCount = getChildCount();
        final int parentWidth = r - l;
        final int parentHeight = b - t;

        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                CanvasLayout.LayoutParams lp = (CanvasLayout.LayoutParams) child.getLayoutParams();

                final int position = lp.position;
                final int alignment = lp.alignment;

                // MATCH_PARENT takes the full parent width instead of the measured one, because
                // children were measured unconstrained.
                final int childWidth = (lp.width != LayoutParams.MATCH_PARENT) ? child.getMeasuredWidth() : parentWidth;
                final int childHorizontalOffset;

                // x is measured from the left edge when set via setLeft, otherwise from the right edge
                final int horizontalAlignment = alignment & 3;
                if ((position & 1) != 0) {
                    switch (horizontalAlignment) {
                        case 1:
                            childHorizontalOffset = lp.x - childWidth / 2;
                            break;
                        case 2:
                            childHorizontalOffset = lp.x - childWidth;
                            break;
                        default:
                            childHorizontalOffset = lp.x;
                            break;
                    }
                } else {
                    switch (horizontalAlignment) {
                        case 1:
                            // For example, parentWidth 200, x 30 and childWidth 40 give 200 - 30 -
                            // 20 = 150, so the child's centre falls at 170, which is 30 pixels
                            // from the right edge.
                            childHorizontalOffset = parentWidth - lp.x - childWidth / 2;
                            break;
                        case 2:
                            childHorizontalOffset = parentWidth - lp.x - childWidth;
                            break;
                        default:
                            // With no alignment, the child's left edge lands x pixels in from the
                            // right edge, so the child extends past the parent's right side unless
                            // its width is at most x.
                            childHorizontalOffset = parentWidth - lp.x;
                            break;
                    }
                }

                // The child's height, using the same MATCH_PARENT rule as the
                // width.
                final int childHeight = (lp.height != LayoutParams.MATCH_PARENT) ? child.getMeasuredHeight() : parentHeight;
                final int childVerticalOffset;

                // y is measured from the top edge when set via setTop, otherwise from the bottom edge
                final int hasTop = position & 2;
                final int verticalAlignment = alignment & 0xc;
                if (hasTop != 0) {
                    switch (verticalAlignment) {
                        case 4:
                            childVerticalOffset = lp.y - childHeight / 2;
                            break;
                        case 8:
                            childVerticalOffset = lp.y - childHeight;
                            break;
                        default:
                            childVerticalOffset = lp.y;
                            break;
                    }
                } else {
                    switch (verticalAlignment) {
                        case 4:
                            childVerticalOffset = parentHeight - lp.y - childHeight / 2;
                            break;
                        case 8:
                            // The child's bottom edge lands y pixels above the parent's bottom.
                            childVerticalOffset = parentHeight - lp.y - childHeight;
                            break;
                        default:
                            childVerticalOffset = parentHeight - lp.y;
                            break;
                    }
                }

                final int zIndex = lp.zIndex;
                // SparseArray keeps its keys sorted, so valueAt later walks the groups from the
                // lowest zIndex to the highest.
                IntegerValues zIndexGroup = zIndexGroups.get(zIndex);
                if (zIndexGroup == null) {
                    zIndexGroups.append(zIndex, zIndexGroup = new IntegerValues());
                }

                // i is the child's getChildAt index, which is the value getChildDrawingOrder has
                // to return.
                zIndexGroup.add(i);

                layoutChildAt(child, childHorizontalOffset, childVerticalOffset,
                        childHorizontalOffset + childWidth, childVerticalOffset + childHeight);
            }
        }

        drawingOrder.clear();

        final int groupCount = zIndexGroups.size();
        for (int i = 0; i < groupCount; i++) {
            final IntegerValues zIndexGroup = zIndexGroups.valueAt(i);
            // Groups are appended lowest zIndex first, so children with a higher zIndex are drawn
            // later and appear on top.
            drawingOrder.add(zIndexGroup.getItemsArray(), 0, zIndexGroup.size());

            // The list is emptied but not removed, so the next pass reuses it for the same key.
            zIndexGroup.clear();
        }
    }
}
