/*
 * Renders texts that PredictionBadgeInfoViewModel supplies as resource ids with optional counts,
 * and opens the rules screen from the link. Subtitle and body go through format, which picks a
 * plural or a plain string by the resource's type.
 */
package com.drabelio.android.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible

import com.drabelio.android.GolesApplication
import com.drabelio.android.R
import com.drabelio.android.viewModel.prediction.PredictionBadgeInfoViewModel

import javax.inject.Inject

/**
 * How many predictions are left this week, with a link to the rules.
 */
class PredictionBadgeInfoActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModel: PredictionBadgeInfoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GolesApplication.get(this).objectGraph.inject(this)
        setContentView(R.layout.activity_prediction_badge_info)
        val title = findViewById<TextView>(R.id.title)
        viewModel.titleLiveData.observe(this) {
            // A null title hides the view and leaves its previous text in place.
            title.isVisible = it != null
            it?.let { title.setText(it) }
        }
        viewModel.subtitleLiveData.observe(this) { findViewById<TextView>(R.id.subtitle).text = format(it) }
        viewModel.bodyLiveData.observe(this) { findViewById<TextView>(R.id.body).text = format(it) }
        viewModel.linkLiveData.observe(this) { findViewById<TextView>(R.id.link).setText(it) }
        findViewById<TextView>(R.id.link).setOnClickListener { startActivity(Intent(this, PredictionsHelpActivity::class.java)) }
        viewModel.init()
    }

    /** The first value is a string or plurals id, the second the count it is formatted with, if any. */
    private fun format(text: Pair<Int, Int?>): String {
        // For a plurals id with count 3, getQuantityString picks the quantity form for 3 and fills
        // it with 3. A string id gets 3 as its only format argument, and a null count returns the
        // plain string.
        val count = text.second ?: return getString(text.first)
        return if (resources.getResourceTypeName(text.first) == "plurals") resources.getQuantityString(text.first, count, count)
        else getString(text.first, count)
    }
}
