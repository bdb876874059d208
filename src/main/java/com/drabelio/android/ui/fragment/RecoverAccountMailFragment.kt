/*
 * Collects the email on the first page of the account recovery flow. The validate button follows
 * RegexUtils.mailMatches on each edit, and a tap passes the field's text to the activity-scoped
 * AccountRecoverySharedViewModel shared with the code page.
 */
package com.drabelio.android.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.drabelio.android.R
import com.drabelio.android.utils.RegexUtils
import com.drabelio.android.viewModel.account.recovery.AccountRecoverySharedViewModel

class RecoverAccountMailFragment : Fragment(), TextWatcher {

    private lateinit var sharedViewModel: AccountRecoverySharedViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_recover_account_mail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        // Set after the listeners, which works because the click handler only reads
        // sharedViewModel when it runs.
        setupSharedViewModel()
    }

    private fun setupViews(view: View) {
        view.findViewById<EditText>(R.id.email).addTextChangedListener(this)
        view.findViewById<TextView>(R.id.validateMail).setOnClickListener {
            // The text is read again at tap time rather than taken from the last watcher call.
            sharedViewModel.onEmailAdded(view.findViewById<EditText>(R.id.email).text.toString())
        }
    }

    private fun setupSharedViewModel() {
        sharedViewModel = activity?.let { ViewModelProvider(it).get(AccountRecoverySharedViewModel::class.java) }
            ?: throw Exception("Invalid Activity")
    }

    override fun afterTextChanged(input: Editable?) {
        // A null Editable leaves the button as it was. Every other change re-runs the check on the
        // whole text.
        input?.toString()?.let { enableValidateButtonIfMailIsValid(it) }
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun beforeTextChanged(input: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    private fun enableValidateButtonIfMailIsValid(input: String) {
        requireView().findViewById<TextView>(R.id.validateMail).isEnabled = RegexUtils.mailMatches(input)
    }
}
