/*
 * Loads the friend list from CommonServer, sorts it by initial letter and shows it in a
 * RecyclerView inside a refresh layout. initData injects dependencies and creates the shared list
 * and adapter; initView sets up the top bar, the refresh delegate and the RecyclerView, then
 * starts the first refresh. Refreshes start at launch and again after AddContactActivity returns
 * RESULT_OK. The listener's onRefreshBegin calls loadFriends, which refills the list in place and
 * ends the refresh.
 */
package com.dorsaro.intelligentlock.ui.user.contact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseListResponse;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.Constants;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.rx.ResponseSubscriber;
import com.dorsaro.intelligentlock.base.ui.RefreshDelegate;
import com.dorsaro.intelligentlock.data.remote.server.CommonServer;
import com.dorsaro.intelligentlock.helper.RefreshFactory;
import com.dorsaro.intelligentlock.main.Navigator;
import com.dorsaro.intelligentlock.model.FriendEntity;
import com.dorsaro.intelligentlock.ui.feature.adapter.ContactAdapter;
import com.dorsaro.intelligentlock.ui.helper.RecyclerViewHelper;
import com.dorsaro.intelligentlock.ui.helper.TopBarMenuHelper;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.utils.PinyinUtil;
import com.dorsaro.intelligentlock.widget.refresh.BridgeRefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Component;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * 我的联系人: 好友列表按昵称拼音首字母分组显示; 右上角添加联系人, 添加或导入成功后刷新列表
 */
@Route(path = Constants.RoutePaths.USER_MY_CONTACTS, extras = 1)
public class MyContactsActivity extends BaseTopBarActivity {

    /**
     * Matched in onActivityResult to tell the add-contact result apart from any other.
     */
    private static final int REQUEST_CODE_ADD_CONTACT = 0x102;

    @BindView(R.id.smart_refresh_layout)
    BridgeRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Inject
    CommonServer commonServer;

    private RefreshDelegate refreshDelegate;
    /**
     * 与适配器共用, 只在原地修改; ContactAdapter 要求它已按首字母排好序
     */
    private List<FriendEntity> mFriends;
    /**
     * Holds the ContactAdapter wrapped with an empty view; change notifications go to this
     * wrapper.
     */
    private RecyclerView.Adapter mAdapter;

    public static void start(Context context) {
        Navigator.myContactsActivity().navigation(context);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_contacts;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Injection has to come first: initView uses the injected topBarUIDelegate and loadFriends
        // needs commonServer.
        DaggerMyContactsActivity_MyContactsComponent.builder()
                .appComponent(getApplicationComponent())
                .uIHelperModule(getUIModule())
                .build()
                .inject(this);
        // Must exist before the adapter is built on the next line, because the adapter is given
        // this exact list.
        mFriends = new ArrayList<>();
        mAdapter = RecyclerViewHelper.wrapperEmptyViewGreenDefault(new ContactAdapter(this, R.layout.item_my_contact, mFriends));
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarLightModeDefault();
        topBarUIDelegate.setColorMode(1)
                .setTitle("我的联系人")
                .addMenu(TopBarMenuHelper.createDefaultTextViewMenuItem(this, "添加", view -> {
                    // Started for a result so onActivityResult can reload the list once a contact
                    // was added.
                    startActivityForResult(new Intent(this, AddContactActivity.class), REQUEST_CODE_ADD_CONTACT);
                }));
        refreshDelegate = RefreshFactory.convert(refreshLayout);
        refreshDelegate.setListener(mRefreshListener);
        // 好友列表一次返回全部, 不分页
        refreshDelegate.setLoadMoreEnable(false);
        RecyclerViewHelper.initLinearDefault(recyclerView, mAdapter);
        // Starts the first load; the list stays empty until loadFriends gets a response.
        refreshDelegate.beginRefresh();
    }

    /**
     * Fetches the full friend list and installs it sorted. Both the onNext and exception paths end
     * the refresh.
     */
    private void loadFriends() {
        commonServer.getMyFriendList("v3")
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseSubscriber<BaseListResponse<FriendEntity>>() {
                    @Override
                    public void onNext(BaseListResponse<FriendEntity> response) {
                        super.onNext(response);
                        // Sorts a copy rather than mFriends, so the shared list is cleared and
                        // refilled only once the order is final; e.g. initials Z, A, Z become A,
                        // Z, Z, with the two Z entries kept in the order the server sent them.
                        List<FriendEntity> friends = new ArrayList<>(response.getData());
                        // 按首字母排序, 同一字母内保持服务端的顺序
                        Collections.sort(friends, (f1, f2) -> getInitialLetter(f1).compareTo(getInitialLetter(f2)));
                        mFriends.clear();
                        mFriends.addAll(friends);
                        mAdapter.notifyDataSetChanged();
                        refreshDelegate.refreshOrLoadmoreComplete();
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        // On failure mFriends is not touched, so the previous list stays on
                        // screen; only the message is shown and the refresh ended.
                        showToast(msg);
                        refreshDelegate.refreshOrLoadmoreComplete();
                    }
                });
    }

    /**
     * 与 ContactAdapter 的分组字母相同: 昵称首字的拼音首字母 (大写)
     */
    private static String getInitialLetter(FriendEntity friend) {
        return PinyinUtil.getInitialLetter(friend.nickName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled add, leaves the list as it is.
        if (requestCode == REQUEST_CODE_ADD_CONTACT && resultCode == Activity.RESULT_OK) {
            refreshDelegate.beginRefresh();
        }
    }

    /**
     * Field initialisers run at construction, so this is already set when initView passes it to
     * the refresh delegate.
     */
    private RefreshDelegate.RefreshListener mRefreshListener = new RefreshDelegate.RefreshListener() {
        @Override
        public boolean onRefreshBegin(View refreshView) {
            loadFriends();
            return false;
        }

        @Override
        public boolean onLoadMoreBegin(View refreshView) {
            refreshDelegate.refreshOrLoadmoreComplete();
            return false;
        }
    };

    /**
     * Dagger builds DaggerMyContactsActivity_MyContactsComponent from this interface; its builder
     * needs both the AppComponent and the UIHelperModule.
     */
    @ActivityScope
    @Component(dependencies = AppComponent.class, modules = UIHelperModule.class)
    interface MyContactsComponent {
        void inject(MyContactsActivity activity);
    }
}
