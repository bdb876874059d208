/*
 * Extends WebActionsListener with the callbacks a hosting app must handle: session start, ad
 * config, user data, the viewers count and the sign-in button. Every other inherited callback gets
 * an empty default body, so implementers only write the abstract methods declared here.
 */
package com.developer.shootrtvsdk.utils

import com.developer.shootrtvsdk.model.apiModel.AdConfigModel
import com.developer.shootrtvsdk.model.apiModel.UserModel
import com.developer.shootrtvsdk.ui.widget.WebActionsListener

interface MobileSideWebActionsListener : WebActionsListener {
    fun onShootrStart()
    /**
     * Redeclaring these without a body keeps them abstract, so each implementer must handle forced
     * session start and end.
     */
    override fun onForceEndSession()
    override fun onForceStartSession()
    fun setupAds(adConfig: AdConfigModel?)
    fun setupUser(user: UserModel?)
    fun hideViewers()
    fun showViewers()
    fun updateViewers(count:Int)
    fun showSignInButton()
    fun hideSignInButton()
    /**
     * These empty defaults make the web-only callbacks no-ops for implementers that do not
     * override them.
     */
    override fun showShootrCollapsed() {
    }
    override fun showShootrFull() {
    }
    override fun openCenteredWebview(url: String?) {
    }
    override fun initSession() {
    }
    override fun closeView() {
    }
    override fun onTimelineClick() {
    }
    override fun onSwipeLeft() {
    }
    override fun onSwipeRight() {
    }
    override fun showChat() {
    }
    override fun onFullScreen() {
    }
    override fun onMenuClose() {
    }
    override fun hideShootr() {
    }
    override fun onForwardToNetwork(message: String?) {
    }

    override fun onReceiveMessage(message: String?) {
    }
}
