package com.drabelio.android.ui;

import android.app.Activity;
import android.view.ViewGroup;

/** An indirection which allows controlling the root container used for each activity. */
public interface AppContainer {
    /** The root {@link ViewGroup} into which the activity should place its contents. */
    ViewGroup bind(Activity activity);

    /** An {@link AppContainer} which returns the normal activity content view. */
    AppContainer DEFAULT = activity -> activity.findViewById(android.R.id.content);
}
