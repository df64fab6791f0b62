/*
 * Connects DlGoPage to its layout. edtPage is filled from the view tree, and Cancel and OK both go
 * to the same onclick, which tells them apart by view id. unbind clears the field and both
 * listeners, and it may run only once.
 */
package com.zalrorio.reader.viewer.officetool.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrorio.reader.viewer.officetool.R;

public class DlGoPage_ViewBinding implements Unbinder {
  private DlGoPage target;

  private View tvCancel;

  private View tvOk;

  @UiThread
  public DlGoPage_ViewBinding(DlGoPage target) {
    // Uses the window's decor view as the search root, so setContentView must already have run, as
    // the DlGoPage constructor does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DlGoPage_ViewBinding(final DlGoPage target, View source) {
    this.target = target;

    target.edtPage = Utils.findRequiredViewAsType(source, R.id.edtPage, "field 'edtPage'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onclick'");
    tvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onclick'");
    tvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DlGoPage target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPage = null;

    tvCancel.setOnClickListener(null);
    tvCancel = null;
    tvOk.setOnClickListener(null);
    tvOk = null;
  }
}
