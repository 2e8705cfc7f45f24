package com.jakewharton.android.viewpagerindicator;

import android.support.v4.view.ViewPager;

/**
 * A PageIndicator is responsible to show an visual indicator on the total views
 * number and the current visible view.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

    /**
     * Bind the indicator to a ViewPager.
     *
     * @param view
     */
    public abstract void setViewPager(ViewPager view);

    /**
     * <p>Bind the indicator to a ViewPager.</p>
     *
     * <p>
     *     Use @param initialPosition to specify which page is focused
     *     when initialized.
     * </p>
     *
     * @param initialPosition Last focused position of the associated ViewPager
     * @param view
     */
    public abstract void setViewPager(ViewPager view, int initialPosition);

    /**
     * Notify the indicator that the pages have changed.
     */
    public abstract void notifyDataSetChanged();

    /**
     * <p>Set the current page of both the ViewPager and indicator.</p>
     *
     * @param item
     */
    public abstract void setCurrentItem(int item);

    /**
     * Set a page change listener which will receive forwarded events.
     *
     * @param listener
     */
    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

}
