/*
 * Lets the user pick a bank from a list and returns the choice to the caller. Tapping a row sets
 * RESULT_OK with that bank's name under EXTRA_BANK_NAME and finishes the screen. start() launches
 * it for a result with the caller's request code. Injection runs inside initView, before the top
 * bar is configured.
 */
package com.dorsaro.intelligentlock.ui.user.distribution;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseActivity;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.helper.ImageLoaderHelper;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.ui.helper.RecyclerViewHelper;
import com.dorsaro.intelligentlock.ui.helper.TopBarMenuHelper;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.utils.TestUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import javax.inject.Inject;

/**
 * <p>选择银行的界面</p>
 */
public class SelectBankActivity extends ExplandBaseActivity {
    /**
     * 选中的银行名称, 随 RESULT_OK 返回
     */
    public static final String EXTRA_BANK_NAME = "extra_bank_name";
    @Inject
    TopBarUIDelegate topBarUIDelegate;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_bank)
    RecyclerView rvBank;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_select_bank;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarLightDefault();
        // Must come before initializeActionBar, which uses the injected topBarUIDelegate.
        initializeInjector();
        initializeActionBar();
        initializeRv();
    }

    private void initializeActionBar() {
        topBarUIDelegate.bind(this);
        topBarUIDelegate.setTitle(getString(R.string.select_bank))
                .setColorMode(1)
                .addMenu(TopBarMenuHelper.createDefaultTextViewMenuItem(this, getString(R.string.clear), view -> {
                }));
    }

    @dagger.Component(dependencies = AppComponent.class, modules = {
            UIHelperModule.class
    })
    @ActivityScope
    interface Component {
        void inject(SelectBankActivity activity);
    }

    private void initializeInjector() {
        DaggerSelectBankActivity_Component.builder()
                .appComponent(getApplicationComponent())
                .uIHelperModule(getUIModule())
                .build()
                .inject(this);
    }

    /**
     * logo is typed Object so it can go straight to ImageLoaderHelper.loadFixCenter; the list
     * built here stores a drawable resource id in it.
     */
    public static class BankBean {
        private String name;
        private Object logo;

        public BankBean(String name, Object logo) {
            this.name = name;
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getLogo() {
            return logo;
        }

        public void setLogo(Object logo) {
            this.logo = logo;
        }
    }

    private void initializeRv() {
        List<BankBean> banks = TestUtil.createList(
                new BankBean("工商", R.drawable.ic_bank_gs));

        RecyclerViewHelper.initLinearDefault(rvBank, new CommonAdapter<BankBean>(this, R.layout.rv_item_bank, banks) {
            @Override
            protected void convert(ViewHolder holder, BankBean o, int position) {
                holder.setText(R.id.tv_bank_name, o.getName());
                ImageView ivLogo = holder.getView(R.id.iv_bank_logo);
                ImageLoaderHelper.loadFixCenter(mContext, o.getLogo(), ivLogo);
                View topView = holder.getConvertView();
                topView.setOnClickListener(v -> {
                    // The result intent carries only the bank name; callers read it under
                    // EXTRA_BANK_NAME when the result code is RESULT_OK.
                    setResult(RESULT_OK, new Intent().putExtra(EXTRA_BANK_NAME, o.getName()));
                    finish();
                });
            }
        });
    }

    /**
     * Starts the screen for a result: the chosen bank's name comes back under EXTRA_BANK_NAME with RESULT_OK.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SelectBankActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @OnClick(R.id.iv_search)
    public void onViewClicked() {
        showToast("搜索");
    }
}
