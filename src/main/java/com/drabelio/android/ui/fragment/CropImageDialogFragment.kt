/*
 * Shows an image full screen in a crop view. On the button press it saves the chosen region as a
 * JPEG at quality 50 into a temporary file from ImageUtils. The crop view reports back through the
 * save-complete and error listeners this fragment registers. The outcome goes to a CropCallback:
 * the one passed to the constructor if there is one, otherwise the host activity. A finished save
 * closes the dialog, while an error turns the button back on so the user can try again.
 */
package com.drabelio.android.ui.fragment

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.drabelio.android.R
import com.drabelio.android.utils.ImageUtils
import com.steelkiwi.cropiwa.CropIwaView
import com.steelkiwi.cropiwa.config.CropIwaSaveConfig

import kotlinx.android.synthetic.main.crop_image_dialog.view.*

/**
 * The image is kept in the arguments, and a dialog that the system recreates, for example after a
 * rotation, reports to its host activity, so the crop goes on.
 */
class CropImageDialogFragment(
    imageUri: Uri? = null,
    private val givenCropCallback: CropImageDialogFragment.CropCallback? = null
): DialogFragment(), CropIwaView.CropSaveCompleteListener, CropIwaView.ErrorListener{

    companion object {
        private const val IMAGE_URI_EXTRA = "IMAGE_URI"
    }

    init {
        // Arguments are set only when a Uri is given, so a fragment built without one fails later
        // in imageUri.
        imageUri?.let { arguments = Bundle().apply { putParcelable(IMAGE_URI_EXTRA, it) } }
    }

    // Read from the arguments on every access; the !! throws if no Uri was stored.
    private val imageUri: Uri get() = requireArguments().getParcelable(IMAGE_URI_EXTRA)!!

    // Resolved on each call; a host activity that is not a CropCallback makes the cast throw here.
    private val cropCallback: CropCallback get() = givenCropCallback ?: requireActivity() as CropCallback

    interface CropCallback{
        fun onCropped(bitmapUri: Uri)
        fun onCropError()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.crop_image_dialog, container, false)
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCropView()
        setupCropButton()
    }

    private fun setupCropView(){
        requireView().cropView.setImageUri(imageUri)
        requireView().cropView.setCropSaveCompleteListener(this)
        requireView().cropView.setErrorListener(this)
    }

    private fun setupCropButton(){
        requireView().makeCropButton.setOnClickListener {
            makeCrop()
        }
    }

    private fun makeCrop(){
        // Disabling first keeps a second press from starting another crop while this one runs.
        disableCropButton()
        requireView().cropView.crop(
            CropIwaSaveConfig.Builder(
                Uri.fromFile(
                    ImageUtils.getTemporalFile(requireContext())
                )
            )
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .setQuality(50)
                .build()
        )
    }

    override fun onCroppedRegionSaved(bitmapUri: Uri?) {
        callCropCallback(bitmapUri)
    }

    private fun callCropCallback(bitmapUri: Uri?){
        // A null Uri is reported as an error instead of a crop, and the dialog closes in both
        // cases.
        bitmapUri?.let { cropCallback.onCropped(it) } ?: cropCallback.onCropError()
        dismiss()
    }

    override fun onError(e: Throwable?) {
        enableCropButton()
        cropCallback.onCropError()
    }

    private fun disableCropButton(){
        requireView().makeCropButton.text = context?.getString(R.string.loading)
        requireView().makeCropButton.isEnabled = false
    }

    private fun enableCropButton(){
        requireView().makeCropButton.text = context?.getString(R.string.aceptar)
        requireView().makeCropButton.isEnabled = true
    }
}
