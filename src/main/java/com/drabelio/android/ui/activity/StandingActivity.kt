/*
 * Looks up the tournament id by name in the local database and draws its stored classification at
 * once. It then starts GetClassificationByTournamentTask to refresh that data. Each
 * GotClassificationEvent makes it redraw from the database. The activity is registered on the Otto
 * bus only between onStart and onStop, so events sent while it is stopped are not received. With
 * no matching tournament, the table stays empty and no service is started.
 */
package com.drabelio.android.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.drabelio.android.R
import com.drabelio.android.callback.BusProvider
import com.drabelio.android.callback.event.GotClassificationEvent
import com.drabelio.android.dao.Classification
import com.drabelio.android.dbGreenDao.DataBaseManager
import com.drabelio.android.greendao.dao.TournamentDao
import com.drabelio.android.task.fixture.GetClassificationByTournamentTask
import com.drabelio.android.ui.adapter.ClassificationAdapter.ClassificationColorType
import com.drabelio.android.ui.adapter.ClassificationAdapter.ClassificationItem
import com.drabelio.android.ui.adapter.ClassificationAdapter.ClassificationItemAdapter
import com.drabelio.android.utils.Utils
import com.squareup.otto.Subscribe

/**
 * Standings table of the league tournament with the given name: as stored, then as the server sends it.
 */
class StandingActivity : AppCompatActivity() {

    companion object {
        private const val TOURNAMENT_NAME = "com.drabelio.android.StandingActivity.TOURNAMENT_NAME"

        fun getIntent(context: Context, tournamentName: String): Intent =
            Intent(context, StandingActivity::class.java).putExtra(TOURNAMENT_NAME, tournamentName)
    }

    /**
     * Null when no stored tournament has the name from the intent. showTable and the service start
     * both depend on it.
     */
    private var tournamentId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_standing)
        val name = intent.getStringExtra(TOURNAMENT_NAME)
        supportActionBar?.title = name
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // If several rows share the name, the last one in the query result wins; no match gives
        // null.
        tournamentId = DataBaseManager.getTournamentDao().queryBuilder()
            .where(TournamentDao.Properties.Name.eq(name)).list().lastOrNull()?.id
        // Drawn before the service is started, so stored rows appear without waiting for the
        // server.
        showTable()
        tournamentId?.let {
            startService(Intent(this, GetClassificationByTournamentTask::class.java)
                .putExtra(GetClassificationByTournamentTask.EXTRA_TOURNAMENT_ID_PARAM, it))
        }
    }

    override fun onStart() {
        super.onStart()
        BusProvider.getEventBus().register(this)
    }

    override fun onStop() {
        BusProvider.getEventBus().unregister(this)
        super.onStop()
    }

    /**
     * Ignores the event's contents and reads the database again.
     */
    @Subscribe
    fun gotClassification(event: GotClassificationEvent) = showTable()

    private fun showTable() {
        // A null id gives an empty list through orEmpty. Rows are sorted ascending by ordre before
        // being mapped.
        val items = tournamentId?.let { DataBaseManager.getClassificationByIdTournament(it) }.orEmpty()
            .sortedBy { it.ordre }.map { toItem(it) }
        findViewById<ListView>(R.id.standingLV)!!.adapter = ClassificationItemAdapter(this, items.toTypedArray())
        findViewById<TextView>(R.id.emptyTV)!!.apply {
            text = Utils.getStringForKey(this@StandingActivity, "listfragment_emtpy")
            // The empty message is visible only when there are no rows.
            visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Totals add the home and away parts; order colours 0, 1 and 2 are blue, orange and red, any
     * other is grey.
     */
    private fun toItem(c: Classification): ClassificationItem {
        val colorType = when (c.orderColor) {
            0 -> ClassificationColorType.BLUE
            1 -> ClassificationColorType.ORANGE
            2 -> ClassificationColorType.RED
            else -> ClassificationColorType.GRAY
        }
        // Each total adds the home and away parts, so pjl 3 and pjv 2 give 5. The name is null
        // when the team is not stored. The boolean is true only when color is exactly 1.
        return ClassificationItem(DataBaseManager.getTeamByIdTeam(c.idTeam)?.nameShort, c.ordre.toLong(), c.points,
            c.pjl + c.pjv, c.pgl + c.pgv, c.pel + c.pev, c.ppl + c.ppv, c.gfl + c.gfv, c.gcl + c.gcv, c.color == 1, colorType)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow finishes this activity instead of starting a parent.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
