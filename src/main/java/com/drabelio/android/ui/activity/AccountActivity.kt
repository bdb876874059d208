/*
 * Injects its view model, binds the layout's views to the view model's LiveData streams, and
 * starts loading with the device's Android id. Header buttons and list rows open other screens,
 * and the row type handled in onItemClick decides which one. The e-mail showcase stream shows or
 * dismisses a single add-mail dialog found by its tag. A saved address goes back to the view model
 * through onSavePressed.
 */
package com.drabelio.android.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drabelio.android.GolesApplication
import com.drabelio.android.R
import com.drabelio.android.ui.fragment.AddMailCallback
import com.drabelio.android.ui.fragment.AddMailDialogFragment
import com.drabelio.android.ui.recycler.account.AccountAdapter
import com.drabelio.android.ui.recycler.account.AccountItem
import com.drabelio.android.ui.recycler.account.AccountItemClickListener
import com.drabelio.android.ui.recycler.model.BenefitItem
import com.drabelio.android.utils.Utils
import com.drabelio.android.utils.reviews.ReviewProvider
import com.drabelio.android.viewModel.account.AccountViewModel
import com.facebook.drawee.view.SimpleDraweeView

import javax.inject.Inject

/**
 * The user's home: profile, points, duels, friends and news rows; it opens the profile editor
 * and the settings.
 */
class AccountActivity : AppCompatActivity(), AccountItemClickListener, AddMailCallback {

    companion object {
        private const val ADD_MAIL_TAG = "addMail"
    }

    @Inject
    lateinit var viewModel: AccountViewModel

    @Inject
    lateinit var reviewProvider: ReviewProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first because viewModel and reviewProvider are lateinit and are
        // used further down.
        GolesApplication.get(this).objectGraph.inject(this)
        setContentView(R.layout.activity_account)
        setTitle(R.string.profile)
        val adapter = AccountAdapter(this)
        findViewById<RecyclerView>(R.id.recycler).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        findViewById<View>(R.id.editProfile).setOnClickListener { startActivity(Intent(this, EditProfileActivity::class.java)) }
        findViewById<View>(R.id.settings).setOnClickListener { startActivity(Intent(this, SettingsActivity::class.java)) }
        // Kept in a local so the subscription observer below toggles the same view that got the
        // click listener.
        val subscribe = findViewById<View>(R.id.subscribe)
        subscribe.setOnClickListener { startActivity(SubscriptionOfferActivity.getIntent(this, BenefitItem.UNLIMITED_PREDICTIONS_TYPE)) }

        viewModel.userLiveData.observe(this) { findViewById<TextView>(R.id.name).text = it.name }
        viewModel.userImageLiveData.observe(this) { findViewById<SimpleDraweeView>(R.id.image).setImageURI(it) }
        viewModel.subscriptionBadgeLiveData.observe(this) { findViewById<View>(R.id.badge).isVisible = it }
        viewModel.subscriptionLiveData.observe(this) { subscribe.isVisible = it }
        viewModel.accountItemsLiveData.observe(this) { adapter.setItems(it) }
        // Looking the dialog up by tag stops a repeated true, or a true after recreation restored
        // the fragment, from showing a second dialog; false dismisses whichever one is showing.
        viewModel.emailShowcaseLiveData.observe(this) {
            val dialog = supportFragmentManager.findFragmentByTag(ADD_MAIL_TAG) as DialogFragment?
            if (it && dialog == null) AddMailDialogFragment().show(supportFragmentManager, ADD_MAIL_TAG)
            if (!it) dialog?.dismiss()
        }
        // The review prompt appears only when the emitted version equals the app version reported
        // by Utils.
        viewModel.versionForReviewApp.observe(this) {
            if (Utils.getAppVersion(this) == it) reviewProvider.showReviewView(this, it)
        }
        // Registering the view model as a lifecycle observer lets it receive this activity's
        // lifecycle events, and it happens before initAccount starts the load.
        lifecycle.addObserver(viewModel)
        viewModel.initAccount(Utils.getAndroidId(this))
    }

    override fun onItemClick(item: AccountItem) {
        // Item types not listed here do nothing when clicked.
        when (item.itemType) {
            AccountItem.PREDICTION_SCORE_TYPE -> startActivity(UserPredictionsActivity.getIntent(this))
            AccountItem.DUELS -> startActivity(Intent(this, DuelsActivity::class.java))
            AccountItem.REMOVE_ADS -> startActivity(SubscriptionOfferActivity.getIntent(this, BenefitItem.REMOVE_ADS_TYPE))
            AccountItem.ADD_FRIENDS -> startActivity(Intent(this, AddFriendActivity::class.java))
            AccountItem.SHARE_TYPE -> startActivity(Intent(this, ShareCodeActivity::class.java))
            AccountItem.UPDATE_NEWS -> startActivity(Intent(this, UpdateNewsActivity::class.java))
        }
    }

    /**
     * The address from the dialog is forwarded as typed and is not trimmed here.
     */
    override fun onSavePressed(mail: String) = viewModel.saveMail(mail)
}
