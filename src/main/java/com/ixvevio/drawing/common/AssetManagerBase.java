/*
 * Caches brushes and pens that subclasses build, and keeps a map of disposable resources by id.
 * createBrush and createPen first compute an int key from the style and its parameters and look it
 * up; createNewBrushFrom or createNewPenFrom is called only on a miss, so later calls that give
 * the same key return the cached instance. storeResource and disposeResource keep the map as the
 * owner of its values, disposing any value that leaves it. dispose releases the caches and then
 * every stored resource.
 */
package com.ixvevio.drawing.common;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.SparseArray;

import com.ixvevio.core.framework.DisposableBase;
import com.ixvevio.core.framework.IDisposable;

import java.util.HashMap;

public abstract class AssetManagerBase extends DisposableBase implements IAssetManager2D
{
    /**
     * Default source rectangle spanning the whole bitmap, used by createTexture(Bitmap).
     */
    public static RectF unitRect = new RectF(0, 0, 1, 1);

    /**
     * Released together with pens and brushes in dispose.
     */
    public final SparseArray<? extends IDisposable> assets = new SparseArray<IDisposable>();
    /**
     * Keyed by the hash combination built in createBrush, not by the style object itself.
     */
    public final SparseArray<IBrush2D> brushes = new SparseArray<IBrush2D>();
    public final SparseArray<IPen2D> pens = new SparseArray<IPen2D>();
    /**
     * Each stored value is disposed when it is replaced, removed, or when the manager is disposed.
     */
    public final HashMap<ResourceId, IDisposable> resources = new HashMap<ResourceId, IDisposable>();

    @Override
    public void dispose()
    {
        // The three caches are released first, then each stored resource, and the map is cleared
        // so getResource returns null afterwards.
        tryDispose(assets);
        tryDispose(pens);
        tryDispose(brushes);

        for (IDisposable disposable : resources.values())
        {
            tryDispose(disposable);
        }
        resources.clear();
    }

    @Override
    public final void disposeResource(ResourceId resourceId)
    {
        // The entry is removed before disposing, so the map never hands out a disposed object; an
        // unknown id does nothing.
        final IDisposable disposable = resources.remove(resourceId);
        if (disposable != null)
        {
            disposable.dispose();
        }
    }

    @Override
    public final IDisposable getResource(ResourceId resourceId)
    {
        return resources.get(resourceId);
    }

    @Override
    public final void storeResource(ResourceId resourceId, IDisposable disposable)
    {
        // put returns the previous value for the id, which is disposed so a replaced resource is
        // not left open.
        final IDisposable old = resources.put(resourceId, disposable);
        if (old != null)
        {
            old.dispose();
        }
    }

    @Override
    public final IBrush2D createBrush(BrushStyle style)
    {
        // The defaults are per-primitive mapping and full opacity 1.
        return createBrush(style, TextureMappingMode.PerPrimitive, 1);
    }

    @Override
    public final IBrush2D createBrush(BrushStyle style, TextureMappingMode mode)
    {
        return createBrush(style, mode, 1);
    }

    @Override
    public final IBrush2D createBrush(BrushStyle style, TextureMappingMode mode, float opacity)
    {
        // Combines the hashes as 31*(31*style + mode) + opacity bits, with int overflow wrapping;
        // 0.0f and -0.0f both contribute 0. For opacity 1 the term is Float.floatToIntBits(1.0f) =
        // 1065353216.
        final int key = 31 * (31 * style.hashCode() + mode.hashCode()) + (opacity != 0.0f ? Float.floatToIntBits(opacity) : 0);
        IBrush2D brush = brushes.get(key);
        if (brush == null)
        {
            brush = createNewBrushFrom(style, mode, opacity);
            // SparseArray.append is fastest when the key exceeds all existing keys but still
            // stores any key correctly.
            brushes.append(key, brush);
        }
        return brush;
    }

    public abstract IBrush2D createNewBrushFrom(BrushStyle style, TextureMappingMode mode, float opacity);

    @Override
    public final IPen2D createPen(PenStyle style)
    {
        // The default thickness is 1.
        return createPen(style, 1);
    }

    @Override
    public final IPen2D createPen(PenStyle style, float thickness)
    {
        // Same scheme as brushes: 31*style hash + thickness bits, with zero thickness contributing
        // 0.
        final int key = 31 * style.hashCode() + (thickness != 0.0f ? Float.floatToIntBits(thickness) : 0);
        IPen2D pen = pens.get(key);
        if (pen == null)
        {
            pen = createNewPenFrom(style, thickness);
            pens.append(key, pen);
        }
        return pen;
    }

    public abstract IPen2D createNewPenFrom(PenStyle style, float thickness);

    @Override
    public final IPixelTexture2D createTexture(Bitmap bitmap)
    {
        // Uses the unit rectangle as the source, so the whole bitmap is used.
        return createTexture(bitmap, unitRect);
    }
}
