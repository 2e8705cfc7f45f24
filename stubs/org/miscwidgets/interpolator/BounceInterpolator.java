/*
 * Stand-in for the misc-widgets library's BounceInterpolator (org.miscwidgets.interpolator), which
 * no package registry serves: a motion that bounces three times as it settles at its end.
 */
package org.miscwidgets.interpolator;

import android.view.animation.Interpolator;

public class BounceInterpolator implements Interpolator {

    private final EasingType.Type type;

    public BounceInterpolator(EasingType.Type type) {
        this.type = type;
    }

    @Override
    public float getInterpolation(float t) {
        // Type.OUT, the only type: a parabola up to 1, then three shrinking bounces back to it.
        if (t < 1 / 2.75f) {
            return 7.5625f * t * t;
        } else if (t < 2 / 2.75f) {
            t -= 1.5f / 2.75f;
            return 7.5625f * t * t + 0.75f;
        } else if (t < 2.5f / 2.75f) {
            t -= 2.25f / 2.75f;
            return 7.5625f * t * t + 0.9375f;
        }
        t -= 2.625f / 2.75f;
        return 7.5625f * t * t + 0.984375f;
    }
}
