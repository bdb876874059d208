/*
 * Takes a user image stored locally as a base64 string, writes it to a file, uploads it, saves the
 * uploaded image on the user's profile and then reports the new image's standard URL to one
 * listener. Control runs from initAutomaticUpload through getImageFromLocal, localImageCallback,
 * setupImageFile, startUpload, imageCallback and updateUserWithNewImage to invokeUploadDoneAction,
 * with each step started from the previous step's callback. The context and user set by
 * initAutomaticUpload are read later by those callbacks. The uploadStarted flag allows only one
 * run per instance, and the stored image is deleted once decoding has been attempted, whatever the
 * outcome.
 */
package com.drabelio.android.viewModel.account

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import com.drabelio.android.repository.RepositoryCallback
import com.drabelio.android.repository.appSettings.AppSettingsRepository
import com.drabelio.android.repository.model.ImageModel
import com.drabelio.android.repository.model.TeamModel
import com.drabelio.android.repository.model.UserEditParams
import com.drabelio.android.repository.model.UserModel
import com.drabelio.android.repository.user.RemoteUserRepository
import com.drabelio.android.utils.ImageUtils

import java.io.File

import javax.inject.Inject

class AutomaticImageUploadManager @Inject constructor(
        private val userRepository: RemoteUserRepository,
        private val appSettingsRepository: AppSettingsRepository) {

    /**
     * Set only by initAutomaticUpload and read when the profile update is built, so it must be set
     * before any callback arrives.
     */
    private lateinit var currentUser: UserModel
    /**
     * Never reset, so a second initAutomaticUpload call on the same instance replaces the context
     * and user but starts no new fetch.
     */
    private var uploadStarted = false
    /**
     * Stays null when the string does not decode to a bitmap, and startUpload relies on it being
     * non-null.
     */
    private var bitmapFile: File? = null
    private lateinit var context: Context
    /**
     * Only one listener is kept, so a later addUploadDoneAction call replaces the earlier one.
     */
    private var imageUploadDoneAction: ((imageUrl: String) -> Unit)? = null

    /**
     * Adds a listener for each time a new image has been uploaded
     */
    fun addUploadDoneAction(action: (imageUrl: String) -> Unit) {
        imageUploadDoneAction = action
    }

    /**
     * Initializes the upload's chain process.
     *
     */
    fun initAutomaticUpload(context: Context, user: UserModel) {
        // Both fields are assigned before the fetch starts because the decode and update callbacks
        // read them.
        this.context = context
        currentUser = user
        getImageFromLocal()
    }

    /**
     * Gets the locally stored user image, only once per manager
     */
    private fun getImageFromLocal() {
        if (!uploadStarted) {
            uploadStarted = true
            userRepository.getUserImage(localImageCallback)
        }
    }

    private val localImageCallback = object : RepositoryCallback<String, Unit> {
        override fun onError(error: Unit) {
            super.onError(error)
        }

        // A null result means nothing is stored, so the chain stops here and
        // deleteUserImageFromLocal is not called.
        override fun onSuccess(result: String?) {
            result?.let {
                setupImageUpload(it)
            }
        }
    }

    private fun setupImageUpload(base64String: String) {
        setupImageFile(base64String)
        if (bitmapFile != null) {
        }
    }

    //Create new file to upload the image
    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    private fun setupImageFile(base64String: String) {
        try {
            getBitmapFromBase64String(base64String)?.let { bitmap ->
                bitmapFile = ImageUtils.bitmapToFile(context, bitmap)
            }
            // Upload starts only when a file was written, because startUpload dereferences
            // bitmapFile with !!.
            if (bitmapFile != null) {
                startUpload()
            }
        } catch (e: Exception) {
        } finally {
            // Runs whether decoding threw or not, so the stored string is removed even when no
            // upload started. An upload already under way works from the file.
            userRepository.deleteUserImageFromLocal()
        }
    }

    //Parse the string to bitmap
    private fun getBitmapFromBase64String(base64String: String): Bitmap? {
        // Expects a "header,payload" string and decodes only the part after the first comma. A
        // string without a comma throws, and so does invalid base64; setupImageFile catches both.
        // BitmapFactory returns null for bytes that are not an image.
        val decodedString: ByteArray = Base64.decode(base64String.split(",")[1], Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
    }

    //Uploads the real image and obtains the image model
    private fun startUpload() {
        val path = bitmapFile!!.absolutePath
        appSettingsRepository.uploadImage(path, imageCallback)
    }

    private val imageCallback = object : RepositoryCallback<ImageModel, Exception> {
        override fun onSuccess(result: ImageModel) {
            updateUserWithNewImage(result)
        }

        // Upload failures are ignored
        override fun onError(error: Exception) {
        }
    }

    private fun updateUserWithNewImage(imageModel: ImageModel) {
        // Requires uuid, name and since to be non-null and teams to be non-empty with a TeamModel
        // first. The first team's id is converted with toInt, and the email is kept unchanged.
        userRepository.updateUser(UserEditParams(currentUser.uuid!!, currentUser.name!!, currentUser.since!!,
                (currentUser.teams[0] as TeamModel).idTeam.toInt(), imageModel, currentUser.email),
                object : RepositoryCallback<UserModel, String> {
                    override fun onError(error: String) {
                        super.onError(error)
                    }

                    override fun onSuccess(result: UserModel?) {
                        result?.let {
                            // The listener receives the URL from the upload result, not from the
                            // returned user, and is called only when the update returns a user.
                            invokeUploadDoneAction(imageModel.standard)
                        }
                    }
                })
    }

    private fun invokeUploadDoneAction(imageUrl: String) {
        imageUploadDoneAction?.invoke(imageUrl)
    }
}
