/*
 * Binds the name label and the new-name field into DlRename and sends Cancel and OK to its
 * onclick, which decides by view id. The two stored views are kept only so unbind can remove their
 * listeners. unbind clears everything and throws if it is called again.
 */
package com.zalrorio.reader.viewer.officetool.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrorio.reader.viewer.officetool.R;

public class DlRename_ViewBinding implements Unbinder {
  private DlRename target;

  private View tvCancel;

  private View tvOk;

  @UiThread
  public DlRename_ViewBinding(DlRename target) {
    // The decor view is the search root, so the layout must be set first, which the DlRename
    // constructor does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DlRename_ViewBinding(final DlRename target, View source) {
    this.target = target;

    // Missing or wrongly typed views fail here at bind time, not later in getNewName or initData.
    target.edtNewName = Utils.findRequiredViewAsType(source, R.id.edt_new_name, "field 'edtNewName'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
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
    DlRename target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNewName = null;
    target.tvName = null;

    tvCancel.setOnClickListener(null);
    tvCancel = null;
    tvOk.setOnClickListener(null);
    tvOk = null;
  }
}
