/*
 * Shows a league table as a list of non-clickable rows, one row per ClassificationItem. The rank
 * shown is the row position plus one, so the array must already be in standing order. Each row
 * shows the item's counters as text, turns the matches-played cell red when pjColor is set, and
 * gives the points cell a rounded background chosen by ptColorType. Rows are recycled through a
 * holder kept in the view tag.
 */
package com.drabelio.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.drabelio.android.R;
import com.drabelio.android.ui.view.RobotoTextView;

public class ClassificationAdapter {
	
	/**
	 * Picks the rounded background drawable behind a team's points value.
	 */
	public enum ClassificationColorType {
		BLUE,
		ORANGE,
		GRAY,
		RED,
	}
	
	Context context;

	static public class ClassificationItemAdapter extends BaseAdapter{
		private final Context context;
		private ClassificationItem[] data = null;
		private final int layoutResourceId;
		private final String title;
		
		private final int separatorLayoutResourceId;
		
		/**
		 * getItemViewType returns TYPE_ITEM for every position, so only the item layout is
		 * inflated, even though getViewTypeCount reports two types.
		 */
		private static final int TYPE_ITEM = 1;
		private static final int TYPE_SEPARATOR = 0;
		private static final int TYPE_MAX_COUNT = TYPE_ITEM + 1;
		
		/**
		 * Returning false makes every row non-clickable.
		 */
		public boolean isEnabled(int position) {
		    return false;
		}
		
		
		public int getItemViewType(int position) {  
			return TYPE_ITEM;
		}

		@Override
		public int getViewTypeCount() {
			 return TYPE_MAX_COUNT;
		}

		public ClassificationItemAdapter(Context context, String title, ClassificationItem[] payItemList) {
			super();
			layoutResourceId = R.layout.clasificacion_item;
			separatorLayoutResourceId = R.layout.clasificacion_title_item;
			this.context = context;
			this.data = payItemList;
			this.title = title;
		}
		
		/**
		 * Same as the titled constructor, with the title set to an empty string.
		 */
		public ClassificationItemAdapter(Context context, ClassificationItem[] payItemList) {
			super();
			layoutResourceId = R.layout.clasificacion_item;
			separatorLayoutResourceId = R.layout.clasificacion_title_item;
			this.context = context;
			this.data = payItemList;
			this.title = "";
		}

		@Override
		public long getItemId(int position) {
			return data[position].id;
		}
		

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View row = convertView;
			// A new holder is filled only for inflated rows; recycled rows use the one stored in
			// their tag.
			ClassificationItemHolder holder = new ClassificationItemHolder();

			int type = getItemViewType(position);
			
			if (row == null) {
				LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				if(type == TYPE_ITEM){
					row = inflater.inflate(layoutResourceId, parent, false);
					holder.textViewPosition = (RobotoTextView) row
							.findViewById(R.id.textViewPosition);
					holder.textViewTitle = (RobotoTextView) row
							.findViewById(R.id.textViewTitle);
					holder.textViewGC = (RobotoTextView) row
							.findViewById(R.id.textViewGC);
					holder.textViewGF = (RobotoTextView) row
							.findViewById(R.id.textViewGF);
					holder.textViewPP = (RobotoTextView) row
							.findViewById(R.id.textViewPP);
					holder.textViewPE = (RobotoTextView) row
							.findViewById(R.id.textViewPE);
					holder.textViewPG = (RobotoTextView) row
							.findViewById(R.id.textViewPG);
					holder.textViewPJ = (RobotoTextView) row
							.findViewById(R.id.textViewPJ);
					holder.textViewPT = (RobotoTextView) row
							.findViewById(R.id.textViewPT);
				}
				// The null check keeps setTag from being called when no layout was inflated, which
				// can only happen for a type other than TYPE_ITEM.
				if(row != null) {
					row.setTag(holder);
				}
			} else {
				holder = (ClassificationItemHolder) row.getTag();
			}
			if(type == TYPE_ITEM){
				ClassificationItem playItem = data[position];
				// The rank comes from the position, not from the item: position 0 shows "1" and
				// position 9 shows "10".
				holder.textViewPosition.setText(Integer.toString(position + 1));
				// The title colour is reset on every bind, so a recycled row never carries a
				// colour set elsewhere.
				holder.textViewTitle
						.setTextColor(android.graphics.Color.BLACK);
				holder.textViewTitle.setText(playItem.title);
				holder.textViewGC.setText(Long.toString(playItem.gc));
				holder.textViewGF.setText(Long.toString(playItem.gf));
				holder.textViewPP.setText(Long.toString(playItem.pp));
				holder.textViewPE.setText(Long.toString(playItem.pe));
				holder.textViewPG.setText(Long.toString(playItem.pg));
				holder.textViewPJ.setText(Long.toString(playItem.pj));
				holder.textViewPT.setText(Integer.toString(playItem.pt));
				// The matches-played colour is set in both branches so that red never stays on a
				// recycled row.
				if(playItem.pjColor){
					holder.textViewPJ.setTextColor(android.graphics.Color.RED);
				} else {
					holder.textViewPJ.setTextColor(android.graphics.Color.BLACK);
				}

				 // All four enum values set a background, so each bind overwrites the previous
				 // one. A null ptColorType makes the switch throw NullPointerException.
				 switch (playItem.ptColorType) {
			     	case BLUE:
			     		holder.textViewPT.setBackgroundResource(R.drawable.blue_round);
			     		break;
			     	case ORANGE:
			     		holder.textViewPT.setBackgroundResource(R.drawable.orange_round);
			     		break;
			     	case GRAY:
			     		holder.textViewPT.setBackgroundResource(R.drawable.grey_round);
			     		break;
			     	case RED:
			     		holder.textViewPT.setBackgroundResource(R.drawable.red_round);
			     		break;
			     }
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

		static class ClassificationItemHolder {
			RobotoTextView textViewPosition;
			RobotoTextView textViewTitle;
			RobotoTextView textViewGC;
			RobotoTextView textViewGF;
			RobotoTextView textViewPP;
			RobotoTextView textViewPE;
			RobotoTextView textViewPG;
			RobotoTextView textViewPJ;
			RobotoTextView textViewPT;
		}
	}

	/**
	 * One table row. The standing counters are longs, while the points value pt is an int.
	 */
	public static class ClassificationItem {
		public String title;
		public long id;
		public int pt;
		public long pj;
		public long pg;
		public long pe;
		public long pp;
		public long gf;
		public long gc;
		public boolean pjColor;
		public ClassificationColorType ptColorType;
		
		public ClassificationItem () {
			
		}
		
		public ClassificationItem (String title, long id, int pt,
				long pj, long pg, long pe, long pp, long gf, long gc, boolean pjColor, ClassificationColorType ptColorType){
			this();
			this.title = title;
			this.id = id;
			this.pt = pt;
			this.pj = pj;
			this.pg = pg;
			this.pe = pe;
			this.pp = pp;
			this.gf = gf;
			this.gc = gc;
			this.pjColor = pjColor;
			this.ptColorType = ptColorType;
		}
		
		/**
		 * Shorter constructor that leaves the matches-played cell black by passing pjColor as
		 * false.
		 */
		public ClassificationItem (String title, long id, int pt,
				long pj, long pg, long pe, long pp, long gf, long gc, ClassificationColorType ptColorType){
			this(title, id, pt, pj, pg, pe, pp, gf, gc, false, ptColorType);
		}
		
	}
}
