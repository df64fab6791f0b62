/*
 * The constructor stores the fragment and writes the two looked-up views into its fields; unbind
 * later uses that stored fragment to null the same fields.
 */
package com.zalrorio.reader.viewer.officetool.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrorio.reader.viewer.officetool.R;

/**
 * Binds FragmentRecent's views. Both ids are required, so binding fails at once if the layout lacks
 * either one.
 */
public class FragmentRecent_ViewBinding implements Unbinder {
  private FragmentRecent target;

  @UiThread
  public FragmentRecent_ViewBinding(FragmentRecent target, View source) {
    this.target = target;

    target.tv_no_files = Utils.findRequiredViewAsType(source, R.id.tv_no_files, "field 'tv_no_files'", TextView.class);
    target.rcv_list_pdf_recent = Utils.findRequiredViewAsType(source, R.id.rcv_list_pdf_recent, "field 'rcv_list_pdf_recent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentRecent target = this.target;
    // Unbinding a second time throws, since the first call cleared target; the fields are nulled
    // only after target is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_no_files = null;
    target.rcv_list_pdf_recent = null;
  }
}
