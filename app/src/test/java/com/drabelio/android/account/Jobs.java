// Shared set-up of the account and settings tests: AppDriver (package com.drabelio.android), users on the stub server,
// plain HTTP to the stub and waits for repository callbacks.
package com.drabelio.android.account;

import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabelio.android.AppDriver;
import com.drabelio.android.repository.RepositoryCallback;
import com.drabelio.stubs.StubServer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

public final class Jobs {
    private Jobs() {}

    public static void useStubServer() { AppDriver.useStubServer(StubServer.port()); }

    /**
     * Waits 20 s by default.
     */
    public static boolean runUntil(BooleanSupplier condition) { return runUntil(condition, 20000); }

    public static boolean runUntil(BooleanSupplier condition, long millis) {
        try {
            return AppDriver.runUntil(condition, millis);
        } catch (Exception e) {
            // Wraps the exception so that callers and lambdas need not handle Exception. The test
            // still fails with it as the cause.
            throw new IllegalStateException(e);
        }
    }

    public static List<String> texts(View view) { return AppDriver.visibleTexts(view); }

    /** Makes the user on the stub server as the onboarding's PUT user/update does. */
    public static void user(String uuid, String name, String email) throws Exception {
        // Built by concatenation: names and emails are not escaped, so they must not hold quotes
        // or backslashes. A null email becomes the JSON literal null, as in "email":null.
        http("PUT", "user/update", uuid, "{\"uuid\":\"" + uuid + "\",\"name\":\"" + name + "\",\"since\":2010,\"idTeam\":1,\"email\":"
                + (email == null ? null : "\"" + email + "\"") + "}");
    }

    /** This device's id (ANDROID_ID), which the app sends as its user. */
    public static void device(String id) {
        // Changes the user that the app acts as in its later requests.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    /** Clicks the nearest clickable view holding the text. */
    public static void click(View root, String text) {
        // Takes the first match in depth-first order. Unlike texts, it also finds views that are
        // not visible.
        View v = find(root, text);
        if (v == null) throw new AssertionError("nothing shows " + text + " in " + texts(root));
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    private static View find(View v, String text) {
        // Matches the exact text only.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** A call to the stub's app API as a device makes it; answers the JSON body (null when empty). */
    public static JsonNode http(String method, String path, String device, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + StubServer.port() + "/rackservices/rest/v4/" + path).openConnection();
        c.setRequestMethod(method);
        // The header names the user for the stub, just as the app's own calls do.
        c.setRequestProperty("X-UniqueDeviceId", device);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            // A body is sent only when json is not null; GET calls send none.
            try (OutputStream out = c.getOutputStream()) { out.write(json.getBytes(StandardCharsets.UTF_8)); }
        }
        // Any status of 300 or more throws, so redirects count as failures too.
        if (c.getResponseCode() >= 300) throw new IllegalStateException(method + " " + path + ": " + c.getResponseCode());
        byte[] body = c.getInputStream().readAllBytes();
        // An empty body gives null.
        return body.length == 0 ? null : new ObjectMapper().readTree(body);
    }

    /** The result a repository call hands its callback (its error, thrown). */
    public static <T> T await(Consumer<RepositoryCallback<T, Exception>> call) throws Exception {
        // The future hands the callback's result, from whatever thread it comes, to this thread.
        CompletableFuture<T> result = new CompletableFuture<>();
        call.accept(new RepositoryCallback<T, Exception>() {
            @Override public void onSuccess(T value) { result.complete(value); }
            @Override public void onError(Exception error) { result.completeExceptionally(error); }
        });
        // Blocks up to 20 s without running the main looper, then throws TimeoutException. A
        // callback error comes back wrapped in an ExecutionException.
        return result.get(20, TimeUnit.SECONDS);
    }
}
