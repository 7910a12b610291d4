/*
 * Shows the current account balance. In initData the activity builds its WalletComponent from the
 * application component and the UI module, then injects itself. initView uses topBarUIDelegate and
 * userServer, so injection has to have run by then. initView shows zero first, then requests the
 * balance and replaces the text when the response arrives.
 */
package com.dorsaro.intelligentlock.ui.user.wallet;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.intelligentlock.base.utils.AppInnerUtil;
import com.dorsaro.intelligentlock.data.remote.server.UserServer;
import com.dorsaro.intelligentlock.main.Navigator;
import com.dorsaro.intelligentlock.model.BalanceEntity;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;

import dagger.Component;

import javax.inject.Inject;

/**
 * 我的钱包: 显示账户余额
 */
@Route(path = "/user/wallet/my_wallet", extras = 1)
public class WalletActivity extends BaseTopBarActivity {

    @BindView(R.id.tv_balance)
    TextView tvBalance;

    @Inject
    UserServer userServer;

    /**
     * Navigates through Navigator.walletActivity() instead of building an Intent here.
     */
    public static void start(Context context) {
        Navigator.walletActivity().navigation(context);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        DaggerWalletActivity_WalletComponent.builder()
                .appComponent(getApplicationComponent())
                .uIHelperModule(getUIModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarLightModeDefault();
        topBarUIDelegate.setColorMode(1).setTitle("我的钱包");
        // Shows a placeholder of 0 fen so the label is not blank while the request is pending.
        tvBalance.setText(AppInnerUtil.praseDisplayMoney(0L));
        loadBalance();
    }

    private void loadBalance() {
        // The request passes through the network transformer and is bound to the activity's
        // destroy event by bindUntilDestroy. The response body is then unwrapped with getData
        // before it reaches the subscriber.
        userServer.getBalance()
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilDestroy())
                .map(BaseObjectResponse::getData)
                .subscribe(new ResponseProgressSubscriber<BalanceEntity>(mContext) {
                    @Override
                    public void onNext(@NonNull BalanceEntity balanceEntity) {
                        super.onNext(balanceEntity);
                        // 余额单位为分, 显示为保留两位小数的元
                        tvBalance.setText(AppInnerUtil.praseDisplayMoney(balanceEntity.getBalance()));
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        // On failure the label keeps its previous text, either 0 or an earlier
                        // balance. The server message is shown as a toast after the base handling
                        // runs.
                        showToast(msg);
                    }
                });
    }

    /**
     * Activity-scoped component that depends on AppComponent for userServer and on UIHelperModule
     * for the top bar delegate.
     */
    @ActivityScope
    @Component(dependencies = AppComponent.class, modules = UIHelperModule.class)
    interface WalletComponent {
        void inject(WalletActivity activity);
    }
}
