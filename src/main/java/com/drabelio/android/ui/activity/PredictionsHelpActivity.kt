/*
 * Only sets the help layout and title; it keeps no state and has no view model, so all of its
 * content lives in the layout.
 */
package com.drabelio.android.ui.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.drabelio.android.R

/**
 * Explains how the prediction game works.
 */
class PredictionsHelpActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_predictions_help)
        setTitle(R.string.how_to_play)
    }
}
