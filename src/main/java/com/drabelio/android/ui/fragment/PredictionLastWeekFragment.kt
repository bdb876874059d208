/*
 * Shows last week's prediction ranking as a vertical list with sticky headers, taking its rows
 * from the injected ranking view model and sharing friend events through a view model scoped to
 * the activity. The view model is injected while the view is created; onViewCreated then attaches
 * the list, registers observers for the ranking, the empty state and removed friends, and last
 * triggers loading of the previous week. Clicks and long clicks on a user row are passed on to the
 * shared view model.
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

import com.drabelio.android.GolesApplication
import com.drabelio.android.R
import com.drabelio.android.repository.model.UserRankingModel
import com.drabelio.android.ui.recycler.RankingItemClickListener
import com.drabelio.android.ui.recycler.itemDecoration.StickHeaderItemDecoration
import com.drabelio.android.ui.recycler.itemDecoration.StickyHeaderInterface
import com.drabelio.android.ui.recycler.prediction.PredictionRankingAdapter
import com.drabelio.android.ui.recycler.prediction.RankingPrintableItem
import com.drabelio.android.viewModel.FriendSharedViewModel
import com.drabelio.android.viewModel.prediction.PredictionRankingViewModel

import kotlinx.android.synthetic.main.fragment_prediction_last_week.view.*

import javax.inject.Inject

class PredictionLastWeekFragment : Fragment(), RankingItemClickListener {

    private val adapter: PredictionRankingAdapter by lazy {
        PredictionRankingAdapter(this)
    }

    /**
     * Kept for the fragment's lifetime rather than the view's, which is why it must be detached in
     * onDestroyView before a new view reuses it.
     */
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    @Inject
    lateinit var viewModel: PredictionRankingViewModel

    lateinit var sharedViewModel: FriendSharedViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection precedes onViewCreated, where viewModel is first used.
        val application = GolesApplication.get(context)
        application.objectGraph.inject(this)

        return inflater.inflate(R.layout.fragment_prediction_last_week, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.recycler.layoutManager = layoutManager
        view.recycler.adapter = adapter
        // The adapter doubles as the header provider for the sticky decoration.
        view.recycler.addItemDecoration(StickHeaderItemDecoration(adapter as StickyHeaderInterface))

        setupSharedViewModel()

        // Observing with viewLifecycleOwner ties these subscriptions to the current view only.
        viewModel.lastWeekRankingLiveData.observe(viewLifecycleOwner, Observer {
            adapter.setItems(it)
        })

        viewModel.noResultsLiveData.observe(viewLifecycleOwner, Observer {
            // Only an exact true shows the message; false or null hide it.
            view.noResults.visibility = if (it == true) View.VISIBLE else View.GONE
        })

        viewModel.initLastWeek()
    }

    override fun onDestroyView() {
        // Releases the reused layout manager so the next RecyclerView can take it.
        view?.recycler?.layoutManager = null
        super.onDestroyView()
    }

    private fun setupSharedViewModel() {
        sharedViewModel = activity?.run {
            ViewModelProvider(this).get(FriendSharedViewModel::class.java)
        } ?: throw Exception("Invalid Activity")

        // A deleted friend arrives as a value that is cast to RankingPrintableItem and removed
        // from this list.
        sharedViewModel.deletedFriendLiveData.observe(viewLifecycleOwner, Observer {
            adapter.deleteItem(it as RankingPrintableItem)
        })
    }

    override fun onUserLongClickListener(userModel: UserRankingModel) {
        sharedViewModel.onUserLongPressed(userModel)
    }

    override fun onUserClickListener(userModel: UserRankingModel) {
        sharedViewModel.onUserClickPressed(userModel)
    }
}
