/*
 * Starts a stub server before each test, points MessageSender at it through the shootr.api.url
 * system property, sends one message and waits for one of the two callbacks. What the server
 * accepted is then read back from store.sdkMessages.
 */
package com.developer.shootrtvsdk.api;

import static org.junit.Assert.assertEquals;

import com.developer.shootrtvsdk.Await;
import com.developer.shootrtvsdk.model.apiModel.MessageModel;
import com.drabelio.stubs.Store;
import com.drabelio.stubs.StubServer;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MessageSender posts to the stub server that stands in for the SDK's dashboard API. */
@RunWith(RobolectricTestRunner.class)
public class MessageSenderTest {

    private Store store;
    private String result;

    @Before
    public void startServer() throws Exception {
        store = StubServer.start(0);
        // The URL uses the port the stub actually took, and @After clears the property so it
        // reaches no other test.
        System.setProperty("shootr.api.url", "http://127.0.0.1:" + StubServer.port() + "/private/v1/");
    }

    @After
    public void stopServer() {
        System.clearProperty("shootr.api.url");
        StubServer.stop();
    }

    private void send(String text) throws InterruptedException {
        new MessageSender(new MessageSender.MessageCallback() {
            @Override public void onSuccessMessage() { result = "sent"; }
            @Override public void onErrorSendingMessage() { result = "error"; }
        }).sendMessage(new MessageModel("key-1", "chat-7", text, "ana", null));
        // JUnit makes a new instance for each test, so result starts null; Await fails after ten
        // seconds if neither callback runs.
        Await.until(() -> result != null);
    }

    @Test
    public void messageReachesTheServer() throws Exception {
        send("hola");

        assertEquals("sent", result);
        JsonNode kept = store.sdkMessages.get(0);
        assertEquals("chat-7", kept.get("chat").asText());
        assertEquals("hola", kept.get("message").asText());
    }

    @Test
    public void serverRefusalIsReportedAsError() throws Exception {
        // An empty text is refused: the error callback runs and nothing is kept.
        send("");

        assertEquals("error", result);
        assertEquals(0, store.sdkMessages.size());
    }
}
