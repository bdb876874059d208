/*
 * Lists the matches supplied by PendingPredictionsViewModel and opens the prediction screen for
 * the one tapped. The view model's LiveData drive the list, the empty-state view, the loading view
 * and the error toasts. The view model is also registered as a lifecycle observer, so it receives
 * this activity's lifecycle events. init is called only after every observer is in place.
 */
package com.drabelio.android.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drabelio.android.GolesApplication
import com.drabelio.android.R
import com.drabelio.android.repository.model.MatchModel
import com.drabelio.android.ui.recycler.pendingMatches.PendingMatchesClickListener
import com.drabelio.android.ui.recycler.pendingMatches.PendingPredictionsAdapter
import com.drabelio.android.viewModel.prediction.PendingPredictionsViewModel

import javax.inject.Inject

/**
 * Today's matches still without a prediction, grouped by tournament; a match opens its
 * prediction.
 */
class PendingPredictionsActivity : AppCompatActivity(), PendingMatchesClickListener {

    @Inject
    lateinit var viewModel: PendingPredictionsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes before the observers, which read the lateinit viewModel.
        GolesApplication.get(this).objectGraph.inject(this)
        setContentView(R.layout.activity_pending_predictions)
        setTitle(R.string.pending_predictions)
        val adapter = PendingPredictionsAdapter(this)
        findViewById<RecyclerView>(R.id.recycler).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        viewModel.matchesLiveData.observe(this) { adapter.setItems(it) }
        viewModel.noResultsLiveData.observe(this) { findViewById<View>(R.id.noResults).isVisible = it }
        viewModel.loadingVisibilityLiveData.observe(this) { findViewById<View>(R.id.loading).isVisible = it }
        viewModel.errorLiveData.observe(this) { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        lifecycle.addObserver(viewModel)
        viewModel.init()
    }

    override fun onMatchClicked(match: MatchModel) {
        // The prediction screen is opened without ads. startActivity is used rather than a result
        // request, so whatever result that screen sets is not read here.
        startActivity(PredictionActivity.getIntentWithOrWithoutAds(this, match.idMatch, false))
    }
}
