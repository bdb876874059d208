package com.developer.shootrtvsdk.udp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.developer.shootrtvsdk.Await;
import com.developer.shootrtvsdk.udp.udpclient.UDPClientDiscover;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;

@RunWith(RobolectricTestRunner.class)
public class UdpDiscoveryTest {

    private final String[] found = new String[3];
    private final int[] foundPort = new int[1];

    @Test
    public void discoveryOnLoopbackFindsTheAnnouncer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0100007F; // 127.0.0.1, little-endian as Android gives it
        dhcp.netmask = 0xFFFFFFFF;    // 255.255.255.255: the broadcast address is 127.0.0.1 itself
        shadowOf(wifi).setDhcpInfo(dhcp);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf(wifi).setConnectionInfo(info);

        UDPClientDiscover discover = new UDPClientDiscover(new UDPClientDiscover.DiscoverCallback() {
            @Override
            public void onDiscovered(String address, int port, String chatName, String deviceName, int chatType) {
                found[0] = address;
                found[1] = chatName;
                found[2] = deviceName;
                foundPort[0] = port;
            }

            @Override
            public void onClearDevices() {
            }
        });
        discover.startDiscovering();
        Thread.sleep(300);
        UDPDiscoverRunnable announcer = new UDPDiscoverRunnable(app, new Handler(Looper.getMainLooper()), null);
        announcer.start();
        try {
            Await.until(() -> found[0] != null);
        } finally {
            announcer.interrupt();
            discover.disconnect();
        }
        assertEquals("127.0.0.1", found[0]);
        assertEquals("chat name", found[1]);
        assertEquals(Build.MODEL, found[2]);
        assertTrue(foundPort[0] >= 16000 && foundPort[0] < 60000);
        assertTrue(ShadowLog.getLogsForTag("SHOOTR").stream().filter(l -> l.msg.startsWith("he enviado datos"))
                .allMatch(l -> l.msg.endsWith("socket /127.0.0.1:15981")));
    }
}
