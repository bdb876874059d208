/*
 * Builds a menu of competitions for a list widget, mixing three kinds of rows: section separators,
 * competition entries and favourite-team entries. Each row's kind comes from the runtime class of
 * its item. The constructor sorts positions into separator and favourite sets once, and
 * getItemViewType, isEnabled and getView all read those sets. Competition rows carry an icon whose
 * click opens a standings or play-offs screen. The item array is fixed after construction, so the
 * sets stay in step with it.
 */
package com.drabelio.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabelio.android.R;
import com.drabelio.android.ui.activity.PlayOffsActivity;
import com.drabelio.android.ui.activity.StandingActivity;
import com.drabelio.android.utils.Utils;

import java.util.TreeSet;

public class ClasifCalendMenuAdapter {
	static public class ClasifCalendItemAdapter extends BaseAdapter {
		private final Context context;
		/**
		 * View types must be numbered from 0 to getViewTypeCount() - 1, which is why the separator
		 * is 0 and TYPE_MAX_COUNT is TYPE_FAV_TEAM + 1, giving three types.
		 */
		private static final int TYPE_ITEM = 1;
		private static final int TYPE_FAV_TEAM = 2;	
	
		private static final int TYPE_SEPARATOR = 0;
		private static final int TYPE_MAX_COUNT = TYPE_FAV_TEAM + 1;

		private ClasifCalendItem[] data = null;
		/**
		 * Positions are computed once in the constructor; changing the data array later would
		 * leave these sets out of step.
		 */
		private final TreeSet<Integer> mSeparatorsSet = new TreeSet<Integer>();
		private final TreeSet<Integer> mFavSet = new TreeSet<Integer>();

		@Override
		public boolean isEnabled(int position) {
			// Separator rows are headers only, so they cannot be clicked; competition and
			// favourite rows stay enabled.
			return !mSeparatorsSet.contains(position);
		}
		
		private final int itemLayoutResourceId;
		private final int itemFavLayoutResourceId;
		private final int separatorLayoutResourceId;

		public ClasifCalendItemAdapter(Context context, ClasifCalendItem[] payItemList) {
			super();
			itemLayoutResourceId = R.layout.tournament_item;
			itemFavLayoutResourceId = R.layout.calend_fav;
			separatorLayoutResourceId = R.layout.view_category_title;
			this.context = context;
			this.data = payItemList;

			// A null array becomes an empty one, so getCount returns 0 instead of throwing.
			if(data == null) {
				data = new ClasifCalendItem[0];
			}
			for (int i = 0; i < data.length; i++) {
				// Any item that is neither a cup nor a favourite team is treated as a separator.
				// For example, [plain, cup, fav, cup] gives separators {0}, favourites {2}, and
				// positions 1 and 3 are items.
				if (!(data[i] instanceof ClasifCalendCupItem) && !(data[i] instanceof CalendFavoriteTeam))
					mSeparatorsSet.add(i);
				else if(data[i] instanceof CalendFavoriteTeam)
					mFavSet.add(i);
			}
		}

		public long getItemId(int position) {
			return data[position].id;
		}

		@Override
		public int getItemViewType(int position) {
			if(mSeparatorsSet.contains(position)){
				return TYPE_SEPARATOR;
			} else{
				if(mFavSet.contains(position)) 
					return TYPE_FAV_TEAM;
			} 
			return TYPE_ITEM;
		}
		
