/*
 * Builds the default multi-state view in code and registers fixed Chinese texts for the empty-data
 * and loading states. initDefault must run before the controller is used, because it sets the
 * inherited mContainer and binds stateTv and btnReload from it.
 */
package com.dorsaro.intelligentlock.uidalegate;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsaro.base.ui.BaseMutilStateViewController;
import com.dorsaro.base.ui.MutilStateViewController;
import com.dorsaro.base.ui.StateDelegate;
import com.dorsaro.intelligentlock.R;

public class MutilStateViewControllerImpl extends BaseMutilStateViewController implements MutilStateViewController {
    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.btn_reload)
    Button btnReload;
    public MutilStateViewControllerImpl() {
        super();
    }

    /**
     * 初始化默认的视图
     */
    public void initDefault(Context context) {
        LinearLayout rl = new LinearLayout(context);
        rl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rl.setGravity(Gravity.CENTER);
        // Inflating without a parent drops the layout's root params, which is why the view is
        // added with explicit MATCH_PARENT params.
        View contentView = LayoutInflater.from(context).inflate(R.layout.mutil_state_view_green, null);
        rl.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));//默认是占满的视图
        mContainer = rl;

        // Binding only after mContainer is built lets stateTv and btnReload be filled from the
        // inflated layout.
        ButterKnife.bind(this, rl);

        setStateDelegate(State.EMPTY_DATA, new StateDelegate<View>() {
            @Override
            public void convert(View contentView, int state, Object... data) {
                TextView textView = (TextView) contentView.findViewById(R.id.state_tv);
                // The lookup goes through the view handed to convert, so the text is set only when
                // that view contains state_tv.
                if (textView != null) {
                    textView.setText("暂无数据");
                }
            }
        });

        setStateDelegate(State.LOADING, new StateDelegate<View>() {
            @Override
            public void convert(View contentView, int state, Object... data) {
                TextView textView = (TextView) contentView.findViewById(R.id.state_tv);
                if (textView != null) {
                    textView.setText("加载中...");
                }
            }
        });
    }
}
