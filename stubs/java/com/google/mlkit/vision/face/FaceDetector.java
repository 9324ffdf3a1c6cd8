// Stand-in for ML Kit face detection (com.google.mlkit:face-detection, not served), not the real library.
// It finds faces with the platform's android.media.FaceDetector.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Unlike ML Kit, which finds faces with its own model, this stub uses android.media.FaceDetector
 * and keeps at most 10 faces per image. Faces under the platform's confidence threshold are
 * dropped. Each box is estimated from the eye midpoint and the distance between the eyes: 2×eyes
 * wide and 3×eyes tall. For example, eyes 40 apart around (100, 120) give Rect(60, 60, 140, 180).
 */
public class FaceDetector implements Closeable {
    private static final int MAX_FACES = 10;

    private final FaceDetectorOptions options;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    /** Finds the faces of the image, upright by its rotation, off the calling thread. */
    public Task<List<Face>> process(InputImage image) {
        return Tasks.call(executor, () -> detect(upright(image)));
    }

    @Override
    public void close() {
        executor.shutdown();
    }

    private List<Face> detect(Bitmap bitmap) {
        // the platform detector wants RGB_565 and an even width
        int width = bitmap.getWidth() & ~1;
        Bitmap rgb = Bitmap.createBitmap(bitmap, 0, 0, width, bitmap.getHeight()).copy(Bitmap.Config.RGB_565, false);
        android.media.FaceDetector.Face[] found = new android.media.FaceDetector.Face[MAX_FACES];
        int count = new android.media.FaceDetector(width, rgb.getHeight(), MAX_FACES).findFaces(rgb, found);
        List<Face> faces = new ArrayList<>();
        PointF mid = new PointF();
        for (int i = 0; i < count; i++) {
            android.media.FaceDetector.Face face = found[i];
            if (face == null || face.confidence() < android.media.FaceDetector.Face.CONFIDENCE_THRESHOLD) continue;
            face.getMidPoint(mid);
            float eyes = face.eyesDistance();
            if (2 * eyes < options.minFaceSize * width) continue;
            faces.add(new Face(new Rect((int) (mid.x - eyes), (int) (mid.y - 1.5f * eyes),
                    (int) (mid.x + eyes), (int) (mid.y + 1.5f * eyes))));
        }
        return faces;
    }

    private static Bitmap upright(InputImage image) {
        Bitmap bitmap;
        if (image.getFormat() == InputImage.IMAGE_FORMAT_BITMAP) {
            bitmap = image.getBitmapInternal();
        } else {
            ByteBuffer buffer = image.getByteBuffer().duplicate();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            new YuvImage(data, image.getFormat(), image.getWidth(), image.getHeight(), null)
                    .compressToJpeg(new Rect(0, 0, image.getWidth(), image.getHeight()), 90, jpeg);
            bitmap = BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size());
        }
        if (image.getRotationDegrees() == 0) return bitmap;
        Matrix rotation = new Matrix();
        rotation.postRotate(image.getRotationDegrees());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotation, true);
    }
}
