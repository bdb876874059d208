package com.drabelio.android.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabelio.android.R;
import com.drabelio.android.ui.view.RobotoTextView;
import com.drabelio.android.utils.Utils;

import java.util.TreeSet;

public class TeamsAdapter2 {

    public static final int NO_SUBSCRIPTIONS = 0;
    /**
     * Object that will hold an Team Item of the adapter.
     */
    public static class TeamItem {

        public TeamItem(String icon, String title, long id) {
            this.icon = icon;
            this.title = title;
            this.id = id;
        }

        public TeamItem(String icon, String title, long id, boolean isNationalTeam) {
            this(icon, title, id);
            this.isNationalTeam = isNationalTeam;
        }

        public String icon;
        public String title;
        public boolean isSeparator;
        public boolean isNationalTeam;
        public long id;
        public int numberOfSubscriptions;
    }

    /**
     * Adapter that fills the team list with teams, category titles and national teams.
     */
    public static class TeamsItemAdapter extends ArrayAdapter<Object> {

        private int layoutResourceId = 0;
        private int separatorLayoutResourceId = 0;
        private int nationalTeamLayoutResourceId = 0;

        public Context mContext;
        // array that holds the Items data of the adapter.
        public TeamItem data[] = null;

        // Holders/array used to activate the behavior of TYPE_SEPARATOR (or
        // like a category title).
        // Integers set are the position where category title are loaded in the
        // adapter
        private TreeSet<Integer> mSeparatorsSet = new TreeSet<>();

        // used to determine if the team icons should be displayed.
        private boolean needsToShowTeamShields = false;

        /**
         * @param context
         * @param layoutResourceId
         * @param data             team Items to show
         * @param needsToShowTeamShields
         */
        public TeamsItemAdapter(Context context, int layoutResourceId, TeamItem[] data, boolean needsToShowTeamShields) {
            super(context, layoutResourceId, data);

            this.layoutResourceId = layoutResourceId;
            this.data = data;
            this.mContext = context;
            this.needsToShowTeamShields = needsToShowTeamShields;

            // set the category view layout
            separatorLayoutResourceId = R.layout.view_category_title;
            nationalTeamLayoutResourceId = R.layout.nationalteam_layout;

            //for the categories element on the menu if any
            for (int i = 0; i < data.length; i++) {
                // calls to set category only if status (isSeparator) is true
                if (data[i].isSeparator) {
                    mSeparatorsSet.add(i);//collects positions of the category title in the team_adapter
                }
            }
        }

        @Override
        public long getItemId(int position) {
            // Ids come from the items themselves, so the list's item ids are the team ids rather
            // than positions.
            return data[position].id;
        }

        @Override
        public boolean isEnabled(int position) {
            return !(mSeparatorsSet.contains(position));
        }

        // row view types: clickable team item, static category title,
        // and national team row
        private static final int TYPE_ITEM = 0;
        private static final int TYPE_SEPARATOR = 1;
        private static final int TYPE_NATIONALTEAM = 2;
        /**
         * getViewTypeCount returns this, so every type must stay below it; adding a type means
         * placing it before TYPE_NATIONALTEAM or raising this bound.
         */
        private static final int TYPE_MAX_COUNT = TYPE_NATIONALTEAM + 1;

        @Override
        public int getItemViewType(int position) {
            // A row flagged as national team is typed TYPE_NATIONALTEAM even when it is also a
            // separator, yet isEnabled still disables it because it reads only mSeparatorsSet.
            int type = mSeparatorsSet.contains(position) ? TYPE_SEPARATOR : TYPE_ITEM;
            if (data != null && data[position].isNationalTeam) {
                type = TYPE_NATIONALTEAM;
            }
            return type;
        }

        static class MenuItemHolder {
            TextView txtTitle;
            ImageView imgIcon;
            RobotoTextView teamSubscrNumber;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            MenuItemHolder holder = null;
            TeamItem mTeamItem;
            int type = getItemViewType(position);

            if (row == null) {
                // new row
                LayoutInflater inflater = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
                // Each type inflates its own layout; the list only hands back a convertView of the
                // same type, which is why the tag can be cast without checking.
                switch (type) {
                    case TYPE_ITEM:
                        row = inflater.inflate(layoutResourceId, parent, false);
                        holder = new MenuItemHolder();
                        holder.txtTitle = (TextView) row.findViewById(R.id.txtTitle);
                        holder.imgIcon = (ImageView) row.findViewById(R.id.imgIcon);
                        holder.teamSubscrNumber = (RobotoTextView) row.findViewById(R.id.teamSubscrNumber);
                        break;
                    case TYPE_SEPARATOR:
                        row = inflater.inflate(separatorLayoutResourceId, parent, false);
                        holder = new MenuItemHolder();
                        // Separator rows look up the title by butterknife.R.id.title, not
                        // R.id.title, and leave imgIcon and teamSubscrNumber null, so they must
                        // never reach showSubscriptionsNum.
                        holder.txtTitle = (TextView) row
                                .findViewById(butterknife.R.id.title);
                        break;
                    case TYPE_NATIONALTEAM:
                        row = inflater.inflate(nationalTeamLayoutResourceId, parent, false);
                        holder = new MenuItemHolder();
                        holder.txtTitle = (TextView) row.findViewById(R.id.txtTitle);
                        // National team rows have no imgIcon, so the shield branch applies only to
                        // TYPE_ITEM.
                        holder.teamSubscrNumber = (RobotoTextView) row.findViewById(R.id.teamSubscrNumber);
                        break;
                }
                if (row != null) {
                    row.setTag(holder);
                }

            } else {
                // adapter has been filled already
                holder = (MenuItemHolder) row.getTag();
            }

            mTeamItem = data[position];
            switch (type) {
                case TYPE_ITEM:
                    holder.txtTitle.setText(mTeamItem.title);
                    // Visibility is set in both branches because recycled rows may come from a
                    // different setting; INVISIBLE keeps the icon's space so titles stay aligned.
                    if (needsToShowTeamShields) {
                        Bitmap teambadge = Utils.getTeamBadge(mContext, mTeamItem.icon);
                        holder.imgIcon.setImageBitmap(teambadge);
                        holder.imgIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.imgIcon.setVisibility(View.INVISIBLE);
                    }
                    showSubscriptionsNum(mTeamItem.numberOfSubscriptions, holder);
                    break;
                case TYPE_SEPARATOR:
                    //set text to the category categoryTitle TextView.
                    holder.txtTitle.setText(mTeamItem.title);
                    break;
                case TYPE_NATIONALTEAM:
                    holder.txtTitle.setText(mTeamItem.title);
                    showSubscriptionsNum( mTeamItem.numberOfSubscriptions, holder);
                    break;
            }
            return row;
        }

        // if subscriptions value is available display it otherwise hide it
        private static void showSubscriptionsNum(int numberOfSubscriptions, MenuItemHolder holder) {
            // Counts of zero or below hide the number; for example 5 shows "5", while 0 or -1
            // leaves the view GONE.
            if (numberOfSubscriptions > NO_SUBSCRIPTIONS) {
                holder.teamSubscrNumber.setText(numberOfSubscriptions + "");
                holder.teamSubscrNumber.setVisibility(View.VISIBLE);
            } else {
                holder.teamSubscrNumber.setVisibility(View.GONE);
            }
        }

        // three view types: team item, category title and national team
        @Override
        public int getViewTypeCount() {
            return TYPE_MAX_COUNT;
        }
    }

}
