/*
 * Backs a list of string choices in which one position is marked as selected. The constructor
 * fixes the list, the inflater and the selected index. getView then inflates or reuses a row,
 * writes the string at that position, and shows the selection image only on the row whose position
 * equals the stored index. The selected index is never changed after construction.
 */
package com.drabelio.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.drabelio.android.R;
import com.drabelio.android.ui.view.RobotoTextView;

import java.util.List;

/**
 * Adapter that lists notification selector values and marks the selected one.
 */
public class NotificationSelectorValueAdapter extends BaseAdapter {

    private List<String> namesToShow;
    private LayoutInflater inflater;
    /**
     * Index into namesToShow of the marked row; a value outside 0..size-1, such as -1, leaves
     * every row unmarked.
     */
    private int currentSelectedPosition;
    private Context mContext;

    public NotificationSelectorValueAdapter(Context context,
                                            List<String> namesToShow, int currentSelectedPosition) {
        super();
        this.namesToShow = namesToShow;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.currentSelectedPosition=currentSelectedPosition;
        mContext=context;
    }

    @Override
    public int getCount() {
        return namesToShow.size();
    }

    @Override
    public String getItem(int position) {
        return namesToShow.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View vi = null;
        if (convertView == null) {
            // The throwaway RelativeLayout only supplies layout params for the row's root; with
            // attachToRoot false the row is not added to it.
            vi = inflater.inflate(R.layout.item_league_mode, new RelativeLayout(mContext), false);
            holder = new ViewHolder();
            holder.leagueModeName = (RobotoTextView) vi.findViewById(R.id.txtTitle);
            holder.modeSelectedIV=(ImageView) vi.findViewById(R.id.modeSelected);
            vi.setTag(holder);
        } else {
            vi = convertView;
            holder=(ViewHolder) convertView.getTag();
        }
        holder.leagueModeName.setText(getItem(position));
        // Visibility is set in both branches because a reused row keeps whatever its last position
        // left: with selection 2, a row first drawn for position 2 and reused for position 0 would
        // otherwise still show the mark.
        if (position==currentSelectedPosition){
            holder.modeSelectedIV.setVisibility(View.VISIBLE);
        }else{
            holder.modeSelectedIV.setVisibility(View.GONE);
        }
        return vi;
    }

    static class ViewHolder {
        RobotoTextView leagueModeName;
        ImageView modeSelectedIV;
    }

}
