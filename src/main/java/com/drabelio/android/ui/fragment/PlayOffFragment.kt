/*
 * Shows one play-off of a tournament as a vertical list of printable round items. newInstance
 * packs the play-off and tournament name into the arguments, and onCreate injects firebaseUtils
 * and reads both back into fields. The adapter is built lazily from those three values, so it must
 * not be touched before onCreate has run. onViewCreated attaches the recycler and feeds it the
 * items converted from the play-off. onDestroyView detaches the layout manager that outlives each
 * view.
 */
package com.drabelio.android.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drabelio.android.GolesApplication
import com.drabelio.android.R
import com.drabelio.android.repository.model.playoffs.PlayOffModel
import com.drabelio.android.ui.recycler.playoffs.PlayOffPrintableItemManager
import com.drabelio.android.ui.recycler.playoffs.PlayOffsRoundAdapter
import com.drabelio.android.utils.FirebaseUtils

import javax.inject.Inject

import kotlinx.android.synthetic.main.play_off_fragment.view.*

class PlayOffFragment : Fragment() {

    @Inject
    lateinit var firebaseUtils: FirebaseUtils

    private var currentPlayOff: PlayOffModel? = null
    private var tournamentName: String? = null

    // Lazy, so the values are read on first use in setupPlayOffRecycler, after onCreate has filled
    // them; a missing play-off gives an end date of 0L.
    private val adapter: PlayOffsRoundAdapter by lazy { PlayOffsRoundAdapter(firebaseUtils, tournamentName
            ?: ""
    , currentPlayOff?.endDate ?: 0L) }
    private val layoutManager by lazy {
        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    companion object {
        private const val PLAY_OFF_EXTRA = "PLAY_OFF"
        private const val TOURNAMENT_EXTRA = "TOURNAMENT"

        /**
         * putSerializable requires PlayOffModel to be Serializable, and the same keys must be used
         * when reading in onCreate.
         */
        fun newInstance(tournamentName: String, playOffModel: PlayOffModel): PlayOffFragment {
            val fragment = PlayOffFragment()
            val args = Bundle()
            args.putSerializable(PLAY_OFF_EXTRA, playOffModel)
            args.putString(TOURNAMENT_EXTRA, tournamentName)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = GolesApplication.get(context)
        // Injection has to finish before the adapter is first accessed, because the adapter's
        // constructor takes firebaseUtils.
        app.objectGraph.inject(this)

        arguments?.let {
            // The non-null cast depends on the play-off entry being present, as newInstance
            // ensures.
            currentPlayOff = it.getSerializable(PLAY_OFF_EXTRA) as PlayOffModel
            tournamentName = it.getString(TOURNAMENT_EXTRA)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.play_off_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        renderPlayOffMatches()
    }

    override fun onDestroyView() {
        // The lazy layout manager survives view recreation, and a RecyclerView rejects a layout
        // manager already attached to another one, so it is released here.
        view?.recycler?.layoutManager = null
        super.onDestroyView()
    }

    private fun setupViews(view: View) {
        setupPlayOffRecycler(view)
    }

    private fun setupPlayOffRecycler(view: View) {
        view.recycler.layoutManager = layoutManager
        view.recycler.adapter = adapter
    }

    private fun renderPlayOffMatches() {
        // A null currentPlayOff is handed straight to the converter.
        val printableItems = PlayOffPrintableItemManager.transformPlayOffModelToPrintableItem(currentPlayOff)
        adapter.addItemsAndNotify(printableItems)
    }

}
