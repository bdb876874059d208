/*
 * Runs a TCPServer and a TCPClient on a local port and sends commands from client to server,
 * checking that each arrives as its own Command subtype in received. The server hands each command
 * to received::add, the client reports its connection through a callback, and both are closed
 * after each test. Further tests check that a bad line from another socket leaves the client's
 * connection working and that disconnect releases the port.
 */
package com.developer.shootrtvsdk.udp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.developer.shootrtvsdk.Await;
import com.developer.shootrtvsdk.model.Command;
import com.developer.shootrtvsdk.model.DragChatCommand;
import com.developer.shootrtvsdk.model.NewClientCommandMessage;
import com.developer.shootrtvsdk.udp.udpclient.TCPClient;
import com.developer.shootrtvsdk.udp.udpserver.TCPServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class TcpCommandTest {

    /**
     * The server adds from its own thread while the test reads, so the list must hold up under
     * both.
     */
    private final List<Command> received = new CopyOnWriteArrayList<>();
    /**
     * A one-element array, since the anonymous callback can only write through a final reference.
     */
    private final boolean[] connected = new boolean[1];
    private TCPServer server;
    private TCPClient client;
    private int port;

    @Before
    public void connect() throws Exception {
        // Binding port 0 asks the system for a free port, which is closed again so TCPServer can
        // bind it.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        server = new TCPServer(port, received::add);
        server.connect();
        // Gives the server time to listen before the client dials.
        Thread.sleep(200);
        client = new TCPClient("127.0.0.1", port, new TCPClient.SocketStateCallback() {
            @Override public void onConnected() { connected[0] = true; }
            @Override public void onDisconnected() { connected[0] = false; }
        });
        client.connect();
        Await.until(() -> connected[0]);
    }

    @After
    public void disconnect() {
        client.disconnectSocket();
        server.disconnect();
    }

    @Test
    public void dragCommandReachesServerTypedAndIsAcknowledged() throws Exception {
        DragChatCommand drag = new DragChatCommand();
        DragChatCommand.DragData data = new DragChatCommand.DragData();
        data.setType(DragChatCommand.DragData.MOVE);
        // The position is x then y, so the server side reads 40.5 back through getY.
        data.setPosition(Arrays.asList(12f, 40.5f));
        drag.setData(data);

        client.sendCommand(drag);

        Await.until(() -> !received.isEmpty());
        DragChatCommand got = (DragChatCommand) received.get(0);
        assertEquals("move", got.getData().getType());
        assertEquals(40.5f, got.getData().getY(), 0f);
        // ShadowLog keeps Log calls; this line under tag SHOOTR shows the client got the server's
        // ack.
        Await.until(() -> ShadowLog.getLogsForTag("SHOOTR").stream().anyMatch(l -> l.msg.equals("recibo ack ")));
    }

    @Test
    public void commandWithoutOwnCommandFieldStillArrivesTyped() throws Exception {
        client.sendCommand(new NewClientCommandMessage());

        Await.until(() -> !received.isEmpty());
        assertTrue(received.get(0) instanceof NewClientCommandMessage);
    }

    @Test
    public void aLineThatIsNoCommandEndsOnlyThatConnection() throws Exception {
        try (Socket other = new Socket("127.0.0.1", port)) {
            // Reading until -1 waits for the server to close this socket; the timeout makes the
            // read throw rather than hang.
            other.setSoTimeout(5000);
            other.getOutputStream().write("not json\n".getBytes(StandardCharsets.UTF_8));
            InputStream in = other.getInputStream();
            while (in.read() != -1) { }
        }
        // The client's own connection must still deliver after the other one was ended.
        client.sendCommand(new NewClientCommandMessage());
        Await.until(() -> !received.isEmpty());
    }

    @Test
    public void disconnectFreesThePort() throws Exception {
        server.disconnect();
        // Binding the same port succeeds only once the server has released it; each probe socket
        // is closed at once.
        Await.until(() -> {
            try (ServerSocket again = new ServerSocket(port)) {
                return true;
            } catch (IOException e) {
                return false;
            }
        });
    }
}
