/*
 * Accumulates per-pass diagnostics and the axes whose data range changed, then settles them on
 * dispose. During a pass, code adds text to messages or errors and reports axes through
 * notifyDataRangeChanged; dispose then calls onDataRangeChanged on each reported axis and logs the
 * joined error lines. The copy-on-write collections let entries be added while another thread
 * iterates them.
 */
package com.ixvevio.charting.visuals.rendering;

import android.util.Log;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.core.common.Size;
import com.ixvevio.core.framework.DisposableBase;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public final class RenderPassState extends DisposableBase {
    public final StringBuilder textBuffer = new StringBuilder();
    public final List<String> messages = new CopyOnWriteArrayList<>();
    public final List<String> errors = new CopyOnWriteArrayList<>();
    /**
     * A set, so an axis reported several times in one pass is notified once.
     */
    public final Set<IAxisCore> changedAxes = new CopyOnWriteArraySet<>();
    public final boolean supportsTransparency;
    public Size renderSize = Size.Empty;

    public RenderPassState(boolean supportsTransparency) {
        this.supportsTransparency = supportsTransparency;
    }

    public final void notifyAxesDataRangeChanged() {
        for (IAxisCore axis : changedAxes) {
            axis.onDataRangeChanged();
        }
    }

    public final void logRenderErrors() {
        String text = joinLines(messages);

        TextAppearanceConfig.isNullOrEmpty(text);

        text = joinLines(errors);

        if (!TextAppearanceConfig.isNullOrEmpty(text)) {
            Log.e("IxveVio Rendering Errors", text);
        }
    }

    @Override
    public void dispose() {
        notifyAxesDataRangeChanged();
        logRenderErrors();
    }

    public final void notifyDataRangeChanged(final IAxisCore axis) {
        if (axis != null) {
            changedAxes.add(axis);
        }
    }

    public final String joinLines(List<String> lines) {

        // The shared buffer is reset before each join; lines "a" and "b" give "a\nb\n", and an
        // empty list gives an empty string.
        textBuffer.setLength(0);
        int size = lines.size();

        for (int i = 0; i < size; i++) {
            String line = lines.get(i);
            textBuffer.append(line).append("\n");
        }

        return textBuffer.toString();
    }
}
