/*
 * Shows a full-screen onboarding dialog from its layout. Its continue control closes the dialog,
 * and its info control opens PredictionsHelpActivity on top while the dialog stays open.
 */
package com.drabelio.android.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.drabelio.android.R
import com.drabelio.android.ui.activity.PredictionsHelpActivity

class PredictionsOnboardingDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.prediction_onboarding_dialog,
            container,
            false
        )
    }

    /**
     * DialogFragment reads this theme when it builds its dialog, so the FullScreenDialog style
     * decides how the window is sized and drawn.
     */
    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.continueButton).setOnClickListener { dismiss() }
        requireView().findViewById<TextView>(R.id.info).setOnClickListener {
            startActivity(Intent(context, PredictionsHelpActivity::class.java))
        }
    }
}
