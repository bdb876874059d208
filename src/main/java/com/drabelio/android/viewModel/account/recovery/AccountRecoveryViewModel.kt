/*
 * Validates account recovery in two steps through AppSettingsRepository: an email, then a code
 * sent together with that email. Each selection stores its value and calls the repository. The
 * callbacks post true to a success or an error LiveData, never false.
 */
package com.drabelio.android.viewModel.account.recovery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.drabelio.android.repository.RepositoryCallback
import com.drabelio.android.repository.appSettings.AppSettingsRepository

import javax.inject.Inject

class AccountRecoveryViewModel @Inject constructor(private val repository: AppSettingsRepository) : ViewModel() {

    val emailValidatedLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val codeValidatedLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val emailValidationErrorLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val codeValidationErrorLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Kept after the email step because code validation sends it again with the code.
     */
    private var emailToValidate: String? = null
    private var codeToValidate: String? = null

    fun onEmailSelected(email: String) {
        emailToValidate = email
        validateMail()
    }

    private fun validateMail() {
        emailToValidate?.let {
            startEmailValidation()
        }
    }

    private fun startEmailValidation() {
        repository.validateEmail(emailToValidate!!, emailValidationCallback)
    }

    /**
     * Initialized during construction, so it exists before any public method can pass it to the
     * repository, even though it is declared below them.
     */
    private val emailValidationCallback: RepositoryCallback<Unit, Exception> =
            object : RepositoryCallback<Unit, Exception> {
                override fun onSuccess(result: Unit) {
                    emailValidatedLiveData.postValue(true)
                }

                // Every failure posts true alike; the exception itself is not passed on.
                override fun onError(error: Exception) {
                    emailValidationErrorLiveData.postValue(true)
                }
            }

    fun onCodeSelected(code: String) {
        codeToValidate = code
        validateCode()
    }

    private fun validateCode() {
        codeToValidate?.let {
            startCodeValidation()
        }
    }

    private fun startCodeValidation() {
        // onEmailSelected must have run first, or the !! on emailToValidate throws
        // NullPointerException.
        repository.validateCode(emailToValidate!!, codeToValidate!!, codeValidationCallback)
    }

    private val codeValidationCallback: RepositoryCallback<Unit, Exception> =
            object : RepositoryCallback<Unit, Exception> {
                override fun onSuccess(result: Unit) {
                    codeValidatedLiveData.postValue(true)
                }

                override fun onError(error: Exception) {
                    codeValidationErrorLiveData.postValue(true)
                }
            }
}
