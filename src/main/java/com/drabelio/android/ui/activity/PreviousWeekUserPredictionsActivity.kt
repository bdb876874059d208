/*
 * Loads, through PreviousWeekUserPredictionsViewModel, either the device's own user, found by its
 * Android id, or a public user whose id arrives in the intent. Each list the view model publishes
 * is passed to the adapter and toggles the no-results view. Loading and errors have their own
 * observers.
 */
package com.drabelio.android.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drabelio.android.GolesApplication
import com.drabelio.android.R
import com.drabelio.android.ui.recycler.prediction.userPrediction.UserPredictionsAdapter
import com.drabelio.android.utils.Utils
import com.drabelio.android.viewModel.prediction.PreviousWeekUserPredictionsViewModel

import javax.inject.Inject

/**
 * Last week's predictions of the user, or of a public user when one is given; read only.
 */
class PreviousWeekUserPredictionsActivity : AppCompatActivity() {

    companion object {
        private const val PUBLIC_USER_ID = "com.drabelio.android.PreviousWeekUserPredictionsActivity.PUBLIC_USER_ID"

        /**
         * With the default null, the extra is stored as null, and onCreate reads that as no public
         * user.
         */
        fun getIntent(context: Context, publicUserId: String? = null): Intent =
            Intent(context, PreviousWeekUserPredictionsActivity::class.java).putExtra(PUBLIC_USER_ID, publicUserId)
    }

    @Inject
    lateinit var viewModel: PreviousWeekUserPredictionsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before any observer reads the lateinit viewModel.
        GolesApplication.get(this).objectGraph.inject(this)
        setContentView(R.layout.activity_previous_week_user_predictions)
        setTitle(R.string.last_week_header)
        val adapter = UserPredictionsAdapter(false)
        findViewById<RecyclerView>(R.id.recycler).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        val noResults = findViewById<View>(R.id.noResults)
        viewModel.predictionListLiveData.observe(this) {
            adapter.setPredictions(it)
            // The empty view follows each emission, so a later non-empty list hides it again.
            noResults.isVisible = it.isEmpty()
        }
        viewModel.loadingVisibilityLiveData.observe(this) { findViewById<View>(R.id.loading).isVisible = it }
        viewModel.errorLiveData.observe(this) { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }

        val publicUserId = intent.getStringExtra(PUBLIC_USER_ID)
        // An empty string is not null, so it goes to initWithPublicUser.
        if (publicUserId == null) viewModel.init(Utils.getAndroidId(this)) else viewModel.initWithPublicUser(publicUserId)
    }
}
