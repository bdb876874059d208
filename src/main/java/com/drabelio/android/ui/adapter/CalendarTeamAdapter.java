/*
 * Shows a team's match calendar as a list of non-clickable rows, each built from a
 * CalendarTeamItem. The adapter takes a fixed array of items and a Context that must be an
 * Activity, because the Activity supplies the inflater. getView fills the names, score, tournament
 * and date, then colours the row by its CalendarType. Rows are recycled through a holder kept in
 * the view tag. Which side gets a short name depends on which tiny-name field of the item is set.
 */
package com.drabelio.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.drabelio.android.R;
import com.drabelio.android.ui.view.RobotoTextView;

public class CalendarTeamAdapter {

	/**
	 * Colour scheme per match: PAST is greyed out, CURRENT is highlighted in the primary colour,
	 * and NEXT marks one side in orange.
	 */
	public enum CalendarType {
		PAST, CURRENT, NEXT
	}
	
	static public class CalendarTeamsAdapter extends BaseAdapter {
		private final Context context;
		private CalendarTeamItem[] data = null;
		
		/**
		 * Returning false for every position makes all rows non-clickable and non-selectable.
		 */
		public boolean isEnabled(int position) {
		    return false;
		}

		private final int layoutResourceId;

		public CalendarTeamsAdapter(Context context, CalendarTeamItem[] payItemList) {
			super();
			layoutResourceId = R.layout.match_calendar_item;
			this.context = context;
			this.data = payItemList;
		}

		@Override
		public long getItemId(int position) {
			// idMatch is a boxed Long, so an item with a null id throws NullPointerException when
			// it is unboxed here.
			return data[position].idMatch;
		}
		

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View row = convertView;
			// This fresh holder is only filled for newly inflated rows; a recycled row replaces it
			// with the holder already in its tag.
			CalendarMatchItemHolder holder = new CalendarMatchItemHolder();

			if (row == null) {
				// The cast requires the adapter's Context to be an Activity; any other Context
				// throws ClassCastException here.
				LayoutInflater inflater = ((Activity) context)
						.getLayoutInflater();
				row = inflater.inflate(layoutResourceId, parent, false);

				holder.mLocalName = (RobotoTextView) row
						.findViewById(R.id.localName);
				holder.mVisitorName = (RobotoTextView) row
						.findViewById(R.id.visitorName);
				holder.score = (RobotoTextView) row.findViewById(R.id.score);
				holder.mTournamentName = (RobotoTextView) row
						.findViewById(R.id.tournamentName);
				holder.mDateMatch = (RobotoTextView) row.findViewById(R.id.matchDate);
				holder.line = (RobotoTextView) row.findViewById(R.id.line);
				holder.mDateMatchHour = (RobotoTextView) row.findViewById(R.id.matchDateHour);
				row.setTag(holder);
			} else {
				holder = (CalendarMatchItemHolder) row.getTag();
		    }
			
			CalendarTeamItem playItem = data[position];
			
			String myLocalTinyName = playItem.myLocalTinyName;
			String myVisitorTinyName = playItem.myVisitorTinyName;
			
			holder.mTournamentName.setText(playItem.tournamentName);
			holder.mDateMatch.setText(playItem.matchDate);
			// A leading space is added before the score text; a null score shows as " null".
			holder.score.setText(" " + playItem.score);
			// A non-null myLocalTinyName means the home side is shown by its tiny name and the
			// visitor by full name; otherwise the home side uses its full name and the visitor
			// shows myVisitorTinyName, which may itself be null.
			if(myLocalTinyName != null){
				holder.mLocalName.setText(myLocalTinyName);
				holder.mVisitorName.setText(playItem.visitorName);
			}else{
				holder.mLocalName.setText(playItem.localName);
				holder.mVisitorName.setText(myVisitorTinyName);
			}
			
