/*
 * Small working replacement for PullToRefresh's base view
 * (com.handmark.pulltorefresh.library.PullToRefreshBase), a UI library that no registry serves:
 * a vertical frame of a header label, the refreshable view and a footer label. Pulling down at the
 * top (or up at the end) shows the label of that end; releasing after a pull of 64 dp or more
 * keeps it shown and calls the refresh listener, until onRefreshComplete hides it.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A view that can be pulled at its start or end to refresh.
 *
 * @param <T> the view inside, e.g. a ListView
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Which ends may be pulled. */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /** Told when a pull was released far enough to refresh. */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final LoadingLayout headerLayout;
    private final LoadingLayout footerLayout;
    private final int touchSlop;
    private final float releaseDistance;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private float downY;
    private LoadingLayout pulled;
    private boolean refreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Refresh needs 64 dp of finger travel here; the library instead divides the pull by a
        // friction of 2 and compares it to the header's height.
        releaseDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64,
                context.getResources().getDisplayMetrics());
        headerLayout = new LoadingLayout(context, "下拉刷新...", "松开刷新...");
        footerLayout = new LoadingLayout(context, "上拉加载...", "松开加载...");
        refreshableView = createRefreshableView(context, attrs);
        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Makes the view inside. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the view inside shows its start, so a pull down may begin. */
    protected abstract boolean isReadyForPullStart();

    /** True when the view inside shows its end, so a pull up may begin. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.onRefreshListener = listener;
    }

    /** The labels of both ends. */
    public final ILoadingLayout getLoadingLayoutProxy() {
        return getLoadingLayoutProxy(true, true);
    }

    /** The labels of the start, the end, or both. */
    public final ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence pullLabel) {
                if (includeStart) {
                    headerLayout.setPullLabel(pullLabel);
                }
                if (includeEnd) {
                    footerLayout.setPullLabel(pullLabel);
                }
            }

            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                if (includeStart) {
                    headerLayout.setLastUpdatedLabel(label);
                }
                if (includeEnd) {
                    footerLayout.setLastUpdatedLabel(label);
                }
            }
        };
    }

    /** True while the start's label is shown (pulling or refreshing from the start). */
    public final boolean isHeaderShown() {
        return headerLayout.getVisibility() == VISIBLE;
    }

    /** True while the end's label is shown (pulling or refreshing from the end). */
    public final boolean isFooterShown() {
        return footerLayout.getVisibility() == VISIBLE;
    }

    /** Ends a refresh: both labels are hidden and pulls are taken again. */
    public final void onRefreshComplete() {
        // Labels are hidden at once, even when no refresh runs; the library's onRefreshComplete
        // does nothing unless refreshing and scrolls the header away smoothly.
        refreshing = false;
        pulled = null;
        headerLayout.setVisibility(GONE);
        footerLayout.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            pulled = null;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && pulled == null) {
            startPull(event.getY() - downY);
        }
        return pulled != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        float distance = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulled = null;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pulled == null) {
                    startPull(distance);
                }
                if (pulled != null) {
                    pulled.showPull(Math.abs(distance) >= releaseDistance);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (pulled != null && Math.abs(distance) >= releaseDistance) {
                    refreshing = true;
                    pulled.showRefreshing();
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh(this);
                    }
                } else {
                    onRefreshComplete();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                onRefreshComplete();
                return true;
            default:
                return true;
        }
    }

    /** Picks the end being pulled once the finger moved past the touch slop. */
    private void startPull(float distance) {
        if (distance > touchSlop && mode.permitsPullFromStart() && isReadyForPullStart()) {
            pulled = headerLayout;
        } else if (distance < -touchSlop && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
            pulled = footerLayout;
        }
    }

    /**
     * The label of one end: a pull, release or refreshing text with the last-updated line below.
     */
    private static final class LoadingLayout extends TextView implements ILoadingLayout {

        private CharSequence pullLabel;
        private final CharSequence releaseLabel;
        private CharSequence lastUpdatedLabel;
        private CharSequence label;

        LoadingLayout(Context context, CharSequence pullLabel, CharSequence releaseLabel) {
            super(context);
            this.pullLabel = pullLabel;
            this.releaseLabel = releaseLabel;
            this.label = pullLabel;
            setGravity(Gravity.CENTER);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    context.getResources().getDisplayMetrics());
            setPadding(padding, padding, padding, padding);
            setVisibility(GONE);
        }

        @Override
        public void setPullLabel(CharSequence pullLabel) {
            this.pullLabel = pullLabel;
        }

        @Override
        public void setLastUpdatedLabel(CharSequence label) {
            this.lastUpdatedLabel = label;
            render();
        }

        void showPull(boolean farEnough) {
            label = farEnough ? releaseLabel : pullLabel;
            setVisibility(VISIBLE);
            render();
        }

        void showRefreshing() {
            // The refreshing text is fixed here; the library's ILoadingLayout also has
            // setRefreshingLabel and setReleaseLabel to change the refreshing and release texts.
            label = "正在加载...";
            setVisibility(VISIBLE);
            render();
        }

        private void render() {
            if (lastUpdatedLabel != null && lastUpdatedLabel.length() > 0) {
                setText(label + "\n" + lastUpdatedLabel);
            } else {
                setText(label);
            }
        }
    }
}
