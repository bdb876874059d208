/*
 * Command that shows or hides the Shootr view on a WebActionsListener and then starts its session.
 * execCommand reads the boolean state from CommandData to choose show or hide. showShootr then
 * picks the collapsed or full layout from initialChatState. When the listener is a
 * MobileSideWebActionsListener, it also gets the start notice, the user and the ad config from the
 * same CommandData. commandData must be set before execCommand runs, because every path reads it
 * without a null check.
 */
package com.developer.shootrtvsdk.model;

import com.developer.shootrtvsdk.model.apiModel.AdConfigModel;
import com.developer.shootrtvsdk.model.apiModel.UserModel;
import com.developer.shootrtvsdk.ui.widget.WebActionsListener;
import com.developer.shootrtvsdk.utils.Logger;
import com.developer.shootrtvsdk.utils.MobileSideWebActionsListener;

public class ShootrVisibilityCommand implements ExecutableCommand {

    private String command = "SHOOTR_VISIBILITY";

    private CommandData commandData;

    public static class CommandData {
        private boolean state;
        private UserModel user;
        private boolean isUserLogged;
        private AdConfigModel adConfig;

        private String initialChatState;

        public boolean getState() {
            return state;
        }

        public void setState(boolean state) {
            this.state = state;
        }



        public String getInitialChatState() {
            return initialChatState;
        }

        public void setInitialChatState(String initialChatState) {
            this.initialChatState = initialChatState;
        }


        public boolean getIsLogged() {
            return isUserLogged;
        }

        public void setUserLogged(boolean userLogged) {
            isUserLogged = userLogged;
        }

        public UserModel getUser() {
            return user;
        }

        public void setUser(UserModel user) {
            this.user = user;
        }

        public AdConfigModel getAdConfig() {
            return adConfig;
        }

        public void setAdConfig(AdConfigModel adConfig) {
            this.adConfig = adConfig;
        }
    }

    public CommandData getCommandData(){
        return  commandData;
    }

    public void setCommandData(CommandData commandData){
        this.commandData = commandData;
    }

    @Override
    public void execCommand(WebActionsListener webActionListener) {
        // True shows and false hides. Either way initSession follows, so the session starts even
        // when the view is hidden.
        if (getCommandData().getState()) {
            showShootr(webActionListener);
        } else {
            webActionListener.hideShootr();
        }
        webActionListener.initSession();
        // Only the mobile-side listener gets onShootrStart, setupUser and setupAds, in that order.
        // A user or adConfig absent from the data is passed on as null.
        if (webActionListener instanceof MobileSideWebActionsListener) {
            MobileSideWebActionsListener mobileSideWebActionsListener = (MobileSideWebActionsListener) webActionListener;
            mobileSideWebActionsListener.onShootrStart();
            mobileSideWebActionsListener.setupUser(getCommandData().getUser());
            mobileSideWebActionsListener.setupAds(getCommandData().getAdConfig());
        }
    }

    private void showShootr(WebActionsListener webActionListener) {
        Logger.logMessage("singIn es "+getCommandData().getIsLogged());
        // A null initialChatState falls back to the full layout. "COLLAPSED" and "FULL" match
        // case-sensitively, and any other value, such as "collapsed", shows nothing at all.
        if (getCommandData().getInitialChatState() != null){
            if (getCommandData().getInitialChatState().equals("COLLAPSED")){
                webActionListener.showShootrCollapsed();
            }else if(getCommandData().getInitialChatState().equals("FULL")){
                webActionListener.showShootrFull();
            }
        }else{
          webActionListener.showShootrFull();
        }
    }


    @Override
    public String getCommand() {
        return "SHOOTR_VISIBILITY";
    }

}
