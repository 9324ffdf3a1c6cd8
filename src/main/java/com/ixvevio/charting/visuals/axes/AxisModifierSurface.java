/*
 * Hosts child views over an axis's area and keeps each child inside that area according to the
 * axis alignment. layoutArea stores the area and posts a layout request, onMeasure sizes the view
 * to the axis's layout size, and layoutChildAt moves a child that overhangs the near edge (Left,
 * Top) or the far edge (Bottom, Right, Auto) back inside without changing its size. The axis field
 * must be set before measuring or laying out, because both read it.
 */
package com.ixvevio.charting.visuals.axes;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.ixvevio.charting.visuals.layout.CanvasViewContainer;
import com.ixvevio.core.utility.Dispatcher;

public class AxisModifierSurface extends CanvasViewContainer implements IAxisModifierSurface
{
    public final Rect layoutRect;
    public final Runnable layoutRunnable;

    public IAxis axis;

    public AxisModifierSurface(Context context)
    {
        super(context);
        layoutRect = new Rect();
        layoutRunnable = new Dispatcher.RequestLayoutRunnable(this);
    }

    @Override
    public final int getLayoutHeight()
    {
        return layoutRect.height();
    }

    @Override
    public final Rect getLayoutRect()
    {
        return layoutRect;
    }

    @Override
    public final int getLayoutWidth()
    {
        return layoutRect.width();
    }

    @Override
    public void layoutArea(int left, int top, int right, int bottom)
    {
        layoutRect.set(left, top, right, bottom);
        // Posting makes the layout request run later on the view's message queue rather than
        // inside this call.
        post(layoutRunnable);
    }

    @Override
    public void layoutChildAt(View child, int l, int t, int r, int b)
    {
        switch (axis.getAxisAlignment())
        {
            case Left:
                // The child is shifted, not cropped: l = -15, r = 45 becomes l = 0, r = 60, so the
                // width of 60 stays the same.
                if (l < 0)
                {
                    r -= l;
                    l = 0;
                }
                break;

            case Top:
                if (t < 0)
                {
                    b -= t;
                    t = 0;
                }
                break;

            case Bottom:
            {
                // With a height of 200, a child at t = 180, b = 230 overhangs by 30 and moves to t
                // = 150, b = 200.
                int overhead = b - getHeight();
                if (overhead > 0)
                {
                    t -= overhead;
                    b -= overhead;
                }
                break;
            }

            case Right:
            {
                int overhead = r - getWidth();
                if (overhead > 0)
                {
                    l -= overhead;
                    r -= overhead;
                }
                break;
            }

            case Auto:
            {
                // With Auto alignment, an X axis is treated like Bottom and any other axis like
                // Right.
                if (axis.isXAxis())
                {
                    int overhead = b - getHeight();
                    if (overhead > 0)
                    {
                        t -= overhead;
                        b -= overhead;
                    }
                }
                else
                {
                    int overhead = r - getWidth();
                    if (overhead > 0)
                    {
                        l -= overhead;
                        r -= overhead;
                    }
                }
                break;
            }
            
            // Any alignment not handled above throws.
            default:
                throw new IllegalArgumentException();
        }
        child.layout(l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Children are measured with spec 0, which is UNSPECIFIED mode with a size of 0, so they
        // take their own preferred size.
        measureChildren(0, 0);
        setMeasuredDimension(axis.getLayoutWidth(), axis.getLayoutHeight());
    }

    /**
     * The background setters do nothing, so the surface never gets a background.
     */
    @Override
    public void setBackground(Drawable background)
    {
    }

    @Override
    public void setBackgroundColor(int color)
    {
    }

    @Override
    public void setBackgroundResource(int resid)
    {
    }
}
