/*
 * Lists league mode names for a dialog and marks one row, the position given at construction, with
 * a visible check icon while every other row hides it. Rows are recycled through a holder kept in
 * each view's tag.
 */
package com.drabelio.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.drabelio.android.R;
import com.drabelio.android.ui.view.RobotoTextView;

public class LeagueModesDialogAdapter  extends BaseAdapter {
	
	private int currentSelectedPosition;
	private String[] leagueModesNames;
	private LayoutInflater inflater;
	private Context mContext;
	
	public LeagueModesDialogAdapter(Context context, String[] leagueModesNames, int currentSelectedPosition) {
		this.leagueModesNames = leagueModesNames;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.currentSelectedPosition = currentSelectedPosition;
		this.mContext = context;
	}
	
	@Override
	public int getCount() {
		return leagueModesNames.length;
	}

	@Override
	public String getItem(int position) {
		return leagueModesNames[position];
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	/**
	 * Caches the name text and check icon of one row so a recycled view skips the lookups.
	 */
	static class ViewHolder {
		RobotoTextView leagueModeName;
		ImageView modeSelectedIV;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflation and view lookups happen only for a new row; a recycled row reuses the holder
		// stored in its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_league_mode, parent,
					false);
			holder = new ViewHolder();
			holder.leagueModeName = (RobotoTextView) convertView.findViewById(R.id.txtTitle);
			holder.modeSelectedIV = (ImageView) convertView.findViewById(R.id.modeSelected);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String leagueMode = getItem(position);
		holder.leagueModeName.setText(leagueMode);
		// Both branches set visibility because a recycled row may still show the icon from its
		// earlier position.
		if (position == currentSelectedPosition) {
			holder.modeSelectedIV.setVisibility(View.VISIBLE);
		} else {
			holder.modeSelectedIV.setVisibility(View.GONE);
		}
		
		return convertView;
	}
	
}
