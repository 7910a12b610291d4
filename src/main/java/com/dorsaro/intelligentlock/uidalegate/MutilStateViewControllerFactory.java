/*
 * Builds MutilStateViewControllerImpl instances in three forms: with the default full-size state
 * view, with that view plus a reloadable error state, or around a view the caller supplies.
 */
package com.dorsaro.intelligentlock.uidalegate;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorsaro.base.ui.MutilStateViewController;
import com.dorsaro.base.ui.StateDelegate;
import com.dorsaro.intelligentlock.R;

public class MutilStateViewControllerFactory {

    public static MutilStateViewController createDefault(Context context) {
        MutilStateViewControllerImpl controller = new MutilStateViewControllerImpl();
        controller.initDefault(context);
        return controller;
    }

    /**
     * 初始化可重新加载的视
     *
     * @param context
     * @return
     */
    public static MutilStateViewController createDefaultReloadable(final Context context, final ReloadListener listener) {
        MutilStateViewControllerImpl controller = new MutilStateViewControllerImpl();
        controller.initDefault(context);
        // Replaces the ERROR state's delegate after initDefault has run, so the reload button and
        // the custom message belong to that state alone.
        controller.setStateDelegate(MutilStateViewController.State.ERROR, new StateDelegate<View>() {
            @Override
            public void convert(View view, int state, Object... data) {
                // Each convert call sets the color, the message and a fresh click listener on the
                // same view. Only the first data item is shown, through toString; with no data the
                // earlier text stays.
                TextView stateTv = (TextView) view.findViewById(R.id.state_tv);
                stateTv.setTextColor(context.getResources().getColor(R.color.gray_main_2));
                if (data != null && data.length > 0) {
                    stateTv.setText(data[0].toString());
                }
                view.findViewById(R.id.btn_reload).setOnClickListener(view1 -> {
                    // With a null listener the button is still made visible, but clicking it does
                    // nothing.
                    if (listener != null) {
                        listener.reload();
                    }
                });
                view.findViewById(R.id.btn_reload).setVisibility(View.VISIBLE);
            }
        });
        return controller;
    }

    public static MutilStateViewController create(View showView) {
        MutilStateViewControllerImpl controller = new MutilStateViewControllerImpl();
        controller.init(showView);
        return controller;
    }
}
