/*
 * Reads device identity and network addresses through Android system services and returns
 * fallbacks instead of failing: ANDROID_ID when the device id is missing, "" when the IP or MAC is
 * missing. Every call queries again and nothing is cached. The context given to the constructor is
 * held for the object's lifetime.
 */
package com.jalvirex.android.app_engine.impl;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.jalvirex.android.app_engine.interfaces.IDevice;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 实现IDevice接口，读取设备号、IP和MAC地址
 */
public class DeviceImpl implements IDevice {

    private Context mContext = null;

    public DeviceImpl(Context context) {
        mContext = context;
    }

    /**
     * 手机的IMEI号；系统不给时(无权限或无电话功能)用ANDROID_ID代替
     */
    @Override
    public String getDeviceId() {
        String deviceId = null;
        try {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
        } catch (SecurityException e) {
            deviceId = null;
        }
        if (deviceId == null) {
            deviceId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }

    /**
     * 第一个非回环的IPv4地址，没有时为""
     */
    @Override
    public String getIP() {
        try {
            // Interfaces and their addresses are walked in the order the system lists them, and
            // the first match wins. With several active networks, that order decides which address
            // is returned.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // IPv6 addresses are skipped, and the loopback check excludes 127.0.0.1.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while listing interfaces gives "", the same result as finding no
            // address.
            return "";
        }
        return "";
    }

    /**
     * WIFI网卡的MAC地址，取不到时为""
     */
    @Override
    public String getMAC() {
        // The Wi-Fi service is taken from the application context, not from the held context.
        WifiManager wm = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String mac = wm == null || wm.getConnectionInfo() == null ? null : wm.getConnectionInfo().getMacAddress();
        return mac == null ? "" : mac;
    }
}
