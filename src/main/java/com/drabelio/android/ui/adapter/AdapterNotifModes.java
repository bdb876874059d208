/*
 * Shows a list of strings in a list widget, inflating one item_league_mode row per entry and
 * marking at most one row with a check image. The marked index is fixed when the adapter is built.
 * getView reuses rows through a ViewHolder stored in each row's tag, and each position also serves
 * as its item id.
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

import java.util.List;

public class AdapterNotifModes extends BaseAdapter {
    private LayoutInflater inflater;
    Context mContext;
    List<String> mNotifModes;
    /**
     * Position of the row that gets the check mark; -1 marks none, and an index outside the list
     * also marks nothing.
     */
    int idCurrentSelected;

    public AdapterNotifModes(Context c, List<String> notifModes, int idCurt) {
        mContext = c;
        mNotifModes = notifModes;
        idCurrentSelected = idCurt;
        // The inflater is fetched once here so getView can inflate rows without going back to the
        // Context each time.
        inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return mNotifModes.size();
    }

    public String getItem(int position) {
        return mNotifModes.get(position);
    }

    public long getItemId(int position) {
        return position;
    }


    static class ViewHolder {
        RobotoTextView leagueModeName;
        ImageView modeSelectedIV;
    }

    // builds a row showing the mode name, with a check mark on the selected mode
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View v = convertView;
        if (convertView == null) {
            v = inflater.inflate(R.layout.item_league_mode, parent, false);
            holder = new ViewHolder();
            holder.leagueModeName = (RobotoTextView) v.findViewById(R.id.txtTitle);
            holder.modeSelectedIV = (ImageView) v.findViewById(R.id.modeSelected);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        holder.leagueModeName.setText(getItem(position));
        // With -1 no row can match, so every row hides the mark; with 2, only row 2 shows it.
        // Every other row sets GONE explicitly, so a recycled row never keeps an old mark.
        if (idCurrentSelected == -1) {
            holder.modeSelectedIV.setVisibility(View.GONE);
        } else if (position == idCurrentSelected) {
            holder.modeSelectedIV.setVisibility(View.VISIBLE);
        } else {
            holder.modeSelectedIV.setVisibility(View.GONE);
        }

        return v;
    }
}
