/*
 * Collects deferred drawing operations into four ordered layers keyed 0 to 3 and replays them when
 * drawn. Callers fetch a layer with get and append Action2 callbacks to its operations list;
 * onDraw then runs layer 0 through layer 3, each in insertion order, so later layers paint over
 * earlier ones. Disposing empties every list but keeps the four layers, so the instance can be
 * refilled for the next pass.
 */
package com.ixvevio.charting.visuals.rendering;

import android.util.SparseArray;

import com.ixvevio.core.common.Action2;
import com.ixvevio.core.framework.DisposableBase;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IDrawable;
import com.ixvevio.drawing.common.IRenderContext2D;

import java.util.ArrayList;

public final class RenderOperationLayers extends DisposableBase implements IDrawable {

    public static final class RenderOperationLayer extends DisposableBase implements IDrawable {

        public final ArrayList<Action2<IRenderContext2D,IAssetManager2D>> operations = new ArrayList<>();

        @Override
        public void dispose() {
            operations.clear();
        }

        @Override
        public void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
            // The size is read once, so operations appended while this loop runs wait until the
            // next draw.
            final int count = operations.size();

            for (int i = 0; i < count; i++) {
                final Action2<IRenderContext2D, IAssetManager2D> operation = operations.get(i);
                operation.execute(renderContext, assetManager);
            }
        }

    }

    public final SparseArray<RenderOperationLayer> layers = new SparseArray<>();

    public RenderOperationLayers() {
        layers.put(0, new RenderOperationLayer());
        layers.put(1, new RenderOperationLayer());
        layers.put(2, new RenderOperationLayer());
        layers.put(3, new RenderOperationLayer());
    }

    /**
     * Returns null for any key other than 0 to 3, since the constructor puts only those.
     */
    public RenderOperationLayer get(int layer) {
        return layers.get(layer);
    }


    @Override
    public void dispose() {
        for (int i = 0, n = layers.size(); i < n; i++) {
            RenderOperationLayer layer = layers.valueAt(i);
            layer.operations.clear();
        }
    }

    @Override
    public void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
        layers.get(0).onDraw(renderContext, assetManager);
        layers.get(1).onDraw(renderContext, assetManager);
        layers.get(2).onDraw(renderContext, assetManager);
        layers.get(3).onDraw(renderContext, assetManager);
    }

}
