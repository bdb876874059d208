/*
 * Header with a title and an optional subtitle, inflated from category_title_subtitle. Both
 * constructors inflate, bind the two text views, then call initViews, which hides the subtitle.
 * The subtitle reappears once a setSubTitle overload gives it text.
 */
package com.drabelio.android.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabelio.android.R;

public class CustomCategoryTitleSubtitle extends LinearLayout{
    protected TextView title;
    protected TextView subTitle;

    public CustomCategoryTitleSubtitle(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.category_title_subtitle, this, true);
        findViews(layout);
        initViews();
	}

    public CustomCategoryTitleSubtitle(final Context context) {
        super(context);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.category_title_subtitle, this, true);
        findViews(layout);
        initViews();
    }

    private void findViews(View layout){
        // The title id comes from the butterknife R class and the subtitle id from the app's own,
        // and both must exist in the inflated layout for the setters to work.
        this.title = (TextView) layout.findViewById(butterknife.R.id.title);
        this.subTitle = (TextView) layout.findViewById(R.id.subTitle);
    }

    /**
     * Protected so a subclass can change the starting appearance; it runs from the constructor
     * after the views are bound.
     */
    protected void initViews() {
        subTitle.setVisibility(View.GONE);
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
        // Setting text also shows the subtitle, and nothing in this class hides it again.
        subTitle.setVisibility(View.VISIBLE);
    }

    public void setSubTitle(int stringResource){
        Resources resource = getResources();
        subTitle.setText(resource.getString(stringResource));
        subTitle.setVisibility(View.VISIBLE);
    }
}
