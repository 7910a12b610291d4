/*
 * Builds a settings screen that shows a fixed list of seven rows in a RecyclerView and a logout
 * button. Each row carries an action code, and a click on a row is routed by that code to another
 * activity, to a web page, or to clearing the cache. The row list is shared by the adapter, the
 * click handler and the cache-clear step, so changing a row's content and notifying the adapter
 * updates the screen. The Dagger component declared at the end injects the top bar delegate and
 * the user cache, and initView reads both. Logout asks for confirmation first, then sends a
 * login-state event, clears the user and last-room caches and closes the screen.
 */
package com.dorsaro.intelligentlock.ui.user;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseActivity;
import com.dorsaro.intelligentlock.base.code.SimpleOnItemClickListener;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.cache.LastOperateRoomCache;
import com.dorsaro.intelligentlock.helper.EventHelper;
import com.dorsaro.intelligentlock.ui.common.WebDetailActivity;
import com.dorsaro.intelligentlock.ui.helper.RecyclerViewHelper;
import com.dorsaro.intelligentlock.ui.setting.AboutUsActivity;
import com.dorsaro.intelligentlock.ui.setting.FeedbackActivity;
import com.dorsaro.intelligentlock.ui.user.account.AccountSecurityActivity;
import com.dorsaro.intelligentlock.ui.user.info.UserMessageActivity;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.utils.CacheManagerUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SettingActivity extends ExplandBaseActivity {
    /**
     * Action codes are stored in each row and matched in onFeatureClick; screen order comes from
     * insertion order in initializeFeatureList, so clean cache (6) is shown after feedback (7).
     */
    private static final int FEATURE_USER_INFO = 1;
    private static final int FEATURE_ACCOUNT = 2;
    private static final int FEATURE_ABOUT = 3;
    private static final int FEATURE_SERVICE = 4;
    private static final int FEATURE_QUESTION = 5;
    private static final int FEATURE_CLEAN_CACHE = 6;
    private static final int FEATURE_FEEDBACK = 7;

    @BindView(R.id.rv_feature)
    RecyclerView rvFeature;
    @BindView(R.id.btn_logout)
    Button btnLogout;

    /**
     * Created in initData and filled in initializeFeatureList; the adapter holds this same list,
     * and clicks and findFeatureByAction read from it.
     */
    private List<SettingFeatureItemVo> mSettingFeatureItemVoList;
    @Inject
    TopBarUIDelegate topBarUIDelegate;
    @Inject
    UserCache userCache;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_setting;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Injection sets topBarUIDelegate and userCache, which initView dereferences, so both must
        // be injected before initView runs.
        DaggerSettingActivity_Component.builder()
                .uIHelperModule(getUIModule())
                .appComponent(getApplicationComponent()).build().inject(this);
        super.initData(savedInstanceState);
        mSettingFeatureItemVoList = new ArrayList<>();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarLightModeDefault();
        topBarUIDelegate.bind(this);
        topBarUIDelegate.setColorMode(1).setTitle("设置");
        // Hidden when no user is cached; bizLoginOut repeats the check, so logout has no effect
        // without a cached user.
        btnLogout.setVisibility(userCache.isCached()?View.VISIBLE:View.GONE);
        btnLogout.setOnClickListener(view->bizLoginOut());
        initializeFeatureList();
    }

    private void initializeFeatureList() {
        // If measuring the cache size throws, the exception is only logged and the clean-cache row
        // shows this fallback.
        String cacheSize = "0M";
        try {
            cacheSize = CacheManagerUtils.getTotalCacheSize(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clearing first keeps the list at seven rows even if this method runs more than once.
        mSettingFeatureItemVoList.clear();
        mSettingFeatureItemVoList.add(new SettingFeatureItemVo("个人信息", "", FEATURE_USER_INFO));
        mSettingFeatureItemVoList.add(new SettingFeatureItemVo("帐户与安全", "", FEATURE_ACCOUNT));
        mSettingFeatureItemVoList.add(new SettingFeatureItemVo("关于", "", FEATURE_ABOUT));
        mSettingFeatureItemVoList.add(new SettingFeatureItemVo("服务协议", "", FEATURE_SERVICE));
        mSettingFeatureItemVoList.add(new SettingFeatureItemVo("常见问题", "", FEATURE_QUESTION));
        mSettingFeatureItemVoList.add(new SettingFeatureItemVo("意见反馈", "", FEATURE_FEEDBACK));
        mSettingFeatureItemVoList.add(new SettingFeatureItemVo("清空缓存", cacheSize, FEATURE_CLEAN_CACHE));

        // The adapter is given the same list object, so later setContent calls on its items show
        // up once the adapter is notified.
        CommonAdapter<SettingFeatureItemVo> adapter = new CommonAdapter<SettingFeatureItemVo>(this, R.layout.setting_item, mSettingFeatureItemVoList) {
            @Override
            protected void convert(ViewHolder holder, SettingFeatureItemVo moduleFeatureItemVo, int position) {
                holder.setText(R.id.tv_label, moduleFeatureItemVo.getName());
                holder.setText(R.id.tv_content, moduleFeatureItemVo.getContent());
            }
        };
        adapter.setOnItemClickListener(new SimpleOnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                super.onItemClick(view, viewHolder, position);
                // The row is looked up with getAdapterPosition taken at click time, not the
                // position argument, and that index reads the shared list.
                onFeatureClick(viewHolder.getAdapterPosition(), mSettingFeatureItemVoList.get(viewHolder.getAdapterPosition()));
            }
        });

        RecyclerViewHelper.initLinearDefault(rvFeature, adapter);
    }

    /**
     * SettingFeatureItemVo declares no equals, so indexOf matches by identity; on a match the
     * whole list is redrawn, not just one row.
     */
    private void updateFeatureItem(SettingFeatureItemVo item) {
        int index = mSettingFeatureItemVoList.indexOf(item);
        if (index != -1) {
            rvFeature.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Codes with no case here fall through the switch and nothing happens.
     */
    private void onFeatureClick(int position, SettingFeatureItemVo item) {
        switch (item.getAction()) {
            case FEATURE_USER_INFO:
                UserMessageActivity.start(this);
                break;
            case FEATURE_ACCOUNT:
                AccountSecurityActivity.start(this);
                break;
            case FEATURE_ABOUT:
                AboutUsActivity.start(this);
                break;
            case FEATURE_SERVICE:
                WebDetailActivity.launch(this, "http://docs.example/user-agreement/user-agreement.html");
                break;
            case FEATURE_QUESTION:
                WebDetailActivity.launch(this, "http://official.example/q-and-a.html");
                break;
            case FEATURE_CLEAN_CACHE:
                bizClearCache();
                break;
            case FEATURE_FEEDBACK:
                FeedbackActivity.start(this);
                break;
        }
    }

    /**
     * After clearing, the row is set to "0M" rather than measured again. The success toast is
     * shown only if clearing and the row refresh both finish; any exception shows a failure toast
     * with its message appended.
     */
    private void bizClearCache() {
        try {
            CacheManagerUtils.clearAllCache(mContext);
            SettingFeatureItemVo cacheItem = findFeatureByAction(FEATURE_CLEAN_CACHE);
            cacheItem.setContent("0M");
            updateFeatureItem(cacheItem);
            showToast("缓存已清理");
        } catch (Exception e) {
            e.printStackTrace();
            showToast("缓存清理失败：" + e.getMessage());
        }
    }

    /**
     * The cancel button's listener is empty, so it only closes the dialog. On confirm the order
     * is: toast, login-state event with false and -1, cache clearing, then finish.
     */
    public void bizLoginOut() {
        if(!userCache.isCached()){
            return;
        }
        new AlertDialog.Builder(this).setTitle(R.string.exit_account).setMessage(R.string.confirm_exit_login)
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showToast(getString(R.string.account_has_exit));
                EventHelper.notifyLoginStateChangeEvent(false, -1);
                cleanAccountCache();
                finish();
            }
        }).create().show();
    }

    /**
     * Clears both the cached user and the last-operated-room cache, the latter through the
     * application context.
     */
    private void cleanAccountCache(){
        // 清理用户相关缓存
        userCache.clear();
        LastOperateRoomCache.clear(getApplicationContext());

    }

    /**
     * Linear scan that returns the first row with a matching action code, or null if none matches.
     */
    private SettingFeatureItemVo findFeatureByAction(int actionCode) {
        for (SettingFeatureItemVo vo : mSettingFeatureItemVoList) {
            if (vo.getAction() == actionCode) {
                return vo;
            }
        }
        return null;
    }

    /**
     * One settings row: a label, a content text shown beside it (the cache size for the
     * clean-cache row), and the action code used for dispatch.
     */
    public static class SettingFeatureItemVo {

        /**
         * @param name        名称
         * @param description 描述
         * @param action      动作
         */
        public SettingFeatureItemVo(String name, String description, int action) {
            this.name = name;
            this.content = description;
            this.action = action;
        }

        private String name;// 名称

        private String content;// 描述

        private int action;// 动作

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public String getName() {
            // Returns "" for a null name, so the adapter never sets null text on the label.
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            // Returns "" for null content; the other six rows are built with "" content, so they
            // show empty text.
            return content == null ? "" : content;
        }

        public void setContent(String description) {
            this.content = description;
        }
    }


    /**
     * Activity-scoped Dagger component that takes app-wide bindings from AppComponent plus
     * UIHelperModule; its generated builder is called in initData.
     */
    @ActivityScope
    @dagger.Component(
            dependencies = AppComponent.class,
            modules = {UIHelperModule.class}
    )
    interface Component {
        void inject(SettingActivity activity);
    }
}
