/*
 * Touch events on the grid are turned into cells by cellAt and appended by addCell to one shared
 * StringBuilder, which onDraw, getPattern and SavedState all read. A touch down on a cell resets
 * the pattern, switches displayMode to Animate and notifies the draw listener. Moves add cells
 * only while in Animate, and lifting the finger returns to Correct and notifies the confirm
 * listener. onDraw paints the joining lines first, then, while animating, a trailing line to the
 * finger, and finally the nine dots on top.
 */
package evlenor.dual.photo.lock.screen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A 3x3 grid of dots on which the user draws an unlock pattern. The pattern is the string of the
 * crossed cells' indices, 0 to 8 in row order (e.g. "0124"). A touch down on a cell starts it, each
 * cell the finger crosses is added once, and lifting the finger reports it complete.
 */
public class PatternView extends View {

    /**
     * Each char is a digit '0' to '8', and no digit repeats because addCell refuses a cell already
     * present. The rest of the class turns a char back into a cell with charAt(i) - '0'.
     */
    private final StringBuilder pattern = new StringBuilder();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Animate while the finger is drawing (a line follows it), else Correct.
    private PatternDisplayMode displayMode = PatternDisplayMode.Correct;
    /**
     * The last touch position, kept so onDraw can draw the line from the last cell to the finger.
     */
    private float touchX, touchY;
    private OnTriggerListener drawListener;
    private OnPatternCompleteListener confirmListener;

    /**
     * Only the line paint's style, cap and join are set here. Its colour, alpha and width are set
     * on every onDraw, because the width depends on the view's size.
     */
    public PatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setOnPatternDrawListener(OnTriggerListener listener) {
        drawListener = listener;
    }

    public void setOnPatternConfirmListener(OnPatternCompleteListener listener) {
        confirmListener = listener;
    }

    public String getPattern() {
        return pattern.toString();
    }

    /** Empties the pattern; the grid is redrawn once the current event is handled. */
    public void clear() {
        pattern.setLength(0);
        displayMode = PatternDisplayMode.Correct;
        post(new PatternRedrawTask(this));
    }

    void redrawPattern() {
        invalidate();
    }

    private float cellX(int cell) {
        // The column gives the centre: in a 300 px wide view, cell 5 is in column 2, so x = 2.5 *
        // 300 / 3 = 250.
        return (cell % 3 + 0.5f) * getWidth() / 3f;
    }

    private float cellY(int cell) {
        // Integer division gives the row: cell 5 is in row 1, so in a 300 px high view y = 1.5 *
        // 300 / 3 = 150.
        return (cell / 3 + 0.5f) * getHeight() / 3f;
    }

    /** The cell whose centre is within reach of (x, y), or -1. */
    private int cellAt(float x, float y) {
        // The hit radius is 35% of a cell's side on the shorter axis, which is 35 px in a 300x300
        // view, so touches in the gaps between dots match no cell. The circles cannot overlap (35
        // < 50), so the first match is the only one.
        float reach = Math.min(getWidth(), getHeight()) / 3f * 0.35f;
        for (int cell = 0; cell < 9; cell++) {
            if (Math.hypot(x - cellX(cell), y - cellY(cell)) <= reach) {
                return cell;
            }
        }
        return -1;
    }

    private void addCell(int cell) {
        // Ignores touches off every cell (-1) and cells already used, so each cell appears at most
        // once.
        if (cell < 0 || pattern.indexOf(String.valueOf(cell)) >= 0) {
            return;
        }
        if (pattern.length() > 0) {
            // A straight move between two cells also crosses the cell midway between them.
            int last = pattern.charAt(pattern.length() - 1) - '0';
            // When both the column sum and the row sum are even, the two cells are two apart on
            // one line. For example, 0 and 8 (columns 0+2, rows 0+2) give middle 4, 0 and 2 give
            // 1, and 3 and 5 give 4. Neighbours such as 0 and 4 fail the column test and add
            // nothing.
            if ((last % 3 + cell % 3) % 2 == 0 && (last / 3 + cell / 3) % 2 == 0) {
                int middle = (last + cell) / 2;
                // The middle cell goes in before the target, so the stored order follows the
                // finger. It is added only if unused, which keeps every digit unique.
                if (pattern.indexOf(String.valueOf(middle)) < 0) {
                    pattern.append(middle);
                }
            }
        }
        pattern.append(cell);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stored before the switch so the trailing line in onDraw uses the newest position for
        // every kind of event.
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int cell = cellAt(touchX, touchY);
                if (cell < 0) {
                    // Returning false for a down that misses every cell declines the gesture.
                    // Android then sends this view none of that gesture's later events, and the
                    // previous pattern stays shown.
                    return false;
                }
                // Each new gesture starts from an empty pattern. Animate is entered only together
                // with the first cell below, so whenever Animate is set the pattern holds at least
                // one cell.
                pattern.setLength(0);
                displayMode = PatternDisplayMode.Animate;
                addCell(cell);
                if (drawListener != null) {
                    drawListener.onTriggered();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves after a declined or cancelled gesture are ignored.
                if (displayMode == PatternDisplayMode.Animate) {
                    addCell(cellAt(touchX, touchY));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (displayMode == PatternDisplayMode.Animate) {
                    displayMode = PatternDisplayMode.Correct;
                    if (confirmListener != null) {
                        confirmListener.onComplete();
                    }
                }
                break;
            // Cancel ends drawing without calling the confirm listener, and the partial pattern
            // stays.
            case MotionEvent.ACTION_CANCEL:
                displayMode = PatternDisplayMode.Correct;
                break;
        }
        // Every handled event repaints, so the finger line follows each move.
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 3f * 0.12f;
        linePaint.setColor(Color.WHITE);
        linePaint.setAlpha(160);
        linePaint.setStrokeWidth(radius * 0.6f);
        for (int i = 1; i < pattern.length(); i++) {
            int from = pattern.charAt(i - 1) - '0';
            int to = pattern.charAt(i) - '0';
            canvas.drawLine(cellX(from), cellY(from), cellX(to), cellY(to), linePaint);
        }
        if (displayMode == PatternDisplayMode.Animate) {
            // Animate is only entered with a cell already appended, so the last char exists here.
            int last = pattern.charAt(pattern.length() - 1) - '0';
            canvas.drawLine(cellX(last), cellY(last), touchX, touchY, linePaint);
        }
        // Dots are painted after the lines, so each dot covers the line ends at its centre.
        for (int cell = 0; cell < 9; cell++) {
            boolean crossed = pattern.indexOf(String.valueOf(cell)) >= 0;
            dotPaint.setColor(crossed ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(cellX(cell), cellY(cell), crossed ? radius * 1.5f : radius, dotPaint);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return new SavedState(super.onSaveInstanceState(), getPattern());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast expects the SavedState produced by onSaveInstanceState above.
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        pattern.setLength(0);
        // Replaces, rather than extends, any pattern drawn before the restore.
        pattern.append(saved.pattern);
        invalidate();
    }

    /** The drawn pattern, kept across a configuration change. */
    public static class SavedState extends View.BaseSavedState {

        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

        final String pattern;

        SavedState(Parcelable superState, String pattern) {
            super(superState);
            this.pattern = pattern;
        }

        SavedState(Parcel in) {
            super(in);
            // Read after super(in) so the order matches writeToParcel: superclass data first, then
            // the pattern.
            pattern = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(pattern);
        }
    }
}
