/*
 * Stacks caller-supplied views in one dialog that floats over whatever is on screen, hosted by a
 * TranslucentActivity started from the Application. The first show() queues its request, starts
 * that activity and registers a lifecycle callback. When the activity is created, the callback
 * builds the dialog on it, adds a view for every queued request and shows the dialog. Later calls
 * append to the live dialog, or restart the host if its activity has stopped. Each view gets a
 * Dismissable that removes just that view, or closes the whole dialog when it is the last one.
 * Closing finishes the activity and resets all state.
 */
package com.dorsaro.intelligentlock.feature.window;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorsaro.base.component.DefaultActivityLifecycleCallbacks;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.ui.common.window.TranslucentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A single process-wide instance holding the Application plus a dialog bound to the current host
 * activity.
 */
@SuppressLint("StaticFieldLeak")
public class WindowViewManager {

    private static WindowViewManager sInstance;

    private Application mApplication;

    /**
     * The requests shown in, or waiting for, the current host. An entry leaves only when its own
     * view is dismissed, or when reset() clears the list.
     */
    private final List<DisplayHolder> cache = new ArrayList<>();

    /**
     * Null means no host dialog exists; createDialog sets it and reset() clears it.
     */
    private Dialog mHolderDialog;

    private LinearLayout mDialogContent;

    /**
     * True from starting TranslucentActivity until its creation callback runs. Meanwhile, show()
     * only queues requests.
     */
    private volatile boolean mCalling;


