/*
 * Binds the three views of CalendarTeamActivity by id and clears them again on unbind. The
 * one-argument constructor uses the activity window's decor view as the search root.
 * findRequiredViewAsType finds each view and casts it, using the field description in its error
 * text. After unbind nulls target, a second unbind throws IllegalStateException.
 */
package com.drabelio.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabelio.android.R;
import com.drabelio.android.ui.view.RobotoTextView;

public class CalendarTeamActivity_ViewBinding implements Unbinder {
  private CalendarTeamActivity target;

  @UiThread public CalendarTeamActivity_ViewBinding(CalendarTeamActivity target) {
    // The decor view is the root of the whole window, so every view id set by setContainerContent
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarTeamActivity_ViewBinding(CalendarTeamActivity target, View source) {
    this.target = target;

    target.fixturesLV = Utils.findRequiredViewAsType(source, R.id.fixturesLV, "field 'fixturesLV'", ListView.class);
    target.emptyTV = Utils.findRequiredViewAsType(source, R.id.emptyTV, "field 'emptyTV'", RobotoTextView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", LinearLayout.class);
  }

  @Override @CallSuper public void unbind() {
    CalendarTeamActivity target = this.target;
    // target is nulled once at the first unbind, so this guard allows only one unbind per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.fixturesLV = null;
    target.emptyTV = null;
    target.progressLayout = null;
  }
}
