/*
 * Binds click handlers for the two notification rows of AjustesActivity. The constructor finds
 * each required view in the source, keeps a reference to it, and sets a debouncing listener that
 * calls showVibreNotif or showLightNotif on the activity. unbind removes both listeners and drops
 * the references.
 */
package com.drabelio.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabelio.android.R;

public class AjustesActivity_ViewBinding implements Unbinder {
  private AjustesActivity target;

  private View notifVibreView;

  private View notifLuzView;

  @UiThread
  public AjustesActivity_ViewBinding(AjustesActivity target) {
    // Uses the window's decor view as the source, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AjustesActivity_ViewBinding(final AjustesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.notif_vibre, "method 'showVibreNotif'");
    notifVibreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showVibreNotif();
      }
    });
    view = Utils.findRequiredView(source, R.id.notif_luz, "method 'showLightNotif'");
    notifLuzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLightNotif();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AjustesActivity target = this.target;
    // target is cleared below, so a second unbind throws here; each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    notifVibreView.setOnClickListener(null);
    notifVibreView = null;
    notifLuzView.setOnClickListener(null);
    notifLuzView = null;
  }
}
