/*
 * Lists leagues as checkbox rows for enabling per-league modes. A row is checked when its league
 * id was in the selected ids passed to the constructor, and one position is forced checked and
 * read-only. Toggling a row starts a progress indicator on that checkbox and reports the new state
 * and the league id to a listener held in a static field, so every instance shares the last
 * listener set. The checked map is built once in the constructor and is never updated when a user
 * toggles a row.
 */
package com.drabelio.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.ralririo.goles.rackservices.to.MultilangMessageTO;
import com.ralririo.goles.rackservices.to.teams.LeagueTO;
import com.drabelio.android.R;
import com.drabelio.android.ui.view.CustomCheckboxItem;

import java.util.HashMap;
import java.util.List;

public class EnableLeagueModesAdapter extends ArrayAdapter<LeagueTO> {
	private List<LeagueTO> leagues;
	/**
	 * Maps league id to checked state; filled by initHashMap and only read afterwards.
	 */
	private HashMap<Long, Boolean> selectedItems;
	private List<Long> selectedLeagues;
	private boolean[] checkedLeagues;
	/**
	 * Starts at 0, so the first row shows as checked and read-only until
	 * setItemAsEnabledAndReadOnly picks another position.
	 */
	private int readOnlyItemPosition;
	private static OnLeagueModeCheckedListener onLeagueModeCheckedListener;
	Context context;

    public EnableLeagueModesAdapter(Context context,  List<LeagueTO>  leagues, List<Long> selectedLeagues) {
        // Passes no layout and no items to ArrayAdapter; getItem and getCount are overridden to
        // read from leagues instead.
        super(context, 0);
        
        this.leagues = leagues;
        this.selectedLeagues = selectedLeagues;
        this.context=context;
        
        initHashMap();
    }
    
    /**
     * Order matters: every league is first put as false, then each selected id overwrites its
     * entry with true. Selected ids not among the leagues still get entries, and duplicates
     * collapse into one key.
     */
    private void initHashMap(){
    	selectedItems = new HashMap<Long, Boolean>();
    	for (int i = 0; i<leagues.size(); i++){
    		selectedItems.put(leagues.get(i).getIdLeague(), false);
    	}
    	
    	for(int j = 0; j<selectedLeagues.size(); j++){
    		selectedItems.put(selectedLeagues.get(j), true);
    	}
    }
    
    @Override
    public LeagueTO getItem(int position){
    	return leagues.get(position);
    }
    
    @Override
    public int getCount() {
        return (leagues != null) ? leagues.size() : 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
    	View row = convertView;
		if (row == null){
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.list_item_leagues_settings,new LinearLayout(context), false);
			ViewHolder holder = new ViewHolder();
			holder.checkItem = (CustomCheckboxItem) row.findViewById(R.id.enableLeagueModeCheckBox);
			row.setTag(holder);
		}
		
		final ViewHolder holder = (ViewHolder) row.getTag();
		
		final LeagueTO item = getItem(position);
		if(item != null){
			// Needs at least one message on the league; the title is set only when the first
			// message's description is non-empty.
			if(!TextUtils.isEmpty(((MultilangMessageTO) item.getMessageList().get(0)).getDescription())){
				holder.checkItem.setTitle(((MultilangMessageTO) item.getMessageList().get(0)).getDescription());
			}
	    	if(position == readOnlyItemPosition){
	    		holder.checkItem.setReadOnlyActivatedText(getContext().getResources().getString(R.string.activada));
	    		holder.checkItem.setChecked(true);
	    		holder.checkItem.setReadOnly(true);
	    	}else if((boolean)selectedItems.get(getItem(position).getIdLeague())){
	    		holder.checkItem.setReadOnlyActivatedText("");
	    		holder.checkItem.setChecked(true);
	    		holder.checkItem.setReadOnly(false);
	    	}else{
	    		holder.checkItem.setReadOnlyActivatedText("");
	    		holder.checkItem.setChecked(false);
	    		holder.checkItem.setReadOnly(false);
	    	}
	    	   	
	    	// A new listener is bound each time so that a recycled row reports the league it
	    	// currently shows, not the one it was created for.
	    	holder.checkItem.setOnCheckChangedListener(new OnCheckedLeaguedListener(item.getIdLeague()));
		}
        
        return row;
    }
    
    /**
     * Triggers a rebind so the chosen row is redrawn as checked and read-only and the previous one
     * returns to its stored state.
     */
    public void setItemAsEnabledAndReadOnly(int position){
    	readOnlyItemPosition = position;
    	
    	notifyDataSetChanged();
    }
    
    public interface OnLeagueModeCheckedListener{
    	public void onLeagueModeChecked(boolean isChecked, long leagueID);
    }
    
    static class ViewHolder {
    	CustomCheckboxItem checkItem;
    }
    
    private class OnCheckedLeaguedListener implements CustomCheckboxItem.OnCheckChangedListener{
    	private long leagueID;
    	
		public OnCheckedLeaguedListener(long leagueID){
			super();
			this.leagueID=leagueID;
		}
	
    	@Override
    	public void onCheckChanged(View v, CustomCheckboxItem.BooleanResult result) {
    		((CustomCheckboxItem) v).startCheckProgress();
    		
    		// The listener must be set before any row is toggled, because it is called here
    		// without a null check.
    		onLeagueModeCheckedListener.onLeagueModeChecked(result.getResult(), leagueID);
    	}
    }

	/**
	 * A null argument is ignored and the previously set listener stays in place.
	 */
	public void setOnCheckedChangedListener (OnLeagueModeCheckedListener listener){
		if(listener!=null)
		onLeagueModeCheckedListener=listener;
	}
}
