/*
 * Shows a drawable on a GL surface by painting each frame in software. onDrawFrame clears the
 * screen, erases a bitmap the size of the surface, and has the drawable paint that bitmap through
 * a Canvas render context. It then uploads the bitmap into one texture and draws it on a quad that
 * fills the screen. onSurfaceCreated must run first to build the program and texture, and
 * onSurfaceChanged must run to size the bitmap; until a non-empty size arrives, frames are only
 * cleared. drawFrame also works without GL on any Canvas.
 */
package com.ixvevio.drawing.opengl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;

import com.ixvevio.drawing.canvas.CanvasAssetManager;
import com.ixvevio.drawing.canvas.CanvasRenderContext;
import com.ixvevio.drawing.common.IDrawable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the drawable of a GL surface: the drawable paints a frame through a Canvas render
 * context into a bitmap, which is then shown as a full-screen texture.
 */
public class MyGLRenderer implements GLSurfaceView.Renderer {
    /**
     * Passes clip-space positions through unchanged and hands the texture coordinates on to the
     * fragment stage.
     */
    private static final String VERTEX_SHADER =
            "attribute vec2 aPos; attribute vec2 aTex; varying vec2 vTex;"
                    + "void main() { gl_Position = vec4(aPos, 0.0, 1.0); vTex = aTex; }";
    private static final String FRAGMENT_SHADER =
            "precision mediump float; varying vec2 vTex; uniform sampler2D uTex;"
                    + "void main() { gl_FragColor = texture2D(uTex, vTex); }";
    /**
     * Four vertices of x, y, u, v for a triangle strip over all of clip space. v is 0 at the top
     * (y = 1), so the first bitmap row, uploaded as texture row 0, appears at the top of the
     * screen.
     */
    private static final float[] QUAD = {
            -1f, -1f, 0f, 1f,
            1f, -1f, 1f, 1f,
            -1f, 1f, 0f, 0f,
            1f, 1f, 1f, 0f,
    };

    public final IDrawable drawable;
    public final CanvasRenderContext renderContext = new CanvasRenderContext();
    public final CanvasAssetManager assetManager = new CanvasAssetManager();
    /**
     * Volatile so that other threads see when the GL objects exist.
     */
    public volatile boolean resourcesCreated;
    public Bitmap frame;
    public int width;
    public int height;
    public int program;
    public int texture;
    /**
     * A direct, native-order buffer that GL can read vertex data from; 16 floats take 64 bytes.
     */
    public final FloatBuffer quad = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();

    public MyGLRenderer(IDrawable drawable) {
        this.drawable = drawable;
        // The position is reset after the put so that reads start at the first vertex.
        quad.put(QUAD).position(0);
    }

    /** Paints one frame of width by height pixels on canvas. */
    public void drawFrame(Canvas canvas, int width, int height) {
        // The single render context is overwritten on each call, so a frame sees the canvas and
        // size of the latest call.
        renderContext.canvas = canvas;
        renderContext.viewportWidth = width;
        renderContext.viewportHeight = height;
        drawable.onDraw(renderContext, assetManager);
    }

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        final int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        texture = textures[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        // Nearest filtering, because the texture is drawn at the surface's own size.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
        resourcesCreated = true;
    }

    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        this.width = width;
        this.height = height;
        // The old bitmap is recycled before it is replaced. A zero width or height leaves frame
        // null, which onDrawFrame treats as nothing to draw.
        if (frame != null) frame.recycle();
        frame = width > 0 && height > 0 ? Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888) : null;
    }

    @Override
    public void onDrawFrame(GL10 unused) {
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (frame == null) return;
        // Erased to transparent so that pixels from the previous frame do not show through.
        frame.eraseColor(0);
        drawFrame(new Canvas(frame), width, height);

        GLES20.glUseProgram(program);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        // Uploads the whole bitmap on every frame, sizing the texture storage to the bitmap.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, frame, 0);
        final int position = GLES20.glGetAttribLocation(program, "aPos");
        final int texCoord = GLES20.glGetAttribLocation(program, "aTex");
        quad.position(0);
        // A stride of 16 bytes means four floats per vertex, with positions starting at float 0.
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(position);
        // Moving the buffer to float 2 is what offsets the texture coordinates within the
        // interleaved data.
        quad.position(2);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(texCoord);
        // Four vertices as a strip make two triangles that cover the screen.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    /** Frees the GL program and texture and the cached drawing assets; call on the GL thread. */
    public void releaseResources() {
        // Zero marks an object that is not there, so a repeated call deletes nothing twice; the
        // asset disposal still runs.
        if (program != 0) GLES20.glDeleteProgram(program);
        if (texture != 0) GLES20.glDeleteTextures(1, new int[]{texture}, 0);
        program = texture = 0;
        assetManager.dispose();
    }

    private static int shader(int type, String source) {
        final int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
