/*
 * Shows duels in a RecyclerView fed by DuelsViewModel and passes accept and last-week presses from
 * the adapter to the view model. When the view model asks for a prediction, PredictionActivity
 * opens for a result. A successful return is reported through onPredictionDone.
 */
package com.drabelio.android.ui.activity

import android.app.Activity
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
import com.drabelio.android.repository.model.DuelModel
import com.drabelio.android.ui.recycler.duel.DuelItemCallback
import com.drabelio.android.ui.recycler.duel.DuelsAdapter
import com.drabelio.android.viewModel.duel.DuelsViewModel

import javax.inject.Inject

/**
 * This week's duels, with last week's on request. Accepting a duel without an own prediction for
 * its match asks for one first.
 */
class DuelsActivity : AppCompatActivity(), DuelItemCallback {

    companion object {
        /**
         * Request code checked in onActivityResult to recognise the prediction screen's answer.
         */
        private const val PREDICTION_REQUEST = 1
    }

    @Inject
    lateinit var viewModel: DuelsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GolesApplication.get(this).objectGraph.inject(this)
        setContentView(R.layout.activity_duels)
        setTitle(R.string.duels_title)
        val adapter = DuelsAdapter(this)
        findViewById<RecyclerView>(R.id.recycler).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        viewModel.duelsLiveData.observe(this) { adapter.addItems(it) }
        viewModel.duelAcceptedLiveData.observe(this) { adapter.updateAcceptedDuel(it) }
        viewModel.showNoResultsLiveData.observe(this) { findViewById<View>(R.id.noResults).isVisible = it }
        viewModel.errorLiveData.observe(this) { Toast.makeText(this, R.string.generic_error, Toast.LENGTH_SHORT).show() }
        viewModel.shouldMakePredictionLiveData.observe(this) {
            // Each emission opens the prediction screen for the value it carries.
            startActivityForResult(PredictionActivity.getIntentWithOrWithoutAds(this, it, false), PREDICTION_REQUEST)
        }
        viewModel.init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK from the prediction request is forwarded, so cancelling the prediction
        // screen reports nothing back.
        if (requestCode == PREDICTION_REQUEST && resultCode == Activity.RESULT_OK) viewModel.onPredictionDone()
    }

    override fun onAcceptDuel(duel: DuelModel) = viewModel.onAcceptDuel(duel)

    override fun onLastWeekPressed() = viewModel.showLastWeekDuels()
}
