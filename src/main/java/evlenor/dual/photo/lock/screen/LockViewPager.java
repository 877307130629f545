package evlenor.dual.photo.lock.screen;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * The lock screen's pager; swiping can be switched off while a pattern is drawn.
 */
public class LockViewPager extends ViewPager {

    private boolean pagingEnabled = true;
    // The activity restores its views before the pager builds its pages (on the first measure),
    // so each page is restored from these saved states as it is added.
    private SparseArray<Parcelable> savedStates;

    public LockViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        savedStates = container;
        super.dispatchRestoreInstanceState(container);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (savedStates != null) {
            child.restoreHierarchyState(savedStates);
        }
    }
}
