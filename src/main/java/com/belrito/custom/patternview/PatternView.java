package com.belrito.custom.patternview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import androidx.core.view.ViewCompat;

import app.patternview.PatternMarker;
import app.patternview.PatternViewAccessHelper;

/**
 * The vault's pattern pad: a 3x3 grid of dots joined by dragging. Cells are numbered row by row
 * from 0 to 8 and a drawn pattern is handed on as the string of its cell numbers, e.g. "0124".
 * In stealth mode the dots still register but the path is not drawn.
 */
public class PatternView extends View {

    /** Receives a finished pattern; set through {@link #setOnPatternListener(PatternMarker)}. */
    public interface OnPatternListener extends PatternMarker {
        void onPatternDetected(String pattern);
    }

    public final int rowCount = 3;
    public final int columnCount = 3;
    /** True for each cell that the pattern in progress already passes through. */
    public final boolean[][] cellLookup = new boolean[rowCount][columnCount];
    public boolean patternInProgress;
    public float squareWidth;
    public float squareHeight;
    /** Share of a square, around its centre, that a touch must hit to take the cell. */
    public float hitFactor = 0.6f;
    public final AudioManager audioManager;

    private final ArrayList<Integer> cells = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean inStealthMode;
    private PatternMarker listener;
    private float touchX = -1f;
    private float touchY = -1f;
    private final PatternViewAccessHelper accessHelper;

    public PatternView(Context context) {
        this(context, null);
    }

    public PatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        dotPaint.setColor(Color.WHITE);
        pathPaint.setColor(Color.rgb(0x42, 0x85, 0xF4));
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        setClickable(true);
        accessHelper = new PatternViewAccessHelper(this, this);
        ViewCompat.setAccessibilityDelegate(this, accessHelper);
    }

    @Override
    protected boolean dispatchHoverEvent(MotionEvent event) {
        // Touch exploration reaches the cells through the accessibility helper.
        return accessHelper.dispatchHoverEvent(event) || super.dispatchHoverEvent(event);
    }

    public void setOnPatternListener(PatternMarker listener) {
        this.listener = listener;
    }

    public void setInStealthMode(boolean inStealthMode) {
        this.inStealthMode = inStealthMode;
        invalidate();
    }

    public boolean isInStealthMode() {
        return inStealthMode;
    }

    public void clearPattern() {
        cells.clear();
        for (boolean[] row : cellLookup) {
            java.util.Arrays.fill(row, false);
        }
        patternInProgress = false;
        invalidate();
    }

    /** The cells of the current pattern as a string of cell numbers. */
    public String getPattern() {
        StringBuilder sb = new StringBuilder();
        for (int cell : cells) {
            sb.append(cell);
        }
        return sb.toString();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        squareWidth = (w - getPaddingLeft() - getPaddingRight()) / (float) columnCount;
        squareHeight = (h - getPaddingTop() - getPaddingBottom()) / (float) rowCount;
        pathPaint.setStrokeWidth(Math.min(squareWidth, squareHeight) / 12f);
    }

    public float centerXForColumn(int column) {
        return getPaddingLeft() + column * squareWidth + squareWidth / 2f;
    }

    public float centerYForRow(int row) {
        return getPaddingTop() + row * squareHeight + squareHeight / 2f;
    }

    /** The row whose hit band holds y, or -1. */
    public int findRow(float y) {
        float band = squareHeight * hitFactor;
        float offset = getPaddingTop() + (squareHeight - band) / 2f;
        for (int i = 0; i < rowCount; i++) {
            float top = offset + squareHeight * i;
            if (y >= top && y <= top + band) {
                return i;
            }
        }
        return -1;
    }

    /** The column whose hit band holds x, or -1. */
    public int findColumn(float x) {
        float band = squareWidth * hitFactor;
        float offset = getPaddingLeft() + (squareWidth - band) / 2f;
        for (int i = 0; i < columnCount; i++) {
            float left = offset + squareWidth * i;
            if (x >= left && x <= left + band) {
                return i;
            }
        }
        return -1;
    }

    private void addCellAt(float x, float y) {
        int row = findRow(y);
        int column = findColumn(x);
        if (row < 0 || column < 0 || cellLookup[row][column]) {
            return;
        }
        if (!cells.isEmpty()) {
            // A straight move over a middle cell (e.g. 0 to 2) takes that cell too.
            int last = cells.get(cells.size() - 1);
            int lastRow = last / columnCount;
            int lastColumn = last % columnCount;
            if ((Math.abs(row - lastRow) == 2 || row == lastRow) && (Math.abs(column - lastColumn) == 2 || column == lastColumn)) {
                int midRow = (row + lastRow) / 2;
                int midColumn = (column + lastColumn) / 2;
                if (!cellLookup[midRow][midColumn]) {
                    cellLookup[midRow][midColumn] = true;
                    cells.add(midRow * columnCount + midColumn);
                }
            }
        }
        cellLookup[row][column] = true;
        cells.add(row * columnCount + column);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clearPattern();
                patternInProgress = true;
                addCellAt(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    addCellAt(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                addCellAt(event.getX(), event.getY());
                touchX = event.getX();
                touchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                addCellAt(event.getX(), event.getY());
                patternInProgress = false;
                touchX = -1f;
                if (!cells.isEmpty() && listener instanceof OnPatternListener) {
                    ((OnPatternListener) listener).onPatternDetected(getPattern());
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(squareWidth, squareHeight) / 10f;
        if (!inStealthMode && !cells.isEmpty()) {
            for (int i = 1; i < cells.size(); i++) {
                int a = cells.get(i - 1);
                int b = cells.get(i);
                canvas.drawLine(centerXForColumn(a % columnCount), centerYForRow(a / columnCount),
                        centerXForColumn(b % columnCount), centerYForRow(b / columnCount), pathPaint);
            }
            if (patternInProgress && touchX >= 0) {
                int last = cells.get(cells.size() - 1);
                canvas.drawLine(centerXForColumn(last % columnCount), centerYForRow(last / columnCount), touchX, touchY, pathPaint);
            }
        }
        for (int row = 0; row < rowCount; row++) {
            for (int column = 0; column < columnCount; column++) {
                boolean shown = cellLookup[row][column] && !inStealthMode;
                canvas.drawCircle(centerXForColumn(column), centerYForRow(row), shown ? radius * 1.5f : radius, shown ? pathPaint : dotPaint);
            }
        }
    }
}
