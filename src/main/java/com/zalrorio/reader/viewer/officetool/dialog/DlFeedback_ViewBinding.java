/*
 * ButterKnife view binding for the feedback dialog. The constructor looks the views up once and
 * keeps the two clickable ones, so their listeners can be detached later. unbind undoes all of
 * this exactly once. Both run on the UI thread, and unbind must follow the constructor.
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

/**
 * Binds DlFeedback's feedback field and routes both button clicks to its onClick; unbind releases
 * all of it.
 */
public class DlFeedback_ViewBinding implements Unbinder {
  private DlFeedback target;

  private View tvCancel;

  private View tvSend;

  @UiThread
  public DlFeedback_ViewBinding(DlFeedback target) {
    // With no explicit root, lookups start from the dialog window's decor view, so the dialog's
    // content view must already be set when binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DlFeedback_ViewBinding(final DlFeedback target, View source) {
    this.target = target;

    // Fails at bind time if edt_feedback is missing or is not an EditText, instead of leaving the
    // field null.
    target.edtFeedback = Utils.findRequiredViewAsType(source, R.id.edt_feedback, "field 'edtFeedback'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancel = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    tvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DlFeedback target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtFeedback = null;

    tvCancel.setOnClickListener(null);
    tvCancel = null;
    tvSend.setOnClickListener(null);
    tvSend = null;
  }
}
