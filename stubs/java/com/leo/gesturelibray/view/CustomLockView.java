/*
 * Stand-in for GestureLibray's CustomLockView: a 3x3 grid of points on which a pattern is drawn
 * with one finger. The points touched, in order, make the password: their indices 0-8 (row by
 * row from the top left) as digits, e.g. "0125". When the finger lifts, the pattern is checked
 * against the LockMode and the outcome reported to the OnCompleteListener:
 * - SETTING_PASSWORD: a new pattern twice (onAginInputPassword after the first, onComplete when
 *   the second matches, onEnteredPasswordsDiffer when not);
 * - VERIFY_PASSWORD / CLEAR_PASSWORD: the old password once (onComplete on a match, otherwise
 *   onError with the attempts left, or onErrorNumberMany when none are left, after which the view
 *   takes no more input);
 * - EDIT_PASSWORD: the old password (then onInputNewPassword), then a new one as in setting.
 * Patterns shorter than the minimum length only get onPasswordIsShort. Wrong patterns are shown in
 * the error look for a moment, then cleared.
 * Its styleable attributes are not read (their ids in com.leo.gesturelibray.R match no real attr):
 * colours and sizes are fixed.
 */
package com.leo.gesturelibray.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.leo.gesturelibray.R;
import com.leo.gesturelibray.enums.LockMode;

import java.util.ArrayList;
import java.util.List;

public class CustomLockView extends View {
    private static final int GRID = 3;
    /**
     * How long a wrong pattern stays on screen.
     */
    private static final long ERROR_DISPLAY_TIME = 800;
    /**
     * Colour of the line through the points while drawing.
     */
    private static final int LINE_COLOR = 0xFFA1887F;

    private LockMode mMode = LockMode.SETTING_PASSWORD;
    private boolean mShow = true;
    private int mPasswordMinLength = 4;
    private int mErrorNumber = 5;
    private boolean mClearPassword = true;
    private String mOldPassword;
    private OnCompleteListener mOnCompleteListener;

    /**
     * First entry of a new pattern, waiting for the second.
     */
    private String mFirstPassword;
    /**
     * Edit mode: whether the old password has been drawn correctly.
     */
    private boolean mOldPasswordVerified;
    private int mErrorCount;
    /**
     * Set once too many wrong patterns have been drawn; no more input is taken.
     */
    private boolean mLocked;

    private final List<Integer> mSelected = new ArrayList<>();
    private boolean mTouching;
    private boolean mShowError;
    private float mFingerX;
    private float mFingerY;

    private final Drawable mUnselectedDrawable;
    private final Drawable mSelectedDrawable;
    private final Drawable mErrorDrawable;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mErrorColor;

    private final Runnable mClearTask = new Runnable() {
        @Override
        public void run() {
            clearPattern();
        }
    };

    public CustomLockView(Context context) {
        this(context, null);
    }

    public CustomLockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mUnselectedDrawable = ContextCompat.getDrawable(context, R.drawable.unselected);
        mSelectedDrawable = ContextCompat.getDrawable(context, R.drawable.selected);
        mErrorDrawable = ContextCompat.getDrawable(context, R.drawable.selected_error);
        mErrorColor = ContextCompat.getColor(context, R.color.red_fa4);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * @param show whether a finished pattern stays on screen after the finger lifts (true), or is
     *             cleared at once (false); wrong patterns are always shown for a moment
     */
    public void setShow(boolean show) {
        mShow = show;
    }

    public void setPasswordMinLength(int passwordMinLength) {
        mPasswordMinLength = passwordMinLength;
    }

    /**
     * Sets the mode and starts over: no first entry, no wrong attempts, input taken again.
     */
    public void setMode(LockMode mode) {
        mMode = mode;
        mFirstPassword = null;
        mOldPasswordVerified = false;
        mErrorCount = 0;
        mLocked = false;
        clearPattern();
    }

    public LockMode getMode() {
        return mMode;
    }

    /**
     * How many wrong patterns are allowed when checking the old password.
     */
    public void setErrorNumber(int errorNumber) {
        mErrorNumber = errorNumber;
    }

    /**
     * @param clearPassword whether a second entry that differs from the first throws the first
     *                      away (true: start over) or keeps it (false: only the second is redrawn)
     */
    public void setClearPasssword(boolean clearPassword) {
        mClearPassword = clearPassword;
    }

    /**
     * The password the verify, clear and edit modes check against.
     */
    public void setOldPassword(String oldPassword) {
        mOldPassword = oldPassword;
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        mOnCompleteListener = onCompleteListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int side = Math.min(width, height);
        setMeasuredDimension(side, side);
    }

    private float cellSize() {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.min(w, h) / (float) GRID;
    }

