/*
 * Fills the four view fields of a PDFViewHolder from its item view by id and clears them on
 * unbind. Each lookup throws if its view is absent or not the expected type, so the row layout
 * must contain all four ids.
 */
package com.zalrorio.reader.viewer.officetool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrorio.reader.viewer.officetool.R;

public class BaseRecyclerAdapter$PDFViewHolder_ViewBinding implements Unbinder {
  private BaseRecyclerAdapter.PDFViewHolder target;

  @UiThread
  public BaseRecyclerAdapter$PDFViewHolder_ViewBinding(BaseRecyclerAdapter.PDFViewHolder target,
      View source) {
    this.target = target;

    target.nameFile = Utils.findRequiredViewAsType(source, R.id.tv_name_file, "field 'nameFile'", TextView.class);
    target.dateFile = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateFile'", TextView.class);
    target.sizeFile = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'sizeFile'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRecyclerAdapter.PDFViewHolder target = this.target;
    // target is nulled just below, so this guard turns a second unbind into an error instead of a
    // silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameFile = null;
    target.dateFile = null;
    target.sizeFile = null;
    target.ivMore = null;
  }
}
