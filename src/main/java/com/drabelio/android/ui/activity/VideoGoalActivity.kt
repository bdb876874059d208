/*
 * Three factories build the intent with a title, a search query taken from a string resource, and
 * a start flag. onCreate shows the title and the query, and its button launches a web search for
 * the query. The search starts automatically only on first creation and only when the flag is set.
 * When no app handles web search, a toast appears instead.
 */
package com.drabelio.android.ui.activity

import android.app.SearchManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast

import com.drabelio.android.R
import com.drabelio.android.ui.base.BaseActivity

/**
 * Video of a goal, of a match's highlights or of a play-off tie: the video is looked for with a web
 * search built from the match, started at once when the caller already pressed start, else by the
 * button.
 */
class VideoGoalActivity : BaseActivity() {

    companion object {
        private const val TITLE = "com.drabelio.android.VideoGoalActivity.TITLE"
        private const val QUERY = "com.drabelio.android.VideoGoalActivity.QUERY"
        private const val START = "com.drabelio.android.VideoGoalActivity.START"

        /**
         * matchDate is in epoch milliseconds and is formatted as day/month/year in the device's
         * time zone. Goal searches always start automatically.
         */
        fun videoGoalInstance(context: Context, matchName: String, playerName: String, result: String, matchDate: Long): Intent =
            instance(context, matchName, context.getString(R.string.video_goal_query, matchName, playerName, result,
                DateFormat.format("dd/MM/yyyy", matchDate)), true)

        /**
         * The only factory whose start flag comes from the caller.
         */
        fun videoHighlightInstance(context: Context, matchTitle: String, score: String, isStartBtnPressed: Boolean): Intent =
            instance(context, matchTitle, context.getString(R.string.video_highlight_query, matchTitle, score), isStartBtnPressed)

        fun playOffsInstance(context: Context, localName: String, visitorName: String, tournament: String, year: Int): Intent =
            instance(context, "$localName-$visitorName",
                context.getString(R.string.video_playoff_query, localName, visitorName, tournament, year), true)

        private fun instance(context: Context, title: String, query: String, start: Boolean): Intent =
            Intent(context, VideoGoalActivity::class.java)
                .putExtra(TITLE, title).putExtra(QUERY, query).putExtra(START, start)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContainerContent(R.layout.activity_video_goal)
        supportActionBar?.title = intent.getStringExtra(TITLE)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.videoQuery)!!.text = intent.getStringExtra(QUERY)
        findViewById<TextView>(R.id.videoStart)!!.setOnClickListener { searchVideo() }
        // savedInstanceState is non-null after recreation, such as rotation, so the search is not
        // launched again.
        if (savedInstanceState == null && intent.getBooleanExtra(START, false)) searchVideo()
    }

    private fun searchVideo() {
        try {
            // The query travels as SearchManager.QUERY in an ACTION_WEB_SEARCH intent.
            startActivity(Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, intent.getStringExtra(QUERY)))
        } catch (e: ActivityNotFoundException) {
            // Reached when no installed activity handles web search.
            Toast.makeText(this, R.string.video_no_search_app, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
