package com.developer.shootrtvsdk.api;

import static org.junit.Assert.assertEquals;

import com.developer.shootrtvsdk.Await;
import com.developer.shootrtvsdk.model.apiModel.MessageModel;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class MessageSenderTest {

    private HttpServer server;
    private int status = 200;
    private String body;
    private String platform;
    private String result;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/private/v1/message", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            platform = exchange.getRequestHeaders().getFirst("X-Platform");
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("shootr.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/private/v1/");
    }

    @After
    public void stopServer() {
        System.clearProperty("shootr.api.url");
        server.stop(0);
    }

    private void send() throws InterruptedException {
        new MessageSender(new MessageSender.MessageCallback() {
            @Override public void onSuccessMessage() { result = "sent"; }
            @Override public void onErrorSendingMessage() { result = "error"; }
        }).sendMessage(new MessageModel("key-1", "chat-7", "hola", "ana", null));
        Await.until(() -> result != null);
    }

    @Test
    public void messageIsPostedToTheServer() throws Exception {
        send();

        assertEquals("sent", result);
        JsonObject posted = JsonParser.parseString(body).getAsJsonObject();
        assertEquals("chat-7", posted.get("chat").getAsString());
        assertEquals("hola", posted.get("message").getAsString());
        assertEquals("android", platform);
    }

    @Test
    public void serverRefusalIsReportedAsError() throws Exception {
        status = 500;

        send();

        assertEquals("error", result);
    }
}
