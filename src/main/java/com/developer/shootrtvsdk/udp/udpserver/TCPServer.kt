/*
 * Listens on a port and gives each accepted connection its own TCPClientHandler, which forwards
 * parsed commands to the shared callback. The handlers list holds live connections, and each
 * handler removes itself through onDisconnected. disconnect closes every handler before closing
 * the server socket, which ends the accept loop.
 */
package com.developer.shootrtvsdk.udp.udpserver

import com.developer.shootrtvsdk.model.Command
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TCPServer(
    private val port: Int,
    val callback: CommandReceivedCallback,
) : TCPClientHandler.SocketStatusCallback {
    interface CommandReceivedCallback {
        fun onCommand(command: Command)
    }

    /**
     * Created and bound on first access, which normally happens inside connect's coroutine.
     */
    private val serverSocket: ServerSocket by lazy { ServerSocket(port) }
    private var handlers: MutableList<TCPClientHandler> = mutableListOf()

    fun connect() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                while(!serverSocket.isClosed) {
                    // Blocks until a client connects; closing the server socket makes it throw
                    // SocketException.
                    val socket = serverSocket.accept()
                    setupClientHandler(socket)
                }
            } catch (e: SocketException) {
                // Server socket closed, stop accepting
            }
        }
    }

    fun disconnect() {
        // Iterating a copy lets onDisconnected remove entries mid-loop.
        CoroutineScope(Dispatchers.IO).launch {
            // Handlers remove themselves from the list on disconnect
            for (handler in handlers.toList()) {
                handler.disconnect()
            }
            serverSocket.close()
        }
    }

    private fun setupClientHandler(socket: Socket) {
        handlers.add(TCPClientHandler(socket, callback, this))
    }

    override fun onDisconnected(handler: TCPClientHandler) {
        handlers.remove(handler)
    }
}
