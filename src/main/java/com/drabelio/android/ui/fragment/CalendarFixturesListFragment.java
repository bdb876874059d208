/*
 * newInstance stores the tournament id in the arguments, and onStart and gotFixtures both read it
 * from there. onStart registers on the Otto bus and starts GetFixturesByTournamentTask. The list
 * is built only when a RefreshFixturesEvent arrives, by querying the local database for that
 * tournament sorted by start date. onStop unregisters from the bus, so no event reaches the
 * fragment while its view may be gone.
 */
package com.drabelio.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.drabelio.android.R;
import com.drabelio.android.callback.BusProvider;
import com.drabelio.android.dao.Fixture;
import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.drabelio.android.greendao.dao.FixtureDao;
import com.drabelio.android.task.events.RefreshFixturesEvent;
import com.drabelio.android.task.fixture.GetFixturesByTournamentTask;
import com.drabelio.android.ui.activity.CalendarMarcadorListActivity;
import com.drabelio.android.ui.adapter.ClassificationFixturesAdapter.ClassificationFixtureAdapter;
import com.drabelio.android.ui.adapter.ClassificationFixturesAdapter.ClassificationFixtureItem;
import com.drabelio.android.ui.adapter.ClassificationFixturesAdapter.ClassificationType;
import com.drabelio.android.ui.base.BaseFragment;
import com.drabelio.android.utils.Utils;
import com.squareup.otto.Subscribe;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

/**
 * The stored fixtures of one tournament in date order; finished ones are drawn as past. A fixture
 * opens its matches.
 */
public class CalendarFixturesListFragment extends BaseFragment {
    private static final String TOURNAMENT_ID = "com.drabelio.android.CalendarFixturesListFragment.TOURNAMENT_ID";

    /**
     * The fragment relies on the arguments set here; without them getArguments() returns null.
     */
    public static CalendarFixturesListFragment newInstance(long idTournament) {
        CalendarFixturesListFragment fragment = new CalendarFixturesListFragment();
        Bundle args = new Bundle();
        args.putLong(TOURNAMENT_ID, idTournament);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_calendar_fixtures_list, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        BusProvider.getEventBus().register(this);
        // Runs on every onStart, so each return to the screen requests the fixtures again.
        getActivity().startService(new Intent(getActivity(), GetFixturesByTournamentTask.class)
                .putExtra(GetFixturesByTournamentTask.EXTRA_TOURNAMENT_ID_PARAM, getArguments().getLong(TOURNAMENT_ID)));
    }

    @Override
    public void onStop() {
        super.onStop();
        BusProvider.getEventBus().unregister(this);
    }

    @Subscribe
    public void gotFixtures(RefreshFixturesEvent event) {
        // Events arrive only between onStart and onStop, while the view exists.
        View view = getView();
        List<Fixture> fixtures = DataBaseManager.getFixtureDao().queryBuilder()
                .where(FixtureDao.Properties.IdTournament.eq(getArguments().getLong(TOURNAMENT_ID)))
                .orderAsc(FixtureDao.Properties.DateStart).list();
        // MEDIUM date style in the device locale. Each row shows "start - end".
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        Date now = new Date();
        final ClassificationFixtureItem[] data = new ClassificationFixtureItem[fixtures.size()];
        for (int i = 0; i < data.length; i++) {
            Fixture f = fixtures.get(i);
            data[i] = new ClassificationFixtureItem(f.getName(),
                    format.format(f.getDateStart()) + " - " + format.format(f.getDateEnd()),
                    f.getDateEnd().before(now) ? ClassificationType.PAST : ClassificationType.CURRENT_OR_NEXT, f.getId());
        }
        ListView fixturesLV = view.findViewById(R.id.fixturesLV);
        fixturesLV.setAdapter(new ClassificationFixtureAdapter(getActivity(), data));
        // The click position indexes the same data array that fills the adapter, so rows and ids
        // stay aligned.
        fixturesLV.setOnItemClickListener((parent, row, position, id) ->
                startActivity(CalendarMarcadorListActivity.getIntent(getActivity(), data[position].id, data[position].title)));
        TextView emptyTV = view.findViewById(R.id.emptyTV);
        emptyTV.setText(Utils.getStringForKey(getActivity(), "listfragment_nomatches"));
        // The empty message shows only when the tournament has no stored fixtures.
        emptyTV.setVisibility(data.length == 0 ? View.VISIBLE : View.GONE);
    }
}
