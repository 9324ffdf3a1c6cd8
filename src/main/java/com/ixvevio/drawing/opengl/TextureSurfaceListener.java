/*
 * Drives a TextureView without GL. When the surface texture appears, it wraps it in a Surface and
 * starts a thread. About every 16 ms, that thread paints a frame through the renderer's drawFrame
 * if one was requested. A size change only stores the new size and requests a frame. On
 * destruction, the thread is interrupted and joined before the Surface is released and the
 * renderer's assets are disposed, so drawing has stopped before its target goes away.
 */
package com.ixvevio.drawing.opengl;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

/**
 * Draws a texture view's frames on a thread of its own: whenever renderRequested is set, the
 * renderer paints the next frame on the view's surface.
 */
public class TextureSurfaceListener implements TextureView.SurfaceTextureListener {
    /**
     * Poll interval of the render loop; a request waits at most about this long before it is
     * drawn.
     */
    private static final long FRAME_MILLIS = 16;

    public final MyGLRenderer renderer;
    public volatile boolean renderRequested;
    public volatile Surface surface;
    public volatile int width;
    public volatile int height;
    public Thread renderThread;

    public TextureSurfaceListener(MyGLRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        this.surface = new Surface(surfaceTexture);
        this.width = width;
        this.height = height;
        // The first frame is requested before the thread starts, so the new surface is painted at
        // once.
        renderRequested = true;
        renderThread = new Thread(new Runnable() {
            @Override
            public void run() {
                renderLoop();
            }
        }, "GLTextureView");
        renderThread.start();
    }

    private void renderLoop() {
        while (!Thread.currentThread().isInterrupted()) {
            // Read once per pass so the surface cannot change in the middle of a frame; null ends
            // the loop.
            final Surface surface = this.surface;
            if (surface == null) return;
            if (renderRequested) {
                // Cleared before drawing, so a request that arrives during the draw is kept for
                // the next pass.
                renderRequested = false;
                final Canvas canvas = surface.lockCanvas(null);
                try {
                    // Clears the whole canvas to transparent before the renderer paints on it.
                    canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    renderer.drawFrame(canvas, width, height);
                } finally {
                    // Posting in finally hands the canvas back even if drawFrame throws.
                    surface.unlockCanvasAndPost(canvas);
                }
            }
            try {
                Thread.sleep(FRAME_MILLIS);
            } catch (InterruptedException e) {
                // Sleep clears the interrupt flag when it throws, so the loop condition would
                // never see it; returning here ends the thread.
                return;
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        this.width = width;
        this.height = height;
        renderRequested = true;
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        final Thread thread = renderThread;
        renderThread = null;
        if (thread != null) {
            thread.interrupt();
            try {
                // Waits for any frame in progress to post before the surface is released below.
                thread.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag that the failed join cleared.
                Thread.currentThread().interrupt();
            }
        }
        final Surface surface = this.surface;
        this.surface = null;
        if (surface != null) surface.release();
        renderer.assetManager.dispose();
        // Returning true lets TextureView release the SurfaceTexture, since no drawing is left.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
