/*
 * Execution hook for commands dispatched to a WebComunicationListener; it does not extend Command,
 * so it adds no name contract.
 */
package com.developer.shootrtvsdk.model;

import com.developer.shootrtvsdk.ui.widget.WebComunicationListener;

public interface GenericExecutableCommand {

    void execCommand(WebComunicationListener listener);

}
