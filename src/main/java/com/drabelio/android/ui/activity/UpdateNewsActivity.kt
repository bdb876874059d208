/*
 * Injects the view model and sets up a vertical list whose adapter reports clicks back to this
 * activity. Each emission of the news list is handed to the adapter. initViewModel runs after the
 * observer is attached. An item click marks that news item as read by its id, and a link click
 * opens its call-to-action link.
 */
package com.drabelio.android.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drabelio.android.GolesApplication
import com.drabelio.android.R
import com.drabelio.android.repository.model.UpdateNewModel
import com.drabelio.android.ui.recycler.ItemClickListener
import com.drabelio.android.ui.recycler.appUpdateNews.UpdateNewsAdapter
import com.drabelio.android.viewModel.AppUpdateNewsViewModel

import javax.inject.Inject

/**
 * The app's update news; each can be marked as read, and its call to action opens its link.
 */
class UpdateNewsActivity : AppCompatActivity(), ItemClickListener<UpdateNewModel> {

    @Inject
    lateinit var viewModel: AppUpdateNewsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GolesApplication.get(this).objectGraph.inject(this)
        setContentView(R.layout.activity_update_news)
        setTitle(R.string.update_news)
        val adapter = UpdateNewsAdapter(this)
        findViewById<RecyclerView>(R.id.recycler).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        // Passes every emission to addItems as it arrives.
        viewModel.updateNewsLiveData.observe(this) { adapter.addItems(it) }
        viewModel.initViewModel()
    }

    /**
     * Only the id is sent. Whatever changes follow come from the view model, not from this
     * activity.
     */
    override fun onItemClick(item: UpdateNewModel) = viewModel.markUpdateNewAsRead(item.id)

    /**
     * Opens the link with ACTION_VIEW, so whichever app handles that link's scheme opens it.
     */
    override fun onItemLinkClick(item: UpdateNewModel) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.ctaLink)))
}
