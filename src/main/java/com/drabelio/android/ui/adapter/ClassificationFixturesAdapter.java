/*
 * Lists fixtures or rounds with a title and subtitle per row, colouring the title by whether the
 * fixture is past or current/upcoming. The adapter holds a fixed array of
 * ClassificationFixtureItem and recycles rows through a holder kept in the view tag. Items built
 * without a type default to PAST.
 */
package com.drabelio.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drabelio.android.R;

public class ClassificationFixturesAdapter {

	public enum ClassificationType {
		PAST, CURRENT_OR_NEXT
	}

	static public class ClassificationFixtureAdapter extends BaseAdapter {
		private final Context context;
		private ClassificationFixtureItem[] data = null;

		private final int layoutResourceId;

		public ClassificationFixtureAdapter(Context context,
				ClassificationFixtureItem[] payItemList) {
			super();
			layoutResourceId = R.layout.calendar_list_item;
			this.context = context;
			this.data = payItemList;
		}

		@Override
		public long getItemId(int position) {
			return data[position].id;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View row = convertView;
			// This holder is used only when a row is inflated; a recycled row swaps in the holder
			// from its tag.
			ClassificationFixtureItemHolder holder = new ClassificationFixtureItemHolder();

			if (row == null) {
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				row = inflater.inflate(layoutResourceId, parent, false);

				holder.textTitle = (TextView) row.findViewById(R.id.textTitle);
				holder.textSubTitle = (TextView) row
						.findViewById(R.id.textSubTitle);

				row.setTag(holder);
			} else {
				holder = (ClassificationFixtureItemHolder) row.getTag();
			}

			ClassificationFixtureItem fixtureItem = data[position];

			// The title is upper-cased using the device's default locale, and a null title throws
			// NullPointerException here.
			holder.textTitle.setText(fixtureItem.title.toUpperCase());
			holder.textSubTitle.setText(fixtureItem.subTitle);

			// Both cases set the title colour, so a recycled row's colour is always overwritten; a
			// null type makes the switch throw.
			switch (fixtureItem.type) {
			case PAST:
				holder.textTitle
						.setTextColor(android.graphics.Color.BLACK);
				break;
			case CURRENT_OR_NEXT:
				holder.textTitle
						.setTextColor(context.getResources().getColor(R.color.primary));
				break;
			}

			return row;
		}

		@Override
		public int getCount() {
			return data.length;
		}

		@Override
		public Object getItem(int position) {
			return data[position];
		}

		static class ClassificationFixtureItemHolder {
			TextView textTitle;
			TextView textSubTitle;
		}
	}

	public static class ClassificationFixtureItem {
		public ClassificationType type;
		public String title;
		public String subTitle;
		public long id;

		public ClassificationFixtureItem() {

		}

		/**
		 * Without an explicit type an item counts as PAST, so its title is drawn in black.
		 */
		public ClassificationFixtureItem(String title, String subTitle, long id) {
			this(title, subTitle, ClassificationType.PAST, id);
		}

		public ClassificationFixtureItem(String title, String subTitle,
				ClassificationType type, long id) {
			this();
			this.title = title;
			this.subTitle = subTitle;
			this.id = id;
			this.type = type;
		}
	}
}
