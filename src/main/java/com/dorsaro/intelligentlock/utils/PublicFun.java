package com.dorsaro.intelligentlock.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.dorsaro.base.function.Permissions;
import com.dorsaro.base.json.JsonService;
import com.dorsaro.intelligentlock.DdzApplicationLike;
import com.dorsaro.intelligentlock.feature.beacon.BeaconService;
import com.dorsaro.intelligentlock.model.PayEntity;
import com.dorsaro.payment.alipay.Alipay;
import com.dorsaro.payment.weixin.WXPay;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class PublicFun {


    /**
     * 判断是否安装支付宝
     */
    public static boolean hasAlipayApplication(Context context) {
        PackageManager manager = context.getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        // A null list and an empty list both count as not installed.
        if (list != null && list.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Pay result callback: paySuccess runs only on a reported success, and payError runs for
     * failure, cancellation or a thrown exception.
     */
    public interface payListener {
        void paySuccess();
        void payError();
    }


    /**
     * 支付宝或微信支付
     */
    public static void pay(final Context mContext, int payType, PayEntity entity, final payListener payListener1) {
        JsonService jsonService = DdzApplicationLike.getAppComponent().jsonService();
        // payType 1 selects Alipay; every other value, such as 0 or 2, goes to the WeChat branch.
        if (payType == 1) {
            //调阿里支付
            Alipay alipay = new Alipay(mContext, entity.getAlipay().getSignStr(), new Alipay.AlipayResultCallBack() {
                @Override
                public void onSuccess() {
                    //支付成功回调
                    if (payListener1 != null) {
                        payListener1.paySuccess();
                    }
                }

                // A pending result only shows a toast and calls neither listener method, so a
                // caller waiting for a callback gets none in this case.
                @Override
                public void onDealing() {
                    //支付为确认状态
                    ToastControl.showToast(mContext, "支付处理中...");
                    return;
                }

                @Override
                public void onError(int error_code) {
                    // Codes 1 to 3 each get their own toast, and any other code gets the generic
                    // one; in every case payError follows the toast.
                    switch (error_code) {
                        case 1:
                            ToastControl.showToast(mContext, "支付失败:支付结果解析错误");
                            break;
                        case 2:
                            ToastControl.showToast(mContext, "支付错误:支付码支付失败");
                            break;
                        case 3:
                            ToastControl.showToast(mContext, "支付失败:网络连接错误");
                            break;
                        default:
                            ToastControl.showToast(mContext, "支付错误");
                            break;
                    }
                    if (payListener1 != null) {
                        payListener1.payError();
                    }


                }

                // Cancelling is reported through payError, so the listener cannot tell it apart
                // from a failure.
                @Override
                public void onCancel() {
                    ToastControl.showToast(mContext, "取消支付");
                    if (payListener1 != null) {
                        payListener1.payError();
                    }

                }
            });
            alipay.doPay();
        } else {
            try {
                // WXPay must be set up with the app id from the entity before getInstance is used;
                // the WeChat part of the entity is then serialised to JSON as the pay request.
                WXPay.init(mContext, entity.getWxpayEntity().getAppid());
                WXPay.getInstance().doPay(jsonService.object2Json(entity.getWxpayEntity()), new WXPay.WXPayResultCallBack() {
                    @Override
                    public void onSuccess() {
                        if (payListener1 != null) {
                            payListener1.paySuccess();
                        }
                    }

                    @Override
                    public void onError(int error_code) {
                        // Code 1 means WeChat is missing or too old and code 2 means bad
                        // parameters; other codes show a generic failure, and each case then calls
                        // payError.
                        switch (error_code) {
                            case 1:
                                ToastControl.showToast(mContext, "未安装微信或微信版本过低");
                                break;
                            case 2:
                                ToastControl.showToast(mContext, "支付参数错误");
                                break;
                            default:
                                ToastControl.showToast(mContext, "支付失败");
                                break;
                        }

                        if (payListener1 != null) {
                            payListener1.payError();
                        }
                    }

                    @Override
                    public void onCancel() {
                        ToastControl.showToast(mContext, "支付取消");
                        if (payListener1 != null) {
                            payListener1.payError();
                        }
                    }
                });
            } catch (Exception e) {
                // Any exception thrown while setting up or starting the WeChat payment lands here;
                // its message is shown and payError is called, so the listener still hears back.
                ToastControl.showToast(mContext, "支付失败：" + e.getMessage());
                if (payListener1 != null) {
                    payListener1.payError();
                }
            }
        }
    }

    /**
     * Permission is always requested, and checkBleDevice runs for each value the permission
     * Observable emits, only when isOpenIbeacon is true. With false, only the permission request
     * takes place.
     */
    public static void openBeancon(final Activity activity, final boolean isOpenIbeacon) {
        Permissions.requestBluetoothPermissions(activity).subscribe(new Observer<Boolean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
            @Override
            public void onNext(Boolean aBoolean) {
                if (isOpenIbeacon) {
                    checkBleDevice(activity);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Starts BeaconService once Bluetooth is usable. If the adapter is already on, the service
     * starts at once; if it is off, enable() is called and the service starts only when that call
     * returns true. enable() only begins switching on, so the adapter may not be fully on yet.
     * With no BluetoothManager or adapter, nothing happens.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private static void checkBleDevice(Context context) {
        final BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            return;
        }
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            if (bluetoothAdapter.enable()) {
                //开启
                context.startService(new Intent(context, BeaconService.class));
            }
        } else {  //蓝牙已开启
            context.startService(new Intent(context, BeaconService.class));
        }
    }


    public static void gotoSmallProgram(Context context, String parms) {
        // A new IWXAPI is created on every call and is not kept afterwards.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        // parms becomes the query string of the welcome page, so it should be key=value pairs
        // without a leading '?'; for example, "id=5" gives pages/welcome/welcome?id=5.
        req.path = "pages/welcome/welcome?" + parms;//拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 2;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }
}
