/*
 * Defines favourite entries and an adapter that shows an array of them with two row kinds. Entries
 * that are plain FavoriteItem instances become disabled, upper-cased section headers.
 * FavoriteTeamItem entries become rows with a title, a subscription count and an optional divider.
 * Separator positions are computed once in the adapter's constructor, so the array must not change
 * kind at any index afterwards.
 */
package com.drabelio.android.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.drabelio.android.R;
import com.drabelio.android.ui.view.RobotoTextView;

import java.util.TreeSet;

public class FavoriteTeamsAdapter {
	
/**
 * Base entry; when an exact FavoriteItem (not a subclass) is placed in the adapter's array, it
 * becomes a section header.
 */
public static class FavoriteItem{
		
		public long id;
		public String title;
		/**
		 * Boxed so that it can be unset; constructors other than the league one leave it null.
		 */
		public Integer numberOfSubscriptions;
		public boolean isNationalTeam;
		
		public FavoriteItem(){}
			
		public FavoriteItem(String title,long id){
			this.title = title;
			this.id = id;
		}
		
		public FavoriteItem(String title,long id, boolean isNationalTeam){
			this(title,id);
			this.isNationalTeam = isNationalTeam;
		}
	}



public static class FavoriteTeamItem extends FavoriteItem{
	
	public boolean start;
	public boolean goals;
	public boolean redCard;
	public boolean intense;
	public boolean intense1H;
	/**
	 * Hides the field of the same name in FavoriteItem. The constructors here set this one, while
	 * FavoriteItem's three-argument constructor sets the base one, so which value a read sees
	 * depends on the reference's declared type.
	 */
	public boolean isNationalTeam;
	public boolean showLine;
	
	// AMPLIACIONES INTENSE
	public boolean intenselineup;
	public boolean intenseCambios;
	public boolean intensePenalty;
	public boolean intenseHalfTime;
	public boolean intenseMatchOffer;
	public boolean intenseYellow;
	
	public FavoriteTeamItem(){}
	
	/**
	 * Delegates to the flag constructor and then sets isNationalTeam. Note that isNationalTeam is
	 * the seventh argument here, before intense1H.
	 */
	public FavoriteTeamItem(String title, long id, boolean goals, boolean start, boolean redCard, boolean intense, boolean isNationalTeam, 
			boolean intense1H, boolean intenselineup, boolean intenseCambios, boolean intensePenalty,
			boolean intenseHalfTime, boolean intenseMatchOffer, boolean intenseYellow, boolean showLine){
		this(title, id, goals, start, redCard, intense, intense1H, intenselineup, intenseCambios, intensePenalty, intenseHalfTime, intenseMatchOffer, intenseYellow, showLine);
		this.isNationalTeam = isNationalTeam;
	}
	
	/**
	 * Leaves every notification flag false. The Long id is unboxed into the long field, so a null
	 * leagueId throws NullPointerException.
	 */
	public FavoriteTeamItem(String title, int numberOfSubscriptions, boolean isNationalTeam, Long leagueId, boolean showLine){
		this.title = title;
		this.numberOfSubscriptions = numberOfSubscriptions;
		this.isNationalTeam = isNationalTeam;
		this.id = leagueId;
		this.showLine = showLine;
	}
	

	/**
	 * Sets only title and id in the base class, so numberOfSubscriptions stays null here.
	 */
	public FavoriteTeamItem(String title, long id, boolean goals, boolean start, boolean redCard, boolean intense, boolean intense1H, 
			boolean intenselineup, boolean intenseCambios, boolean intensePenalty,
			boolean intenseHalfTime, boolean intenseMatchOffer, boolean intenseYellow, boolean showLine){
		super(title,id);
		this.goals = goals;
		this.start = start;
		this.redCard = redCard;
		this.intense = intense;
		this.intense1H = intense1H;
		
		this.intenselineup = intenselineup;
		this.intenseCambios = intenseCambios;
		this.intensePenalty = intensePenalty;
		this.intenseHalfTime = intenseHalfTime;
		this.intenseMatchOffer = intenseMatchOffer;
		this.intenseYellow = intenseYellow;
		
		this.showLine = showLine;
	}
}
	
	public static class FavoriteTeamsItemAdapter extends BaseAdapter {
		
