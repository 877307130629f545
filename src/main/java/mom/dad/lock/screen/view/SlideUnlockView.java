package mom.dad.lock.screen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The lock screen's "slide to unlock" label: its text with a white shine sweeping across it,
 * moved on by SlideController.
 */
public class SlideUnlockView extends TextView {

    /** Centre of the shine as a share of the width; it runs from -0.25 to 1.25. */
    private float shinePosition = -0.25f;

    public SlideUnlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Moves the shine one step to the right, starting again on the left past the end. */
    void advanceShine() {
        shinePosition = shinePosition >= 1.25f ? -0.25f : shinePosition + 0.05f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centre = getWidth() * shinePosition;
        float half = getWidth() / 4f + 1;
        int color = getCurrentTextColor();
        getPaint().setShader(new LinearGradient(centre - half, 0, centre + half, 0,
                new int[] { color, Color.WHITE, color }, null, Shader.TileMode.CLAMP));
        super.onDraw(canvas);
    }
}
