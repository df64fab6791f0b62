/*
 * Binds the four text views that DlProperties fills in initData and wires up its OK view. The four
 * fields become non-null only here, so initData relies on binding having run. unbind nulls them
 * and detaches the listener, and it may run only once.
 */
package com.zalrorio.reader.viewer.officetool.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrorio.reader.viewer.officetool.R;

public class DlProperties_ViewBinding implements Unbinder {
  private DlProperties target;

  private View tvOk;

  @UiThread
  public DlProperties_ViewBinding(DlProperties target) {
    // Looks the views up under the window's decor view, which holds the layout the DlProperties
    // constructor set just before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DlProperties_ViewBinding(final DlProperties target, View source) {
    this.target = target;

    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_fileName, "field 'tvFileName'", TextView.class);
    target.tvPath = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'tvPath'", TextView.class);
    target.tvLastModified = Utils.findRequiredViewAsType(source, R.id.tv_last_modified, "field 'tvLastModified'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    tvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onClick takes no view argument, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DlProperties target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFileName = null;
    target.tvPath = null;
    target.tvLastModified = null;
    target.tvSize = null;

    tvOk.setOnClickListener(null);
    tvOk = null;
  }
}
