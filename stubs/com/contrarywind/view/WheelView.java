// Stand-in for WheelView (com.contrarywind) WheelView: draws the adapter's items around a centre row; a vertical
// drag or a tap on a row moves the selection, and the listener hears the item when the finger lifts.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private static final int VISIBLE_ROWS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final float itemHeight;
    private final int touchSlop;
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;
    private int selectedItem;
    /** Drag distance not yet turned into whole rows, in px; positive moves towards later items. */
    private float scrollOffset;
    private float downY;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(0xFFD5D5D5);
        itemHeight = textSize * 2.2f;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setCurrentItem(int currentItem) {
        selectedItem = currentItem;
        scrollOffset = 0;
        invalidate();
    }

    public final int getCurrentItem() {
        if (adapter == null) return 0;
        return Math.max(0, Math.min(selectedItem, adapter.getItemsCount() - 1));
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public final boolean isCyclic() {
        return cyclic;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight * VISIBLE_ROWS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        int n = count();
        int current = getCurrentItem();
        float baseline = (textPaint.descent() + textPaint.ascent()) / 2;
        for (int row = -VISIBLE_ROWS / 2 - 1; row <= VISIBLE_ROWS / 2 + 1 && n > 0; row++) {
            int index = current + row;
            if (cyclic) index = ((index % n) + n) % n;
            else if (index < 0 || index >= n) continue;
            float y = centerY + row * itemHeight - scrollOffset;
            textPaint.setColor(Math.abs(y - centerY) < itemHeight / 2 ? 0xFF2A2A2A : 0xFFA8A8A8);
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, y - baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int n = count();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += lastY - event.getY();
                lastY = event.getY();
                moveBy(Math.round(scrollOffset / itemHeight), n);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getY() - downY) < touchSlop) {
                    moveBy(Math.round((event.getY() - getHeight() / 2f) / itemHeight), n);
                }
                scrollOffset = 0;
                invalidate();
                // This stub calls the listener at once when the finger lifts, with no fling after
                // it; the library's wheel keeps scrolling by inertia and reports the item only
                // once it settles.
                if (onItemSelectedListener != null && n > 0) onItemSelectedListener.onItemSelected(getCurrentItem());
                return true;
            case MotionEvent.ACTION_CANCEL:
                scrollOffset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Moves the selection by rows (wrapping when cyclic, else stopping at the ends) and keeps the rest of the drag. */
    private void moveBy(int rows, int n) {
        if (rows == 0 || n == 0) return;
        int target = getCurrentItem() + rows;
        if (cyclic) {
            selectedItem = ((target % n) + n) % n;
            scrollOffset -= rows * itemHeight;
        } else {
            selectedItem = Math.max(0, Math.min(target, n - 1));
            scrollOffset = selectedItem == target ? scrollOffset - rows * itemHeight : 0;
        }
    }
}
