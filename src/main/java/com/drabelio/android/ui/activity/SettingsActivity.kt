/*
 * Shows the rows SettingsViewModel publishes and turns a tapped row into an action according to
 * its item type. Restoring purchases goes through the view model, which reports the result with
 * one of two toasts. The other types open the subscription offer, recovery or support screens, or
 * the review prompt. The view model also observes this activity's lifecycle and is started with
 * the device's Android id.
 */
package com.drabelio.android.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drabelio.android.GolesApplication
import com.drabelio.android.R
import com.drabelio.android.ui.recycler.account.AccountAdapter
import com.drabelio.android.ui.recycler.account.AccountItem
import com.drabelio.android.ui.recycler.account.AccountItemClickListener
import com.drabelio.android.ui.recycler.model.BenefitItem
import com.drabelio.android.utils.Utils
import com.drabelio.android.utils.reviews.ReviewProvider
import com.drabelio.android.viewModel.account.SettingsViewModel

import javax.inject.Inject

/**
 * Account settings: subscription rows (subscribe or restore purchases, or the subscription),
 * account recovery, review, support and version.
 */
class SettingsActivity : AppCompatActivity(), AccountItemClickListener {

    @Inject
    lateinit var viewModel: SettingsViewModel

    @Inject
    lateinit var reviewProvider: ReviewProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GolesApplication.get(this).objectGraph.inject(this)
        setContentView(R.layout.activity_settings)
        setTitle(R.string.settings)
        val adapter = AccountAdapter(this)
        findViewById<RecyclerView>(R.id.recycler).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        viewModel.accountItemsLiveData.observe(this) { adapter.setItems(it) }
        viewModel.purchasesRestoredLiveData.observe(this) { Toast.makeText(this, R.string.purchases_restored, Toast.LENGTH_SHORT).show() }
        viewModel.noPurchasesLiveData.observe(this) { Toast.makeText(this, R.string.no_purchases, Toast.LENGTH_SHORT).show() }
        // Registered before initSettings, so the view model already follows the lifecycle when it
        // starts.
        lifecycle.addObserver(viewModel)
        viewModel.initSettings(Utils.getAndroidId(this))
    }

    override fun onItemClick(item: AccountItem) {
        // A type that matches no branch is ignored, since this when is used as a statement and has
        // no else.
        when (item.itemType) {
            AccountItem.RESTORE_PURCHASES -> viewModel.restoreProducts()
            // Subscribing and viewing the current subscription lead to the same offer screen,
            // opened on the unlimited-predictions benefit.
            AccountItem.SUBSCRIBE, AccountItem.SUBSCRIPTION ->
                startActivity(SubscriptionOfferActivity.getIntent(this, BenefitItem.UNLIMITED_PREDICTIONS_TYPE))
            AccountItem.ACCOUNT_RECOVERY -> startActivity(Intent(this, RecoverAccountActivity::class.java))
            // The review provider receives this activity and the app version string.
            AccountItem.REVIEW_TYPE -> reviewProvider.showReviewView(this, Utils.getAppVersion(this))
            AccountItem.SUPPORT_TYPE -> startActivity(Intent(this, SettingsSupportActivity::class.java))
        }
    }
}
