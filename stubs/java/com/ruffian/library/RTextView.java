/*
 * Stand-in for RTextView's RTextView: the app uses it only as a TextView (shown, hidden, clicked),
 * so it is a plain TextView that can be declared in layouts.
 */
package com.ruffian.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RTextView extends TextView {

    public RTextView(Context context) {
        super(context);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
