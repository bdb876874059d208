/*
 * A settings row with a title, an optional subtitle and a checkbox, where a listener can veto each
 * check change. A tap on the row or on the box flips the box, and notifyListener then passes the
 * new state to the listener in a BooleanResult and writes back whatever the listener left there.
 * Read-only mode replaces the box with a coloured activated or deactivated label. updateUIState
 * recomputes visibility, clickability and colours from readOnly, the checked state and enabled. A
 * progress spinner can temporarily replace the box.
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

public class CustomCheckBoxSubtitleItem extends RelativeLayout {

    private TextView title;
    private TextView subTitle;
    private RobotoTextView textState;
    private RelativeLayout viewLayout;
    private CheckBox checkBox;
    private ProgressBar checkProgress;
    private OnCheckChangedListenerSubtitle listener;
    private boolean readOnly;
    private String readOnlyActivatedText;
    private String readOnlyDeactivatedText;
    /**
     * Kept so the chosen title colour is restored when the view is enabled again after being
     * greyed out.
     */
    protected int titleColor;

    /**
     * Mutable holder passed to the listener so it can accept or reverse a change; cancel flips the
     * stored value.
     */
    public class BooleanResult {
        private boolean result;

        public void setResult(boolean result) {
            this.result = result;
        }

        public boolean getResult() {
            return result;
        }

        public BooleanResult(boolean result) {
            this.result = result;
        }

        public void cancel(){
            this.result = !this.result;
        }
    }

    public interface OnCheckChangedListenerSubtitle {
        void onCheckChanged(View view, BooleanResult result);
        /**
         * notifyListener passes this, so Java selects this more specific overload, not the View
         * one.
         */
        void onCheckChanged(CustomCheckBoxSubtitleItem checkBoxView, BooleanResult result);
    }

    public void setOnCheckChangedListener(OnCheckChangedListenerSubtitle l){
        listener = l;
    }

    public CustomCheckBoxSubtitleItem(final Context context, final AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Runs before inflation, so the default texts, title colour and empty listener are set
        // before any view exists.
        initialize();
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.view_checkbox_subtitle_item, this, true);
        findViews(layout);
        setListeners();
    }

	public CustomCheckBoxSubtitleItem(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize();
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.view_checkbox_subtitle_item, this, true);
        findViews(layout);
        setListeners();
	}

    public CustomCheckBoxSubtitleItem(final Context context) {
        super(context);
        initialize();
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.view_checkbox_subtitle_item, this, true);
        findViews(layout);
        setListeners();
    }

    private void findViews(View layout) {
        title = (TextView) layout.findViewById(butterknife.R.id.title);
        subTitle = (TextView) layout.findViewById(R.id.subTitle);
        checkBox = (CheckBox) layout.findViewById(R.id.checkBox);
        viewLayout = (RelativeLayout) layout.findViewById(R.id.viewLayout);
        textState = (RobotoTextView)layout.findViewById(R.id.textState);
        checkProgress = (ProgressBar) layout.findViewById(R.id.checkProgress);
    }

    private void initialize() {
        listener = null;
        readOnly = false;
        readOnlyActivatedText = getResources().getString(R.string.activadas);
        readOnlyDeactivatedText = getResources().getString(R.string.desactivadas);
        titleColor = Color.BLACK;
    }

    private void setListeners() {
        // Both the row and the box are clickable: a row tap flips the box in code, while a tap on
        // the box has already flipped it before its listener runs.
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

    void layoutClicked() {
        // Toggles first so the listener sees the state the user asked for.
        checkBox.setChecked(!checkBox.isChecked());
        // Notify external listener.
        notifyListener();
    }

    void checkboxClicked() {
        // Forward event to external listener.
        notifyListener();
    }

    private void notifyListener() {
        if (listener != null) {
            // Example: the box is unchecked and the user taps the row, so the box becomes checked
            // and result holds true. If the listener calls cancel, result becomes false and the
            // box is set back to unchecked. Without a listener the flip stays.
            BooleanResult result = new BooleanResult(checkBox.isChecked());
            listener.onCheckChanged(this, result);
            // Apply the state decided by the listener.
            checkBox.setChecked(result.getResult());
        }
    }

    public void setPaddingTitle(int left, int bottom){
        // Top and right padding are set to zero; only left and bottom come from the arguments.
        title.setPadding(left, 0, 0, bottom);
    }

    public void setTitle(String titleValue){
        title.setText(titleValue);
    }

    public void setTitle(int stringResource){
        Resources resource = getResources();
        title.setText(resource.getString(stringResource));
    }

    public void setSubTitle(String subTitleValue){
        subTitle.setText(subTitleValue);
        subTitle.setVisibility(View.VISIBLE);
    }

    public void setTitleStyle(int typeFace){
        // A null typeface makes Android use the default family in the requested style, such as
        // Typeface.BOLD.
        title.setTypeface(null, typeFace);
    }

    public void setSubTitle(int stringResource){
        Resources resource = getResources();
        subTitle.setText(resource.getString(stringResource));
        subTitle.setVisibility(View.VISIBLE);
    }

    public void setTitleColor(final int titleColor) {
        this.titleColor = titleColor;
        // Applied at once; updateUIState replaces it with grey while disabled and restores this
        // value when enabled.
        title.setTextColor(this.titleColor);
    }

    public void setChecked(boolean value){
        // Does not refresh the read-only label, whose text changes only when setReadOnly or
        // setEnabled runs updateUIState.
        checkBox.setChecked(value);
    }

    public boolean getChecked(){
        return checkBox.isChecked();
    }

    public String getReadOnlyActivatedText() {
        return readOnlyActivatedText;
    }

    public void setReadOnlyActivatedText(String readOnlyActivatedText) {
        this.readOnlyActivatedText = readOnlyActivatedText;
    }

    public String getReadOnlyDeactivatedText() {
        return readOnlyDeactivatedText;
    }

    public void setReadOnlyDeactivatedText(String readOnlyDeactivatedText) {
        this.readOnlyDeactivatedText = readOnlyDeactivatedText;
    }

    public void setReadOnly(boolean value){
        readOnly = value;
        updateUIState();
    }

    public boolean getReadOnly(){
        return readOnly;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Reapplies read-only and colour state, since both depend on isEnabled.
        updateUIState();
    }

    private void updateUIState() {
        // Read-only shows the activated text in blue or the deactivated text in red, with muted
        // green or red while disabled.
        if(readOnly) {
            if (getChecked()) {
                textState.setText(readOnlyActivatedText);
                if (isEnabled()) {
                    textState.setTextColor(getResources().getColor(R.color.bluegplusgame));
                }else{
                    textState.setTextColor(getResources().getColor(R.color.disabled_green));
                }
            }
            else {
                textState.setText(readOnlyDeactivatedText);
                if (isEnabled()) {
                    textState.setTextColor(getResources().getColor(R.color.red));
                }else{
                    textState.setTextColor(getResources().getColor(R.color.disabled_red));
                }
            }
            textState.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the box's layout space, unlike GONE.
            checkBox.setVisibility(View.INVISIBLE);
            checkBox.setClickable(false);
            viewLayout.setClickable(false);
        }else{
            textState.setVisibility(View.GONE);
            checkBox.setVisibility(View.VISIBLE);
            // In editable mode, clicks are accepted only while the view is enabled.
            checkBox.setClickable(isEnabled());
            viewLayout.setClickable(isEnabled());
        }

        if (isEnabled()) {
            title.setTextColor(titleColor);
            subTitle.setTextColor(getContext().getResources().getColor(R.color.dark_grey));
        } else {
            title.setTextColor(getContext().getResources().getColor(R.color.disabled_grey));
            subTitle.setTextColor(getContext().getResources().getColor(R.color.very_soft_grey));
        }
    }

    public void startCheckProgress() {
        // GONE removes the box from layout while the spinner shows; isShowingProgress checks only
        // the spinner's visibility.
        checkBox.setVisibility(GONE);
        checkProgress.setVisibility(VISIBLE);
    }

    public boolean isShowingProgress() {
        return  checkProgress.getVisibility() == VISIBLE;
    }
    public void stopCheckProgress() {
        // The box is made visible whatever readOnly is set to.
        checkBox.setVisibility(VISIBLE);
        checkProgress.setVisibility(GONE);
    }
}
