/*
 * View that splits its height into equal rows, one per letter, and draws each letter centred in
 * its row. On touch it maps the finger's y to a row index held in mChoose. onDraw uses mChoose to
 * pick the letter that gets the highlight colour and the larger size.
 */
package rabbit.mvvm.library.widget.wavesidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical bar of the letters ☆ A-Z #. Touching or sliding over it reports the letter under the
 * finger each time it changes, and draws that letter larger and highlighted.
 */
public class WaveSideBarView extends View {
    private static final String[] LETTERS = {"☆", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchLetterChangeListener mListener;
    private int mChoose = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTextSize;

    public WaveSideBarView(Context context) {
        this(context, null);
    }

    public WaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics());
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            boolean chosen = i == mChoose;
            mPaint.setColor(chosen ? Color.parseColor("#F5C242") : Color.GRAY);
            mPaint.setTextSize(chosen ? mTextSize * 1.5f : mTextSize);
            // ascent is negative, so adding its negation and subtracting descent centres the
            // glyphs in the row. The baseline depends on the text size just set, so it is worked
            // out again for each letter.
            float baseline = itemHeight * i + (itemHeight - mPaint.ascent() - mPaint.descent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With a 560 px tall bar, each of the 28 rows is 20 px, so y = 45 gives 2.25 and
                // row 2, "B". The clamp maps touches above or below the bar to the first or last
                // letter.
                int index = (int) (event.getY() / getHeight() * LETTERS.length);
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                if (index != mChoose) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onLetterChange(LETTERS[index]);
                    }
                    invalidate();
                }
                break;
            default:
                // Any other action, such as lifting the finger, clears the choice and redraws
                // without a highlight; the listener is not told.
                mChoose = -1;
                invalidate();
                break;
        }
        return true;
    }

    public interface OnTouchLetterChangeListener {
        void onLetterChange(String letter);
    }
}
