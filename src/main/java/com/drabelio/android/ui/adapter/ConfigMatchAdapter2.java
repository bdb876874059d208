/*
 * Adapts a mixed list of match-detail items into list rows, each drawn with its own layout. Five
 * plain item classes carry only data: info rows, separators, goal events, footers and
 * descriptions. ConfigMatchItemsAdapter holds them in one list of Object and chooses a row type by
 * the item's class in getItemViewType. getView then inflates that type's layout and fills it.
 * isEnabled compares an info row's title with localized strings to decide which rows respond to
 * taps.
 */
package com.drabelio.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.drabelio.android.R;
import com.drabelio.android.ui.activity.PredictionsHelpActivity;
import com.drabelio.android.utils.Utils;

import java.util.ArrayList;

/**
 * Serves only as a container for the static nested item classes and the adapter; it holds no state
 * of its own.
 */
public class ConfigMatchAdapter2
{

	/**
	 * El item de informacion de un partido
	 * 
	 */
	public static class ConfigMatchInfoItem 
	{
		public String title;
		/**
		 * Every constructor that takes a subtitle argument stores it here, and getView shows this
		 * value in the subtitle view, not in a separate right-hand view.
		 */
		public String rightTitle;
		public String subtitle;
		public boolean showLine;
		public boolean showMore = false;
		/**
		 * When non-null, getView writes it into the score view and makes that view visible.
		 */
		public String metadata;
		/**
		 * Used by isEnabled for the make-prediction, new-duel and odds rows, and by getView to
		 * grey out the prediction rows' text and icon. It stays false unless a constructor that
		 * takes it is used.
		 */
		public boolean rowIsEnabled;
		
		public static final int UNKNOWN_TYPE = 0;
		/**
		 * Rows of this type make getView show the ad mark; any other type hides it.
		 */
		public static final int PREDICTION_AD_TYPE = 1;
		public int type = UNKNOWN_TYPE;
	  	/**
	  	 * Android drawable resource id; null leaves the layout's default icon unchanged.
	  	 */
	  	public Integer drawableResource = null;
		public int matchState;

		/**
		 * Boxed, so it stays null unless the title/state constructor is used; isEnabled compares
		 * it with 0 for the chronicle row.
		 */
		public Integer state;
		public long id;

		/**
		 * Keeps showLine false and leaves type as UNKNOWN_TYPE, rowIsEnabled false and state null;
		 * the other constructors differ only in which of these fields they set.
		 */
		public ConfigMatchInfoItem(String title, String subtitle, Integer drawableResource, String metadata)
		{
			this.title = title;
			this.rightTitle = subtitle;
			this.showLine = false;
			this.drawableResource = drawableResource;
			this.metadata = metadata;
		}

		public ConfigMatchInfoItem(String title, String subtitle, Integer drawableResource, String metadata, boolean showMore)
		{
			this.title = title;
			this.rightTitle = subtitle;
			this.showLine = false;
			this.drawableResource = drawableResource;
			this.metadata = metadata;
			this.showMore = showMore;
		}

		public ConfigMatchInfoItem(int type, String title, String subtitle, boolean showLine, Integer drawableResource, boolean showMore, boolean rowIsEnabled)
		{
			this.title = title;
			this.rightTitle = subtitle;
			this.showLine = showLine;
			this.drawableResource = drawableResource;
			this.showMore = showMore;
			this.rowIsEnabled = rowIsEnabled;
			this.type = type;
		}

		public ConfigMatchInfoItem(String title, Integer state, String subtitle, boolean showLine, Integer drawableResource)
		{
			this.state = state;
			this.title = title;
			this.rightTitle = subtitle;
			this.showLine = showLine;
			this.drawableResource = drawableResource;
		}

		public ConfigMatchInfoItem(String title, boolean rowIsEnabled, Integer drawableResource)
		{
			this.title = title;
			this.rowIsEnabled = rowIsEnabled;
			this.drawableResource = drawableResource;
		}

		public ConfigMatchInfoItem(String title, String rightTitle, boolean rowIsEnabled, boolean showLine)
		{
			this.title = title;
			this.rightTitle = rightTitle;
			this.rowIsEnabled = rowIsEnabled;
			this.showLine = showLine;
		}

