/*
 * A ScrollView that turns vertical drags into a fold progress, alpha, from 1 down to 0 and reports
 * it to an IonScrollListener. dispatchTouchEvent records where each gesture starts. onTouchEvent
 * changes alpha on each move in proportion to the drag against the gap between the child's height
 * and the view's height, then clamps it to the range 0 to 1. onInterceptTouchEvent uses alpha to
 * decide who gets a move: at 1 a downward drag is left to the children, and at 0 the view always
 * takes it.
 */
package cn.synenor.rrwallet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import cn.synenor.rrwallet.util.MLog;

/**
 * @desc 监听ScrollView的拖动进度及方向的ScrollView
 */

public class CstScrollView extends ScrollView {

    // 滑动距离及坐标
    private float alpha = 1f;
    private float distance;
    private float mDownX;
    private float mDownY;
    private IonScrollListener mOnScrollListener;
    private boolean isFold;

    public CstScrollView(Context context) {
        this(context, null);
    }

    public CstScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CstScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        distance = getScrollDistance();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reset on every new touch, so a gesture that starts after a full fold can report
                // progress again.
                isFold = false;
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean b;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                MLog.d("alpha", alpha);
                // 监听下移，并且滑动到顶部
                if (alpha == 1f && ev.getY() - mDownY > 0)
                    b = false;
                    // 监听上移，并且Y轴到底部
                else if (alpha == 0)
                    b = true;
                else
                    b = super.onInterceptTouchEvent(ev);
                break;
            default:
                b = super.onInterceptTouchEvent(ev);
        }
        return b;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (mOnScrollListener != null && !isFold) {
                    // dy is measured from the touch-down point, not from the previous move, so
                    // each move subtracts the whole drag so far. For example, with a distance of
                    // 500 and a finger going from 400 to 350, alpha becomes 0.9; at 300 it becomes
                    // 0.9 - 0.2 = 0.7. A downward drag makes dy negative and raises alpha.
                    float dy = mDownY - ev.getY();
                    if (dy != 0f)
                        alpha -= dy / getScrollDistance();
                    // If the scroll distance is 0, the float division gives an infinite value, and
                    // this clamp turns it into 0 for an upward drag or 1 for a downward one.
                    alpha = alpha > 1f ? 1f : alpha < 0f ? 0f : alpha;
                    mOnScrollListener.onDrag(alpha);
                    // Once the view is fully folded, no more onDrag calls are made until the next
                    // ACTION_DOWN.
                    if(alpha==0f)
                        isFold = true;
                    MLog.d("alpha", alpha);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 判断ScrollView是否可以滑动
     *
     * @return
     */
    public boolean canScroll() {
        View childView = getChildAt(0);
        if (null != childView) {
            int childHeight = childView.getHeight();
            // True only when the first child is taller than this view; with no child the result is
            // false.
            return getHeight() < childHeight;
        }
        return false;
    }

    private float getScrollDistance() {
        float len = 0;
        View childView = getChildAt(0);
        if (null != childView) {
            int childHeight = childView.getHeight();
            // Returns the size of the height gap whichever of the two is larger, or 0 when there
            // is no child.
            len = Math.abs(childHeight - getHeight());
        }
        return len;
    }

    public void setScrollListener(IonScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    public interface IonScrollListener {
        /**
         * 拖动进度
         *
         * @param alpha 透明度
         */
        public void onDrag(float alpha);
    }
}