		@Override
		public int getViewTypeCount() {
			return TYPE_MAX_COUNT;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView;
			ClasifCalendHolder holder;

			int type = getItemViewType(position);
			// The list widget hands back only views of the same type for recycling, so a reused
			// row already has the holder fields that its type needs.
			if (row == null) {
				LayoutInflater inflater = ((Activity) context)
						.getLayoutInflater();
				holder = new ClasifCalendHolder();
				if(type == TYPE_ITEM){
					row = inflater.inflate(itemLayoutResourceId, parent, false);
					holder.txtTitle = (TextView) row.findViewById(R.id.txtTitle);
					holder.imgIcon = (ImageView) row.findViewById(R.id.imgIcon);
					holder.playOffIcon = (ImageView) row.findViewById(R.id.playOffIcon);
				}
				else if(type == TYPE_FAV_TEAM){
					row = inflater.inflate(itemFavLayoutResourceId, parent, false);
					holder.txtTitle = (TextView) row.findViewById(R.id.txtTitle);
				}
				else{
					row = inflater.inflate(separatorLayoutResourceId, parent, false);
					holder.txtTitle = (TextView) row
							.findViewById(R.id.jornadaTitleTV);
				}
				row.setTag(holder);
			} else {
				holder = (ClasifCalendHolder) row.getTag();
			}
			final ClasifCalendItem item = data[position];
			
			holder.txtTitle.setText(item.title);
			if(type == TYPE_ITEM){
				// TYPE_ITEM is returned only for positions outside both sets, and by the
				// constructor's rule those hold ClasifCalendCupItem instances, so this cast holds.
				ClasifCalendCupItem cup = (ClasifCalendCupItem)item;
				holder.imgIcon.setImageBitmap(Utils.getCupIcon(context, cup.icon));
				// The two titles named here always show the standings icon; any other competition
				// shows it only when isLeague is true.
				if ( !((item.title.equals("Champions League")) || (item.title.equals("Europa League"))) ) {
					if(cup.isLeague)
						holder.playOffIcon.setVisibility(View.VISIBLE);
					else
						holder.playOffIcon.setVisibility(View.GONE);
				} else {
					holder.playOffIcon.setVisibility(View.VISIBLE);
				}
				// The listener is replaced on every bind so that a recycled row opens the item it
				// currently shows, not the one it showed before.
				holder.playOffIcon.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						openStandings(v.getContext(), (ClasifCalendCupItem)item);
					}
				});
			}
			return row;
		}

		/**
		 * League competitions open the standings screen by title; other competitions open the
		 * play-offs screen with both id and title.
		 */
		private void openStandings(Context context, ClasifCalendCupItem item) {
			if(item.isLeague) {
				context.startActivity(StandingActivity.Companion.getIntent(context, item.title));
			} else {
				context.startActivity(PlayOffsActivity.Companion.getIntent(context, item.id, item.title));
			}
		}

		@Override
		public int getCount() {
			return data.length;
		}

		@Override
		public Object getItem(int position) {
			return data[position];
		}

		static class ClasifCalendHolder {
			TextView txtTitle;
			ImageView imgIcon;
			ImageView playOffIcon;
		}
	}

	/**
	 * Base row item; an instance of this exact class is shown as a section separator that displays
	 * only its title.
	 */
	public static class ClasifCalendItem {
		public long id;
		public String title;
		
		public ClasifCalendItem () {
			
		}
		
		public ClasifCalendItem (String title, long id) {
			this.title = title;
			this.id = id;
			
		}
	}

	public static class ClasifCalendCupItem extends ClasifCalendItem {
		public String icon;
		public ClasifCalendType type;
		public boolean isLeague;
		
		public ClasifCalendCupItem (String title, String icon, ClasifCalendType type, long id, boolean isLeague){
			super(title, id);
			this.icon = icon;
			this.type = type;
			this.isLeague = isLeague;
		}
	}
	
	public static class CalendFavoriteTeam extends ClasifCalendItem{

		public ClasifCalendType type;
		
		public CalendFavoriteTeam (String title, ClasifCalendType type, long id){
			super(title, id);
			this.type = type;
		}

	}

	/**
	 * The type value is stored on cup and favourite items but is not read by the adapter in this
	 * file.
	 */
	public enum ClasifCalendType {
		CLASIF_AND_CALEND, CALENDAR_ONLY, CALENDAR_FAVORITE
	}
}
