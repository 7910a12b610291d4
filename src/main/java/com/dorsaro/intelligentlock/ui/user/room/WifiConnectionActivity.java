/*
 * Lists the WiFi hotspots a hotel offers, fetched from the server by hotel code, and marks the one
 * the phone is on. A tap tries to join through a saved configuration, or a new one for an open
 * hotspot, and otherwise opens the system WiFi settings. initData reads the intent extra, runs
 * Dagger injection, and builds the list and adapter. initView wires the refresh delegate and
 * starts the first refresh, whose listener calls loadAccessPoints. mAccessPoints is shared by the
 * adapter and the click lambda and is only changed in place, followed by notifyDataSetChanged.
 */
package com.dorsaro.intelligentlock.ui.user.room;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseListResponse;
import com.dorsaro.component.wifi.utils.WifiUtils;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.rx.ResponseSubscriber;
import com.dorsaro.intelligentlock.base.ui.RefreshDelegate;
import com.dorsaro.intelligentlock.data.remote.server.HotelServer;
import com.dorsaro.intelligentlock.helper.RefreshFactory;
import com.dorsaro.intelligentlock.model.AccessPointEntity;
import com.dorsaro.intelligentlock.ui.feature.adapter.WifiConnectionAdapter;
import com.dorsaro.intelligentlock.ui.helper.RecyclerViewHelper;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.widget.refresh.BridgeRefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Component;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 连接酒店 WiFi: 列出酒店可连接的热点 (由房间详情的 Navigator.wifiConnectionActivity 打开)。
 * 点击热点: 手机上已保存过该热点时直接连接, 否则打开系统 WiFi 设置输入密码连接。
 */
@Route(path = "/hotel/room/wifi_connection")
public class WifiConnectionActivity extends BaseTopBarActivity {

    /**
     * Filled by autoInjectParams from the intent. It stays 0 if the extra is absent.
     */
    @Autowired(name = "extra_hotel_code")
    long hotelCode;

    @BindView(R.id.smart_refresh_layout)
    BridgeRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Inject
    HotelServer hotelServer;

