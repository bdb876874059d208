/*
 * Advertises this device on the local network and starts a listener for replies. run picks a
 * random port and starts a UDPClientHandler thread on it. Every five seconds it then broadcasts a
 * JSON ConnectCommandMessage with the Wi-Fi IP, chat name, device model and that port to port
 * 15981 on the subnet broadcast address. pause and resume gate only the sending. interrupt ends
 * the loop and interrupts the worker and listener threads, and it needs start to have created the
 * worker.
 */
package com.developer.shootrtvsdk.udp;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.format.Formatter;

import com.developer.shootrtvsdk.model.ConnectCommandMessage;
import com.developer.shootrtvsdk.utils.Logger;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public class UDPDiscoverRunnable implements Runnable {

    private Thread worker;

    private String chatName = "chat name";

    private AtomicBoolean running = new AtomicBoolean(false);
    private AtomicBoolean stopped = new AtomicBoolean(false);

    private Context context;
    private Handler handler;

    private final UDPComunicationView udpComunicationView;

    private DatagramSocket socket;
    private Gson gson;

    /**
     * Listener threads started by run, kept so interrupt can reach them.
     */
    private ArrayList<Thread> clientsConnected;


    public UDPDiscoverRunnable(Context context, Handler handler, UDPComunicationView udpComunicationView) {
        // run resets this to false, so a pause made before start is lost.
        stopped.set(true);

        this.context = context;
        this.handler = handler;

        this.udpComunicationView = udpComunicationView;

        this.clientsConnected = new ArrayList<>();

        this.gson = new Gson();


        try {
            socket = new DatagramSocket();
            socket.setBroadcast(true);
        } catch (SocketException e) {
            e.printStackTrace();
        }
    }

    public void start() {
        worker = new Thread(this);
        worker.start();
    }

    public void pause(){
        stopped.set(true);
    }

    public void resume(){
        stopped.set(false);
    }

    public void interrupt() {
        running.set(false);

        for(Thread client: clientsConnected){
            client.interrupt();
        }

        worker.interrupt();
    }

    public boolean isRunning() {
        return running.get();
    }

    @Override
    public void run() {

        running.set(true);
        stopped.set(false);

        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The advertised IP is read once per run, so a later network change does not reach the
        // broadcasts.
        String ipAddress = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());

        ConnectCommandMessage cmc = new ConnectCommandMessage();
        ConnectCommandMessage.ConnectData data = new ConnectCommandMessage.ConnectData();
        data.setIp(ipAddress);
        data.setChatName(chatName);
        data.setDeviceName(android.os.Build.MODEL);
        // The same port goes into the advertisement and into the listener, so a peer that replies
        // to it reaches UDPClientHandler.
        int port_udp = randomPort();
        data.setPort(port_udp);

        cmc.setData(data);

        newClientConnection(port_udp);

        while (running.get()) {

            try {
                if (!stopped.get()){
                    String jsonVisibilityString =  gson.toJson(cmc);

                    byte[] data_to_send = jsonVisibilityString.getBytes();
                    DatagramPacket sendPacket = new DatagramPacket(data_to_send, data_to_send.length, getBroadcastAddress(context), 15981);
                    socket.send(sendPacket);
                    Logger.logMessage("he enviado datos " + jsonVisibilityString + "socket " + sendPacket.getSocketAddress());
                }

                // Sleeps even while paused, so pause only skips the sends.
                Thread.sleep(5000L);
            } catch (InterruptedException e) {
                // Restores the interrupt flag. The loop then ends because interrupt clears running
                // before it interrupts this thread.
                Thread.currentThread().interrupt();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void newClientConnection(int port_udp) {
        final Thread t = new Thread(new UDPClientHandler(udpComunicationView, port_udp, handler));
        clientsConnected.add(t);
        t.start();
    }

    private InetAddress getBroadcastAddress(Context context) throws IOException {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wifi.getDhcpInfo();
        int broadcast = (dhcp.ipAddress & dhcp.netmask) | ~dhcp.netmask;
        byte[] quads = new byte[4];
        // The loop takes the lowest byte as the first octet, matching the byte order of DhcpInfo's
        // int fields, so the quads come out in address order.
        for (int k = 0; k < 4; k++)
            quads[k] = (byte) ((broadcast >> k * 8) & 0xFF);
        return InetAddress.getByAddress(quads);
    }

    private int randomPort(){
        Random rand = new Random();
        // nextInt(44000) gives 0 to 43999, so ports range from 16000 to 59999.
        return rand.nextInt(60000 - 16000) + 16000;
    }

}
