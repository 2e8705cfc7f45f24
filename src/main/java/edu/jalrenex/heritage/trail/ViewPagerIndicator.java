/*
 * Draws a horizontal strip of a previous arrow, a centred title and a next arrow, and updates the
 * title from a PageInfoProvider whenever the pager reports a selected page. init stores the
 * provider and shows the start page's title. After that, onPageSelected keeps currentPosition and
 * the text in step, while the scroll callbacks do nothing. Taps on the three children go to one
 * OnClickListener, which decides how to move the pager.
 */
package edu.jalrenex.heritage.trail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title strip of a ViewPager: the current page's title between a previous and a next arrow. As
 * the pager's page listener it follows swipes and setCurrentItem calls.
 */
public class ViewPagerIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

	/**
	 * Gives the title shown for a page position.
	 */
	public interface PageInfoProvider {
		String getTitle(int position);
	}

	/**
	 * Told which part of the strip was tapped.
	 */
	public interface OnClickListener {
		void onCurrentClicked(View view);
		void onNextClicked(View view);
		void onPreviousClicked(View view);
	}

	private final ImageView previous;
	private final ImageView next;
	private final TextView current;
	private int currentPosition;
	private PageInfoProvider pageInfoProvider;

	public ViewPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		previous = new ImageView(context);
		next = new ImageView(context);
		current = new TextView(context);
		current.setGravity(Gravity.CENTER);
		current.setTextSize(18);
		addView(previous);
		// Width 0 with weight 1 lets the title take all the space the arrows leave. Adding the
		// views in this order makes the children previous, title and next at indices 0, 1 and 2.
		addView(current, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(next);
	}

	public void init(int startPosition, int size, PageInfoProvider pageInfoProvider) {
		this.pageInfoProvider = pageInfoProvider;
		// Shows the start page's title at once, without waiting for a page change.
		onPageSelected(startPosition);
	}

	public void setFocusedTextColor(int[] rgb) {
		current.setTextColor(Color.rgb(rgb[0], rgb[1], rgb[2]));
	}

	public void setArrows(Drawable previousArrow, Drawable nextArrow) {
		previous.setImageDrawable(previousArrow);
		next.setImageDrawable(nextArrow);
	}

	/**
	 * This overloads View.setOnClickListener by parameter type rather than overriding it. Each
	 * child gets its own View listener, which forwards to the matching callback.
	 */
	public void setOnClickListener(final OnClickListener listener) {
		current.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listener.onCurrentClicked(v);
			}
		});
		next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listener.onNextClicked(v);
			}
		});
		previous.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listener.onPreviousClicked(v);
			}
		});
	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	/**
	 * Reads pageInfoProvider, so init must run before the pager can select a page; otherwise this
	 * throws NullPointerException.
	 */
	public void onPageSelected(int position) {
		currentPosition = position;
		current.setText(pageInfoProvider.getTitle(position));
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public void onPageScrollStateChanged(int state) {
	}
}
