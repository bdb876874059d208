/*
 * Command that acts on a WebActionsListener when executed.
 */
package com.developer.shootrtvsdk.model;

import com.developer.shootrtvsdk.ui.widget.WebActionsListener;

public interface ExecutableCommand extends Command {

    void execCommand(WebActionsListener listener);

}
