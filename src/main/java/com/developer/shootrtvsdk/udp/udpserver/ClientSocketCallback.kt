/*
 * Declares one callback method that hands a received Command to its implementer.
 */
package com.developer.shootrtvsdk.udp.udpserver

import com.developer.shootrtvsdk.model.Command

interface ClientSocketCallback {
    fun onCommandReceived(command: Command)
}
