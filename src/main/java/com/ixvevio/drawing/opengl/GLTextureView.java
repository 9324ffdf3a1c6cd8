/*
 * An IRenderSurface backed by a TextureView. The constructor builds a chain: a TextureDrawable
 * wraps this view, a MyGLRenderer wraps that drawable, and a TextureSurfaceListener wraps the
 * renderer and receives surface-texture events. When drawing, TextureDrawable forwards to
 * whichever IRenderSurfaceRenderer setRenderer last stored, but only if the license check done at
 * construction passed. Redraws are requested by setting a flag on the listener, not by drawing
 * directly.
 */
package com.ixvevio.drawing.opengl;

import android.content.Context;
import android.graphics.PointF;
import android.util.Log;
import android.view.TextureView;
import android.view.View;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.visuals.rendering.RenderSurfaceRenderer;
import com.ixvevio.core.cpp.IxveVioCoreNativeJNI;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.licensing.Credentials;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IDrawable;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.IRenderSurface;
import com.ixvevio.drawing.common.IRenderSurfaceRenderer;

public class GLTextureView extends TextureView implements IRenderSurface
{
    public final TextureSurfaceListener listener;
    public IRenderSurfaceRenderer surfaceRenderer;
    /**
     * Set in the constructor and read by TextureDrawable on every draw; when false, nothing is
     * drawn and no error is raised.
     */
    public boolean licensed;

    public GLTextureView(final Context context)
    {
        super(context);

        final IDrawable drawable = new TextureDrawable(this);
        final MyGLRenderer glRenderer = new MyGLRenderer(drawable);
        listener = new TextureSurfaceListener(glRenderer);

        // Non-opaque so content behind the view shows through, which is why supportsTransparency
        // returns true.
        setOpaque(false);
        setSurfaceTextureListener(listener);

        // drawing is only allowed with a valid license that includes the 2D feature
        Credentials credentials = new TextureCredentials();
        // Both conditions must hold; if the native check fails, hasFeature is never called because
        // && short-circuits.
        licensed = IxveVioCoreNativeJNI.NativeCredentials_checkLicenseValid() && credentials.hasFeature(Credentials.FEATURE_2D);
    }

    @Override
    public final View getView()
    {
        return this;
    }

    @Override
    public final boolean supportsTransparency()
    {
        return true;
    }

    @Override
    public void invalidateElement()
    {
        // Only sets a flag on the listener; no drawing happens inside this call.
        listener.renderRequested = true;
    }

    @Override
    public final boolean isPointWithinBounds(final float x, final float y)
    {
        return TextAppearanceConfig.isPointWithinBounds(this, x, y);
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);

        final IRenderSurfaceRenderer surfaceRenderer = this.surfaceRenderer;

        // With no renderer there is nothing to redraw; otherwise the renderer's surface is
        // invalidated so the new size gets painted.
        if (surfaceRenderer != null)
        {
            ((RenderSurfaceRenderer) surfaceRenderer).surface.invalidateElement();
        }
    }

    @Override
    public void setRenderer(final IRenderSurfaceRenderer surfaceRenderer)
    {
        final IRenderSurfaceRenderer oldRenderer = this.surfaceRenderer;
        // Setting the same renderer again, including null over null, returns early, so
        // onSurfaceAttached is not called twice.
        if (oldRenderer == surfaceRenderer)
        {
            return;
        }

        // The old renderer's back-reference is cleared before the new one is stored; both casts
        // accept only RenderSurfaceRenderer instances and throw ClassCastException for other
        // implementations.
        if (oldRenderer != null)
        {
            // detach the old renderer from this surface
            final RenderSurfaceRenderer renderer = (RenderSurfaceRenderer) oldRenderer;
            if (renderer.renderSurface != null)
            {
                renderer.renderSurface = null;
            }
        }

        this.surfaceRenderer = surfaceRenderer;

        if (surfaceRenderer != null)
        {
            ((RenderSurfaceRenderer) surfaceRenderer).onSurfaceAttached(this);
        }
    }

    @Override
    public final boolean translatePoint(final PointF point, final IHitTestable sourceElement)
    {
        TextAppearanceConfig.translatePoint(this, point, sourceElement.getView());
        return true;
    }

    public static final class TextureCredentials extends Credentials
    {
        public TextureCredentials()
        {
            super();
        }
    }

    public static final class TextureDrawable implements IDrawable
    {
        public final GLTextureView view;

        public TextureDrawable(final GLTextureView view)
        {
            this.view = view;
        }

        @Override
        public final void onDraw(final IRenderContext2D renderContext, final IAssetManager2D assetManager)
        {
            final GLTextureView view = this.view;
            final IRenderSurfaceRenderer surfaceRenderer = view.surfaceRenderer;

            if (surfaceRenderer != null)
            {
                // Exceptions from the renderer are logged and swallowed, so a failing frame does
                // not propagate out of onDraw.
                if (view.licensed)
                {
                    try
                    {
                        ((RenderSurfaceRenderer) surfaceRenderer).onDraw(renderContext, assetManager);
                    }
                    catch (Exception e)
                    {
                        Log.e("Exception", null, e);
                    }
                }
            }
        }
    }
}
