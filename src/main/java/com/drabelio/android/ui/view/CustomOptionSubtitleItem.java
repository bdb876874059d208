/*
 * Builds a tappable option row whose single line under the title shows either a current-option
 * text or a help text, and which picks one of two dividers to match. Each constructor inflates the
 * layout, looks up the views, builds a dimmed copy of a menu icon, resets the listener and
 * visibility flags, then wires the row click, in that order. The showOption and showHelp flags are
 * shared by showCurrentOption and showSubtitle, and both recompute the dividers from the pair, so
 * the latest of those calls decides which line and which divider show.
 */
package com.drabelio.android.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.drabelio.android.R;

public class CustomOptionSubtitleItem extends RelativeLayout {
	public interface OnItemClickListener {
		public void onItemClick(View view);
	}
	
	protected RobotoTextView title;
	protected ImageView divider1;
	protected ImageView divider2;

	protected RelativeLayout viewLayout;
	private OnItemClickListener listener;

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	public CustomOptionSubtitleItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.view_option_subtitle_item, this, true);
		findViews(view);
		init();
		initialize();
		setListeners();		
	}

	protected 	RobotoTextView subTitle;

	public CustomOptionSubtitleItem(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.view_option_subtitle_item, this, true);
		
		findViews(view);		
		init();
		initialize();
		setListeners();
	}

	public CustomOptionSubtitleItem(Context context) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.view_option_subtitle_item, this, true);
		
		findViews(view);
		init();
		initialize();
		setListeners();
	}

	private void setListeners() {
		viewLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				layoutClicked();
			}
		});		
	}


	/**
	 * Resets the flags only; the views keep the visibility set in the layout until a
	 * setCurrentOptionText or setSubtitle call.
	 */
	private void initialize() {
		listener = null;
		showOption = false;
		showHelp = false;
	}
	
	/**
	 * Decodes the platform menu icon and draws it onto a new bitmap of the same size with alpha
	 * 126 out of 255, about half opacity, giving the disabled variant.
	 */
	protected void init() {
	   	enabledBitmap= BitmapFactory.decodeResource( getResources(), android.R.drawable.ic_menu_more );
		disabledBitmap=Bitmap.createBitmap(
				enabledBitmap.getWidth(), 
				enabledBitmap.getHeight(),
				Bitmap.Config.ARGB_8888);
		
		Canvas canvas = new Canvas(disabledBitmap);
		
		Paint paint = new Paint();
		paint.setAlpha(126);
		
		canvas.drawBitmap(enabledBitmap, 0,  0, paint);
	}	

	private Bitmap enabledBitmap;
	private Bitmap disabledBitmap;
	
	private void findViews(View view) {
		title = (RobotoTextView) view.findViewById(R.id.title);
		subTitle = (RobotoTextView) view.findViewById(R.id.subTitle);
		subTitleHelp = (RobotoTextView) view.findViewById(R.id.subTitleHelp);		
		divider1 = (ImageView) view.findViewById(R.id.divider1);
		divider2 = (ImageView) view.findViewById(R.id.divider2);
		
		viewLayout = (RelativeLayout) view.findViewById(R.id.viewLayout);
	}	

	void layoutClicked() {
		notifyListener();
	}

	private void notifyListener() {
		if (this.listener!=null)
			listener.onItemClick(this);
	}


	public void setTitle(String titleText) {
		// Does nothing when the title view was not found in the layout.
		if (this.title!=null) this.title.setText(titleText);
	}

	public void setTitle(int resId) {
		Resources res = getResources();
		
		if (this.title!=null)
			this.title.setText(res.getString(resId));
	}
	
	/**
	 * Null or empty text removes the option line as GONE through showCurrentOption; the old text
	 * stays.
	 */
	public void setCurrentOptionText(String optionText) {
		if (optionText != null && optionText.length()>0) {
			this.subTitle.setText(optionText);
			showCurrentOption(true);
		} else {
			showCurrentOption(false);
		}
	}
	
	public void setCurrentOptionText(int resId) {
		Resources res = getResources();
		
		showCurrentOption(true);
		this.subTitle.setText(res.getString(resId));
	}	

	/**
	 * colorId is a color resource id resolved here, not a color value.
	 */
	public void setCurrentOptionText(int resId, int colorId) {
		Resources res = getResources();
		
		showCurrentOption(true);
		this.subTitle.setText(res.getString(resId));
		this.subTitle.setTextColor(res.getColor(colorId));
	}	
	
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
	
	public void setLine2Visible(int visibility) {
		this.divider2.setVisibility(visibility);
	}
	
	/**
	 * Sets both dividers at once, overriding the one-or-the-other choice until the next
	 * showCurrentOption or showSubtitle call.
	 */
	public void setLineVisible(int visibility) {
		this.divider1.setVisibility(visibility);
		this.divider2.setVisibility(visibility);
	}
	
	private boolean showOption;
	/**
	 * Shows or removes the option line, then sets the dividers: divider1 only when neither the
	 * option nor the help is shown, otherwise divider2.
	 */
	private void showCurrentOption(boolean visibility) {
		showOption=visibility;
		
		if (showOption) {
			this.subTitle.setVisibility(View.VISIBLE);
		} else {
			this.subTitle.setVisibility(View.GONE);
		}
		
		if (!showOption && !showHelp) {
			this.divider2.setVisibility(View.GONE);
			this.divider1.setVisibility(View.VISIBLE);
		} else {
			this.divider1.setVisibility(View.GONE);
			this.divider2.setVisibility(View.VISIBLE);
		}				
	}

	/*
	 * Support the Help Sub Title
	 */
	private boolean showHelp;
	protected RobotoTextView subTitleHelp;

	public void setSubtitle(String subtitleString) {
		if (subtitleString != null && subtitleString.length()>0) {
			this.subTitleHelp.setText(subtitleString);
			showSubtitle(true);
		} else {
			showSubtitle(false);
		}
	}
	
	/**
	 * Always shows the help line, even for an empty string resource.
	 */
	public void setSubtitle(int resId) {
		Resources res = getResources();
		
		showSubtitle(true);
		this.subTitleHelp.setText(res.getString(resId));
	}	
	
	public void setSubtitleColor(int color) {
		if (this.subTitleHelp != null) this.subTitleHelp.setTextColor(color);
	}
	
	/**
	 * Help and option share one slot: showing help removes the option line, and hiding help brings
	 * the option line back as VISIBLE even when showOption is false. Example:
	 * setCurrentOptionText("A") then setSubtitle("tip") shows only the help with divider2;
	 * setSubtitle("") then shows "A" again, still with divider2 because showOption is true.
	 */
	private void showSubtitle(boolean visibility) {		
		this.showHelp=visibility;
		
		if (this.showHelp) {
			this.subTitleHelp.setVisibility(View.VISIBLE);
			this.subTitle.setVisibility(View.GONE);
		} else {
			this.subTitleHelp.setVisibility(View.GONE);
			this.subTitle.setVisibility(View.VISIBLE);			
		}
		
		if (!showOption && !showHelp) {
			this.divider2.setVisibility(View.GONE);
			this.divider1.setVisibility(View.VISIBLE);
		} else {
			this.divider1.setVisibility(View.GONE);
			this.divider2.setVisibility(View.VISIBLE);
		}
	}

}
