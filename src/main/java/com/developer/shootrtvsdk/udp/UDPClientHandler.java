/*
 * Listens on one UDP port, decodes each datagram as a JSON Command and forwards the matching
 * action to a UDPComunicationView. setupGson builds a Gson whose runtime type adapter picks the
 * Command subclass from the JSON "command" field, and run dispatches on getCommand in a switch.
 * Each view call is posted through the Android Handler, so the view runs on the handler's thread,
 * not on this receiving thread. A label needs both a registration and a case to have an effect.
 */
package com.developer.shootrtvsdk.udp;

import android.os.Handler;

import com.developer.shootrtvsdk.model.Command;
import com.developer.shootrtvsdk.model.ConnectCommandMessage;
import com.developer.shootrtvsdk.model.DragChatCommand;
import com.developer.shootrtvsdk.model.ForwardCommand;
import com.developer.shootrtvsdk.model.NewClientCommandMessage;
import com.developer.shootrtvsdk.model.SwipeCommand;
import com.developer.shootrtvsdk.model.VisibilityCommandMessage;
import com.developer.shootrtvsdk.utils.Logger;
import com.developer.shootrtvsdk.utils.RuntimeTypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.Set;

public class UDPClientHandler implements Runnable {

    private Handler handler;
    private static Set<String> ipClients;

    private final UDPComunicationView udpComunicationView;

    /**
     * Read only when run opens the socket, so changing it after that has no effect.
     */
    private int portToListen;

    public UDPClientHandler(UDPComunicationView udpComunicationView, int port, Handler handler) {
        this.udpComunicationView = udpComunicationView;

        this.portToListen = port;
        this.handler = handler;
    }

    public int getPortToListen() {
        return portToListen;
    }

    public void setPortToListen(int portToListen) {
        this.portToListen = portToListen;
    }


    @Override
    public void run() {
        try {
            // If the port is already taken, the SocketException is caught as an IOException at the
            // end, and run returns without listening.
            DatagramSocket socket = new DatagramSocket(portToListen);
            socket.setBroadcast(true);
            final Gson gson = setupGson();

            Logger.logMessage("esperando que un cliente se conecte al puerto: " + portToListen);
            while (true) {
                //Receive a packet
                byte[] recvBuf = new byte[15000];
                DatagramPacket packet = new DatagramPacket(recvBuf, recvBuf.length);
                socket.receive(packet);

                // getData returns the whole buffer, including its trailing zero bytes. trim strips
                // them because it removes every character up to U+0020.
                String bufferData = new String(packet.getData()).trim();
                Logger.logMessage("recibo por UDP: " + bufferData);

                final Command commandReceived;
                try {
                    commandReceived = gson.fromJson(bufferData, Command.class);
                } catch (JsonParseException e) {
                    Logger.logMessage("dato desconocido " + bufferData);
                    // Malformed JSON is logged and skipped, so the loop keeps listening.
                    continue;
                }

                // fromJson returns null for empty input, such as a datagram of only spaces or
                // zeros, so such packets are dropped here.
                if(commandReceived != null){

                    // Commands handled in this loop must also be registered in the setupGson method

                    switch (commandReceived.getCommand()) {
                        case "TOGGLE":
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Logger.logMessage("recibo comando de esconder");
                                    udpComunicationView.toggleChat();
                                }
                            });
                            break;

                        case "DRAG_CHAT":

                            // BEGIN_MOVE maps to 0, MOVE maps to 2 and any other type keeps 1.
                            // Data and type must be non-null, because they are read here before
                            // posting.
                            int action = 1;

                            if (((DragChatCommand) commandReceived).getData().getType().equals(DragChatCommand.DragData.BEGIN_MOVE))
                                action = 0;
                            else if (((DragChatCommand) commandReceived).getData().getType().equals(DragChatCommand.DragData.MOVE))
                                action = 2;

                            // Copied to a final local so the anonymous Runnable can capture it.
                            final int moveAction = action;

                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    udpComunicationView.dragChat(((DragChatCommand) commandReceived).getData().getX(),
                                                                 ((DragChatCommand) commandReceived).getData().getY(),
                                                                 moveAction);
                                }});
                            break;

                        case "SWIPE_CHAT":
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    udpComunicationView.swipeChat(((SwipeCommand) commandReceived).getData().getDirection());
                                }});
                            break;

                        case "FORWARD":
                            // Read on this thread before posting, so only the message string is
                            // captured.
                            final String filterType = ((ForwardCommand) commandReceived).getData().getMessage();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    udpComunicationView.forwardMessage(filterType);
                                }
                            });
                            break;

                        default:
                            Logger.logMessage("dato desconocido ");
                            break;
                    }
                }
            }
        } catch (IOException e) {
            // The only exit from the loop: an IOException from creating or reading the socket.
            e.printStackTrace();
        }
    }

    /**
     * The JSON "command" field chooses the subtype, so {"command":"TOGGLE"} becomes
     * VisibilityCommandMessage. DISCOVER and connect are registered, but the switch in run has no
     * case for them.
     */
    private Gson setupGson() {
        // Here you must register every command you make, you also
        // must list them in the run method of the udpClientHandler

        final RuntimeTypeAdapterFactory<Command> runtimeTypeAdapterFactory =
                RuntimeTypeAdapterFactory.of(Command.class, "command")
                        .registerSubtype(VisibilityCommandMessage.class, "TOGGLE")
                        .registerSubtype(ConnectCommandMessage.class, "DISCOVER")
                        .registerSubtype(NewClientCommandMessage.class, "connect")
                        .registerSubtype(ForwardCommand.class, "FORWARD")
                        .registerSubtype(SwipeCommand.class, "SWIPE_CHAT")
                        .registerSubtype(DragChatCommand.class, "DRAG_CHAT");

        final Gson gson = new GsonBuilder().registerTypeAdapterFactory(runtimeTypeAdapterFactory).create();

        return gson;
    }
}
