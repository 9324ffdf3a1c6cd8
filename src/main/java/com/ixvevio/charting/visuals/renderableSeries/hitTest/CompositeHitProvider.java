/*
 * Joins several hit providers into one. Both hit tests give the same HitTestInfo to each provider
 * in array order and stop as soon as one sets isHit, so a later provider only runs after the
 * earlier ones missed. attachTo and detach go to every provider.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.core.IServiceContainer;

/**
 * Asks its providers in order and stops at the first that reports a hit.
 */
public class CompositeHitProvider implements IHitProvider {
    public final IHitProvider[] hitProviders;
    /**
     * Tracked here rather than asked of the providers. It is set only after the loop, so it stays
     * unchanged if a provider throws.
     */
    public boolean attached;

    public CompositeHitProvider(IHitProvider... hitProviders) {
        this.hitProviders = hitProviders;
    }

    @Override
    public void update2D(HitTestInfo hitTestInfo) {
        for (IHitProvider hitProvider : hitProviders) {
            hitProvider.update2D(hitTestInfo);
            if (hitTestInfo.isHit) return;
        }
    }

    @Override
    public void updateVertical(HitTestInfo hitTestInfo) {
        for (IHitProvider hitProvider : hitProviders) {
            hitProvider.updateVertical(hitTestInfo);
            if (hitTestInfo.isHit) return;
        }
    }

    @Override
    public void attachTo(IServiceContainer services) {
        for (IHitProvider hitProvider : hitProviders) hitProvider.attachTo(services);
        attached = true;
    }

    @Override
    public void detach() {
        for (IHitProvider hitProvider : hitProviders) hitProvider.detach();
        attached = false;
    }

    @Override
    public boolean isAttached() {
        return attached;
    }
}
