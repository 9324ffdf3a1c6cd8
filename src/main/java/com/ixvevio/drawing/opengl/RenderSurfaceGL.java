/*
 * An IRenderSurface backed by a GLSurfaceView with an OpenGL ES 2.0 context that draws only on
 * demand. The constructor wraps this view in a SurfaceDrawable, wraps that in a MyGLRenderer and
 * installs the result as the GL renderer. SurfaceDrawable forwards each frame to the
 * IRenderSurfaceRenderer stored by setRenderer, but only when the construction-time license check
 * passed. The GL thread is resumed and paused with window attach and detach. MyGLRenderer's GL
 * resources are released on the GL thread when the surface is destroyed.
 */
package com.ixvevio.drawing.opengl;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.SurfaceHolder;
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

public class RenderSurfaceGL extends GLSurfaceView implements IRenderSurface
{
    public final MyGLRenderer glRenderer;
    public IRenderSurfaceRenderer surfaceRenderer;
    public boolean licensed;

    public RenderSurfaceGL(final Context context)
    {
        super(context);

        final IDrawable drawable = new SurfaceDrawable(this);
        glRenderer = new MyGLRenderer(drawable);

        // GLSurfaceView requires the context version and config chooser before setRenderer, and
        // the render mode after it.
        setEGLContextClientVersion(2);
        // Requests 8 bits each for red, green, blue and alpha, a 16-bit depth buffer and no
        // stencil buffer, matching the RGBA_8888 holder format.
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.RGBA_8888);
        setRenderer(glRenderer);
        // In WHEN_DIRTY mode a frame is drawn only after requestRender, which is why
        // invalidateElement calls it.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        // drawing is only allowed with a valid license that includes the 2D feature
        Credentials credentials = new SurfaceCredentials();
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
        return false;
    }

    @Override
    public void invalidateElement()
    {
        requestRender();
    }

    @Override
    public final boolean isPointWithinBounds(final float x, final float y)
    {
        return TextAppearanceConfig.isPointWithinBounds(this, x, y);
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        // Resumes the GL thread once the view is in a window, pairing with onPause on detach.
        onResume();
    }

    @Override
    public void onDetachedFromWindow()
    {
        // Pauses rendering before the base detach runs, while the view is still attached.
        onPause();

        super.onDetachedFromWindow();
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);

        final IRenderSurfaceRenderer surfaceRenderer = this.surfaceRenderer;

        if (surfaceRenderer != null)
        {
            ((RenderSurfaceRenderer) surfaceRenderer).surface.invalidateElement();
        }
    }

    @Override
    public void setRenderer(final IRenderSurfaceRenderer surfaceRenderer)
    {
        final IRenderSurfaceRenderer oldRenderer = this.surfaceRenderer;
        // Reassigning the current renderer is a no-op, so onSurfaceAttached runs once per change;
        // the casts below accept only RenderSurfaceRenderer.
        if (oldRenderer == surfaceRenderer)
        {
            return;
        }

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
    public void surfaceDestroyed(final SurfaceHolder holder)
    {
        // GL calls must run on the GL thread, where the context is current, so the release is
        // queued instead of run on the UI thread.
        queueEvent(new Runnable()
        {
            @Override
            public void run()
            {
                final MyGLRenderer glRenderer = RenderSurfaceGL.this.glRenderer;

                // Resources are released only if they were created; the finally clears the flag
                // even when releaseResources throws, so the flag never stays true after a failed
                // release.
                if (glRenderer.resourcesCreated)
                {
                    try
                    {
                        glRenderer.releaseResources();
                    }
                    finally
                    {
                        glRenderer.resourcesCreated = false;
                    }
                }
            }
        });
        // The base call comes after queuing, so the release is already pending when GLSurfaceView
        // handles the lost surface.
        super.surfaceDestroyed(holder);
    }

    @Override
    public final boolean translatePoint(final PointF point, final IHitTestable sourceElement)
    {
        TextAppearanceConfig.translatePoint(this, point, sourceElement.getView());
        return true;
    }

    public static final class SurfaceCredentials extends Credentials
    {
        public SurfaceCredentials()
        {
            super();
        }
    }

    public static final class SurfaceDrawable implements IDrawable
    {
        public final RenderSurfaceGL view;

        public SurfaceDrawable(final RenderSurfaceGL view)
        {
            this.view = view;
        }

        @Override
        public final void onDraw(final IRenderContext2D renderContext, final IAssetManager2D assetManager)
        {
            final RenderSurfaceGL view = this.view;
            final IRenderSurfaceRenderer surfaceRenderer = view.surfaceRenderer;

            if (surfaceRenderer != null)
            {
                // When unlicensed, nothing is drawn; renderer exceptions are logged under the tag
                // "Exception" and not rethrown into the GL draw call.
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
