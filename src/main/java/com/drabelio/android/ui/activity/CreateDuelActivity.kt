/*
 * Drives a paged duel-creation flow in which swiping is off and pages change only in response to
 * view-model events. The injected CreateDuelViewModel loads the current user and the suggested
 * users and forwards them to an activity-scoped CreateDuelSharedViewModel. That shared model's
 * streams report the chosen user, the bet and the create request, which this activity passes back
 * to CreateDuelViewModel. A created duel moves the pager to the sent page.
 */
package com.drabelio.android.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.drabelio.android.GolesApplication
import com.drabelio.android.R
import com.drabelio.android.ui.fragment.CreateDuelViewPagerAdapter
import com.drabelio.android.utils.Utils
import com.drabelio.android.viewModel.duel.CreateDuelSharedViewModel
import com.drabelio.android.viewModel.duel.CreateDuelViewModel

import javax.inject.Inject

/**
 * Challenges a user on a match already predicted: pick the user, then the bet (at most the
 * user's own points), then the confirmation page.
 */
class CreateDuelActivity : AppCompatActivity() {

    companion object {
        private const val MATCH_ID = "com.drabelio.android.CreateDuelActivity.MATCH_ID"
        private const val PREDICTION_ID = "com.drabelio.android.CreateDuelActivity.PREDICTION_ID"

        fun getIntent(context: Context, idMatch: Long, idPrediction: Long): Intent =
            Intent(context, CreateDuelActivity::class.java).putExtra(MATCH_ID, idMatch).putExtra(PREDICTION_ID, idPrediction)
    }

    @Inject
    lateinit var viewModel: CreateDuelViewModel

    private lateinit var pager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GolesApplication.get(this).objectGraph.inject(this)
        setContentView(R.layout.activity_create_duel)
        setTitle(R.string.new_duel)
        pager = findViewById(R.id.pager)
        // Swiping is disabled so the user cannot skip the user or bet step.
        pager.isUserInputEnabled = false
        pager.adapter = CreateDuelViewPagerAdapter(this)

        // Owned by this activity, so every ViewModelProvider lookup with this activity as owner
        // gets the same instance, including after configuration changes.
        val sharedViewModel = ViewModelProvider(this).get(CreateDuelSharedViewModel::class.java)
        viewModel.meUserLiveData.observe(this) {
            sharedViewModel.setMeUser(it)
            sharedViewModel.setMaxPoints(it.stats.totalPoints.toInt())
        }
        viewModel.suggestedUsersLiveData.observe(this) { sharedViewModel.onSuggestedUsersReady(it) }
        viewModel.duelCreatedLiveData.observe(this) { pager.currentItem = CreateDuelViewPagerAdapter.DUEL_SENT_POSITION }
        viewModel.errorLiveData.observe(this) { Toast.makeText(this, R.string.generic_error, Toast.LENGTH_SHORT).show() }
        sharedViewModel.userSelectedLiveData.observe(this) {
            viewModel.setUserSelected(it.uuid)
            pager.currentItem = CreateDuelViewPagerAdapter.CURRENT_BET_POSITION
        }
        sharedViewModel.betSelectedLiveData.observe(this) { viewModel.setBet(it) }
        sharedViewModel.createDuelLiveData.observe(this) { viewModel.onCreateDuel() }

        // Missing extras reach init as 0; note that the prediction id comes before the match id
        // here.
        viewModel.init(Utils.getAndroidId(this), intent.getLongExtra(PREDICTION_ID, 0), intent.getLongExtra(MATCH_ID, 0))
    }

    override fun onBackPressed() {
        // On the bet page, back returns to the first page instead of leaving. On any other page,
        // including the sent page, back closes the activity.
        if (pager.currentItem == CreateDuelViewPagerAdapter.CURRENT_BET_POSITION) pager.currentItem = 0 else super.onBackPressed()
    }
}