		private Context context;
		private final int layoutResourceId;
		private final int separatorLayoutResourceId;
		private FavoriteItem[] data = null;
		/**
		 * View type codes must lie in 0..getViewTypeCount()-1; with 0 and 1 the count is 2.
		 */
		private final static int TYPE_ITEM = 0;
		private final static int TYPE_SEPARATOR = 1;
		private final static int TYPE_MAX_COUNT = TYPE_SEPARATOR + 1;
		private final TreeSet<Integer> mSeparatorsSet = new TreeSet<Integer>();//A TreeSet is a Collection that contains no duplicate elements 
		
		/**
		 * Scans the array once; any entry that is not a FavoriteTeamItem is recorded as a
		 * separator position. A null array throws here.
		 */
		public FavoriteTeamsItemAdapter(Context ctx, FavoriteItem[] data){
			this.layoutResourceId = R.layout.equipo_favorito_item;
			this.separatorLayoutResourceId = R.layout.view_category_title;
			this.context = ctx;
			this.data = data;
			for(int i=0; i<data.length; i++){
				if(!(data[i] instanceof FavoriteTeamItem)){ 
					mSeparatorsSet.add(i);
				}
			}
		}

		/**
		 * Separator rows report disabled, so they cannot be clicked or selected.
		 */
		@Override
		public boolean isEnabled(int position){
			boolean value = !mSeparatorsSet.contains(position);
			return value;
		}

		/**
		 * Uses the entry's own id, so two entries with the same id share an item id.
		 */
		@Override
		public long getItemId(int position){
			return data[position].id;
		}


		@Override
		public int getItemViewType(int position){
			return mSeparatorsSet.contains(position) ? TYPE_SEPARATOR : TYPE_ITEM;
		}

		static class MenuItemHolder{
			RobotoTextView txtTitle;
			RobotoTextView txtNumNotif;
			ImageView divider;
		}
		
		public int getCount(){
			return data.length;
		}

		public Object getItem(int ex){
			return data[ex];
		}

		@SuppressLint("DefaultLocale")
		public View getView(int position, View convertView, ViewGroup parent){
			
			View row = convertView;
			int type = getItemViewType(position);
			MenuItemHolder holder = null;
			
			
			// Because getViewTypeCount returns 2, ListView hands back only a convertView of the
			// same type, so the holder found in its tag matches the layout being bound.
			if(row == null){
				
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				
				switch(type){
				
				case TYPE_ITEM:
					row = inflater.inflate(layoutResourceId, parent, false);
					holder = new MenuItemHolder();
					holder.txtTitle = (RobotoTextView)row.findViewById(R.id.txtTitle);
					holder.txtNumNotif = (RobotoTextView)row.findViewById(R.id.numNotif);
					holder.divider = (ImageView)row.findViewById(R.id.fav_team_divider);
					break;
				
				case TYPE_SEPARATOR:
					row = inflater.inflate(separatorLayoutResourceId, parent, false);
					holder = new MenuItemHolder();
					holder.txtTitle = (RobotoTextView)row.findViewById(R.id.jornadaTitleTV);
					break;
				}
				
				if(row!= null){
					row.setTag(holder);
				}
				
			}else{
				holder = (MenuItemHolder)row.getTag();
			}
			
			FavoriteItem item = (FavoriteItem) data[position];
			
			switch(type){
			
			case TYPE_ITEM:
				holder.txtTitle.setText(item.title);
				// This cast cannot fail: TYPE_ITEM positions are exactly those whose entry the
				// constructor found to be a FavoriteTeamItem.
				FavoriteTeamItem favoriteTeamItem = (FavoriteTeamItem )item;
		    	// String.valueOf receives an Integer here, so a null count is shown as the text
		    	// "null".
		    	holder.txtNumNotif.setText(String.valueOf(item.numberOfSubscriptions));
		    	// INVISIBLE hides the divider but keeps its space, so rows keep the same height
		    	// either way.
		    	holder.divider.setVisibility(favoriteTeamItem.showLine == true?View.VISIBLE:View.INVISIBLE); 
				break;
				
			case TYPE_SEPARATOR:
				// Upper-casing uses the default locale, which is why the lint warning is
				// suppressed; a null title throws here.
				holder.txtTitle.setText(item.title.toUpperCase());
				break;
				
			default:
				break;
			}

			return row;
		}

		@Override
		public int getViewTypeCount() {
			return TYPE_MAX_COUNT;
		}
	}
}
