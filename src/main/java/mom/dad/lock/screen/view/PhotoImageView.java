package mom.dad.lock.screen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An ImageView the user moves inside its container by dragging it; each move is reported to its
 * ViewCallback.
 */
public class PhotoImageView extends ImageView {

    private ViewCallback callback;
    private float lastX;
    private float lastY;

    public PhotoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewCallback(ViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates, since the view's own ones shift as it moves.
                setTranslationX(getTranslationX() + event.getRawX() - lastX);
                setTranslationY(getTranslationY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                if (callback != null) {
                    callback.onImageMoved();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
