/*
 * Collects a recovery code on one page of the account recovery flow. The validate button stays
 * enabled only for four-character input, and a tap hands the typed code to the activity-scoped
 * AccountRecoverySharedViewModel. The fragment itself acts as the text watcher for the code field.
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
import com.drabelio.android.viewModel.account.recovery.AccountRecoverySharedViewModel

class RecoverAccountCodeFragment : Fragment(), TextWatcher {

    private lateinit var sharedViewModel: AccountRecoverySharedViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_recover_account_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        // Runs after the listeners are set. The click handler reads sharedViewModel only when
        // tapped, so the field is set by then.
        setupSharedViewModel()
    }

    private fun setupViews(view: View) {
        view.findViewById<EditText>(R.id.code).addTextChangedListener(this)
        view.findViewById<TextView>(R.id.validateCode).setOnClickListener {
            sharedViewModel.onCodeAdded(view.findViewById<EditText>(R.id.code).text.toString())
        }
    }

    private fun setupSharedViewModel() {
        // Scoping to the activity gives the same instance the mail page uses, so both steps share
        // state. With no activity attached, this throws.
        sharedViewModel = activity?.let { ViewModelProvider(it).get(AccountRecoverySharedViewModel::class.java) }
            ?: throw Exception("Invalid Activity")
    }

    override fun afterTextChanged(input: Editable?) {
        input?.toString()?.let { enableValidateButtonIfCodeIsValid(it) }
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun beforeTextChanged(input: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    private fun enableValidateButtonIfCodeIsValid(input: String) {
        // Only the length is checked: "123" and "12345" disable the button, while "1234" or "ab12"
        // enable it.
        requireView().findViewById<TextView>(R.id.validateCode).isEnabled = input.length == 4
    }
}