    private float centerX(int index) {
        float cell = cellSize();
        float gridLeft = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - cell * GRID) / 2;
        return gridLeft + cell * (index % GRID + 0.5f);
    }

    private float centerY(int index) {
        float cell = cellSize();
        float gridTop = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - cell * GRID) / 2;
        return gridTop + cell * (index / GRID + 0.5f);
    }

    private float pointRadius() {
        return cellSize() * 0.35f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLocked) {
            return true;
        }
        mFingerX = event.getX();
        mFingerY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(mClearTask);
                mSelected.clear();
                mShowError = false;
                mTouching = true;
                // Keeps scrolling parents from taking over the drawing finger.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                selectPointUnderFinger();
                break;
            case MotionEvent.ACTION_MOVE:
                selectPointUnderFinger();
                break;
            case MotionEvent.ACTION_UP:
                mTouching = false;
                if (!mSelected.isEmpty()) {
                    onPatternDrawn();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mTouching = false;
                mSelected.clear();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void selectPointUnderFinger() {
        float radius = pointRadius();
        for (int i = 0; i < GRID * GRID; i++) {
            if (mSelected.contains(i)) {
                continue;
            }
            float dx = mFingerX - centerX(i);
            float dy = mFingerY - centerY(i);
            if (dx * dx + dy * dy <= radius * radius) {
                mSelected.add(i);
            }
        }
    }

    private void onPatternDrawn() {
        int[] points = new int[mSelected.size()];
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < points.length; i++) {
            points[i] = mSelected.get(i);
            builder.append(points[i]);
        }
        String password = builder.toString();

        if (points.length < mPasswordMinLength) {
            showError();
            if (mOnCompleteListener != null) {
                mOnCompleteListener.onPasswordIsShort(mPasswordMinLength);
            }
            return;
        }
        switch (mMode) {
            case VERIFY_PASSWORD:
            case CLEAR_PASSWORD:
                if (password.equals(mOldPassword)) {
                    complete(password, points);
                } else {
                    onWrongOldPassword();
                }
                break;
            case EDIT_PASSWORD:
                if (mOldPasswordVerified) {
                    onNewPasswordDrawn(password, points);
                } else if (password.equals(mOldPassword)) {
                    mOldPasswordVerified = true;
                    clearPattern();
                    if (mOnCompleteListener != null) {
                        mOnCompleteListener.onInputNewPassword();
                    }
                } else {
                    onWrongOldPassword();
                }
                break;
            case SETTING_PASSWORD:
            default:
                onNewPasswordDrawn(password, points);
                break;
        }
    }

    private void onNewPasswordDrawn(String password, int[] points) {
        if (mFirstPassword == null) {
            mFirstPassword = password;
            finishPattern();
            if (mOnCompleteListener != null) {
                mOnCompleteListener.onAginInputPassword(mMode, password, points);
            }
        } else if (mFirstPassword.equals(password)) {
            complete(password, points);
        } else {
            if (mClearPassword) {
                mFirstPassword = null;
            }
            showError();
            if (mOnCompleteListener != null) {
                mOnCompleteListener.onEnteredPasswordsDiffer();
            }
        }
    }

    private void onWrongOldPassword() {
        mErrorCount++;
        showError();
        if (mErrorCount >= mErrorNumber) {
            mLocked = true;
            if (mOnCompleteListener != null) {
                mOnCompleteListener.onErrorNumberMany();
            }
        } else if (mOnCompleteListener != null) {
            mOnCompleteListener.onError(String.valueOf(mErrorNumber - mErrorCount));
        }
    }

    private void complete(String password, int[] points) {
        finishPattern();
        if (mOnCompleteListener != null) {
            mOnCompleteListener.onComplete(password, points);
        }
    }

    /**
     * A pattern that was accepted stays on screen only when show is on.
     */
    private void finishPattern() {
        if (!mShow) {
            clearPattern();
        }
    }

    private void showError() {
        mShowError = true;
        invalidate();
        postDelayed(mClearTask, ERROR_DISPLAY_TIME);
    }

    private void clearPattern() {
        removeCallbacks(mClearTask);
        mSelected.clear();
        mShowError = false;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mClearTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = pointRadius();
        if (radius <= 0) {
            return;
        }
        // The line runs under the points, through each selected one and on to the finger.
        if (!mSelected.isEmpty()) {
            mLinePaint.setColor(mShowError ? mErrorColor : LINE_COLOR);
            mLinePaint.setStrokeWidth(Math.max(2, radius * 0.12f));
            int last = mSelected.get(0);
            for (int i = 1; i < mSelected.size(); i++) {
                int next = mSelected.get(i);
                canvas.drawLine(centerX(last), centerY(last), centerX(next), centerY(next), mLinePaint);
                last = next;
            }
            if (mTouching) {
                canvas.drawLine(centerX(last), centerY(last), mFingerX, mFingerY, mLinePaint);
            }
        }
        for (int i = 0; i < GRID * GRID; i++) {
            Drawable drawable = !mSelected.contains(i) ? mUnselectedDrawable
                    : mShowError ? mErrorDrawable : mSelectedDrawable;
            int cx = (int) centerX(i);
            int cy = (int) centerY(i);
            drawable.setBounds((int) (cx - radius), (int) (cy - radius), (int) (cx + radius), (int) (cy + radius));
            drawable.draw(canvas);
        }
    }

    public interface OnCompleteListener {
        /**
         * The mode's task is done: the pattern matched the old password, or the new one was drawn
         * the same twice.
         */
        void onComplete(String password, int[] points);

        /**
         * The old password was not matched.
         *
         * @param errorNumber attempts left
         */
        void onError(String errorNumber);

        void onPasswordIsShort(int passwordMinLength);

        /**
         * A new pattern was drawn once and should be drawn again.
         */
        void onAginInputPassword(LockMode mode, String password, int[] points);

        /**
         * Edit mode: the old password matched; a new one should be drawn.
         */
        void onInputNewPassword();

        void onEnteredPasswordsDiffer();

        /**
         * No attempts are left; the view takes no more input.
         */
        void onErrorNumberMany();
    }
}
