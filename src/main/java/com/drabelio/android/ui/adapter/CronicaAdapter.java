/*
 * Turns a list of match event records into rows for a read-only list, one row per event. Each row
 * gets an icon chosen by the event's type code and tinted by which side owns the event. It also
 * gets a description text, cut down or extended by simple string rules, and the event's minute
 * text. The adapter keeps the list it is given and reads it on every count and bind, so the
 * caller's list and the adapter share the same entries.
 */
package com.drabelio.android.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.drabelio.android.R;
import com.drabelio.android.ui.view.RobotoTextView;
import com.drabelio.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CronicaAdapter {
	
	Bitmap bitmap;
	
	/**
	 * Mutable record for one chronicle event. owner picks the icon tint (0, 1 or anything else),
	 * type_event picks the icon and the description rule, and score is shown only for type 2.
	 */
	public static class CronicaEventItem{
		
		public int owner;
		public String eventString;
		public String minutes;
		public int type_event;
		public String score;
		
		public CronicaEventItem(){}
		
		/**
		 * The argument order differs from the field order: type_event comes fourth and score
		 * fifth, so callers must pass them in that order.
		 */
		public CronicaEventItem(int owner,String event, String minutos, int type_event, String score){
			this.owner = owner;
			this.eventString = event;
			this.minutes = minutos;
			this.score = score;
			this.type_event = type_event;
		}
	}

/******************************************************************
 * 
 * This class is a customized adapter for the match chronicle list.
 *
 * 
 *******************************************************************/
public static class ConfigMatchItemsAdapter extends BaseAdapter {
	
	private Context context;
	private final int layoutItemId;
	private List<CronicaEventItem> data = null;
	
	
	/**
	 * The list reference is stored as given, so later changes to it show up on the next
	 * notifyDataSetChanged. A null list is replaced by an empty one, so getCount returns 0 instead
	 * of throwing.
	 */
	public ConfigMatchItemsAdapter(Context ctx, List<CronicaEventItem> data){
		this.context = ctx;
		this.data = data;
		this.layoutItemId = R.layout.cronica_item;
		if(data == null){
			this.data = new ArrayList<CronicaEventItem>();
		}
	}
	
	
	/**
	 * Together with isEnabled returning false for every position, this makes every row report
	 * itself as disabled, so rows cannot be selected or clicked.
	 */
	@Override
	public boolean areAllItemsEnabled(){
		return false;
	}

	
	@Override
	public boolean isEnabled(int position){
		return false;
	}

	
	/**
	 * Groups the looked-up child views for one bind; getView never stores it as the row's tag, so
	 * it lives only for that call.
	 */
	static class MenuItemHolder{
		RobotoTextView description_event;
		RobotoTextView score;
		RobotoTextView minute;
		ImageView icon_event; 
	} 

	
	public int getCount(){
		return this.data.size();
	}


	
	/**
	 * Delegates straight to the list, so a position outside 0..getCount()-1 throws
	 * IndexOutOfBoundsException.
	 */
	public Object getItem(int ex){
		return this.data.get(ex);
	}


	/**
	 * The position doubles as the id, so ids are not stable if the list is reordered.
	 */
	@Override
	public long getItemId(int position){
		return position;
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		// A new row is inflated on every call; convertView is not reused
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View row = inflater.inflate(layoutItemId, parent, false);
		MenuItemHolder holder = new MenuItemHolder();
		holder.description_event = (RobotoTextView) row.findViewById(R.id.description_event);	
		holder.icon_event = (ImageView) row.findViewById(R.id.icon_event);
		
		holder.minute = (RobotoTextView) row.findViewById(R.id.minute);
		
		// The item is read by position at bind time, so the row always reflects the list's current
		// contents at that index.
		CronicaEventItem item = data.get(position);
		Bitmap icon = null;
		
		/* SE ASIGNAN LOS ICONOS PARA LOS DISTINTOS TIPOS_EVENTO DE LA CRONICA */
		switch(item.type_event){
		// Icon mapping: types 1, 4-9, 12 and 20 get the whistle, 2 the goal, 3 and 10 the red
		// card, 11 the missed penalty, 16 the yellow card and 18 the change icon. Any other type
		// sets no bitmap and no filter, so the image view keeps what the cronica_item layout gives
		// it.
		case 1:
			icon = Utils.getEventIcon(context,"icon_whistle.png");
			holder.icon_event.setImageBitmap(icon);
			// Tint rule repeated in every case: owner 0 uses primary, owner 1 uses orange_android,
			// and any other value uses dark_grey. The colour is applied as a colour filter over
			// the icon bitmap.
			if(item.owner == 0) holder.icon_event.setColorFilter(context.getResources().getColor(R.color.primary));
			else if(item.owner == 1) holder.icon_event.setColorFilter(context.getResources().getColor(R.color.orange_android));
			else holder.icon_event.setColorFilter(context.getResources().getColor(R.color.dark_grey));
			// Clearing the local only drops this method's reference; the image view still holds
			// the bitmap it was given.
			icon = null;
			break;
			
		case 2:
			icon = Utils.getEventIcon(context,"icon_goal.png");
			holder.icon_event.setImageBitmap(icon);
			if(item.owner == 0) holder.icon_event.setColorFilter(context.getResources().getColor(R.color.primary));
			else if(item.owner == 1) holder.icon_event.setColorFilter(context.getResources().getColor(R.color.orange_android));
			else holder.icon_event.setColorFilter(context.getResources().getColor(R.color.dark_grey));
			icon = null;
			break;
			
		case 3:
			icon = Utils.getEventIcon(context,"icon_red_card.png");
			holder.icon_event.setImageBitmap(icon);
			if(item.owner == 0) holder.icon_event.setColorFilter(context.getResources().getColor(R.color.primary));
			else if(item.owner == 1) holder.icon_event.setColorFilter(context.getResources().getColor(R.color.orange_android));
			else holder.icon_event.setColorFilter(context.getResources().getColor(R.color.dark_grey));
			icon = null;
			break;
			
		case 4:
			icon = Utils.getEventIcon(context,"icon_whistle.png");
			holder.icon_event.setImageBitmap(icon);
			if(item.owner == 0) holder.icon_event.setColorFilter(context.getResources().getColor(R.color.primary));
			else if(item.owner == 1) holder.icon_event.setColorFilter(context.getResources().getColor(R.color.orange_android));
			else holder.icon_event.setColorFilter(context.getResources().getColor(R.color.dark_grey));
			icon = null;
			break;
			
		case 5:
			icon = Utils.getEventIcon(context,"icon_whistle.png");
			holder.icon_event.setImageBitmap(icon);
			if(item.owner == 0) holder.icon_event.setColorFilter(context.getResources().getColor(R.color.primary));
			else if(item.owner == 1) holder.icon_event.setColorFilter(context.getResources().getColor(R.color.orange_android));
			else holder.icon_event.setColorFilter(context.getResources().getColor(R.color.dark_grey));
			icon = null;
			break;
			
		case 6:
			icon = Utils.getEventIcon(context,"icon_whistle.png");
			holder.icon_event.setImageBitmap(icon);
			if(item.owner == 0) holder.icon_event.setColorFilter(context.getResources().getColor(R.color.primary));
			else if(item.owner == 1) holder.icon_event.setColorFilter(context.getResources().getColor(R.color.orange_android));
			else holder.icon_event.setColorFilter(context.getResources().getColor(R.color.dark_grey));
			icon = null;
			break;
			
		case 7:
			icon = Utils.getEventIcon(context,"icon_whistle.png");
			holder.icon_event.setImageBitmap(icon);
			if(item.owner == 0) holder.icon_event.setColorFilter(context.getResources().getColor(R.color.primary));
			else if(item.owner == 1) holder.icon_event.setColorFilter(context.getResources().getColor(R.color.orange_android));
			else holder.icon_event.setColorFilter(context.getResources().getColor(R.color.dark_grey));
			icon = null;
			break;
			
		case 8:
			icon = Utils.getEventIcon(context,"icon_whistle.png");
			holder.icon_event.setImageBitmap(icon);
			if(item.owner == 0) holder.icon_event.setColorFilter(context.getResources().getColor(R.color.primary));
			else if(item.owner == 1) holder.icon_event.setColorFilter(context.getResources().getColor(R.color.orange_android));
			else holder.icon_event.setColorFilter(context.getResources().getColor(R.color.dark_grey));
			icon = null;
			break;
			
		case 9:
			icon = Utils.getEventIcon(context,"icon_whistle.png");
			holder.icon_event.setImageBitmap(icon);
			if(item.owner == 0) holder.icon_event.setColorFilter(context.getResources().getColor(R.color.primary));
			else if(item.owner == 1) holder.icon_event.setColorFilter(context.getResources().getColor(R.color.orange_android));
			else holder.icon_event.setColorFilter(context.getResources().getColor(R.color.dark_grey));
			icon = null;
			break;
			
		case 10:
			icon = Utils.getEventIcon(context,"icon_red_card.png");
			holder.icon_event.setImageBitmap(icon);
			if(item.owner == 0) holder.icon_event.setColorFilter(context.getResources().getColor(R.color.primary));
			else if(item.owner == 1) holder.icon_event.setColorFilter(context.getResources().getColor(R.color.orange_android));
			else holder.icon_event.setColorFilter(context.getResources().getColor(R.color.dark_grey));
			icon = null;
			break;
			
		case 11:
			icon = Utils.getEventIcon(context,"icon_missed_penalty.png");
			holder.icon_event.setImageBitmap(icon);
			if(item.owner == 0) holder.icon_event.setColorFilter(context.getResources().getColor(R.color.primary));
			else if(item.owner == 1) holder.icon_event.setColorFilter(context.getResources().getColor(R.color.orange_android));
			else holder.icon_event.setColorFilter(context.getResources().getColor(R.color.dark_grey));
			icon = null;
			break;
			
		case 12:
			icon = Utils.getEventIcon(context,"icon_whistle.png");
			holder.icon_event.setImageBitmap(icon);
			if(item.owner == 0) holder.icon_event.setColorFilter(context.getResources().getColor(R.color.primary));
			else if(item.owner == 1) holder.icon_event.setColorFilter(context.getResources().getColor(R.color.orange_android));
			else holder.icon_event.setColorFilter(context.getResources().getColor(R.color.dark_grey));
			icon = null;
			break;
			
		case 16:
			icon = Utils.getEventIcon(context,"icon_yellow_card.png");
			holder.icon_event.setImageBitmap(icon);
			if(item.owner == 0) holder.icon_event.setColorFilter(context.getResources().getColor(R.color.primary));
			else if(item.owner == 1) holder.icon_event.setColorFilter(context.getResources().getColor(R.color.orange_android));
			else holder.icon_event.setColorFilter(context.getResources().getColor(R.color.dark_grey));
			icon = null;
			break;
			
		case 18:
			icon = Utils.getEventIcon(context,"icon_change.png");
			holder.icon_event.setImageBitmap(icon);
			if(item.owner == 0) holder.icon_event.setColorFilter(context.getResources().getColor(R.color.primary));
			else if(item.owner == 1) holder.icon_event.setColorFilter(context.getResources().getColor(R.color.orange_android));
			else holder.icon_event.setColorFilter(context.getResources().getColor(R.color.dark_grey));
			icon = null;
			break;
			
		case 20:
			icon = Utils.getEventIcon(context,"icon_whistle.png");
			holder.icon_event.setImageBitmap(icon);
			if(item.owner == 0) holder.icon_event.setColorFilter(context.getResources().getColor(R.color.primary));
			else if(item.owner == 1) holder.icon_event.setColorFilter(context.getResources().getColor(R.color.orange_android));
			else holder.icon_event.setColorFilter(context.getResources().getColor(R.color.dark_grey));
			icon = null;
			break;

		}
		
		// Goal rows append the score in brackets. For example, eventString "Gol" with score "1-0"
		// shows "Gol (1-0)".
		if(item.type_event == 2){
			holder.description_event.setText(item.eventString + " ("+item.score+")");
		}else{
			// Substitution text: "entra por" is shortened to "por" and everything from the first
			// "(" is dropped. For example, "A entra por B (x)" becomes "A por B " with the
			// trailing space kept. If there is no "(", the whole shortened string is shown. A null
			// eventString throws NullPointerException at this contains call.
			if(item.eventString.contains("entra por")){
				String cadena = item.eventString.replace("entra por", "por");
				int letrita = cadena.indexOf("(");
				holder.description_event.setText(letrita >= 0 ? cadena.substring(0, letrita) : cadena);
			}else if(item.eventString.contains("(")){
				String cadena = item.eventString.replace("entra por", "por");
				int letrita = cadena.indexOf("(");
				holder.description_event.setText(cadena.substring(0, letrita));
			}else
				holder.description_event.setText(item.eventString);

		}
		// The minute text is shown exactly as stored, with no formatting.
		holder.minute.setText(item.minutes);
		return row;
	}
}

}
