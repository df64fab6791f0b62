/*
 * Connects FragmentFavorite to its inflated layout: the constructor finds the empty-state text and
 * the list by id and stores them in the fragment's fields, and unbind nulls both fields and the
 * stored fragment.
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

public class FragmentFavorite_ViewBinding implements Unbinder {
  private FragmentFavorite target;

  @UiThread
  public FragmentFavorite_ViewBinding(FragmentFavorite target, View source) {
    this.target = target;

    target.tv_no_files = Utils.findRequiredViewAsType(source, R.id.tv_no_files, "field 'tv_no_files'", TextView.class);
    // Throws at once if the id is absent from the root or the view is not a RecyclerView.
    target.rcv_list_pdf_favorite = Utils.findRequiredViewAsType(source, R.id.rcv_list_pdf_favorite, "field 'rcv_list_pdf_favorite'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFavorite target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_no_files = null;
    target.rcv_list_pdf_favorite = null;
  }
}
