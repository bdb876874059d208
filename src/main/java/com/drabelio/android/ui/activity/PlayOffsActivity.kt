/*
 * Shows one tournament's play-offs in a ViewPager2 joined to a TabLayout, using the tournament id
 * and name put into the intent by getIntent. PlayOffsViewModel loads the rounds for that id. Each
 * list it publishes is handed to the pager adapter, whose items also supply the tab titles by
 * position.
 */
package com.drabelio.android.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2

import com.drabelio.android.R
import com.drabelio.android.ui.base.BaseActivity
import com.drabelio.android.ui.recycler.playoffs.PlayOffsPagerAdapter
import com.drabelio.android.viewModel.tournament.PlayOffsViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import javax.inject.Inject

/**
 * Play-offs of one tournament, one page per round as the server returns them.
 */
class PlayOffsActivity : BaseActivity() {

    companion object {
        private const val TOURNAMENT_ID = "com.drabelio.android.PlayOffsActivity.TOURNAMENT_ID"
        private const val TOURNAMENT_NAME = "com.drabelio.android.PlayOffsActivity.TOURNAMENT_NAME"

        /**
         * The only place the private extra keys are written, which keeps them in step with the
         * reads in onCreate.
         */
        fun getIntent(context: Context, idTournament: Long, tournamentName: String): Intent =
            Intent(context, PlayOffsActivity::class.java)
                .putExtra(TOURNAMENT_ID, idTournament)
                .putExtra(TOURNAMENT_NAME, tournamentName)
    }

    // Injected by BaseActivity during super.onCreate.
    @Inject
    lateinit var viewModel: PlayOffsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContainerContent(R.layout.activity_play_offs)
        // A missing name falls back to an empty title rather than null.
        val tournamentName = intent.getStringExtra(TOURNAMENT_NAME) ?: ""
        supportActionBar?.title = tournamentName
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val adapter = PlayOffsPagerAdapter(this, tournamentName)
        val pager = findViewById<ViewPager2>(R.id.playOffsPager)!!
        pager.adapter = adapter
        TabLayoutMediator(findViewById<TabLayout>(R.id.playOffsTabs)!!, pager) { tab, position ->
            tab.text = adapter.items[position].title
        }.attach()

        viewModel.playOffsLiveData.observe(this, Observer { adapter.setItemsAndNotifyChanges(it) })
        // A missing id reaches the view model as 0.
        viewModel.init(intent.getLongExtra(TOURNAMENT_ID, 0))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar's up arrow arrives as android.R.id.home; it closes this screen rather
        // than navigating to a parent.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