    /**
     * Ignores every other activity and a TranslucentActivity that is already finishing. After
     * building and showing the dialog it unregisters itself, so it must be registered again before
     * each new host is started.
     */
    private DefaultActivityLifecycleCallbacks mActivityLifecycleCallbacks = new DefaultActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            super.onActivityCreated(activity, savedInstanceState);
            if (activity instanceof TranslucentActivity && !activity.isFinishing()) {
                mCalling = false;
                createDialog(activity);
                notityDisplay();
                mApplication.unregisterActivityLifecycleCallbacks(this);
            }
        }
    };

    private WindowViewManager(Context context) {
        // Keeps the application context so the singleton does not hold the caller's activity.
        mApplication = (Application) context.getApplicationContext();
    }

    /**
     * Double-checked locking; the context is used only by the call that creates the instance.
     */
    public static WindowViewManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (WindowViewManager.class) {
                if (sInstance == null) {
                    sInstance = new WindowViewManager(context);
                }
            }
        }
        return sInstance;
    }

    public void show(int gravity, OnViewCreatedListener onViewCreatedListener) {

        // A host is already starting, so the request just joins the queue that notityDisplay will
        // render.
        if (mCalling) {
            cache.add(new DisplayHolder(onViewCreatedListener, gravity));
            return;
        }
        // No host yet: the request is queued, and it is displayed once the activity's creation
        // callback fires.
        if (mHolderDialog == null) {
            mApplication.registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
            TranslucentActivity.start(mApplication);
            mCalling = true;
            cache.add(new DisplayHolder(onViewCreatedListener, gravity));
        } else {
            DisplayHolder displayHolder = new DisplayHolder(onViewCreatedListener, gravity);
            cache.add(displayHolder);
            // A themed Dialog may wrap its activity in a ContextThemeWrapper, so the host activity
            // is unwrapped from either form.
            TranslucentActivity context = mHolderDialog.getContext() instanceof Activity ? (TranslucentActivity) mHolderDialog.getContext() : (TranslucentActivity) ((ContextThemeWrapper) mHolderDialog.getContext()).getBaseContext();
            // A stopped host cannot show new views. Every queued request, including the one just
            // added, is rendered again on a freshly started host.
            if (context.isStop()) {
                mDialogContent = null;
                // Its onDismiss (run later) would reset() and drop the view just queued, so the old
                // host is finished here instead.
                mHolderDialog.setOnDismissListener(null);
                mHolderDialog.dismiss();
                context.finish();
                // Registered again because the callback removed itself after the previous host was
                // built.
                mApplication.registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
                TranslucentActivity.start(mApplication);
                mCalling = true;
                return;
            }
            // The host is live, so the new view is appended to the dialog that is already showing.
            display(displayHolder);
        }
    }

    /**
     * Builds the dialog on the host activity. It is a full-width, wrap-height vertical
     * LinearLayout whose window gravity comes from the queued requests.
     */
    private void createDialog(Context context) {
        mHolderDialog = new Dialog(context, R.style.DialogNotification);
        mDialogContent = new LinearLayout(context);
        mDialogContent.setOrientation(LinearLayout.VERTICAL);
        mHolderDialog.setContentView(mDialogContent, new ViewGroup.LayoutParams
                (
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
        );

        Window window = mHolderDialog.getWindow();

        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // With no requests the window sits at the top centre. With two requests of gravity
            // BOTTOM and BOTTOM the result is BOTTOM|CENTER_HORIZONTAL; with BOTTOM and TOP it
            // falls back to CENTER|CENTER_HORIZONTAL.
            if (cache.isEmpty()) {
                params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            } else if (cache.size() > 1) {
                int gravity = cache.get(0).gravity;
                for (DisplayHolder displayHolder : cache) {
                    if (gravity != displayHolder.gravity) {
                        gravity = Gravity.CENTER;
                    }
                }
                params.gravity = gravity | Gravity.CENTER_HORIZONTAL;
            } else {
                // A single request's gravity is used exactly as given, without CENTER_HORIZONTAL
                // added.
                params.gravity = cache.get(0).gravity;
            }
            window.setAttributes(params);
        }
        mHolderDialog.setCanceledOnTouchOutside(true);
        mHolderDialog.setCancelable(true);
        // Runs on every close, whether by back key, outside touch or the last Dismissable. It
        // finishes the host activity and resets state so the next show() starts a new host.
        mHolderDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                // Skips the close handling once the dialog reference has already been cleared.
                if (mHolderDialog == null) {
                    return;
                }
                if (mHolderDialog.getContext() instanceof Activity) {
                    ((Activity) mHolderDialog.getContext()).finish();
                } else {
                    ((Activity) ((ContextThemeWrapper) mHolderDialog.getContext()).getBaseContext()).finish();
                }
                reset();
            }
        });
    }

    /**
     * Adds one view per queued request in queue order, so views stack top to bottom in the order
     * show() was called, then shows the dialog once.
     */
    private void notityDisplay() {
        for (DisplayHolder displayHolder : cache) {
            display(displayHolder);
        }
        mHolderDialog.show();
    }

    private void display(final DisplayHolder displayHolder) {
        // Each request gets its own FrameLayout. It is tagged with its Dismissable's toString
        // value, which considerDismiss later uses to find it.
        FrameLayout viewGroup = new FrameLayout(mDialogContent.getContext());
        Dismissable dismissable = new Dismissable() {
            @Override
            public void dismiss() {
                considerDismiss(this, displayHolder);
            }
        };
        viewGroup.setTag(R.id.item_id, dismissable.toString());

        mDialogContent.addView(viewGroup, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // The caller fills the container and keeps the Dismissable to remove the view later.
        displayHolder.onViewCreatedListener.onViewCreated(viewGroup, dismissable);
    }

    private void considerDismiss(Dismissable dismissable, DisplayHolder displayHolder) {
        // With two or more views, only the matching child and its queued request are removed. With
        // one view left, or no content layout, the whole dialog is dismissed instead, and its
        // dismiss listener finishes the host and resets.
        if (mDialogContent != null && mDialogContent.getChildCount() > 1) {
            for (int i = 0; i < mDialogContent.getChildCount(); i++) {
                View view = mDialogContent.getChildAt(i);
                if (view.getTag(R.id.item_id).equals(dismissable.toString())) {
                    mDialogContent.removeViewAt(i);
                    // Removal is by reference, as DisplayHolder does not override equals.
                    cache.remove(displayHolder);
                    return;
                }
            }
        } else if (mHolderDialog != null) {
            mHolderDialog.dismiss();
        }
    }

    /**
     * Returns every field to its starting state; the queue is emptied too.
     */
    private void reset() {
        cache.clear();
        mDialogContent = null;
        mHolderDialog = null;
        mCalling = false;
    }

    /**
     * Pairs a caller's listener with the window gravity it asked for.
     */
    static class DisplayHolder {
        OnViewCreatedListener onViewCreatedListener;

        int gravity;

        DisplayHolder(OnViewCreatedListener onViewCreatedListener, int gravity) {
            this.onViewCreatedListener = onViewCreatedListener;
            this.gravity = gravity;
        }
    }

    public interface Dismissable {
        void dismiss();
    }

    /**
     * Implemented by callers to put their view into the container they are given.
     */
    public interface OnViewCreatedListener {
        /**
         * Called when the caller display a view
         *
         * @param container layout which the view needs attached to
         * @param dismissable a {@link Dismissable} its {@link Dismissable#dismiss()} method can dismiss the display view
         */
        void onViewCreated(ViewGroup container, Dismissable dismissable);
    }
}
