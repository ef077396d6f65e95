/*
 * Draws six bordered boxes across the view's width and puts a dot in each box up to the number of
 * digits held. Digits come in through addText and leave through removeText or reset, and each of
 * these invalidates the view so it redraws. The StringBuilder is the only state the drawing reads.
 * When an addText brings the length to exactly six, the registered listener receives the whole
 * string.
 */
package cn.synenor.rrwallet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Six boxes for a 6-digit PIN typed on VirtualKeyboardView: each digit shows as a dot. When the
 * sixth digit is added the listener receives the whole PIN.
 */
public class KeyEditView extends View {
    /**
     * Sets the number of boxes, the maximum digit count and the default height ratio.
     */
    private static final int LENGTH = 6;

    public interface OnPasswordInputFinish {
        void inputFinish(String password);
    }

    private StringBuilder password = new StringBuilder();
    private OnPasswordInputFinish onPasswordInputFinish;
    private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public KeyEditView(Context context) {
        this(context, null);
    }

    public KeyEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#999999"));
        borderPaint.setStrokeWidth(2);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.parseColor("#333333"));
        setClickable(true);
    }

    public void setOnFinishInput(OnPasswordInputFinish onPasswordInputFinish) {
        this.onPasswordInputFinish = onPasswordInputFinish;
    }

    /**
     * Adds digits while fewer than six are held.
     */
    public void addText(String text) {
        // Once six digits are held, further input is ignored until removeText or reset shortens
        // the text.
        if (password.length() < LENGTH) {
            password.append(text);
            invalidate();
            // Fires only on the add that reaches six and only if a listener is already set; a
            // listener set afterwards is not told of a full PIN.
            if (password.length() == LENGTH && onPasswordInputFinish != null) {
                onPasswordInputFinish.inputFinish(password.toString());
            }
        }
    }

    public void removeText() {
        // On empty input this does nothing and skips the redraw.
        if (password.length() > 0) {
            password.deleteCharAt(password.length() - 1);
            invalidate();
        }
    }

    public void reset() {
        password.setLength(0);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Without an exact height, the height becomes a sixth of the width so the boxes are
        // square, e.g. a width of 720 gives a height of 120.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width / LENGTH;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With a width of 720, each box is 120 wide and box i spans from i*120+1 to (i+1)*120-1;
        // the 1px inset keeps neighbouring strokes from overlapping.
        float box = (float) getWidth() / LENGTH;
        float height = getHeight();
        for (int i = 0; i < LENGTH; i++) {
            canvas.drawRect(i * box + 1, 1, (i + 1) * box - 1, height - 1, borderPaint);
            if (i < password.length()) {
                // Each dot is centred in its box with a radius of the smaller box side divided by
                // eight, e.g. 15 for a 120 by 120 box.
                canvas.drawCircle(i * box + box / 2, height / 2, Math.min(box, height) / 8, dotPaint);
            }
        }
    }
}
