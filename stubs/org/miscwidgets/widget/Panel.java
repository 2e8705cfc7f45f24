/*
 * Stand-in for the misc-widgets library's sliding Panel (org.miscwidgets.widget), which no package
 * registry serves: a layout whose first child is the handle and whose second child is the content
 * that opening shows, sliding in with the set interpolator when asked to animate, and that
 * closing hides at once. It starts closed.
 */
package org.miscwidgets.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

public class Panel extends LinearLayout {

    private View mHandle;
    private View mContent;
    private Interpolator mInterpolator;

    public Panel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHandle = getChildAt(0);
        mContent = getChildAt(1);
        mContent.setVisibility(GONE);
    }

    public View getHandle() {
        return mHandle;
    }

    public boolean isOpen() {
        return mContent.getVisibility() == VISIBLE;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    public boolean setOpen(boolean open, boolean animate) {
        if (open == isOpen()) {
            return false;
        }
        mContent.setVisibility(open ? VISIBLE : GONE);
        if (open && animate) {
            // Slides in from the left edge.
            Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
            slide.setDuration(750);
            if (mInterpolator != null) {
                slide.setInterpolator(mInterpolator);
            }
            mContent.startAnimation(slide);
        }
        return true;
    }
}
