/*
 * Shows a full-screen dialog where the user types an email address, and every edit re-runs
 * RegexUtils.mailMatches to switch the Save button on or off. Save hands the typed text to the
 * host activity through AddMailCallback. Omit closes the dialog without calling it.
 */
package com.drabelio.android.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.drabelio.android.R
import com.drabelio.android.utils.RegexUtils

import kotlinx.android.synthetic.main.add_mail_dialog.view.*

class AddMailDialogFragment: DialogFragment(), TextWatcher {

    // Stays null when the host activity does not implement AddMailCallback, and then Save does
    // nothing.
    private var callback: AddMailCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.add_mail_dialog, container, false)
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCallback()
        setupMailEdit()
        setupSaveButton()
        setupOmitButton()
    }

    private fun setupCallback(){
        try{
            // A host that is not an AddMailCallback makes this cast throw; the trace is printed
            // and the dialog still opens.
            callback = activity as AddMailCallback
        }
        catch(exception: Exception){
            exception.printStackTrace()
        }
    }

    private fun setupMailEdit(){
        requireView().email.addTextChangedListener(this)
    }

    // Runs after each edit, so the button state follows the latest text.
    override fun afterTextChanged(s: Editable?) {
        s?.let { enableSaveButtonIfMailIsValid(it.toString()) }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    private fun enableSaveButtonIfMailIsValid(mail: String){
        requireView().save.isEnabled = RegexUtils.mailMatches(mail)
    }

    private fun setupSaveButton(){
        requireView().save.setOnClickListener {
            // The text is read at click time, and this listener does not dismiss the dialog.
            callback?.onSavePressed(requireView().email.text.toString())
        }
    }

    private fun setupOmitButton(){
        requireView().omit.setOnClickListener {
            dialog?.dismiss()
        }
    }
}
