/*
 * Lets the user pick a bet for a duel and start creating it. It shares state with the other pager
 * pages through a CreateDuelSharedViewModel scoped to the host activity. Bets chosen in the
 * ButtonGroupView go to the view model, and its LiveData drive the view. A newly selected user
 * resets the friend mode and disables Create, the points limit goes to the button group, and a
 * selected bet enables Create.
 */
package com.drabelio.android.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.drabelio.android.R
import com.drabelio.android.ui.view.ButtonGroupView
import com.drabelio.android.viewModel.duel.CreateDuelSharedViewModel

import kotlinx.android.synthetic.main.fragment_select_duel_bet.view.*

class DuelBetSelectionFragment: Fragment(), ButtonGroupView.BetSelectedCallback {

    private var currentView: View? = null
    private lateinit var sharedViewModel: CreateDuelSharedViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_select_duel_bet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentView = view
        view.buttonGroup.addBetSelectedCallback(this)
        // Create stays off until betSelectedLiveData emits.
        view.createDuel.isEnabled = false
        view.createDuel.setOnClickListener {
            sharedViewModel.onCreateDuelPressed()
        }
        // Must run before setupObservers, which reads the lateinit sharedViewModel.
        setupSharedViewModel(view)
        setupObservers(view)
    }

    private fun setupSharedViewModel(view: View){
        activity?.let{
            // Using the activity as owner returns the same instance that DuelCreatedFragment gets
            // from that activity.
            sharedViewModel = ViewModelProvider(it).get(CreateDuelSharedViewModel::class.java)
        }?: throw Exception("Invalid Activity")
    }

    private fun setupObservers(view: View){
        setupUserSelectedObserver(view)
        setupMaxPointsObserver(view)
        setupBetSelectedObserver(view)
    }

    private fun setupUserSelectedObserver(view: View){
        sharedViewModel.userSelectedLiveData.observe(viewLifecycleOwner, { user ->
            view.createDuel.isEnabled = false
            // The !! throws if the selected user's isFriend is null.
            view.buttonGroup.setIsFriend(user.isFriend!!)
        })
    }

    private fun setupMaxPointsObserver(view: View){
        sharedViewModel.maxPointsLiveData.observe(viewLifecycleOwner, { points ->
            view.buttonGroup.setMaxPoints(points)
        })
    }

    private fun setupBetSelectedObserver(view: View){
        sharedViewModel.betSelectedLiveData.observe(viewLifecycleOwner, {
            view.createDuel.isEnabled = true
        })
    }

    override fun onBetSelected(bet: String) {
        // Create is not enabled here; that happens only when betSelectedLiveData emits.
        sharedViewModel.onBetSelected(bet)
    }

}
