/*
 * Builds the Gson used for command messages, set up so that a Command's concrete class is picked
 * from the value of its "command" field. Each read of gson builds a fresh instance, so callers
 * that use it often keep their own copy.
 */
package com.developer.shootrtvsdk.udp

import com.developer.shootrtvsdk.model.Command
import com.developer.shootrtvsdk.model.ConnectCommandMessage
import com.developer.shootrtvsdk.model.DragChatCommand
import com.developer.shootrtvsdk.model.ForwardCommand
import com.developer.shootrtvsdk.model.NewClientCommandMessage
import com.developer.shootrtvsdk.model.SwipeCommand
import com.developer.shootrtvsdk.model.VisibilityCommandMessage
import com.developer.shootrtvsdk.utils.RuntimeTypeAdapterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder

object UDPGsonFactory {

    val gson : Gson
    get() {
        // Each label maps one subtype both ways. When serializing, the label is written into
        // "command"; when reading, that value picks the class, so "SWIPE_CHAT" yields a
        // SwipeCommand.
        val runtimeTypeAdapterFactory = RuntimeTypeAdapterFactory
            .of(Command::class.java, "command")
            .registerSubtype(VisibilityCommandMessage::class.java, "TOGGLE")
            .registerSubtype(ConnectCommandMessage::class.java, "DISCOVER")
            .registerSubtype(NewClientCommandMessage::class.java, "connect")
            .registerSubtype(ForwardCommand::class.java, "FORWARD")
            .registerSubtype(SwipeCommand::class.java, "SWIPE_CHAT")
            .registerSubtype(DragChatCommand::class.java, "DRAG_CHAT")

        return GsonBuilder().registerTypeAdapterFactory(runtimeTypeAdapterFactory).create()
    }

}
