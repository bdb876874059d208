/*
 * Everything the screen shows comes from PredictionViewModel. Ten digit buttons feed onScore, and
 * the view model's LiveData set the team names, scores, hints, which score has focus, keyboard and
 * loading visibility, and errors. When finishPredictionLiveData emits FINISH, the result is set
 * and, if the intent asked for ads, an interstitial is tried before closing; any other value
 * blanks both scores. Intents come from the two companion builders: one for the plain or
 * interstitial path and one that first plays a rewarded ad. Both ad objects are released in
 * onDestroy.
 */
package com.drabelio.android.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.preference.PreferenceManager

import com.drabelio.android.GolesApplication
import com.drabelio.android.R
import com.drabelio.android.ui.fragment.PredictionsOnboardingDialogFragment
import com.drabelio.android.utils.ads.PredictionInterstitialManager
import com.drabelio.android.utils.ads.RewardedAdProvider
import com.drabelio.android.viewModel.prediction.PredictionViewModel

import javax.inject.Inject

/**
 * Makes or edits the prediction of one match: the local score first, then the visitor's, typed on
 * a digit keyboard. Finishes with RESULT_OK once the prediction is saved.
 */
class PredictionActivity : AppCompatActivity() {

    companion object {
        private const val MATCH_ID = "com.drabelio.android.PredictionActivity.MATCH_ID"
        private const val WITH_ADS = "com.drabelio.android.PredictionActivity.WITH_ADS"
        private const val WITH_REWARDED_AD = "com.drabelio.android.PredictionActivity.WITH_REWARDED_AD"
        /**
         * Default-preferences key that records that the onboarding dialog has been shown; unlike
         * the other constants, it is not an intent extra.
         */
        private const val ONBOARDING_SHOWN = "com.drabelio.android.predictions_onboarding_shown"

        fun getIntentWithOrWithoutAds(context: Context, matchId: Long, withAds: Boolean): Intent =
            Intent(context, PredictionActivity::class.java).putExtra(MATCH_ID, matchId).putExtra(WITH_ADS, withAds)

        fun getIntentWithRewardedAd(context: Context, matchId: Long): Intent =
            Intent(context, PredictionActivity::class.java).putExtra(MATCH_ID, matchId).putExtra(WITH_REWARDED_AD, true)
    }

    @Inject
    lateinit var viewModel: PredictionViewModel

    @Inject
    lateinit var interstitialManager: PredictionInterstitialManager

    @Inject
    lateinit var rewardedAdProvider: RewardedAdProvider

    /**
     * Set once the rewarded ad grants its reward, so a later cancel callback does not finish the
     * screen.
     */
    private var rewarded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GolesApplication.get(this).objectGraph.inject(this)
        setContentView(R.layout.activity_prediction)
        val localScore = findViewById<TextView>(R.id.localScore)
        val visitorScore = findViewById<TextView>(R.id.visitorScore)
        val keyboard = findViewById<ViewGroup>(R.id.keyboard)
        for (digit in 0..9) {
            // Each button sends its digit as a one-character string, from 0 to 9.
            keyboard.addView(Button(this).apply { text = "$digit"; setOnClickListener { viewModel.onScore("$digit") } })
        }
        // The keyboard hides after an error; touching a score brings it back.
        localScore.setOnClickListener { keyboard.visibility = View.VISIBLE }
        visitorScore.setOnClickListener { keyboard.visibility = View.VISIBLE }

        viewModel.matchInfoLiveData.observe(this) {
            findViewById<TextView>(R.id.localTeam).text = it.localTeamName
            findViewById<TextView>(R.id.visitorTeam).text = it.visitorTeamName
            findViewById<TextView>(R.id.matchInfo).text = getString(R.string.prediction_match_info, it.tournamentName, it.fixtureName)
        }
        // Only the first element of the pair is used here.
        viewModel.keyboardVisibilityLiveData.observe(this) { keyboard.isVisible = it.first }
        viewModel.focusLiveData.observe(this) {
            // The focused score is drawn at full opacity and the other at 0.4; a value that
            // matches neither constant dims both.
            localScore.alpha = if (it == PredictionViewModel.LOCAL_SCORE_FOCUS) 1f else 0.4f
            visitorScore.alpha = if (it == PredictionViewModel.VISITOR_SCORE_FOCUS) 1f else 0.4f
        }
        viewModel.loadingVisibilityLiveData.observe(this) { findViewById<View>(R.id.loading).isVisible = it }
        viewModel.localScoreLiveData.observe(this) { localScore.text = it.toString() }
        viewModel.visitorScoreLiveData.observe(this) { visitorScore.text = it.toString() }
        viewModel.localScoreHintLiveData.observe(this) { localScore.hint = it.toString() }
        viewModel.visitorScoreHintLiveData.observe(this) { visitorScore.hint = it.toString() }
        viewModel.weekAlertVisibilityLiveData.observe(this) { findViewById<View>(R.id.weekAlert).isVisible = it }
        viewModel.errorLiveData.observe(this) { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        viewModel.availablePredictionLiveData.observe(this) {
            startActivity(Intent(this, PredictionBadgeInfoActivity::class.java))
        }
        viewModel.showSubsProductsLiveData.observe(this) { startActivity(SubscriptionOfferActivity.getIntent(this, it)) }
        viewModel.finishPredictionLiveData.observe(this) {
            if (it == PredictionViewModel.FINISH) {
                setResult(Activity.RESULT_OK)
                // setResult comes before either path, so the result is in place whether finish
                // runs at once or in the interstitial callback; without WITH_ADS the screen closes
                // at once.
                if (intent.getBooleanExtra(WITH_ADS, false)) interstitialManager.loadAdsIfIsPossible { finish() } else finish()
            } else {
                localScore.text = ""
                visitorScore.text = ""
            }
        }
        // When the interstitial manager reports that an ad has loaded, the ad is shown straight
        // away.
        interstitialManager.addActionWhenAdIsLoaded { interstitialManager.showAds() }

        // Checking savedInstanceState keeps the rewarded ad from playing again when a
        // configuration change recreates the activity.
        if (savedInstanceState == null && intent.getBooleanExtra(WITH_REWARDED_AD, false)) {
            // A watched ad grants a prediction outside the weekly allowance; closing it unwatched
            // leaves the screen.
            rewardedAdProvider.addActionWhenRewardedAdCompleted {
                rewarded = true
                viewModel.addNotValidationNeeded()
            }
            rewardedAdProvider.addActionWhenRewardedAdIsCancelled { if (!rewarded) finish() }
            rewardedAdProvider.renderRewardedAd()
        }
        showOnboardingOnce()
        // initPrediction runs last, after the observers and ad callbacks are registered; a missing
        // match id reaches it as DEFAULT_VALUE.
        viewModel.initPrediction(intent.getLongExtra(MATCH_ID, PredictionViewModel.DEFAULT_VALUE))
    }

    private fun showOnboardingOnce() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        // The flag is written before the dialog is shown, so the dialog appears at most once while
        // the preference is kept, even if it is dismissed at once or the screen is recreated.
        if (!preferences.getBoolean(ONBOARDING_SHOWN, false)) {
            preferences.edit().putBoolean(ONBOARDING_SHOWN, true).apply()
            PredictionsOnboardingDialogFragment().show(supportFragmentManager, null)
        }
    }

    override fun onDestroy() {
        // Both ad objects are released before the framework's own destroy step.
        interstitialManager.onDestroy()
        rewardedAdProvider.destroy()
        super.onDestroy()
    }
}