		public ConfigMatchInfoItem(String title, String subtitle, boolean showLine, Integer drawableResource)
		{
			this.title = title;
			this.rightTitle = subtitle;
			this.showLine = showLine;
			this.drawableResource = drawableResource;
		}

		public ConfigMatchInfoItem(String title, String subtitle, Integer drawableResource)
		{
			this.title = title;
			this.rightTitle = subtitle;
			this.showLine = false;
			this.drawableResource = drawableResource;
		}
	}

	/**
	 * Un separador es un item que usualmente es un titulo
	 * 
	 */
	public static class ConfigMatchSeparatorItem 
	{
		public String title;
		/**
		 * Shown in the separator layout's score view; the one-argument constructor leaves it null.
		 */
		public String titleRight;

		public ConfigMatchSeparatorItem(String title, String titleRight)
		{
			this.title = title;
			this.titleRight = titleRight;
		}

		public ConfigMatchSeparatorItem(String title)
		{
			this.title = title;
		}
	}

	/**
	 * One goal event. getView drops the first seven characters of player before showing it, and
	 * prefixes time with "Min ".
	 */
	public static class MatchEventGoalsItem
	{
		public long id;
		public String player;
		public String time;
		public String result;
		public String teamIcon;
		public boolean showLine;
		public String teamName;

		public MatchEventGoalsItem(long id, String player, String time, String result, String teamIcon, boolean showLine, String teamName)
		{
			this.player = player;
			this.id = id;
			this.time = time;
			this.result = result;
			this.teamIcon = teamIcon;
			this.showLine = showLine;
			this.teamName = teamName;
		}
	}

	/**
	 * Drawn with the separator layout. Its title and subtitle go into the same two views that a
	 * ConfigMatchSeparatorItem fills.
	 */
	public static class ConfigMatchFooterItem
	{
		public String mTitle;
		public String mSubtitle;

		public Activity act;

		public ConfigMatchFooterItem(Activity act, String title, String subtitle){
			this.act = act;
			mSubtitle = subtitle;
			mTitle = title;
		}
	}

	/**
	 * A block of text drawn with the description layout; isEnabled reports it as not clickable.
	 */
	public static class DescriptorItem
	{
		public String description;

		public DescriptorItem(String description)
		{
			this.description = description;
		}
	}

	/**
	 * BaseAdapter that is capable to show different type of items
	 * 
	 */
	public static class ConfigMatchItemsAdapter extends BaseAdapter 
	{
		/**
		 * Mixed list of the item classes above. The constructor keeps the caller's list itself, so
		 * the caller's later changes to it show up here after notifyDataSetChanged.
		 */
		private ArrayList<Object> data = null;

		private Context mContext = null;

		private int layoutItemId;
		private int layoutSeparatorLayoutId;
		private int layoutGoalItemId;
		private int layoutDescItemId;

		/**
		 * Row type ids returned by getItemViewType; getViewTypeCount must stay above the largest
		 * of them.
		 */
		public static final int TYPE_SEPARATOR = 0;
		public static final int TYPE_GOAL = 1;
		public static final int TYPE_TWITTER = 2;
		public static final int TYPE_INFO = 3;
		public static final int TYPE_DESC = 4;


		/**
		 * The four layouts are fixed here, one for each row type that getView draws. A null list
		 * is replaced by an empty one, so getCount and getItem never dereference null.
		 */
		public ConfigMatchItemsAdapter(Context context, ArrayList<Object> items) 
		{
			super();

			mContext = context;
			data = items;

			layoutItemId = R.layout.match_detail_info_item;
			layoutSeparatorLayoutId = R.layout.match_detail_title_item;
			layoutGoalItemId = R.layout.goal_item;
			layoutDescItemId = R.layout.match_detail_desc_item;

			if(data == null) { data = new ArrayList<Object>(); }
		}

		/**
		 * Inserts at index following ArrayList rules, so index may equal getCount() to append, and
		 * anything outside 0..getCount() throws. It then refreshes the list.
		 */
		public void addItem(int index, Object aItem)
		{
			data.add(index, aItem);
			notifyDataSetChanged();
		}

