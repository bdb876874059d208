/*
 * Holds the edit-profile screen's state and exposes it as LiveData: the user, the image URL, the
 * team choices, loading and back-navigation flags, and error string resource ids. initEditProfile
 * starts three independent repository requests whose callbacks fill currentUser, userImageLiveData
 * and teamList in whatever order they finish. Each edit sends a complete UserEditParams built from
 * currentUser with one field replaced, and on success stores and reposts the returned user. Every
 * edit therefore needs the local user to have arrived first. Image changes upload through
 * AppSettingsRepository before the user update and toggle the loading and back-navigation flags.
 * Updates use postValue, so callbacks may run off the main thread.
 */
package com.drabelio.android.viewModel.account

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.drabelio.android.R
import com.drabelio.android.repository.RepositoryCallback
import com.drabelio.android.repository.appSettings.AppSettingsRepository
import com.drabelio.android.repository.model.ImageModel
import com.drabelio.android.repository.model.TeamModel
import com.drabelio.android.repository.model.UserEditParams
import com.drabelio.android.repository.model.UserModel
import com.drabelio.android.repository.team.LocalTeamRepository
import com.drabelio.android.repository.user.RemoteUserRepository
import com.drabelio.android.utils.RegexUtils

import javax.inject.Inject

class EditProfileViewModel @Inject constructor(
        private val userRepository: RemoteUserRepository,
        private val teamRepository: LocalTeamRepository,
        private val appSettingsRepository: AppSettingsRepository
) : ViewModel(), LifecycleObserver {

    companion object {
        /**
         * Values posted to listVisibilityLiveData to show or hide the team list.
         */
        const val HIDE = false
        const val SHOW = true

        /**
         * A string resource id posted to errorLiveData, not a message.
         */
        private val UPLOAD_IMAGE_ERROR = R.string.upload_image_error
    }

    /**
     * Null until getCurrentUser succeeds. Every edit method dereferences it with !!.
     */
    private var currentUser: UserModel? = null
    val userLiveData = MutableLiveData<UserModel>()
    val userImageLiveData = MutableLiveData<String>()

    val listVisibilityLiveData = MutableLiveData<Boolean>()
    val teamListLiveData = MutableLiveData<List<TeamModel>>()
    val loadingVisibilityLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Int>()
    val canGoBackLiveData = MutableLiveData<Boolean>()
    /**
     * Only ever appended to, so calling initEditProfile twice fills it with duplicate teams.
     */
    private val teamList = arrayListOf<TeamModel>()

    fun initEditProfile(id: String) {
        getCurrentUser(id)
        // Both this request and getCurrentUser post to userImageLiveData, so whichever callback
        // arrives last sets the shown image.
        getUserImage()
        loadTeams()
    }

    private fun getCurrentUser(id: String) {
        userRepository.getUserFromLocal(object : RepositoryCallback<UserModel, Exception> {

            override fun onError(error: Exception) {
                super.onError(error)
            }

            override fun onSuccess(result: UserModel?) {
                result?.let {
                    currentUser = it
                    userLiveData.postValue(it)
                    // When the user has no image, userImageLiveData is left untouched here.
                    currentUser?.image?.let { image ->
                        userImageLiveData.postValue(image.standard)
                    }
                }
            }
        })
    }

    fun saveUserImage(imagePath: String) {
        loadingVisibilityLiveData.postValue(true)
        // Back navigation stays blocked until the upload fails or the following user update
        // finishes.
        canGoBackLiveData.postValue(false)
        appSettingsRepository.uploadImage(imagePath, imageCallback)
    }

    private val imageCallback = object : RepositoryCallback<ImageModel, Exception> {
        override fun onSuccess(result: ImageModel) {
            updateUserWithNewImage(result)
        }

        // When the upload fails, no user update is attempted, so the loading and back-navigation
        // flags are restored here.
        override fun onError(error: Exception) {
            loadingVisibilityLiveData.postValue(false)
            canGoBackLiveData.postValue(true)
            errorLiveData.postValue(UPLOAD_IMAGE_ERROR)
        }
    }

    /**
     * A null imageModel removes the image, which is how deleteUserImage works. It needs the same
     * non-null fields and first TeamModel as the other edits.
     */
    private fun updateUserWithNewImage(imageModel: ImageModel?) {
        userRepository.updateUser(UserEditParams(currentUser!!.uuid!!, currentUser!!.name!!,
                currentUser!!.since!!, (currentUser!!.teams[0] as TeamModel).idTeam.toInt(), imageModel, currentUser!!.email),
                object : RepositoryCallback<UserModel, String> {
                    override fun onError(error: String) {
                        super.onError(error)
                        loadingVisibilityLiveData.postValue(false)
                        canGoBackLiveData.postValue(true)
                        // The error is shown only when setting an image fails; a failed deletion
                        // just restores the flags.
                        if (imageModel != null) errorLiveData.postValue(UPLOAD_IMAGE_ERROR)
                    }

                    // The loading indicator and back navigation are restored whether the update
                    // succeeds or fails.
                    override fun onSuccess(result: UserModel?) {
                        loadingVisibilityLiveData.postValue(false)
                        canGoBackLiveData.postValue(true)
                        result?.let {
                            currentUser = it
                            userLiveData.postValue(it)
                            // After a deletion this is null, so the posted value clears the
                            // displayed image.
                            val userImageUrl = currentUser?.image?.standard
                            userImageLiveData.postValue(userImageUrl)
                        }
                    }
                })
    }

    /**
     * Does not show loading or block back navigation first, but the update callback still posts
     * false and true to those flags.
     */
    fun deleteUserImage() {
        updateUserWithNewImage(null)
    }

    private fun getUserImage() {
        userRepository.getUserImage(object : RepositoryCallback<String, Unit> {
            override fun onError(error: Unit) {
                super.onError(error)
            }

            override fun onSuccess(result: String?) {
                result?.let {
                    userImageLiveData.postValue(it)
                }
            }
        })
    }

    private fun loadTeams() {
        teamRepository.getOnBoardingTeams(object : RepositoryCallback<List<TeamModel>, String> {
            override fun onError(error: String) {
                super.onError(error)
            }

            override fun onSuccess(result: List<TeamModel>) {
                // Results are added to the existing list rather than replacing it.
                teamList.addAll(result)
            }
        })
    }

    fun updateUserName(newName: String) {
        // The regex checks the untrimmed name, and the length check uses the trimmed one. For
        // example, " a " is rejected because its trimmed length is 1, while " ab " sends "ab" if
        // the regex accepts it.
        if (!RegexUtils.usernameMatches(newName) || newName.isEmpty() || newName.trim().length < 2) return
        userRepository.updateUser(UserEditParams(currentUser!!.uuid!!, newName.trim(),
                currentUser!!.since!!, (currentUser!!.teams[0] as TeamModel).idTeam.toInt(),
                currentUser!!.image, currentUser!!.email),
                object :
                        RepositoryCallback<UserModel, String> {
                    override fun onError(error: String) {
                        super.onError(error)
                    }

                    override fun onSuccess(result: UserModel?) {
                        result?.let {
                            currentUser = it
                            userLiveData.postValue(it)
                        }
                    }
                })
    }

    fun onSelectTeamPressed() {
        // Posts the same list instance. If teams have not loaded yet, the list is empty.
        teamListLiveData.postValue(teamList)
        listVisibilityLiveData.postValue(SHOW)
    }

    fun updateTeam(idTeam: Int) {
        // The list is hidden before the request, whatever its result. The chosen idTeam is sent as
        // given instead of the first team's id.
        listVisibilityLiveData.postValue(HIDE)
        userRepository.updateUser(UserEditParams(currentUser!!.uuid!!, currentUser!!.name!!,
                currentUser!!.since!!, idTeam, currentUser!!.image, currentUser!!.email),
                object :
                        RepositoryCallback<UserModel, String> {
                    override fun onError(error: String) {
                        super.onError(error)
                    }

                    override fun onSuccess(result: UserModel?) {
                        result?.let {
                            currentUser = it
                            userLiveData.postValue(it)
                        }
                    }
                })
    }

    fun updateMail(email: String) {
        // An empty email skips the pattern check and is sent, clearing the address. A non-empty
        // one must match mailMatches, or the method returns without updating.
        if (email.isNotEmpty() && !RegexUtils.mailMatches(email)) {
            return
        } else {
            userRepository.updateUser(UserEditParams(currentUser!!.uuid!!, currentUser!!.name!!,
                    currentUser!!.since!!, (currentUser!!.teams[0] as TeamModel).idTeam.toInt(),
                    currentUser!!.image, email),
                    object :
                            RepositoryCallback<UserModel, String> {
                        override fun onError(error: String) {
                            super.onError(error)
                        }

                        override fun onSuccess(result: UserModel?) {
                            result?.let {
                                currentUser = it
                                userLiveData.postValue(it)
                            }
                        }
                    })
        }
    }
}
