/*
 * Backs a short list of classification type names with one of them marked as selected. The
 * constructor stores the names and the selected index. getView inflates or reuses a row, sets its
 * text, and shows the selection image only where the position equals that index. The selection
 * stays fixed for the adapter's lifetime.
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

/**
 * Adapter that lists the classification types and marks the selected one.
 */
public class TypeClassificationDialogAdapter extends BaseAdapter {
    String[] types = new String[2];
    private LayoutInflater inflater;
    /**
     * Position of the marked type; any value outside the array's bounds marks no row.
     */
    private int currentSelectedPosition;
    private Context mContext;

    public TypeClassificationDialogAdapter(Context context,
                                           String[] pTypes, int pCurrentSelectedPosition) {
        super();
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The caller's array replaces the default two-slot one, so getCount and getItem follow its
        // length; a null array would make getCount throw.
        types = pTypes;
        currentSelectedPosition = pCurrentSelectedPosition;
        mContext = context;
    }

    @Override
    public int getCount() {
        return types.length;
    }

    @Override
    public String getItem(int position) {
        return types[position];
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
            // A new RelativeLayout serves only as the source of layout params; the row is not
            // attached to it.
            vi = inflater.inflate(R.layout.item_league_mode, new RelativeLayout(mContext), false);
            holder = new ViewHolder();
            holder.leagueModeName = (RobotoTextView) vi.findViewById(R.id.txtTitle);
            holder.modeSelectedIV = (ImageView) vi.findViewById(R.id.modeSelected);
            vi.setTag(holder);
        } else {
            vi = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        holder.leagueModeName.setText(getItem(position));
        // Visibility is reset in both branches because a recycled row keeps its earlier state;
        // with selection 0 and two types, only row 0 shows the image.
        if (position == currentSelectedPosition) {
            holder.modeSelectedIV.setVisibility(View.VISIBLE);
        } else {
            holder.modeSelectedIV.setVisibility(View.GONE);
        }
        return vi;
    }


    static class ViewHolder {
        RobotoTextView leagueModeName;
        ImageView modeSelectedIV;
    }

}
