/*
 * Content delegate for a multi-state controller: holds one view and shows it by swapping it into a
 * container.
 */
package com.dorsaro.intelligentlock.base.base.options;

import android.view.View;
import android.view.ViewGroup;

import com.dorsaro.base.ui.StateDelegate;

public class ViewStateDelegate implements StateDelegate<View> {


    private View content = null;


    public ViewStateDelegate() {

    }

    public void setContent(View content) {
        this.content = content;
    }

    @Override
    public void convert(View view, int state, Object... obj) {
        // Views that are not ViewGroups, and the state and extra arguments, are ignored.
        if (view instanceof ViewGroup) {
            ViewGroup cview = (ViewGroup) view;
            cview.removeAllViews();
            cview.addView(content);
        }
    }


    void clear(){
        content = null;
    }
}
