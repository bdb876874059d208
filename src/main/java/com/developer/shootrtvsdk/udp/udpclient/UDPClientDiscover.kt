/*
 * Listens on UDP port 15981 for JSON commands and reports a device that sent "DISCOVER" to a
 * callback on the main thread. startDiscovering opens the socket, sets connected and starts
 * checkEnableDevices, a poll loop that reads the first entry of currentConnectData. The receive
 * loop clears that list before each blocking receive, so an entry lasts only through the 5 s pause
 * after its packet. disconnect clears connected, which ends the poll loop, and closes the socket
 * it captured.
 */
package com.developer.shootrtvsdk.udp.udpclient

import com.developer.shootrtvsdk.model.Command
import com.developer.shootrtvsdk.model.ConnectCommandMessage
import com.developer.shootrtvsdk.udp.UDPGsonFactory
import com.developer.shootrtvsdk.utils.Logger
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.util.Collections
import kotlin.text.Charsets

class UDPClientDiscover(
    private val callback : DiscoverCallback
) {

    private var datagramSocket: DatagramSocket? = null
    private var discovered : Boolean = false
    private var connected : Boolean = false
    private val gson: Gson by lazy { UDPGsonFactory.gson }

    private var currentConnectData : MutableList<ConnectCommandMessage.ConnectData> = Collections.synchronizedList(mutableListOf())

    fun startDiscovering() {
        CoroutineScope(Dispatchers.IO).launch {
            // This loop's own socket: a later start replaces datagramSocket, and this loop must
            // then neither read from nor close the new one.
            var socket: DatagramSocket? = null
            try {
                // If the port is already bound, this throws and control goes straight to the catch
                // and finally blocks.
                socket = DatagramSocket(15981)
                datagramSocket = socket
                socket.reuseAddress = true
                connected = true
                // Called after connected is set, because the poll loop exits at once while
                // connected is false.
                checkEnableDevices()
                while (true) {
                    // A fresh buffer each pass; a datagram longer than 15000 bytes is cut off by
                    // receive.
                    val message = ByteArray(15000)
                    val packet = DatagramPacket(message, message.size)
                    currentConnectData.clear()
                    socket.receive(packet)
                    // The buffer is zero-padded, so control characters are trimmed along with spaces
                    val trimmedData = String(packet.data, Charsets.UTF_8).trim { it <= ' ' }
                    val receivedCommand = try {
                        gson.fromJson(trimmedData, Command::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    if (receivedCommand?.command == "DISCOVER") {
                        // If the parsed object is not a ConnectCommandMessage, this cast throws
                        // and the whole loop ends through the catch block.
                        val connectCommand = receivedCommand as ConnectCommandMessage
                        currentConnectData.add(connectCommand.data)
                    }
                    // Keeps the entry in the list long enough for the poller to see it; packets
                    // arriving meanwhile wait in the socket.
                    delay(5000)
                }
            } catch (e: Exception) {
                Logger.logMessage("error in connection")
                e.printStackTrace()
                // Only the loop that still owns datagramSocket clears connected, so an old loop
                // cannot stop a newer poller.
                if (datagramSocket === socket) connected = false
            } finally {
                if (datagramSocket === socket) disconnect() else socket?.close()
                Logger.logMessage("cierro datagramsocket")
            }
        }
    }

    private fun checkEnableDevices() {
        CoroutineScope(Dispatchers.IO).launch {
            var time = 0
            while (connected) {
                // Locking the list itself uses the same lock as synchronizedList, so this read
                // cannot interleave with clear or add.
                val connectData = synchronized(currentConnectData) { currentConnectData.firstOrNull() }
                if (connectData != null) {
                    withContext(Dispatchers.Main) {
                        callback.onDiscovered(connectData.ip, connectData.port, connectData.chatName, connectData.deviceName, connectData.chatType)
                        // With a device found the next check is 10000 ms away, so a device that
                        // vanishes stays shown up to 10 s; with none, checks run every 1000 ms.
                        time = 10000
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        callback.onClearDevices()
                        time = 1000
                    }
                }
                delay(time.toLong())
            }
        }
    }

    interface DiscoverCallback {
        fun onDiscovered(address: String, port: Int, chatName: String, deviceName: String, chatType: Int)
        fun onClearDevices()
    }

    /**
     * The returned Deferred lets a caller wait until the socket is closed and discovered is reset.
     */
    fun disconnect(): Deferred<Unit> {
        connected = false
        val socket = datagramSocket
        return CoroutineScope(Dispatchers.IO).async {
            socket?.close()
            discovered = false
        }
    }

}
