/*
 * Shows one equal-width tab per page of a ViewPager and keeps it in step with the pager.
 * setViewPager needs the pager to have its adapter already; it builds the tabs, wires each tap to
 * setCurrentItem and subscribes to page events. onPageScrolled stores the current page and scroll
 * fraction and only redraws, while onPageSelected also recolours the tabs through updateTabs.
 * onDraw paints thin dividers between tabs and an underline that slides between tab centres as the
 * pager scrolls.
 */
package com.galtadex.huanghk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page of a ViewPager, titled by the adapter's page titles. A tap selects the page;
 * the selected tab takes the selected text colour and an underline that follows the paging.
 */
public class TabPageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    /**
     * MODE_WEIGHT_NOEXPAND_SAME: the tabs share the width equally and every underline is as wide as the
     * widest title.
     */
    public enum IndicatorMode {
        MODE_WEIGHT_NOEXPAND_SAME
    }

    private final Paint paint = new Paint();
    private ViewPager viewPager;
    private IndicatorMode indicatorMode = IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME;
    private int dividerColor = 0x1A000000;
    private int dividerPadding;
    private int indicatorColor = 0xFF333333;
    private int textColor = 0xFF797979;
    private int textColorSelected = 0xFF333333;
    private int textSize;
    private int position;
    /**
     * Fraction of the way from position's page to the next, in [0, 1) as ViewPager reports it; it
     * shifts the underline.
     */
    private float offset;

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        // 14sp is turned into pixels once, e.g. 28 px at a scale of 2, because updateTabs applies
        // textSize as pixels.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        position = viewPager.getCurrentItem();
        // Clears earlier tabs so that a second call rebuilds instead of appending.
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TabPageIndicator.this.viewPager.setCurrentItem(page);
                }
            });
            // Width 0 with weight 1 splits the row equally among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateTabs();
    }

    public void setIndicatorMode(IndicatorMode indicatorMode) {
        this.indicatorMode = indicatorMode;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setDividerPadding(int dividerPadding) {
        this.dividerPadding = dividerPadding;
        invalidate();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabs();
    }

    public void setTextColorSelected(int textColorSelected) {
        this.textColorSelected = textColorSelected;
        updateTabs();
    }

    /**
     * @param textSize in pixels
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setTextColor(i == position ? textColorSelected : textColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        paint.setColor(dividerColor);
        // Starts at 1 so dividers fall only between tabs, on each tab's left edge, one dp wide and
        // inset by dividerPadding at both ends.
        for (int i = 1; i < count; i++) {
            float x = getChildAt(i).getLeft();
            canvas.drawRect(x, dividerPadding, x + density, getHeight() - dividerPadding, paint);
        }
        float lineWidth = 0;
        for (int i = 0; i < count; i++) {
            TextView tab = (TextView) getChildAt(i);
            // Measured with each tab's own paint, so text size follows updateTabs; titles of 40
            // and 56 px give every underline 56 px.
            lineWidth = Math.max(lineWidth, tab.getPaint().measureText(tab.getText().toString()));
        }
        View tab = getChildAt(position);
        // E.g. a tab from 0 to 200 with offset 0.25 gives centre 100 + 50 = 150, a quarter of the
        // way to the next tab's centre at 300.
        float center = (tab.getLeft() + tab.getRight()) / 2f + offset * tab.getWidth();
        paint.setColor(indicatorColor);
        canvas.drawRect(center - lineWidth / 2, getHeight() - 2 * density, center + lineWidth / 2, getHeight(), paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only redraws: tab text colours change in onPageSelected, not during the drag.
        this.position = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        // Zeroing offset snaps the underline onto the selected tab's centre.
        offset = 0;
        updateTabs();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
