/*
 * Stand-in for the ViewPagerIndicator library's TitlePageIndicator
 * (com.jakewharton.android.viewpagerindicator), which no package registry serves in this package:
 * a text view that shows the title of the ViewPager's current page (PagerAdapter.getPageTitle)
 * and follows the pager's page changes.
 */
package com.jakewharton.android.viewpagerindicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView holding one title, unlike the library's indicator, a View that also draws the titles
 * of neighbouring pages and redraws them as pages scroll; here only notifyDataSetChanged, run on
 * selection, setViewPager and setCurrentItem, changes the text.
 */
public class TitlePageIndicator extends TextView implements PageIndicator {

    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;

    public TitlePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitlePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setViewPager(ViewPager view) {
        mViewPager = view;
        mViewPager.setOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void notifyDataSetChanged() {
        setText(mViewPager.getAdapter().getPageTitle(mViewPager.getCurrentItem()));
    }

    @Override
    public void setCurrentItem(int item) {
        mViewPager.setCurrentItem(item);
        notifyDataSetChanged();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        notifyDataSetChanged();
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
