/*
 * Shows the events of one match as a list. onCreate reads the match code and name from the intent,
 * finds the views and sets up the action bar. Each onResume reads the events stored in the local
 * database for that match and converts them into CronicaEventItems. updateUI then sorts the list
 * in place and installs a new adapter. GetCurrentDataTask fills the same data list from the
 * fixture service on a background thread and calls updateUI when done.
 */
package com.drabelio.android.ui.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ralririo.goles.rackservices.to.fixtures.EventMatchResultTO;
import com.ralririo.goles.rackservices.to.fixtures.EventMatchTO;
import com.drabelio.android.R;
import com.drabelio.android.app_services.AppServiceLocator;
import com.drabelio.android.app_services.FixtureAppService;
import com.drabelio.android.dao.EventOfMatch;
import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.drabelio.android.ui.adapter.CronicaAdapter;
import com.drabelio.android.ui.adapter.CronicaAdapter.ConfigMatchItemsAdapter;
import com.drabelio.android.ui.adapter.CronicaAdapter.CronicaEventItem;
import com.drabelio.android.ui.base.BaseActivity;
import com.drabelio.android.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Cronica extends BaseActivity {
	private static final String CODE_MATCH = "com.drabelio.android.code_match";
	private static final String NAME_MATCH = "com.drabelio.android.name_match";

	private FixtureAppService fixtureAppService;

	private LinearLayout progress;
	private ListView cronicaListView;

	/**
	 * volatile because it is written in doInBackground on a worker thread.
	 */
	private volatile EventMatchResultTO eventsTO;
	private Long codMatch;
	private String nameMatch;
	private int langId;

	private ConfigMatchItemsAdapter adapter;
	private List<CronicaEventItem> data;
	private Context context;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;

		getExtrasBundle();
		setContainerContent(R.layout.cronica);
		findViews();
		initializeViews();
	}

	protected void findViews() {
		cronicaListView = (ListView) this.findViewById(R.id.cronica_listview);
		progress = (LinearLayout) this.findViewById(R.id.progress);
	}

	protected void initializeViews() {
		cronicaListView.setVisibility(View.GONE);
		progress.setVisibility(View.VISIBLE);

		fixtureAppService = (FixtureAppService) AppServiceLocator.getInstance().getService("fixtureAppService");
		langId = Utils.getMultiLangId(this);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setSubtitle(nameMatch);
		getSupportActionBar().setTitle(R.string.cronica);
	}

	protected void getExtrasBundle() {
		// getExtras() is dereferenced directly, so the intent must carry extras; a missing code
		// reads as 0 from getLong.
		codMatch = getIntent().getExtras().getLong(CODE_MATCH);
		nameMatch = getIntent().getExtras().getString(NAME_MATCH);
	}

	private void startGetCurrentDataTask(boolean calledByPullToRefresh) {
		new GetCurrentDataTask(codMatch, calledByPullToRefresh).execute();
	}

	public void updateUI() {
		// sortList sorts data in place and returns the same list, so the adapter and the field
		// share one list.
		adapter = new ConfigMatchItemsAdapter(context, sortList(data));
		cronicaListView.setAdapter(adapter);
		cronicaListView.setVisibility(View.VISIBLE);
		progress.setVisibility(View.GONE);
	}

	public void drawCronica() {
		List<EventOfMatch> eventOfMatchList = DataBaseManager.getEventOfMatchByIdMatch(codMatch);
		data = new ArrayList<CronicaAdapter.CronicaEventItem>();
		for(EventOfMatch eom : eventOfMatchList){
			// The score text joins the local and visitor scores with a hyphen, so 2 and 1 give
			// "2-1"; the minute is formatted by Utils.formatMatchTime.
			data.add(new CronicaEventItem(eom.getEventOwner().intValue(), eom.getComments(), Utils.formatMatchTime(this, eom.getMinuteOfMatch().toString()), eom.getIdEvent().intValue(), (eom.getLocalScore().toString()+"-"+eom.getVisitorScore().toString())));
		}
		updateUI();
	}

	@Override protected void onResume() {
		super.onResume();

		drawCronica();
	}

	/**
	 * Finds the last index with type_event 5 (postBegin) and the last with type_event 6 (preLen).
	 * It sorts indexes 0 to preLen and postBegin to the end, and leaves the items between them in
	 * place. With 8 items, a type 6 at index 3 and a type 5 at index 5, indexes 0–3 and 5–7 are
	 * sorted and index 4 stays. If neither type appears, both stay 0 and the whole list is sorted.
	 */
	private List<CronicaEventItem> sortList(List<CronicaEventItem> list) {
		int preLen = 0;
		int postBegin = 0;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).type_event == 5) postBegin = i;
			if (list.get(i).type_event == 6) preLen = i;
		}
		// Sublist its exclusive
		Collections.sort(list.subList(0, Math.min(preLen + 1, list.size())), eventTimeComparator);
		Collections.sort(list.subList(postBegin, list.size()), eventTimeComparator);

		return list;
	}

	/**
	 * Drops the final character of each minutes string and parses the rest as a Long. The
	 * arguments are compared in reverse, so later minutes come first. A remainder that is not a
	 * number makes Long.valueOf throw NumberFormatException.
	 */
	private static final Comparator<CronicaEventItem> eventTimeComparator = new Comparator<CronicaEventItem>() {
		@Override
		public int compare(CronicaEventItem event1, CronicaEventItem event2) throws NullPointerException {
			Long timeE1 = Long.valueOf(event1.minutes.substring(0,event1.minutes.length()-1));
			Long timeE2 = Long.valueOf(event2.minutes.substring(0,event2.minutes.length()-1));
			return timeE2.compareTo(timeE1);
		}
	};

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		int itemID = item.getItemId();
		if (itemID == android.R.id.home) {
			finish();
		}
		// finish() only schedules closing, so the superclass still gets the item afterwards.
		return super.onOptionsItemSelected(item);
	}

	private class GetCurrentDataTask extends AsyncTask<Object, Object, Object> {
		private final Long codMatch;
		private final boolean calledByPullToRefresh;

		public GetCurrentDataTask(Long codMatch, boolean calledByPullToRefresh) {
			this.codMatch = codMatch;
			this.calledByPullToRefresh = calledByPullToRefresh;
		}

		@Override protected Object doInBackground(Object... params) {
			List<EventMatchTO> eventTOList = new ArrayList<EventMatchTO>();
			// data is reassigned on the worker thread; updateUI reads it on the UI thread only
			// after doInBackground returns.
			data = new ArrayList<CronicaEventItem>();
			eventsTO = fixtureAppService.getEventsByMatch(codMatch);

			// A null result or a set errorCode leaves data as an empty list, so updateUI shows an
			// empty list rather than stale items.
			if (eventsTO != null && eventsTO.errorCode == null) {
				for(EventMatchTO eventTO : eventsTO.getEventList()){
					eventTOList.add(eventTO);
					// The event message is chosen from the message list by langId.
					data.add(new CronicaEventItem(eventTO.getEventOwner().intValue(), Utils.getMultiLangMessage(langId, eventTO.getEventMessageList()), Utils.formatMatchTime(Cronica.this, eventTO.getTimeMatch()), eventTO.getIdEvent().intValue(), eventTO.getScore()));
				}

			}
			return null;
		}

		@Override protected void onPostExecute(Object object) {
			updateUI();
		}
	}

}
