/*
 * Serves one accepted socket as a line-based command channel. Construction wraps the socket's
 * streams and launches an IO coroutine that acks each incoming line, parses it as JSON into a
 * Command, and delivers it to the callback on the Main dispatcher. End of stream, a read error or
 * a parse error ends the session through disconnect. disconnect closes the streams and the socket,
 * then tells the status callback so the owner can drop this handler.
 */
package com.developer.shootrtvsdk.udp.udpserver

import com.developer.shootrtvsdk.model.Command
import com.developer.shootrtvsdk.udp.UDPGsonFactory
import com.developer.shootrtvsdk.utils.Logger
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TCPClientHandler(
    private val socket: Socket,
    val callback: TCPServer.CommandReceivedCallback,
    val statusCallback: SocketStatusCallback
) {
    companion object {
        private const val CONNECTED = 1
        private const val DISCONNECTED = 0
    }

    private val gson: Gson by lazy { UDPGsonFactory.gson }
    private var bufferIn = BufferedReader(InputStreamReader(socket.getInputStream()))

    private var bufferOut = PrintWriter(
        BufferedWriter(
            OutputStreamWriter(socket.getOutputStream())
        ), true
    )

    private var state = CONNECTED
        get() = field
        private set(value) {
            field = value
        }


    init {
        // Reads one JSON command per line until the socket is closed
        CoroutineScope(Dispatchers.IO).launch {
            try {
                while (!socket.isClosed) {
                    val line = bufferIn.readLine()
                    if (line != null) {
                        // The ack goes out before parsing, so a line that fails to parse is still
                        // acknowledged before the connection is dropped.
                        sendAck()
                        val command = gson.fromJson(line, Command::class.java)
                        withContext(Dispatchers.Main) {
                            callback.onCommand(command)

                        }
                    } else {
                        // A null line means the peer closed its end; disconnect closes the socket,
                        // which ends the loop.
                        disconnect()
                    }
                }
            } catch (error: IOException) {
                disconnect()
            } catch (error: JsonParseException) {
                disconnect()
            }
            state = DISCONNECTED
        }
    }

    private fun sendAck() {
        CoroutineScope(Dispatchers.IO).launch {
            if (!socket.isClosed) {
                // The writer's autoflush only reacts to println, printf and format, so this print
                // needs the explicit flush.
                bufferOut.print("ack \n")
                bufferOut.flush()
            } else {
                Logger.logMessage("I cant send this message because socket is not connected")
            }
        }
    }

    fun disconnect() {
        // A call made after the socket is already closed does nothing and sends no second
        // disconnect notification.
        if (!socket.isClosed) {
            try {
                bufferOut.flush()
                bufferOut.close()
                bufferIn.close()
                state = DISCONNECTED
                socket.close()
                statusCallback.onDisconnected(this)
            } catch (e: IOException) {
                Logger.logMessage("error desconectando $e")
            }
        }
    }

    interface SocketStatusCallback {
        fun onDisconnected(handler: TCPClientHandler)
    }
}
