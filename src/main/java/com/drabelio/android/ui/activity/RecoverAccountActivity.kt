/*
 * The pager's pages and this activity share an AccountRecoverySharedViewModel. E-mail and code
 * values that arrive there are forwarded to AccountRecoveryViewModel, whose results move the
 * pager, show toasts or close the screen.
 */
package com.drabelio.android.ui.activity

import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.drabelio.android.GolesApplication
import com.drabelio.android.R
import com.drabelio.android.ui.fragment.RecoverAccountViewPagerAdapter
import com.drabelio.android.viewModel.account.recovery.AccountRecoverySharedViewModel
import com.drabelio.android.viewModel.account.recovery.AccountRecoveryViewModel

import javax.inject.Inject

/**
 * Recovers an account in two steps: its e-mail, then the 4-character code sent to it.
 */
class RecoverAccountActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModel: AccountRecoveryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GolesApplication.get(this).objectGraph.inject(this)
        setContentView(R.layout.activity_recover_account)
        setTitle(R.string.account_recovery)
        val pager = findViewById<ViewPager2>(R.id.pager)
        // Swiping is off, so the pager reaches the code page only when the e-mail has been
        // validated.
        pager.isUserInputEnabled = false
        pager.adapter = RecoverAccountViewPagerAdapter(this)

        val sharedViewModel = ViewModelProvider(this).get(AccountRecoverySharedViewModel::class.java)
        sharedViewModel.emailAddedLiveData.observe(this) { viewModel.onEmailSelected(it) }
        sharedViewModel.codeAddedLiveData.observe(this) { viewModel.onCodeSelected(it) }
        // Success moves to the code page; a validation error leaves the pager where it is and only
        // shows a toast.
        viewModel.emailValidatedLiveData.observe(this) { pager.currentItem = RecoverAccountViewPagerAdapter.ADD_CODE_POSITION }
        viewModel.emailValidationErrorLiveData.observe(this) { Toast.makeText(this, R.string.recover_email_error, Toast.LENGTH_SHORT).show() }
        viewModel.codeValidationErrorLiveData.observe(this) { Toast.makeText(this, R.string.recover_code_error, Toast.LENGTH_SHORT).show() }
        viewModel.codeValidatedLiveData.observe(this) {
            Toast.makeText(this, R.string.account_recovered, Toast.LENGTH_SHORT).show()
            // The toast is shown before finish and stays on screen after the activity closes,
            // since a toast does not belong to the activity's window.
            finish()
        }
    }
}
