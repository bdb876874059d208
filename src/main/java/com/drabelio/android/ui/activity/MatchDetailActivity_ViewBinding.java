/*
 * Sets three view fields of a MatchDetailActivity from a view tree and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. unbind nulls the fields
 * and the target, so a second unbind throws.
 */
package com.drabelio.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabelio.android.R;

/**
 * Binds matchConfigListView, swipeRefreshLayout and progress on the activity to views looked up by id.
 */
public class MatchDetailActivity_ViewBinding implements Unbinder {
  private MatchDetailActivity target;

  /**
   * Only useful after the activity has set its content view, since the ids are looked up in the
   * window's decor view.
   */
  @UiThread public MatchDetailActivity_ViewBinding(MatchDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchDetailActivity_ViewBinding(MatchDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.matchConfigListView = Utils.findRequiredViewAsType(source, R.id.match_config_list, "field 'matchConfigListView'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", LinearLayout.class);
  }

  @Override @CallSuper public void unbind() {
    MatchDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.matchConfigListView = null;
    target.swipeRefreshLayout = null;
    target.progress = null;
  }
}
