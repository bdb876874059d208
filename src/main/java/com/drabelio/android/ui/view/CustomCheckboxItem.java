/*
 * Builds a titled row with a checkbox that can switch to a read-only text label or a progress
 * spinner. Each constructor stores defaults, inflates the layout into itself, looks up its child
 * views and then wires clicks, in that order, since the click wiring uses the looked-up views.
 * Clicks on the row or the box go through notifyListener, which lets an OnCheckChangedListener
 * veto the change through a BooleanResult. The readOnly flag, the enabled state and the stored
 * title color together drive updateUIState.
 */
package com.drabelio.android.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabelio.android.R;

public class CustomCheckboxItem extends RelativeLayout {
	private TextView title;
	private CheckBox checkBox;
	private RelativeLayout viewLayout;
	/**
	 * Optional; while null, clicks change the box with no callback and no veto.
	 */
	private OnCheckChangedListener listener;

	public void setOnCheckChangedListener(OnCheckChangedListener listener) {
		this.listener = listener;
	}

	public CustomCheckboxItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Runs before inflation, which works because it only sets fields and reads resources and
		// touches no child view.
		initialize();
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.view_checkbox_item, this, true);
		findViews(view);
		setListeners();
	}

	public CustomCheckboxItem(Context context, AttributeSet attrs) {
		super(context, attrs);

		initialize();
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.view_checkbox_item, this, true);
		findViews(view);
		setListeners();
	}

	public CustomCheckboxItem(Context context) {
		super(context);

		initialize();
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.view_checkbox_item, this, true);
		findViews(view);
		setListeners();
	}

	/**
	 * Every later method relies on these lookups; a layout without one of these ids leaves that
	 * field null.
	 */
	private void findViews(View view) {
		title = (TextView) view.findViewById(R.id.title);
		checkBox = (CheckBox) view.findViewById(R.id.checkBox);
		viewLayout = (RelativeLayout) view.findViewById(R.id.viewLayout);
		textState = (RobotoTextView) view.findViewById(R.id.textState);
		checkProgress = (ProgressBar) view.findViewById(R.id.checkProgress);
	}

	private void initialize() {
		listener = null;
		readOnly=false;
		readOnlyActivatedText=getResources().getString(R.string.activadas);
		readOnlyDeactivatedText=getResources().getString(R.string.desactivadas);
		titleColor=Color.BLACK;
	}
	
	private void setListeners() {

		viewLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				layoutClicked();
			}
		});

		checkBox.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				checkboxClicked();
			}
		});
	}

	/**
	 * The row is not the checkbox, so a click on it flips the box by hand before asking the
	 * listener.
	 */
	void layoutClicked() {
		checkBox.setChecked(!checkBox.isChecked());
		notifyListener();
	}

	/**
	 * The CheckBox has already toggled itself before its click listener runs, so only the listener
	 * call is needed here.
	 */
	void checkboxClicked() {
		notifyListener();
	}

	/**
	 * Hands the new state to the listener in a BooleanResult and then applies whatever the
	 * listener left in it. Example: the box goes from unchecked to checked, the result starts as
	 * true, the listener calls cancel(), the result becomes false and the box is set back to
	 * unchecked.
	 */
	private void notifyListener() {
		if (listener != null) {
			BooleanResult result = new BooleanResult(checkBox.isChecked());

			listener.onCheckChanged(this, result);

			checkBox.setChecked(result.result);
		}		
	}

	/**
	 * Top and right padding are always reset to zero.
	 */
	public void setPaddingTitle(int left, int bottom) {

		title.setPadding(left, 0, 0, bottom);
	}

	public void setTitle(String titleText) {
		this.title.setText(titleText);
	}

	public void setTitle(int resId) {
		Resources res = getResources();

		title.setText(res.getString(resId));
	}

	public void setTitleStyle(int style) {
		title.setTypeface(null, style);
	}
	
	/**
	 * Kept so updateUIState can restore this color when the view is enabled again after showing
	 * the disabled grey.
	 */
	protected int titleColor;
	public void setTitleColor(int color) {
		titleColor=color;
		title.setTextColor(titleColor);
	}
	
	/**
	 * Neither fires the listener nor refreshes the read-only label; the label shows the checked
	 * state from the last setReadOnly or setEnabled call.
	 */
	public void setChecked(boolean state) {
		checkBox.setChecked(state);
	}

	public boolean getChecked() {
		return checkBox.isChecked();
	}
	
	/**
	 * Setting readOnly state
	 */
	private boolean readOnly;
	private String readOnlyActivatedText;
	private String readOnlyDeactivatedText;
	private RobotoTextView textState;
	private ProgressBar checkProgress;
	
    public String getReadOnlyActivatedText() { return readOnlyActivatedText; }
    public void setReadOnlyActivatedText(String readOnlyActivatedText) { this.readOnlyActivatedText = readOnlyActivatedText; }
    public String getReadOnlyDeactivatedText() { return readOnlyDeactivatedText; }
    public void setReadOnlyDeactivatedText(String readOnlyDeactivatedText) { this.readOnlyDeactivatedText = readOnlyDeactivatedText; }
    
	public void setReadOnly(boolean readOnly) { 
	    this.readOnly = readOnly;
	    updateUIState();
	}
	public boolean getReadOnly() { return this.readOnly;  }
	
	/**
	 * The children follow the enabled flag only through this override, which re-runs updateUIState
	 * after the base class has recorded the new state.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		
	    updateUIState();
	}
	
	/**
	 * In read-only mode the box becomes INVISIBLE, so it still holds its space, and the label
	 * shows the activated or deactivated text in a color picked by checked and enabled state;
	 * neither the box nor the row takes clicks. Otherwise the label is GONE and both take clicks
	 * only while enabled. The title color is set last in both cases.
	 */
	private void updateUIState() {
		if (this.readOnly) {
			
			if (getChecked()) {
				textState.setText(readOnlyActivatedText);
				if (this.isEnabled())
					textState.setTextColor(getResources().getColor(R.color.bluegplusgame));
				else
					textState.setTextColor(getResources().getColor(R.color.disabled_green));
			} else {
				textState.setText(readOnlyDeactivatedText);
				if (this.isEnabled())
					textState.setTextColor(getResources().getColor(R.color.red));
				else
					textState.setTextColor(getResources().getColor(R.color.disabled_red));
			}
			
			textState.setVisibility(View.VISIBLE);
			checkBox.setVisibility(View.INVISIBLE);
			
			checkBox.setClickable(false);
			viewLayout.setClickable(false);
		} else {
			textState.setVisibility(View.GONE);
			checkBox.setVisibility(View.VISIBLE);
			
			checkBox.setClickable(this.isEnabled());
			viewLayout.setClickable(this.isEnabled());
		}
		
		if (this.isEnabled())
			title.setTextColor(titleColor);
		else
			title.setTextColor(getContext().getResources().getColor(R.color.grey_letter));
	}
	

	/**
	 * An inner, non-static class, so it can only be created with an item instance; the listener
	 * may call cancel() or setResult() to change what notifyListener applies.
	 */
	public class BooleanResult {
		private boolean result;
		
		public void setResult(boolean result) {
			this.result = result;
		}

		public boolean getResult() {
			return this.result;
		}
		
		public BooleanResult(boolean result) {
			this.result=result;
		}
		
		/**
		 * Flips the value, so calling it twice restores the original state.
		 */
		public void cancel() {
			result = !result;
		}
	}
	

	public interface OnCheckChangedListener {
		public void onCheckChanged(View view, BooleanResult state);
	}
	
	/**
	 * Showing progress
	 */
	public void startCheckProgress() {
		// The box is GONE rather than INVISIBLE, so its space is released while the spinner shows.
		checkBox.setVisibility(View.GONE);
		checkProgress.setVisibility(View.VISIBLE);
	}
	
	/**
	 * The spinner's visibility is the only record of progress; no separate flag is kept.
	 */
	public boolean isShowingProgress() {
		return checkProgress.getVisibility()==View.VISIBLE;
	}
	
	public void stopCheckProgress() {
		checkBox.setVisibility(View.VISIBLE);
		checkProgress.setVisibility(View.GONE);
	}
	
}
