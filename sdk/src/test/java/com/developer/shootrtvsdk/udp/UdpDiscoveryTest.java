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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class UdpDiscoveryTest {

    /**
     * Written by the discovery callback and read by the test thread; a non-null address is the
     * sign that an announcement arrived. Arrays let the anonymous callback write to them.
     */
    private final String[] found = new String[3];
    private final int[] foundPort = new int[1];

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test so the announcer finds a connected network whose address and broadcast
     * target are both loopback.
     */
    @Before
    public void wifiOnLoopback() throws Exception {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0100007F; // 127.0.0.1, little-endian as Android gives it
        dhcp.netmask = 0xFFFFFFFF;    // 255.255.255.255: the broadcast address is 127.0.0.1 itself
        shadowOf(wifi).setDhcpInfo(dhcp);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf(wifi).setConnectionInfo(info);
    }

    private UDPClientDiscover recordingDiscover() {
        return new UDPClientDiscover(new UDPClientDiscover.DiscoverCallback() {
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
    }

    @Test
    public void discoveryOnLoopbackFindsTheAnnouncer() throws Exception {
        UDPClientDiscover discover = recordingDiscover();
        discover.startDiscovering();
        // Gives the listener time to start before the first announcement is sent.
        Thread.sleep(300);
        UDPDiscoverRunnable announcer = new UDPDiscoverRunnable(app, new Handler(Looper.getMainLooper()), null);
        announcer.start();
        try {
            // The finally block runs even if this wait fails, so the announcer is interrupted and
            // the listener disconnected, leaving the ports free for the next test.
            Await.until(() -> found[0] != null);
        } finally {
            announcer.interrupt();
            discover.disconnect();
        }
        assertEquals("127.0.0.1", found[0]);
        assertEquals("chat name", found[1]);
        assertEquals(Build.MODEL, found[2]);
        // The announced chat port is expected in the range [16000, 60000).
        assertTrue(foundPort[0] >= 16000 && foundPort[0] < 60000);
        // Every logged send must go to loopback port 15981, the port the listener hears on.
        // allMatch also holds when no such line was logged.
        assertTrue(ShadowLog.getLogsForTag("SHOOTR").stream().filter(l -> l.msg.startsWith("he enviado datos"))
                .allMatch(l -> l.msg.endsWith("socket /127.0.0.1:15981")));
    }

    @Test
    public void strayDatagramsStopNeitherTheDiscoveryNorTheChatsCommands() throws Exception {
        boolean[] toggled = new boolean[1];
        UDPClientDiscover discover = recordingDiscover();
        discover.startDiscovering();
        Thread.sleep(300);
        // A stray datagram to the discovery port, sent before any announcement, must not stop the
        // listener from handling the real one.
        send("x", 15981);
        UDPDiscoverRunnable announcer = new UDPDiscoverRunnable(app, new Handler(Looper.getMainLooper()), new UDPComunicationView() {
            @Override public void toggleChat() { toggled[0] = true; }
            @Override public void dragChat(float dx, float dy, int dragEvent) { }
            @Override public void swipeChat(String direction) { }
            @Override public void forwardMessage(String message) { }
        });
        announcer.start();
        try {
            Await.until(() -> found[0] != null);
            // Unexpected text on the chat port is followed by a valid TOGGLE command. The test
            // passes only once toggleChat runs, so the stray text must not stop the command from
            // being handled.
            send("hello", foundPort[0]);
            send("{\"command\":\"TOGGLE\"}", foundPort[0]);
            Await.until(() -> toggled[0]);
        } finally {
            announcer.interrupt();
            discover.disconnect();
        }
    }

    /**
     * Sends one UTF-8 datagram to loopback from a fresh socket bound to any free port;
     * try-with-resources closes the socket afterwards.
     */
    private static void send(String text, int port) throws Exception {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.send(new DatagramPacket(bytes, bytes.length, InetAddress.getByName("127.0.0.1"), port));
        }
    }
}
