/*
 * Connects FragmentAll to its inflated layout: the constructor finds the list, the empty-state
 * text and the ad container by id and stores them in the fragment's fields, and unbind nulls those
 * fields and the stored fragment.
 */
package com.zalrorio.reader.viewer.officetool.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrorio.reader.viewer.officetool.R;

public class FragmentAll_ViewBinding implements Unbinder {
  private FragmentAll target;

  @UiThread
  public FragmentAll_ViewBinding(FragmentAll target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the root or the view has another type, naming
    // the field in the message.
    target.mListPdf = Utils.findRequiredViewAsType(source, R.id.rcv_list_pdf, "field 'mListPdf'", RecyclerView.class);
    target.tv_no_files = Utils.findRequiredViewAsType(source, R.id.tv_no_files, "field 'tv_no_files'", TextView.class);
    target.layoutNativeAds = Utils.findRequiredViewAsType(source, R.id.layout_native_ads, "field 'layoutNativeAds'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAll target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListPdf = null;
    target.tv_no_files = null;
    target.layoutNativeAds = null;
  }
}
