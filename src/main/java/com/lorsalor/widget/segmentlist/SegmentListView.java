/*
 * ListView that draws a pinned section header over its top rows. When the adapter is a
 * SectionAdapterBase, its header state for the first visible row decides whether the header is
 * hidden, shown at the top, or pushed up and faded as the next section arrives. onMeasure sizes
 * the header, onLayout and each scroll call updateHeader to place it, and dispatchDraw paints it
 * after the rows since it is never added as a child. The list listens to its own scrolling and
 * forwards every event to the listener given to setOnScrollListener.
 */
package com.lorsalor.widget.segmentlist;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import unnamed.SectionAdapterBase;
import unnamed.SegmentAlphaAnimation;

public class SegmentListView extends ListView implements
        AbsListView.OnScrollListener {
    private SectionAdapterBase segmentAdapter;
    private SegmentAlphaAnimation headerAnimation;
    private OnScrollListener externalScrollListener;
    private View headerView;
    private int headerWidth;
    private int headerHeight;

    private void updateHeader(int firstVisibleItem) {
        if (headerView == null || segmentAdapter == null)
            return;

        // Adapter positions do not count the list's header views
        int position = firstVisibleItem - this.getHeaderViewsCount();

        // State 0 hides the header, 1 pins it fully at the top, and 2 moves it with the first
        // visible row.
        switch (segmentAdapter.getHeaderState(position)) {
            case 0:
                headerView.setVisibility(GONE);
                break;

            case 1:
                segmentAdapter.configureHeader(headerView, position, 255);
                // Laying out again only when the header has moved avoids a layout on every scroll.
                if (headerView.getTop() != 0) {
                    headerView.layout(0, 0, headerWidth, headerHeight);
                }
                headerView.setVisibility(VISIBLE);
                break;

            case 2:
                View v = this.getChildAt(0);
                if (v != null) {
                    int bottom = v.getBottom();
                    int alpha = headerView.getHeight();
                    int moveY = 0;
                    // With a header 40 high and the first row's bottom at 30, moveY is -10 and
                    // alpha is 30 * 255 / 40 = 191; a bottom of 40 or more keeps it at 0 and 255.
                    if (bottom < alpha) {
                        moveY = bottom - alpha;
                        alpha += moveY;
                        alpha = alpha * 255 / headerView.getHeight();
                    } else {
                        alpha = 255;
                    }

                    segmentAdapter.configureHeader(headerView, position, alpha);
                    if (headerView.getTop() != moveY) {
                        headerView.layout(0, moveY, headerWidth, moveY
                                + headerHeight);
                    }
                    headerView.setVisibility(VISIBLE);
                }
                break;
        }
    }

    protected void init() {
        headerAnimation = new SegmentAlphaAnimation(this);
        headerAnimation.setFillEnabled(true);
        headerAnimation.setFillBefore(true);
        headerAnimation.setFillAfter(true);
        // INFINITE repeats the animation indefinitely, and the fill flags keep its alpha applied
        // outside the run.
        headerAnimation.setRepeatCount(Animation.INFINITE);
        headerAnimation.setAlpha(0.9F);

        // Calls super directly, because the overridden setter would only store this list as the
        // external listener.
        super.setOnScrollListener(this);
    }

    public SegmentListView(Context context) {
        super(context);
        init();
    }

    public SegmentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SegmentListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setHeaderView(View view) {
        headerView = view;
        if (headerView != null) {
            // Stays hidden until updateHeader picks a state; requestLayout then measures and
            // places it.
            headerView.setVisibility(GONE);
            headerView.setAnimation(headerAnimation);
            // A zero fading edge keeps the top rows under the header from fading.
            setFadingEdgeLength(0);
        }

        requestLayout();
    }

    public View getHeaderView() {
        return headerView;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        if (getCount() != 0 && headerView != null
                && headerView.getVisibility() == VISIBLE) {
            // The header is not a child of the list, so it is drawn here, after and over the rows.
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
            int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (headerView != null) {
            // Resets the header to the top before updateHeader applies the current state.
            headerView.layout(0, 0, headerWidth, headerHeight);
            updateHeader(getFirstVisiblePosition());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (headerView != null) {
            measureChild(headerView, widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(LayoutParams.WRAP_CONTENT, MeasureSpec.EXACTLY));
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        updateHeader(firstVisibleItem);

        if (externalScrollListener != null) {
            externalScrollListener.onScroll(view, firstVisibleItem,
                    visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (externalScrollListener != null) {
            externalScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Any other adapter clears segmentAdapter, which makes updateHeader return at once.
        if (adapter instanceof SectionAdapterBase) {
            segmentAdapter = (SectionAdapterBase) adapter;
        } else {
            segmentAdapter = null;
        }

        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // Stores the listener instead of registering it, so this list's own onScroll still runs
        // first and forwards each event.
        externalScrollListener = listener;
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);
    }
}