		@Override
		public int getItemViewType(int position)
		{
			int ret = 0;

			// Separator items and any unmatched class fall through to 0, which is TYPE_SEPARATOR,
			// so getView draws them with the separator layout.
			if(data.get(position) instanceof MatchEventGoalsItem)
				ret = TYPE_GOAL;
			else if(data.get(position) instanceof ConfigMatchInfoItem)
				ret = TYPE_INFO;
			else if(data.get(position) instanceof DescriptorItem)
				ret = TYPE_DESC;

			return ret;
		}

		/**
		 * Android needs this to be larger than any value getItemViewType returns. Those values run
		 * from 0 to 4, so 5 is the minimum.
		 */
		public int getViewTypeCount() 
		{
			int types = 5;
			return types;
		}

		public int getCount() 
		{
			return data.size();
		}

		public Object getItem(int position) 
		{
			return data.get(position);
		}

		/**
		 * The id is just the position, so an item's id changes when addItem inserts a row before
		 * it.
		 */
		public long getItemId(int position) 
		{
			return position;
		}

		/**
		 * Returning false makes the list ask isEnabled for each row, which lets separators and
		 * some info rows ignore taps.
		 */
		@Override
		public boolean areAllItemsEnabled() 
		{
			return false;
		}


		/**
		 * Goal rows and any unmatched class stay enabled by default. Separators, footers and
		 * descriptions are disabled. Info rows are judged by comparing their title with localized
		 * strings, in the order of the branches below.
		 */
		@Override
		public boolean isEnabled(int position) 
		{
			boolean ret = true;
			Object obj = getItem(position);

			if(obj instanceof MatchEventGoalsItem)
			{
				ret = true;
			} else if(obj instanceof ConfigMatchInfoItem) {
				ConfigMatchInfoItem item = (ConfigMatchInfoItem)obj;
				String participantes = mContext.getResources().getString(R.string.lineUp2);

				// The line-up row is disabled only while its right title equals the "waiting"
				// string; for example, a right title of null or any other text leaves it enabled.
				if (item.title.equals(participantes))
				{
					if (item.rightTitle != null && item.rightTitle.equals(mContext.getResources().getString(R.string.enespera)))
					{
						ret = false;
					} else {
						ret = true;
					}
				}
				else if(item.title.equals(mContext.getResources().getString(R.string.current_prediction)))
				{
					// The current-prediction row is always disabled.
					ret = false;
				}
				else if(item.title.equals(mContext.getResources().getString(R.string.make_prediction)) || item.title.equals(mContext.getResources().getString(R.string.new_duel)) ) //Habilitado segun el estado de la fila
				{
					// These two rows take their enabled state from the item itself.
					ret = item.rowIsEnabled;
				}
				else if(
						item.title.equals(mContext.getResources().getString(R.string.tv)) ||
								(item.title.equals(mContext.getResources().getString(R.string.cronica)) && item.state == 0)||
								(item.title.contains("Marcador") && item.rightTitle.equals("0-0")) ||
								(item.title.contains(Utils.getStringForKey(mContext, "cuotas_row_title"))) && !item.rowIsEnabled
				){
					// The && binds only to the odds check. So TV rows are always disabled,
					// chronicle rows are disabled when state is 0, "Marcador" rows are disabled at
					// "0-0", and the odds row is disabled only when rowIsEnabled is false.
					ret = false;
				} else {
					ret = true;
				}
			} else if (obj instanceof ConfigMatchSeparatorItem || obj instanceof ConfigMatchFooterItem || obj instanceof DescriptorItem) {
				// Rows that only label or describe a section never react to taps.
				ret = false;
			}

			return ret;
		}

		/**
		 * The holders group the views looked up in each layout; getView creates a new one for
		 * every row.
		 */
		static class SeparatorHolder 
		{
			TextView rightTitle;
			TextView title;
		}

		static class DescHolder
		{
			TextView text;
		}

		static class MenuItemHolder 
		{
			TextView adMark;
			ImageView icon;
			TextView title;
			TextView subtitle;
			TextView metadata;
			ImageView more;
		}

