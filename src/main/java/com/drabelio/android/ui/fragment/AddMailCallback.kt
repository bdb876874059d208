/*
 * Receives the email address a user confirms in the add-mail dialog.
 */
package com.drabelio.android.ui.fragment

interface AddMailCallback{
    fun onSavePressed(mail: String)
}
