package com.ixvevio.charting.visuals.annotations;

import com.ixvevio.core.framework.IView;

/**
 * The layer over the chart where selected annotations draw their adorners (outline and grips).
 */
public interface IAdornerLayer extends IView {
    void safeAddAdorner(IAdornerProvider adornerProvider);

    void safeRemoveAdorner(IAdornerProvider adornerProvider);
}
