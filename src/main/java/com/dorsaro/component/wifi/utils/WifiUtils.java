/*
 * Builds WifiConfiguration objects from a network name or BSSID, an encryption type and a
 * password, checks a WifiManager for a saved or live connection to an AccessPoint, and removes
 * saved networks. SSID comparisons wrap the raw name in double quotes, because the platform stores
 * and reports text SSIDs quoted. forgetWifiConfiguration first retries the public removeNetwork
 * call and only on failure falls back to a reflective call of the hidden forget method; each path
 * reports to the caller's MockActionListener.
 */
package com.dorsaro.component.wifi.utils;

import android.annotation.SuppressLint;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.support.annotation.NonNull;

import com.dorsaro.component.wifi.model.AccessPoint;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class WifiUtils {
    private static final String TAG = "WifiUtils";

    /**
     * Passed to onFailure when the reflective forget cannot be found or called, or when any
     * exception escapes that attempt.
     */
    public static final int OPERATION_ERROR = 0;
    /**
     * Used when the platform's onFailure callback arrives without an Integer as its first
     * argument.
     */
    public static final int UNKNOW_ERROR = -1;
    /**
     * 根据wifi信息创建WifiConfig
     */
    public static WifiConfiguration createConfiguration(@NonNull AccessPoint result) {
        // Delegates with the AccessPoint's fields; a null encryption type throws
        // NullPointerException in the overload below.
        return createConfiguration(result.getSsid(), result.getEncryptionType(), result.getPassword());
    }

    /**
     * 根据wifi信息创建WifiConfig
     */
    public static WifiConfiguration createConfiguration(String ssid, String encryptionType, String password) {
        WifiConfiguration wifiConfig = new WifiConfiguration();
        // For example, "Home" is stored as "\"Home\"".
        wifiConfig.SSID = "\"" + ssid + "\"";
        // Type matching is a case-sensitive substring test, and wep is checked before wpa. A type
        // containing both takes this branch, and a type containing neither is set up as an open
        // network.
        if (encryptionType.contains("wep")) {
            int length = password.length();
            // WEP-40, WEP-104, and 256-bit WEP (WEP-232?)
            if ((length == 10 || length == 26 || length == 58) &&
                    password.matches("[0-9A-Fa-f]*")) {
                wifiConfig.wepKeys[0] = password;
            } else {
                wifiConfig.wepKeys[0] = '\"' + password + '\"';
            }
            // Both shared and open authentication are allowed, with no key management. Transmit
            // key index 0 points at the slot filled above.
            wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            wifiConfig.wepTxKeyIndex = 0;
        } else if (encryptionType.contains("wpa")) {
            wifiConfig.preSharedKey = "\"" + password + "\"";
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        } else {
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }

        return wifiConfig;
    }

    /**
     * 根据wifi信息创建WifiConfig
     */
    public static WifiConfiguration createConfigurationTest(String BSSID, String encryptionType, String password) {
        // Same branching as createConfiguration, but the network is named only by BSSID, stored as
        // given without quotes, and SSID is left unset.
        WifiConfiguration wifiConfig = new WifiConfiguration();
        wifiConfig.BSSID = BSSID;
        if (encryptionType.contains("wep")) {
            int length = password.length();
            // WEP-40, WEP-104, and 256-bit WEP (WEP-232?)
            if ((length == 10 || length == 26 || length == 58) &&
                    password.matches("[0-9A-Fa-f]*")) {
                wifiConfig.wepKeys[0] = password;
            } else {
                wifiConfig.wepKeys[0] = '\"' + password + '\"';
            }
            wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            wifiConfig.wepTxKeyIndex = 0;
        } else if (encryptionType.contains("wpa")) {
            wifiConfig.preSharedKey = "\"" + password + "\"";
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        } else {
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }

        return wifiConfig;
    }


    /**
     * 从配置列表中获取改热点的详细信息
     */
    public static WifiConfiguration getWifiConfigFromCache(AccessPoint result, WifiManager wifiManager) {

        // The platform call can return null; a null list and an empty list both yield null.
        List<WifiConfiguration> wifiConfigurations = wifiManager.getConfiguredNetworks();
        if (wifiConfigurations == null || wifiConfigurations.isEmpty()) {
            return null;
        }
        String ssid = "\"" + result.getSsid() + "\"";
        // Returns the first saved entry whose SSID equals the quoted name. Security type is not
        // compared, so with two saved entries for one SSID the list order decides.
        for (WifiConfiguration wfg : wifiConfigurations) {
            if (ssid.equals(wfg.SSID)) {
                return wfg;
            }
        }
        return null;
    }

    /**
     * 判断当前手机连接的wifi是否为给定的热点
     */
    public static boolean isWifiConnecting(AccessPoint result, WifiManager wifiManager) {
        // True only when the supplicant state is COMPLETED and the connected SSID, as reported
        // with quotes, equals the AccessPoint's quoted SSID. getConnectionInfo is called again for
        // each check.
        if (wifiManager.getConnectionInfo() != null
                && (wifiManager.getConnectionInfo().getSupplicantState() == SupplicantState.COMPLETED)
                && (("\"" + result.getSsid() + "\"").equals(wifiManager.getConnectionInfo().getSSID()))) {
            return true;
        }

        return false;
    }

    /**
     * 是否已连上无线
     */
    @SuppressLint("HardwareIds")
    public static boolean isWifiConnected(WifiManager wifiManager) {
        // Unlike isWifiConnecting, this also requires the Wi-Fi state to be enabled, but it does
        // not check which network is connected.
        if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED
                && wifiManager.getConnectionInfo() != null
                && (wifiManager.getConnectionInfo().getSupplicantState() == SupplicantState.COMPLETED)) {
            return true;

        }
        return false;
    }

    public static void forgetWifiConfiguration(int networkId, WifiManager wifiManager, MockActionListener listener) {
        int retry = 0;
        boolean deleteResult;
        //删除失败时最多重试三次
        while (true) {
            // Trace: retry takes the values 0, 1, 2 and 3 before the break, so removeNetwork runs
            // at most four times, one try plus three retries.
            deleteResult = wifiManager.removeNetwork(networkId);
            if (deleteResult || retry >= 3) {
                break;
            }
            retry++;
        }


        if (deleteResult) {
            listener.onSuccess();
        } else {
            //删除失败通过反射执行forget
            tryReflectHideApiForgetWifi(networkId, wifiManager, listener);
        }
    }

    /**
     * Looks up the ActionListener interface and WifiManager.forget(int, ActionListener) by name,
     * then invokes forget with a proxy that forwards to the caller's listener.
     */
    private static void tryReflectHideApiForgetWifi(final int networkId, final WifiManager wifiManager, final MockActionListener listener) {
        try {
            Class actionListener = Class.forName("android.net.wifi.WifiManager$ActionListener");
            Method forget = wifiManager.getClass().getMethod("forget", int.class, actionListener);
            forget.setAccessible(true);

            // The handler maps onSuccess to listener.onSuccess, and onFailure to
            // listener.onFailure with its int argument, or UNKNOW_ERROR if none is given. Calls to
            // any other method do nothing and return null.
            Object obj = ProxyUtils.proxy(actionListener, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    if ("onSuccess".equals(method.getName())) {
                        listener.onSuccess();
                    } else if ("onFailure".equals(method.getName())) {
                        int error = UNKNOW_ERROR;
                        if (args.length > 0 && args[0] instanceof Integer) {
                            error = ((Integer) args[0]).intValue();
                        }
                        listener.onFailure(error);
                    }
                    return null;
                }
            });

            // forget 无返回值, 结果由 ActionListener 回调
            forget.invoke(wifiManager, networkId, obj);
            // Returning here keeps the onFailure(OPERATION_ERROR) below from also firing once
            // forget was invoked. From then on the result arrives through the proxy callback,
            // possibly later.
            return;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        listener.onFailure(OPERATION_ERROR);
    }

    public interface MockActionListener {
        void onSuccess();

        void onFailure(int errorCode);
    }
}