    private RefreshDelegate refreshDelegate;
    /**
     * 与适配器共用, 只在原地修改
     */
    private List<AccessPointEntity> mAccessPoints;
    private RecyclerView.Adapter mAdapter;
    private WifiManager mWifiManager;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_wifi_connection;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Must run before the first refresh reads hotelCode. The Dagger inject that follows
        // supplies hotelServer, which loadAccessPoints needs.
        autoInjectParams();
        DaggerWifiConnectionActivity_WifiConnectionComponent.builder()
                .appComponent(getApplicationComponent())
                .uIHelperModule(getUIModule())
                .build()
                .inject(this);
        // WifiManager is taken from the application context rather than the activity, which avoids
        // holding the activity through the system service on older Android versions.
        mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        mAccessPoints = new ArrayList<>();
        // The click lambda indexes mAccessPoints by adapter position. Positions only line up
        // because the adapter holds this same list instance.
        mAdapter = RecyclerViewHelper.wrapperEmptyViewGreenDefault(new WifiConnectionAdapter(this, mAccessPoints,
                (view, position) -> connect(mAccessPoints.get(position))));
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarLightModeDefault();
        topBarUIDelegate.setColorMode(1).setTitle("连接WiFi");
        refreshDelegate = RefreshFactory.convert(refreshLayout);
        refreshDelegate.setListener(mRefreshListener);
        // 热点列表一次返回全部, 不分页
        refreshDelegate.setLoadMoreEnable(false);
        RecyclerViewHelper.initLinearDefault(recyclerView, mAdapter);
        // Starts the initial load. The delegate calls mRefreshListener.onRefreshBegin, which runs
        // loadAccessPoints.
        refreshDelegate.beginRefresh();
    }

    private void loadAccessPoints() {
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so neither
        // callback touches a destroyed screen.
        hotelServer.getHotelConnectableWIFI(hotelCode)
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseSubscriber<BaseListResponse<AccessPointEntity>>() {
                    @Override
                    public void onNext(BaseListResponse<AccessPointEntity> response) {
                        super.onNext(response);
                        // Clearing and refilling keeps the list instance the adapter and click
                        // lambda already hold. Assigning a new list would leave them showing stale
                        // data.
                        mAccessPoints.clear();
                        mAccessPoints.addAll(response.getData());
                        for (AccessPointEntity item : mAccessPoints) {
                            // WifiInfo.getSSID returns the name in double quotes when it decodes
                            // as UTF-8, so each name is quoted before comparing. A hotspot named
                            // Lobby is checked against "Lobby" with the quotes included.
                            item.setConnected(isConnectedTo("\"" + item.getName() + "\""));
                        }
                        mAdapter.notifyDataSetChanged();
                        // Called on both success and error so the refresh indicator always stops.
                        refreshDelegate.refreshOrLoadmoreComplete();
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                        refreshDelegate.refreshOrLoadmoreComplete();
                    }
                });
    }

    /**
     * 已连着该热点时只提示; 否则用手机保存过的该热点配置 (没有时仅当扫描到它是开放热点才新建一个: 酒店不提供密码) 连接,
     * 连上后该行显示已连接; 系统不接受时到系统 WiFi 设置中连接
     */
    private void connect(AccessPointEntity accessPoint) {
        // Quoted the same way as WifiConfiguration.SSID and WifiInfo.getSSID, so the equality
        // checks below can match.
        String ssid = "\"" + accessPoint.getName() + "\"";
        if (isConnectedTo(ssid)) {
            showToast("已连接" + accessPoint.getName());
            return;
        }
        // -1 means no usable network. addNetwork also returns -1 on failure, so the single check
        // on the enable step covers both a missing and a failed configuration.
        int networkId = -1;
        List<WifiConfiguration> configurations = mWifiManager.getConfiguredNetworks();
        if (configurations != null) {
            // The loop does not break. If several saved configurations share this SSID, the last
            // one's networkId wins.
            for (WifiConfiguration configuration : configurations) {
                if (ssid.equals(configuration.SSID)) {
                    networkId = configuration.networkId;
                }
            }
        }
        // A new configuration is created only for a hotspot the scan shows as open, passing empty
        // strings for the credentials. A secured hotspot that was never saved falls through to the
        // settings screen.
        if (networkId == -1 && isOpenInScan(accessPoint.getName())) {
            networkId = mWifiManager.addNetwork(WifiUtils.createConfiguration(accessPoint.getName(), "", ""));
        }
        // enableNetwork with true asks the system to switch to this network. A true result means
        // the request was accepted, and the row is marked connected at that point.
        if (networkId != -1 && mWifiManager.enableNetwork(networkId, true)) {
            for (AccessPointEntity item : mAccessPoints) {
                // Identity comparison. The tapped entity came from this list, so exactly that row
                // becomes connected and all others are cleared.
                item.setConnected(item == accessPoint);
            }
            mAdapter.notifyDataSetChanged();
            showToast("已连接" + accessPoint.getName());
            return;
        }
        // Reached when no saved or creatable configuration exists, or when the system refused the
        // enable request.
        showToast("请在WiFi设置中连接" + accessPoint.getName());
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    /**
     * ScanResult.SSID is unquoted, so the raw name is compared. The first matching scan entry
     * decides the answer. It counts as open when capabilities is null or contains none of WEP,
     * PSK, EAP, SAE or OWE. A hotspot absent from the scan returns false, and no configuration is
     * created for it.
     */
    private boolean isOpenInScan(String name) {
        List<ScanResult> results = mWifiManager.getScanResults();
        if (results != null) {
            for (ScanResult result : results) {
                if (name.equals(result.SSID)) {
                    String caps = result.capabilities;
                    return caps == null || !(caps.contains("WEP") || caps.contains("PSK")
                            || caps.contains("EAP") || caps.contains("SAE") || caps.contains("OWE"));
                }
            }
        }
        return false;
    }

    /**
     * The argument must already be quoted. The SSID is only compared once WifiUtils reports WiFi
     * as connected.
     */
    private boolean isConnectedTo(String ssid) {
        return WifiUtils.isWifiConnected(mWifiManager) && ssid.equals(mWifiManager.getConnectionInfo().getSSID());
    }

    /**
     * The hotspot list comes back in one response, and load-more is disabled in initView.
     * onLoadMoreBegin therefore just completes the load-more at once.
     */
    private RefreshDelegate.RefreshListener mRefreshListener = new RefreshDelegate.RefreshListener() {
        @Override
        public boolean onRefreshBegin(View refreshView) {
            loadAccessPoints();
            return false;
        }

        @Override
        public boolean onLoadMoreBegin(View refreshView) {
            refreshDelegate.refreshOrLoadmoreComplete();
            return false;
        }
    };

    /**
     * Activity-scoped Dagger component that initData builds. Its builder needs both the
     * AppComponent and the UIHelperModule set before build.
     */
    @ActivityScope
    @Component(dependencies = AppComponent.class, modules = UIHelperModule.class)
    interface WifiConnectionComponent {
        void inject(WifiConnectionActivity activity);
    }
}
