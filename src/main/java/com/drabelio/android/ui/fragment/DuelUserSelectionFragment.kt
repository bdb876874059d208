/*
 * Shows the users available for a duel and passes a tapped user to a view model that the host
 * activity shares with other screens. Once the view exists, the recycler gets its adapter and
 * layout manager. Then the view model is fetched from the activity and its suggested users are
 * observed. Each emission is expanded into a complete list and replaces the adapter contents. The
 * fragment is also the adapter's click listener, so row taps come back through onItemClick.
 */
package com.drabelio.android.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drabelio.android.R
import com.drabelio.android.repository.model.SuggestedUsersModel
import com.drabelio.android.repository.model.UserRankingModel
import com.drabelio.android.ui.recycler.ItemClickListener
import com.drabelio.android.ui.recycler.duel.DuelUserSelectionAdapter
import com.drabelio.android.ui.recycler.duel.DuelUsersListManager
import com.drabelio.android.viewModel.duel.CreateDuelSharedViewModel

import kotlinx.android.synthetic.main.fragment_select_duel_user.view.*

class DuelUserSelectionFragment : Fragment(), ItemClickListener<UserRankingModel> {

    // Assigned only in setupSharedViewModel, so onItemClick depends on the view having been
    // created first.
    private lateinit var sharedViewModel: CreateDuelSharedViewModel
    // Passes this fragment as the item click listener; lazy, so one adapter serves the fragment
    // instance even if its view is recreated.
    private val adapter: DuelUserSelectionAdapter by lazy { DuelUserSelectionAdapter(this) }
    private val layoutManager by lazy { LinearLayoutManager(context, RecyclerView.VERTICAL, false) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_select_duel_user, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews(view)
        setupSharedViewModel()
    }

    private fun setupViews(view: View) {
        view.recycler.adapter = adapter
        view.recycler.layoutManager = layoutManager
    }

    private fun setupSharedViewModel() {
        // Scoping the provider to the activity gives every fragment of that activity the same view
        // model instance. The elvis branch runs only when the fragment has no activity.
        activity?.let { activity ->
            ViewModelProvider(activity).get(CreateDuelSharedViewModel::class.java)?.run {
                sharedViewModel = this

                // Observing with viewLifecycleOwner ends delivery when the view is destroyed, so
                // setupUsers never touches a stale recycler.
                suggestedUsersLiveData.observe(viewLifecycleOwner, Observer { suggestedUsersModel ->
                    setupUsers(suggestedUsersModel)
                })
                return@run
            }
        } ?: throw Exception("Invalid Activity")
    }

    private fun setupUsers(suggestedUsersModel: SuggestedUsersModel) {
        val list = DuelUsersListManager.getCompletedUserList(suggestedUsersModel)
        adapter.setItems(list)
    }

    override fun onItemClick(item: UserRankingModel) {
        sharedViewModel.onUserSelected(item)
    }

}
