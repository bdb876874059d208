/*
 * Backs a list of team lineup names in which one position, the one already tweeted, cannot be
 * picked. isEnabled and getView both compare the row position to the same stored index, so the
 * disabled row is also the one drawn in grey, and all others are drawn in black. A null index
 * matches no row, leaving every row enabled and black.
 */
package com.drabelio.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.drabelio.android.R;
import com.drabelio.android.ui.view.RobotoTextView;

/**
 * Adapter that lists the team lineups that can be tweeted; the one already
 * tweeted is shown greyed out and disabled.
 */
public class TeamLineupsToTweetAdapter extends BaseAdapter {

    private String[] teamlineupsToTweetNames;
    private LayoutInflater inflater;
    /**
     * Boxed so it can be null and compared with equals; for example, a value of 1 disables and
     * greys only the second row.
     */
    private Integer currentTweetedTeamLineup;
    private Context context;

    public TeamLineupsToTweetAdapter(Context context, String[] teamlineupsToTweetNames, Integer currentTweetedTeamLineup) {
        this.context=context;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.currentTweetedTeamLineup=currentTweetedTeamLineup;
        this.teamlineupsToTweetNames=teamlineupsToTweetNames;
    }

    @Override
    public int getCount() {
        return teamlineupsToTweetNames.length;
    }

    @Override
    public String getItem(int position) {
        return teamlineupsToTweetNames[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning false makes the list treat the already tweeted row as not clickable, so it
        // cannot be chosen again.
        return !(Integer.valueOf(position).equals(currentTweetedTeamLineup));
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View vi = null;
        if (convertView == null) {
            // Inflating against the parent with attachToRoot false gives the row the parent's
            // layout params without adding it to the parent here.
            vi = inflater.inflate(R.layout.item_lineup_team, parent, false);
            holder = new ViewHolder();
            holder.teamToLineUp = (RobotoTextView) vi.findViewById(R.id.txtTeamLineUp);
            vi.setTag(holder);
        } else {
            vi = convertView;
            holder=(ViewHolder) convertView.getTag();
        }
        holder.teamToLineUp.setText(getItem(position));
        // Both colours are set on every call because a reused row keeps the colour from its
        // previous position; a row greyed for position 1 and reused for position 0 would otherwise
        // stay grey.
        if (Integer.valueOf(position).equals(currentTweetedTeamLineup)){
            holder.teamToLineUp.setTextColor(context.getResources().getColor(R.color.greydisable));
        }else{
            holder.teamToLineUp.setTextColor(context.getResources().getColor(android.R.color.black));
        }

        return vi;
    }

    static class ViewHolder {
        RobotoTextView teamToLineUp;
    }


}
