/*
 * Shows drawer sections as text rows titled from each section's string resource, with the selected
 * section in a bold font and the others in a light font. The selected index is read from
 * BaseMenuDrawerActivity each time a row is drawn.
 */
package com.drabelio.android.ui.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.drabelio.android.BaseMenuDrawerActivity;
import com.drabelio.android.ui.SectionFragment;

import java.util.List;

public class NavigationDrawerAdapter extends ArrayAdapter<SectionFragment> {
	private List<SectionFragment> mItems;
	private Typeface mFont;
	private Typeface mFontSelected;
	
	public NavigationDrawerAdapter(Context context, int textViewResourceId, List<SectionFragment> objects) {
		super(context, textViewResourceId, objects);
		this.mItems = objects;
		
		AssetManager am = context.getAssets();
		// Both fonts load once per adapter from the app assets rather than on every row.
		mFont = Typeface.createFromAsset(am,"fonts/Roboto-Light.ttf");
		mFontSelected = Typeface.createFromAsset(am,"fonts/Roboto-Bold.ttf");
	}
	
	private int getSelectedPosition() {
		try {
			return BaseMenuDrawerActivity.getDrawerSelectedItem();
		} catch (Exception e) {
			// Any failure reading the selection yields -1, which matches no row, so every row uses
			// the light font.
			return -1;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The base adapter inflates the row, which must be a TextView for this cast; its text is
		// then replaced with the section title.
		TextView tv = (TextView) super.getView(position, convertView, parent);
		tv.setText(getContext().getResources().getString(mItems.get(position).getSectionTitleResourceID()));
		// The selected row gets the bold font with bold style, and every other row is reset to the
		// light font because rows are recycled.
		if (position == getSelectedPosition()) {
			tv.setTypeface(mFontSelected, Typeface.BOLD);
		} else {
			tv.setTypeface(mFont, Typeface.NORMAL);
		}
		return tv;
	}
}
