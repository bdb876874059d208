/*
 * Receives JSON commands from page JavaScript through message() and turns each one into the
 * Command subclass named by its "command" field. Executable commands are then run against the
 * WebActionsListener on the main thread. The static GSON instance is built once and shared through
 * the static parse(), which the sidebar and simple bridges also call. A failed parse comes back as
 * null, so every caller skips it with an instanceof check. Execution is posted to a main-looper
 * Handler because WebView calls JavaScript interface methods off the UI thread.
 */
package com.developer.shootrtvsdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.developer.shootrtvsdk.model.CloseWebViewCommand;
import com.developer.shootrtvsdk.model.Command;
import com.developer.shootrtvsdk.model.ExecutableCommand;
import com.developer.shootrtvsdk.model.ForceEndSessionCommand;
import com.developer.shootrtvsdk.model.ForceStartSessionCommand;
import com.developer.shootrtvsdk.model.ForwardToMainViewCommand;
import com.developer.shootrtvsdk.model.ForwardToNetworkCommand;
import com.developer.shootrtvsdk.model.FullScreenCommand;
import com.developer.shootrtvsdk.model.MenuClosedCommand;
import com.developer.shootrtvsdk.model.MoveChatCommand;
import com.developer.shootrtvsdk.model.OpenWebViewCommand;
import com.developer.shootrtvsdk.model.SetFullScreenCommand;
import com.developer.shootrtvsdk.model.ShootrVisibilityCommand;
import com.developer.shootrtvsdk.model.SwipeChatCommand;
import com.developer.shootrtvsdk.model.UpdateUserCommand;
import com.developer.shootrtvsdk.model.UpdateViewersCommand;
import com.developer.shootrtvsdk.ui.widget.WebActionsListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

/**
 * The page's "shootr" object: shootr.message(json) turns the page's command into a command object
 * that acts on the listener on the main thread.
 */
public class WebViewBridge {

    /**
     * RuntimeTypeAdapterFactory reads the "command" property and builds the subtype registered
     * under that name; for example a message whose "command" equals Command.CLOSE_WEBVIEW becomes
     * a CloseWebViewCommand. A name not registered here, or a missing "command" property, makes
     * Gson throw JsonParseException, which parse turns into null. A new command type works only
     * once it is added to this chain.
     */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(
            RuntimeTypeAdapterFactory.of(Command.class, "command")
                    .registerSubtype(ShootrVisibilityCommand.class, Command.SHOOTR_VISIBILITY)
                    .registerSubtype(CloseWebViewCommand.class, Command.CLOSE_WEBVIEW)
                    .registerSubtype(ForceStartSessionCommand.class, Command.FORCE_START_SESSION)
                    .registerSubtype(ForceEndSessionCommand.class, Command.FORCE_END_SESSION)
                    .registerSubtype(FullScreenCommand.class, Command.ON_FULLSCREEN)
                    .registerSubtype(SetFullScreenCommand.class, Command.FULLSCREEN)
                    .registerSubtype(MenuClosedCommand.class, Command.ON_MENU_CLOSED)
                    .registerSubtype(MoveChatCommand.class, Command.ON_MOVE_CHAT)
                    .registerSubtype(OpenWebViewCommand.class, Command.OPEN_NEW_WEBVIEW)
                    .registerSubtype(ForwardToMainViewCommand.class, Command.FORWARD_TO_MAIN_VIEW)
                    .registerSubtype(ForwardToNetworkCommand.class, Command.FORWARD_TO_NETWORK)
                    .registerSubtype(SwipeChatCommand.class, Command.ON_SWIPE)
                    .registerSubtype(UpdateViewersCommand.class, Command.UPDATE_VIEWERS)
                    .registerSubtype(UpdateUserCommand.class, Command.UPDATE_USER)).create();

    private final WebActionsListener webActionsListener;
    /**
     * Tied to the main looper, so posted commands run on the UI thread whichever thread called
     * message.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public WebViewBridge(WebActionsListener webActionsListener) {
        this.webActionsListener = webActionsListener;
    }

    @JavascriptInterface
    public void message(String message) {
        // Declared final so the anonymous Runnable below can capture it. Commands that are not
        // ExecutableCommand, and null from a failed parse, fail the instanceof check and are
        // dropped.
        final Command command = parse(message);
        if (command instanceof ExecutableCommand) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ((ExecutableCommand) command).execCommand(webActionsListener);
                }
            });
        }
    }

    /**
     * Gives null, after logging it, for a message that is not a known command.
     */
    static Command parse(String message) {
        try {
            // Gson returns null rather than throwing for a null or empty message, and the caller's
            // instanceof check covers that case too.
            return GSON.fromJson(message, Command.class);
        } catch (JsonParseException e) {
            // Malformed JSON, an unknown command name and a missing "command" field all end up
            // here. Only the exception's message is logged, not its stack trace.
            Logger.logMessage("mensaje no valido " + e.getMessage());
            return null;
        }
    }
}