			// Every case sets the colour of every text view that the row uses, so a recycled row
			// never keeps a previous row's colours. A null type makes this switch throw
			// NullPointerException.
			switch(playItem.type){
			case NEXT:
				// For an upcoming match, the side shown by its full name gets orange and
				// everything else grey. For example, with myLocalTinyName set, the visitor name is
				// orange.
				if(myLocalTinyName != null){
					holder.mLocalName.setTextColor(context.getResources().getColor(R.color.grey_letter));
					holder.mVisitorName.setTextColor(context.getResources().getColor(R.color.orange_android));
					holder.line.setTextColor(context.getResources().getColor(R.color.grey_letter));
					holder.score.setTextColor(context.getResources().getColor(R.color.grey_letter));
					holder.mDateMatch.setTextColor(context.getResources().getColor(R.color.grey_letter));
					holder.mTournamentName.setTextColor(context.getResources().getColor(R.color.grey_letter));
				}else{
					holder.mLocalName.setTextColor(context.getResources().getColor(R.color.orange_android));
					holder.mVisitorName.setTextColor(context.getResources().getColor(R.color.grey_letter));
					holder.line.setTextColor(context.getResources().getColor(R.color.grey_letter));
					holder.score.setTextColor(context.getResources().getColor(R.color.grey_letter));
					holder.mDateMatch.setTextColor(context.getResources().getColor(R.color.grey_letter));
					holder.mTournamentName.setTextColor(context.getResources().getColor(R.color.grey_letter));
				}
				break;
			case CURRENT:
				holder.mLocalName.setTextColor(context.getResources().getColor(R.color.primary));
				holder.mVisitorName.setTextColor(context.getResources().getColor(R.color.primary));
				holder.score.setTextColor(context.getResources().getColor(R.color.primary));
				holder.line.setTextColor(context.getResources().getColor(R.color.primary));
				holder.mDateMatch.setTextColor(context.getResources().getColor(R.color.grey_letter));
				holder.mTournamentName.setTextColor(context.getResources().getColor(R.color.grey_letter));
				break;
			case PAST:
				holder.mLocalName.setTextColor(context.getResources().getColor(R.color.greydisable));
				holder.mVisitorName.setTextColor(context.getResources().getColor(R.color.greydisable));
				holder.score.setTextColor(context.getResources().getColor(R.color.greydisable));
				holder.line.setTextColor(context.getResources().getColor(R.color.greydisable));
				holder.mDateMatch.setTextColor(context.getResources().getColor(R.color.greydisable));
				holder.mTournamentName.setTextColor(context.getResources().getColor(R.color.greydisable));
				break;
			}
			
			return row;
		}

		@Override
		public int getCount() {
			return data.length;
		}

		@Override
		public Object getItem(int position) {
			return data[position];
		}

		static class CalendarMatchItemHolder {
			RobotoTextView mTournamentName;
			RobotoTextView mDateMatch;
			RobotoTextView mDateMatchHour;
			RobotoTextView mLocalName;
			RobotoTextView mVisitorName;
			RobotoTextView score;
			RobotoTextView line;
		}
	}

	/**
	 * Plain data for one calendar row. matchName is not set by either constructor and is not read
	 * by the adapter.
	 */
	public static class CalendarTeamItem {
		public CalendarType type;
		public String tournamentName;
		public String matchDate;
		public String myLocalTinyName;
		public String myVisitorTinyName;
		public String localName;
		public String visitorName;
		public String score;
		public String matchName;
		public Long idMatch;
		
		public CalendarTeamItem (){
			
		}
		
		public CalendarTeamItem (String myLocalTinyName,
				String myVisitorTinyName, String localName,
				String visitorName, String score, CalendarType type, Long idMatch, String tournamentName, String matchDate){
			// The no-argument constructor does nothing, so fields not passed here keep their
			// defaults.
			this();
			this.type = type;
			this.matchDate = matchDate;
			this.myLocalTinyName = myLocalTinyName;
			this.myVisitorTinyName = myVisitorTinyName;
			this.localName = localName;
			this.visitorName = visitorName;
			this.score = score;
			this.tournamentName = tournamentName;
			this.idMatch = idMatch;
		}
		
	}
}
