/*
 * Compound header that inflates view_category_title into itself and exposes setters for its single
 * title text.
 */
package com.drabelio.android.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.drabelio.android.R;

public class CustomCategoryTitle extends LinearLayout{
    protected RobotoTextView title;

    public CustomCategoryTitle(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        // With this as root and attachToRoot true, the inflated views go directly inside this
        // layout, and the returned view is this layout, which the lookup below searches.
        View layout = layoutInflater.inflate(R.layout.view_category_title, this, true);
        findViews(layout);
    }

    private void findViews(View layout){
        this.title = (RobotoTextView) layout.findViewById(R.id.jornadaTitleTV);
    }

    /**
     * This constructor delegates with no attributes, so the layout is inflated and title is bound.
     */
    public CustomCategoryTitle(Context context) {
        this(context, null);
    }

    public void setTitle(String titleValue){
        title.setText(titleValue);
    }

    public void setTitle(int stringResource){
        Resources resource = getResources();
        // Resolves the string through this view's resources first; an unknown id throws
        // Resources.NotFoundException.
        title.setText(resource.getString(stringResource));
    }
}
