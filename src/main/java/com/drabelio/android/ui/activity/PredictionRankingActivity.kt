/*
 * Hosts the weekly ranking pages and routes their events. A FriendSharedViewModel scoped to this
 * activity carries taps and long presses on users in and friend removals out.
 * PredictionRankingViewModel decides what each event leads to: the confirmation dialog, the public
 * profile, the subscription offer or an error toast.
 */
package com.drabelio.android.ui.activity

import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.drabelio.android.GolesApplication
import com.drabelio.android.R
import com.drabelio.android.ui.fragment.PredictionViewPagerAdapter
import com.drabelio.android.ui.recycler.model.BenefitItem
import com.drabelio.android.viewModel.FriendSharedViewModel
import com.drabelio.android.viewModel.prediction.PredictionRankingViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import javax.inject.Inject

/**
 * Last week's and this week's rankings. A row tapped in a page opens that user's predictions, a
 * long press offers to remove the friend.
 */
class PredictionRankingActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModel: PredictionRankingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GolesApplication.get(this).objectGraph.inject(this)
        setContentView(R.layout.activity_prediction_ranking)
        val pager = findViewById<ViewPager2>(R.id.pager)
        pager.adapter = PredictionViewPagerAdapter(this)
        // Only CURRENT_WEEK_POSITION gets the current-week label; every other position gets the
        // last-week label.
        TabLayoutMediator(findViewById<TabLayout>(R.id.tabs), pager) { tab, position ->
            tab.setText(if (position == PredictionViewPagerAdapter.CURRENT_WEEK_POSITION) R.string.current_week_header else R.string.last_week_header)
        }.attach()
        // Passing false jumps to the current-week page without a scroll animation when the screen
        // opens.
        pager.setCurrentItem(PredictionViewPagerAdapter.CURRENT_WEEK_POSITION, false)

        // ViewModelProvider(this) returns the same instance to anything else that asks with this
        // activity as owner, which is how events reach this screen.
        val sharedViewModel = ViewModelProvider(this).get(FriendSharedViewModel::class.java)
        sharedViewModel.userClickPressedLiveData.observe(this) { viewModel.onUserClickPressed(it) }
        sharedViewModel.userLongPressedLiveData.observe(this) { viewModel.onUserItemLongPressed(it) }
        // The dialog's OK deletes the user as a friend; cancel only dismisses the dialog.
        viewModel.dialogLiveData.observe(this) { user ->
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.delete_friend_confirmation, user.name))
                .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.deleteFriend(user) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
        // A confirmed deletion is passed on to the shared view model rather than handled here.
        viewModel.deletedFriendLiveData.observe(this) { sharedViewModel.onFriendRemoved(it) }
        viewModel.showPublicProfileLiveData.observe(this) { startActivity(UserPredictionsActivity.getIntent(this, it)) }
        viewModel.showSubsProductsLiveData.observe(this) {
            startActivity(SubscriptionOfferActivity.getIntent(this, BenefitItem.CHECK_OTHER_PREDICTIONS_TYPE))
        }
        viewModel.errorLiveData.observe(this) { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
    }
}
