/*
 * A null public user id means the user's own predictions; any other value shows that user
 * read-only. The view model's LiveData drive the title, subscribe button, help text, list,
 * loading, empty and error views. Item clicks go to the view model, which answers through
 * openPrediction, openPredictionDialog or showSubsProducts. The view model is added as a lifecycle
 * observer before init or initWithPublicUser is called with the Android id or the public id.
 */
package com.drabelio.android.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drabelio.android.GolesApplication
import com.drabelio.android.R
import com.drabelio.android.repository.model.PredictionModel
import com.drabelio.android.ui.recycler.ItemClickListener
import com.drabelio.android.ui.recycler.model.BenefitItem
import com.drabelio.android.ui.recycler.prediction.userPrediction.UserPredictionsAdapter
import com.drabelio.android.utils.Utils
import com.drabelio.android.viewModel.prediction.UserPredictionsViewModel

import javax.inject.Inject

/**
 * This week's and next week's predictions of the user, or of a public user when one is given;
 * only the own ones can be edited or deleted.
 */
class UserPredictionsActivity : AppCompatActivity(), ItemClickListener<PredictionModel> {

    companion object {
        private const val PUBLIC_USER_ID = "com.drabelio.android.UserPredictionsActivity.PUBLIC_USER_ID"

        /**
         * With the default null, the extra is stored as null and read back as null, which selects
         * the user's own predictions.
         */
        fun getIntent(context: Context, publicUserId: String? = null): Intent =
            Intent(context, UserPredictionsActivity::class.java).putExtra(PUBLIC_USER_ID, publicUserId)
    }

    @Inject
    lateinit var viewModel: UserPredictionsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GolesApplication.get(this).objectGraph.inject(this)
        setContentView(R.layout.activity_user_predictions)
        setTitle(R.string.predictions)
        val publicUserId = intent.getStringExtra(PUBLIC_USER_ID)
        // True only in own mode; the adapter gets it as the editable flag.
        val adapter = UserPredictionsAdapter(publicUserId == null, this)
        findViewById<RecyclerView>(R.id.recycler).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        val subscribe = findViewById<View>(R.id.subscribe)
        subscribe.setOnClickListener { openSubscriptionOffer() }
        findViewById<View>(R.id.previousWeek).setOnClickListener {
            // Forwards the same id, null included, so the previous week stays in the same mode.
            startActivity(PreviousWeekUserPredictionsActivity.getIntent(this, publicUserId))
        }
        findViewById<View>(R.id.pending).also {
            // Pending predictions are offered only in own mode.
            it.isVisible = publicUserId == null
            it.setOnClickListener { startActivity(Intent(this, PendingPredictionsActivity::class.java)) }
        }

        // Replaces the resource title once the user's name is loaded.
        viewModel.userLiveData.observe(this) { title = it.name }
        viewModel.subscriptionLiveData.observe(this) { subscribe.isVisible = it }
        viewModel.helpInfoLiveData.observe(this) { findViewById<TextView>(R.id.helpInfo).setText(it) }
        viewModel.predictionListLiveData.observe(this) { adapter.setPredictions(it) }
        viewModel.loadingVisibilityLiveData.observe(this) { findViewById<View>(R.id.loading).isVisible = it }
        viewModel.noResultsLiveData.observe(this) { findViewById<View>(R.id.noResults).isVisible = it }
        viewModel.errorLiveData.observe(this) { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        viewModel.openPredictionLiveData.observe(this) { openPrediction(it) }
        // The pair holds the dialog type first and the prediction second.
        viewModel.openPredictionDialogLiveData.observe(this) { showDialog(it.first, it.second) }
        viewModel.showSubsProductsLiveData.observe(this) { openSubscriptionOffer() }
        // Lets the view model follow this activity's lifecycle events.
        lifecycle.addObserver(viewModel)

        // Own mode identifies the user by this device's Android id.
        if (publicUserId == null) viewModel.init(Utils.getAndroidId(this)) else viewModel.initWithPublicUser(publicUserId)
    }

    private fun showDialog(type: Int, prediction: PredictionModel) {
        val builder = AlertDialog.Builder(this)
        // PREDICTION_MENU_DIALOG_TYPE shows the edit/delete menu; any other type shows the delete
        // confirmation.
        if (type == UserPredictionsViewModel.PREDICTION_MENU_DIALOG_TYPE) {
            // Index 0 opens the editor. Index 1 calls deletePressed and does not delete directly.
            builder.setItems(arrayOf(getString(R.string.edit_prediction), getString(R.string.delete_prediction))) { _, which ->
                if (which == 0) openPrediction(prediction) else viewModel.deletePressed(prediction)
            }
        } else {
            // Only the positive button deletes. Cancel has a null listener, so it just closes the
            // dialog.
            builder.setMessage(R.string.delete_prediction_confirmation)
                .setPositiveButton(R.string.delete_prediction) { _, _ -> viewModel.deletePrediction(prediction) }
                .setNegativeButton(android.R.string.cancel, null)
        }
        builder.show()
    }

    private fun openPrediction(prediction: PredictionModel) {
        // idMatch must be non-null, because !! throws otherwise.
        startActivity(PredictionActivity.getIntentWithOrWithoutAds(this, prediction.idMatch!!, false))
    }

    private fun openSubscriptionOffer() {
        // Passes EDIT_PREDICTIONS_TYPE as the offer's main benefit.
        startActivity(SubscriptionOfferActivity.getIntent(this, BenefitItem.EDIT_PREDICTIONS_TYPE))
    }

    /**
     * Clicks only notify the view model; any screen change comes back through its LiveData.
     */
    override fun onItemClick(item: PredictionModel) = viewModel.onItemClick(item)

    override fun onItemLongClick(item: PredictionModel) = viewModel.onItemLongClick(item)
}
