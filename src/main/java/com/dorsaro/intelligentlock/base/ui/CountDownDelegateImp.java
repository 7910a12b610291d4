/*
 * Turns a TextView into a countdown button on top of SecondTimingHelper. It registers itself as
 * its own timer's listener and prints the remaining seconds on each tick. It blocks clicks while
 * counting, and restores the prompt text and clicking when the timer stops.
 */
package com.dorsaro.intelligentlock.base.ui;

import android.widget.TextView;

public class CountDownDelegateImp extends SecondTimingHelper implements Unbindable, SecondTimingHelper.TimingListener {

    private TextView bindTextView;

    private String timingFormatStrt = "%1$sS后重试";
    private String slienText = "获取验证码";

    public CountDownDelegateImp(UnbinderManager unbinderManager) {
        setTimingListener(this);
        if (unbinderManager != null) {
            unbinderManager.add(this);
        }
    }

    public Unbindable bind(TextView textView) {
        this.bindTextView = textView;
        return this;
    }

    @Override
    public void unbind() {
        // Releasing the timer and dropping the view means later ticks no longer touch it.
        release();
        this.bindTextView = null;
    }

    @Override
    public void start() {
        super.start();
        // bind must have been called first, because the view is used here without a null check.
        bindTextView.setClickable(false);
    }

    @Override
    public void onTiming(int second) {
        if (bindTextView != null) {
            String s = second + "";
            // For second 59, the text "59" replaces %1$s in the format.
            String result = String.format(timingFormatStrt, s);
            bindTextView.setText(result);
        }
    }

    public void setTimingStringFormat(String timingStringFormat) {
        this.timingFormatStrt = timingStringFormat;
    }

    @Override
    public void onStop() {
        if (bindTextView != null) {
            this.bindTextView.setText(slienText);
            this.bindTextView.setClickable(true);
        }
    }
}
