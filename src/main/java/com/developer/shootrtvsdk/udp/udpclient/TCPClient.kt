/*
 * Connects to one TCP peer, keeps a background reader on the socket and sends Command objects as
 * newline-ended JSON. Socket work runs on IO coroutines, while SocketStateCallback methods are
 * invoked on the Main dispatcher through sendCallback. connect must finish before sendCommand can
 * write: the writer stays null until then, and the safe calls skip the write. Disconnection is
 * reported when the peer ends the stream, when a read fails or when disconnectSocket closes the
 * socket.
 */
package com.developer.shootrtvsdk.udp.udpclient

import com.developer.shootrtvsdk.model.Command
import com.developer.shootrtvsdk.udp.UDPGsonFactory
import com.developer.shootrtvsdk.utils.Logger
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class TCPClient(
    val address: String,
    val port: Int,
    val callback: SocketStateCallback) {


    private var bufferIn: BufferedReader? = null
    private var bufferOut: PrintWriter? = null
    private val gson : Gson by lazy {
        UDPGsonFactory.gson
    }

    /**
     * Created once per client. A java.net.Socket cannot be connected again after close, so each
     * new connection needs a new TCPClient.
     */
    private val socket : Socket by lazy{
            Socket()
    }

    private var state = DISCONNECTED

    companion object {
        /**
         * Connect timeout in milliseconds, which is 20 seconds.
         */
        private const val TIMEOUT = 20000
        private const val CONNECTED = 1
        private const val DISCONNECTED = 0
        private const val CONNECTION_FAILED = -1
    }


    fun connect(){

        CoroutineScope(Dispatchers.IO).launch {
            try {
                socket.connect(InetSocketAddress(InetAddress.getByName(address), port), TIMEOUT); // The timeout value in milliseconds
                // The streams are wrapped only after connect succeeds, because getOutputStream
                // fails on an unconnected socket.
                bufferOut = PrintWriter(BufferedWriter( OutputStreamWriter(socket.getOutputStream())), true)
                bufferIn = BufferedReader( InputStreamReader(socket.getInputStream()))
                // receiveAck starts its own coroutine and returns at once, so onConnected fires
                // while the reader keeps running in the background.
                receiveAck()
                sendCallback {callback.onConnected()}
                state = CONNECTED



            }  catch (e: SocketTimeoutException) {
                state = CONNECTION_FAILED
                Logger.logMessage("socket timeout $e")

                sendCallback {callback.onDisconnected()}

            } catch (e: IOException) {
                Logger.logMessage("couldt not connet to host $e")

                sendCallback {callback.onDisconnected()}

            }
        }





    }


    private fun receiveAck(){

        // Incoming lines are only logged; the loop exists to notice when the peer closes the
        // stream or the read fails.
        CoroutineScope(Dispatchers.IO).launch {

            try{
                // readLine returns null at end of stream; the loop then asks for one disconnect and
                // stops reading.
                while (!socket.isClosed) {
                   val message: String? = bufferIn?.readLine()
                    Logger.logMessage("recibo " + message)
                   if(message == null ){
                       disconnectSocket()
                       break
                   }
                }
            }catch (e: IOException){
                disconnectSocket()
            }
            state = DISCONNECTED
        }


    }

    fun sendCommand(command: Command){


        CoroutineScope(Dispatchers.IO).launch {
            if(!socket.isClosed){
                // The newline marks the end of each JSON message for the peer. print does not
                // trigger PrintWriter's autoflush, which is why flush is called explicitly.
                bufferOut?.print(gson.toJson(command) + "\n")
                bufferOut?.flush()
                Logger.logMessage("sent message: " + command)
            }
            else {
                Logger.logMessage("I cant send this message because socket is not connected")
                disconnectSocket()
            }

        }
    }

    fun disconnectSocket(): Deferred<Unit> {
        // Returns a Deferred so a caller can await the close; the callback itself is posted to
        // Main after that.
        return CoroutineScope(Dispatchers.IO).async {
            // A call made after the socket is already closed does nothing and sends no second
            // onDisconnected.
            if (!socket.isClosed){
                try{
                    bufferOut?.flush()
                    bufferOut?.close()
                    bufferIn?.close()
                    socket.close()
                    sendCallback { callback.onDisconnected() }
                    state = DISCONNECTED
                    Logger.logMessage("cierro el socket")
                }
                catch (e: IOException){
                    Logger.logMessage("errro disconnecting socket $e")
                }
            }

        }
    }

    interface SocketStateCallback {
        fun onConnected()
        fun onDisconnected()
    }

    fun sendCallback(function: () -> Unit){
        // Running on Dispatchers.Main lets callback implementations touch the UI directly.
        CoroutineScope(Dispatchers.Main).launch { function() }
    }
}
