/*
 * Binds one match row of a duel. The header shows both teams' short names plus the score, and the
 * user's prediction is shown when one exists.
 */
package com.drabelio.android.ui.recycler.duel

import android.view.View
import android.widget.TextView
import com.drabelio.android.R
import com.drabelio.android.repository.model.MatchModelWithPrediction
import com.drabelio.android.repository.model.PredictionModel
import com.drabelio.android.ui.recycler.BaseViewHolder
import com.drabelio.android.ui.recycler.PrintableItem

class DuelMatchViewHolder(itemView: View): BaseViewHolder<PrintableItem>(itemView) {
    override fun bindItem(item: PrintableItem) {
        // Throws ClassCastException if the item is not a MatchModelWithPrediction.
        val matchModel = item as MatchModelWithPrediction

        // The score is only shown for matches in state 3
        val score =
            if (matchModel.match.state == 3) "${matchModel.match.localScore}-${matchModel.match.visitorScore}"
            else ""

        // In state 3 with scores 2 and 1, the header reads "ABC-XYZ 2-1". In other states it ends
        // with a blank after the team names.
        itemView.findViewById<TextView>(R.id.header).text =
            "${matchModel.match.localTeam.shortName}-${matchModel.match.visitorTeam.shortName} $score"

        setupPrediction(matchModel.predictionModel)
    }

    private fun setupPrediction(predictionModel: PredictionModel?) {
        // A null prediction sets the view to GONE, so a reused holder never shows an earlier
        // match's prediction.
        if(predictionModel != null) {
            itemView.findViewById<TextView>(R.id.prediction).text = itemView.context
                .getString(R.string.duel_prediction, predictionModel.localScore, predictionModel.visitorScore)
            itemView.findViewById<TextView>(R.id.prediction).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.prediction).visibility = View.GONE
        }
    }

}
