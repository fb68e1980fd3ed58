package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the WheelPicker library view (not served): shows the selected item of its data list;
 * a tap selects the next item and tells the listener. Only the members the app calls.
 */
public class WheelPicker extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final List<Object> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int position;
    private OnItemSelectedListener listener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        setOnClickListener(v -> {
            if (!data.isEmpty()) {
                setSelectedItemPosition((position + 1) % data.size());
            }
        });
    }

    public void setData(List data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        position = 0;
        invalidate();
    }

    public List getData() {
        return data;
    }

    public void setSelectedItemTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedItemPosition(int position) {
        this.position = position;
        invalidate();
        if (listener != null && position < data.size()) {
            listener.onItemSelected(this, data.get(position), position);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the selected item is drawn, centred; the library's wheel draws several visible
        // items and scrolls them by drag and fling, where here a tap steps to the next item and
        // wraps to the first.
        if (position < data.size()) {
            canvas.drawText(String.valueOf(data.get(position)), getWidth() / 2f, getHeight() / 2f, paint);
        }
    }
}