		static class MenuItemGoalsHolder 
		{
			ImageView iconTeam;
			TextView txtGoleador;
			TextView txtMinute;
			TextView txtResult;
		}

		/**
		 * 0 - Separator
		 * 1 - Goal
		 * 3 - Info
		 * 4 - Description
		 */
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// v starts as convertView, but each handled type replaces it with a freshly inflated
			// layout, so a row never carries over state from a recycled view.
			View v = convertView;
			int type = getItemViewType(position);
			Object object = data.get(position);

			LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			MenuItemHolder menuHolder = null;
			DescHolder descHolder = null;
			SeparatorHolder separatorHolder = null;
			MenuItemGoalsHolder playersHolder = null;

		switch (type)
			{
				case TYPE_SEPARATOR:
						v = vi.inflate(layoutSeparatorLayoutId, parent, false);
							separatorHolder = new SeparatorHolder();
							separatorHolder.title = (TextView)v.findViewById(R.id.title);
							separatorHolder.rightTitle = (TextView)v.findViewById(R.id.score);
							// Footers share the separator row type, so this branch tells them
							// apart by class before casting.
							if (object instanceof ConfigMatchFooterItem) {
								ConfigMatchFooterItem footerItem = (ConfigMatchFooterItem) object;
								separatorHolder.title.setText(footerItem.mTitle);
								separatorHolder.rightTitle.setText(footerItem.mSubtitle);
							} else {
								ConfigMatchSeparatorItem separatorItem = (ConfigMatchSeparatorItem) object;
								separatorHolder.title.setText(separatorItem.title);
								separatorHolder.rightTitle.setText(separatorItem.titleRight);
							}
					break;

				case TYPE_INFO:
						ConfigMatchInfoItem configItem;
						v = vi.inflate(layoutItemId, parent, false);
							menuHolder = new MenuItemHolder();
							menuHolder.title = (TextView)v.findViewById(com.drabelio.android.R.id.title);
							menuHolder.subtitle = (TextView)v.findViewById(com.drabelio.android.R.id.subtitle);
							menuHolder.icon = (ImageView)v.findViewById(com.drabelio.android.R.id.icon);
							menuHolder.metadata = v.findViewById(R.id.score);
							menuHolder.more = v.findViewById(R.id.menu);
							menuHolder.adMark = v.findViewById(R.id.adMark);

							// The type check in getItemViewType guarantees this cast succeeds for
							// TYPE_INFO.
							configItem = (ConfigMatchInfoItem) object;
							menuHolder.title.setText(configItem.title);
							//Todo lo que sigue a la primera letra va en minusculas
								if(((configItem.rightTitle != null) && !configItem.rightTitle.trim().isEmpty())) {
									// Keeps the first character and lowercases the rest; for
									// example, "EN ESPERA" becomes "En espera". Blank or null
									// right titles skip this, leaving the layout's default
									// subtitle visibility.
									String capitalizedDescription = configItem.rightTitle.substring(0, 1) + configItem.rightTitle.substring(1).toLowerCase();
									menuHolder.subtitle.setText(capitalizedDescription);
									menuHolder.subtitle.setVisibility(View.VISIBLE);
								}

							// getDrawable on a Context requires API 21 or later.
							if(configItem.drawableResource != null) {
								menuHolder.icon.setImageDrawable(mContext.getDrawable(configItem.drawableResource));
							}

							if(configItem.metadata != null) {
								menuHolder.metadata.setText(configItem.metadata);
								menuHolder.metadata.setVisibility(View.VISIBLE);
							}

							// Only rows flagged showMore get the overflow button and its popup;
							// all others hide the button completely.
							if(configItem.showMore) {
								setupMorePopup(menuHolder);
							} else {
								menuHolder.more.setVisibility(View.GONE);
							}

							// The ad mark is set on every path so each freshly inflated row gets
							// an explicit visibility.
							if(configItem.type == ConfigMatchInfoItem.PREDICTION_AD_TYPE) {
								menuHolder.adMark.setVisibility(View.VISIBLE);
							} else {
								menuHolder.adMark.setVisibility(View.GONE);
							}

							String newPred = mContext.getResources().getString(R.string.make_prediction);
							String pPrediction = mContext.getResources().getString(R.string.prediction);
							String newDuel = mContext.getResources().getString(R.string.new_duel);

							// Only the prediction and duel rows grey out their title, subtitle and
							// icon when rowIsEnabled is false; other titles keep the layout's
							// enabled state.
							if(configItem.title.equals(newPred) || (configItem.title.equals(pPrediction) || configItem.title.equals(newDuel))) {
								menuHolder.title.setEnabled(configItem.rowIsEnabled);
								menuHolder.subtitle.setEnabled(configItem.rowIsEnabled);
								menuHolder.icon.setEnabled(configItem.rowIsEnabled);
							}

							// Compared with the literal "TV" rather than the localized string that
							// isEnabled uses. A right title beginning with "TV por" replaces the
							// subtitle set above with "Por confirmar".
							if(configItem.title.equals("TV"))
							{
								if (configItem.rightTitle != null) {
									if (configItem.rightTitle.startsWith("TV por"))
										menuHolder.subtitle.setText("Por confirmar");
								}
							}
							else if (configItem.title.equals(mContext.getResources().getString(R.string.lineUp2)))
							{
									// The line-up subtitle stays visible only while it reads the
									// "waiting" string; any other value, including null, hides it.
									if(configItem.rightTitle == null || !configItem.rightTitle.equals(mContext.getResources().getString(R.string.enespera)))
										menuHolder.subtitle.setVisibility(View.GONE);
							}
							else if (configItem.title.equals(mContext.getResources().getString(R.string.cronica)) && configItem.rightTitle.trim().isEmpty())
							{
								// Reads rightTitle.trim(), so a chronicle row must have a non-null
								// right title.
								menuHolder.subtitle.setVisibility(View.GONE);
							}

					break;

				case TYPE_DESC:
					v = vi.inflate(layoutDescItemId, parent, false);
					descHolder = new DescHolder();
					descHolder.text = (TextView)v.findViewById(com.drabelio.android.R.id.desc);
					DescriptorItem descItem = (DescriptorItem) object;
					descHolder.text.setText(descItem.description);
					break;

				case TYPE_GOAL:
						v = vi.inflate(layoutGoalItemId, parent, false);
						playersHolder = new MenuItemGoalsHolder();
						playersHolder.iconTeam = (ImageView) v.findViewById(com.drabelio.android.R.id.shield);
						playersHolder.txtGoleador = (TextView)v.findViewById(com.drabelio.android.R.id.player);
						playersHolder.txtMinute = (TextView)v.findViewById(com.drabelio.android.R.id.minute);
						playersHolder.txtResult = (TextView)v.findViewById(com.drabelio.android.R.id.score);
						MatchEventGoalsItem galItem = (MatchEventGoalsItem) object;
						// Shows player from index 7 onward; for example, a 12-character value
						// displays its last 5 characters.
						playersHolder.txtGoleador.setText(galItem.player.substring(7));
						playersHolder.txtMinute.setText("Min " + galItem.time);
						playersHolder.txtResult.setText(galItem.result);
						// The badge bitmap is looked up from the teamIcon key using the
						// application context.
						playersHolder.iconTeam.setImageBitmap(Utils.getTeamBadge(mContext.getApplicationContext(), galItem.teamIcon));
					break;
			}

			return v;
		}

		/**
		 * Makes the overflow button visible and builds the popup lazily on each tap, so no menu
		 * exists until the user presses it.
		 */
		private void setupMorePopup(MenuItemHolder holder)
		{
			Context context = holder.more.getContext();
			holder.more.setVisibility(View.VISIBLE);
			holder.more.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Anchored to the button with END gravity, so the menu lines up with the
					// button's trailing edge.
					PopupMenu menu = new PopupMenu(context, holder.more, Gravity.END);
					menu.getMenuInflater().inflate(R.menu.prediction_help_menu, menu.getMenu());
					menu.show();
					// Any menu entry opens the predictions help screen. Returning false reports
					// the click as unhandled to the popup.
					menu.setOnMenuItemClickListener(item -> {
						context.startActivity(new Intent(context, PredictionsHelpActivity.class));
						return false;
					});
				}
			});
		}
	}
}
