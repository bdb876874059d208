/*
 * Builds a tappable option row with a title, a current-value subtitle, a right-side text and
 * dividers, all taken from an inflated layout. Each constructor inflates the layout into itself,
 * looks up the child views, clears the listener and then attaches a click handler to the inner row
 * layout, which needs the looked-up views. A tap on the inner row is passed to the optional
 * OnItemClickListener with this item as the view.
 */
package com.drabelio.android.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabelio.android.R;

public class CustomOptionItem extends RelativeLayout {
	public interface OnItemClickListener {
		public void onItemClick(View view);
	}
	
	protected TextView title;
	protected TextView rightTitle;
	protected ImageView divider;
	protected ImageView divider2;

	protected RelativeLayout viewLayout;
	private OnItemClickListener listener;

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	public CustomOptionItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.view_option_item, this, true);
		// Inflating with attachToRoot true returns the root, so rootView is this item; only this
		// constructor sets it, and with the other two it stays null.
		rootView=v;
		findViews(v);		
		
		initialize();
		setListeners();		
	}

	protected 	TextView subTitle;

	public CustomOptionItem(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.view_option_item, this, true);
		
		findViews(view);		
		initialize();
		setListeners();
	}

	public CustomOptionItem(Context context) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.view_option_item, this, true);
		
		findViews(view);
		initialize();
		setListeners();
	}

	private void findViews(View view) {
		title = (TextView) view.findViewById(R.id.title);
		subTitle = (TextView) view.findViewById(R.id.subTitle);
		rightTitle = (TextView) view.findViewById(R.id.rightTitle);
		
		divider = (ImageView) view.findViewById(R.id.divider);
		this.divider2=(ImageView) view.findViewById(R.id.divider2);
		
		viewLayout = (RelativeLayout) view.findViewById(R.id.viewLayout);
		
	}	

	private Bitmap enabledBitmap;
	private Bitmap disabledBitmap;
	
	private void initialize() {
		listener = null;
	}
	
	private void setListeners() {

		viewLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				layoutClicked();
			}
		});
	}

	View rootView;
	void layoutClicked() {
		notifyListener();
	}


	/**
	 * With no listener set, a tap does nothing.
	 */
	private void notifyListener() {
		if (this.listener!=null)
			listener.onItemClick(this);
	}


	public void setTitle(String titleText) {
		this.title.setText(titleText);
	}

	public void setTitle(int resId) {
		Resources res = getResources();
		
		this.title.setText(res.getString(resId));
	}
	
	public void setTitleColor(int color) {
		
		this.title.setTextColor(color);
	}	
	
	/**
	 * A null or empty text hides the subtitle as INVISIBLE, so the row keeps its height, and
	 * leaves the old text in place.
	 */
	public void setCurrentOptionText(String optionText) {
		if (optionText != null && optionText.length()>0) {
			this.subTitle.setText(optionText);
			this.subTitle.setVisibility(VISIBLE);
		} else {
			this.subTitle.setVisibility(INVISIBLE);
		}
	}
	
	/**
	 * A null text leaves the previous right-side text unchanged.
	 */
	public void setActivateTime(String text){
		if (text != null) this.rightTitle.setText(text);
	}
	
	public void setActiveTimeColor(String text, int color){
		if (this.rightTitle != null){
			this.rightTitle.setText(text);
			this.rightTitle.setTextColor(color);
		}
	}
	public void setRightTitleVisibility(int visibility){
		this.rightTitle.setVisibility(visibility);
	}
	/**
	 * Unlike the String form, this always shows the subtitle, even for an empty string resource.
	 */
	public void setCurrentOptionText(int resId) {
		Resources res = getResources();
		
		this.subTitle.setVisibility(VISIBLE);
		this.subTitle.setText(res.getString(resId));
	}	

	public void setLineVisible(int visibility) {
		this.divider.setVisibility(visibility);
	}

	/**
	 * Colors and clickability are set together; enabling restores black for the title and the
	 * primary color for the subtitle, replacing any color set earlier through setTitleColor.
	 */
	public void setDisabled(boolean disabled) {
		if (disabled) {
			title.setTextColor(getContext().getResources().getColor(R.color.disabled_grey));
			subTitle.setTextColor(getContext().getResources().getColor(R.color.disabled_ics_blue));
			
			viewLayout.setClickable(false);
		} else {
			title.setTextColor(Color.BLACK);
			subTitle.setTextColor(getContext().getResources().getColor(R.color.primary));
			
			viewLayout.setClickable(true);			
		}
	}
	
	/**
	 * Redirects to the inner row, which owns the click handler; the base class clickable flag of
	 * this item is not changed.
	 */
	@Override
	public void setClickable(boolean clickable) {
		viewLayout.setClickable(clickable);
	}

}
