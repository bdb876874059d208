/*
 * Binds the edit form to EditProfileViewModel. Each field's editor action or click sends only that
 * change, and the view model's streams fill the fields, the team list, the loading view and the
 * back lock. A photo is picked with the system content picker and goes through a crop dialog, and
 * the cropped file's path is handed to the view model; deleting goes straight to the view model.
 * teams and hasImage keep the latest emitted values so click handlers can read them.
 */
package com.drabelio.android.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible

import com.drabelio.android.GolesApplication
import com.drabelio.android.R
import com.drabelio.android.repository.model.TeamModel
import com.drabelio.android.ui.fragment.CropImageDialogFragment
import com.drabelio.android.ui.fragment.ProfileImageBottomSheet
import com.drabelio.android.utils.Utils
import com.drabelio.android.viewModel.account.EditProfileViewModel
import com.facebook.drawee.view.SimpleDraweeView

import javax.inject.Inject

/**
 * Edits the user's name, e-mail, team and photo; each is sent on its own when confirmed. Back is
 * blocked while a photo uploads.
 */
class EditProfileActivity : AppCompatActivity(), ProfileImageBottomSheet.ItemClickListener, CropImageDialogFragment.CropCallback {

    companion object {
        private const val PICK_IMAGE_REQUEST = 1
    }

    @Inject
    lateinit var viewModel: EditProfileViewModel

    /**
     * Latest team list, indexed by list position when a team is picked, so it is replaced together
     * with the list adapter.
     */
    private var teams: List<TeamModel> = emptyList()
    /**
     * Records whether the last emitted image was non-null; the photo sheet receives its negation.
     */
    private var hasImage = false
    /**
     * Set from the view model; while it is false, onBackPressed ignores back presses.
     */
    private var canGoBack = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GolesApplication.get(this).objectGraph.inject(this)
        setContentView(R.layout.activity_edit_profile)
        setTitle(R.string.edit_profile)
        val name = findViewById<EditText>(R.id.name)
        val email = findViewById<EditText>(R.id.email)
        val team = findViewById<TextView>(R.id.team)
        val teamList = findViewById<ListView>(R.id.teamList)
        val image = findViewById<SimpleDraweeView>(R.id.image)
        // Returning false leaves the action unconsumed, so the keyboard's default handling still
        // runs after the update is sent.
        name.setOnEditorActionListener { _, _, _ -> viewModel.updateUserName(name.text.toString()); false }
        // The e-mail is trimmed before sending, while the name is sent as typed.
        email.setOnEditorActionListener { _, _, _ -> viewModel.updateMail(email.text.toString().trim()); false }
        team.setOnClickListener { viewModel.onSelectTeamPressed() }
        teamList.setOnItemClickListener { _, _, position, _ -> viewModel.updateTeam(teams[position].idTeam.toInt()) }
        image.setOnClickListener { ProfileImageBottomSheet(this, !hasImage).show(supportFragmentManager, null) }

        viewModel.userLiveData.observe(this) {
            name.setText(it.name)
            email.setText(it.email)
            // Only the user's first team is shown; with no teams the text is null, which a
            // TextView displays as empty.
            team.text = it.teams.firstOrNull()?.name
        }
        viewModel.userImageLiveData.observe(this) {
            hasImage = it != null
            image.setImageURI(it)
        }
        viewModel.teamListLiveData.observe(this) {
            teams = it
            teamList.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, it.map { team -> team.name })
        }
        viewModel.listVisibilityLiveData.observe(this) { teamList.isVisible = it }
        viewModel.loadingVisibilityLiveData.observe(this) { findViewById<View>(R.id.loading).isVisible = it }
        viewModel.canGoBackLiveData.observe(this) { canGoBack = it }
        viewModel.errorLiveData.observe(this) { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        viewModel.initEditProfile(Utils.getAndroidId(this))
    }

    override fun onAddImageSelected() {
        // Asks any app that offers content for one item of any image MIME type.
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE_REQUEST)
    }

    override fun onDeleteImageSelected() = viewModel.deleteUserImage()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled pick, or a result without a data URI, opens no crop dialog.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK && uri != null) {
            CropImageDialogFragment(uri, this).show(supportFragmentManager, null)
        }
    }

    /**
     * Only the URI's path is passed, so the view model receives a file path rather than the URI.
     */
    override fun onCropped(bitmapUri: Uri) = viewModel.saveUserImage(bitmapUri.path!!)

    override fun onCropError() = Toast.makeText(this, R.string.upload_image_error, Toast.LENGTH_SHORT).show()

    override fun onBackPressed() {
        // Ignored presses give no feedback, and the activity stays open until canGoBack turns true
        // again.
        if (canGoBack) super.onBackPressed()
    }
}
