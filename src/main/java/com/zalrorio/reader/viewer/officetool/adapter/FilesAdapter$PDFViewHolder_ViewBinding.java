/*
 * Generated-style ButterKnife binding that fills a PDFViewHolder's four view fields from its row
 * layout when constructed, and nulls them again on unbind.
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

public class FilesAdapter$PDFViewHolder_ViewBinding implements Unbinder {
    private FilesAdapter.PDFViewHolder target;

    @UiThread
    public FilesAdapter$PDFViewHolder_ViewBinding(FilesAdapter.PDFViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the row or the view has another
        // type; the quoted field name goes into that error message.
        target.nameFile = Utils.findRequiredViewAsType(source, R.id.tv_name_file, "field 'nameFile'", TextView.class);
        target.dateFile = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateFile'", TextView.class);
        target.sizeFile = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'sizeFile'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilesAdapter.PDFViewHolder target = this.target;
        // A second unbind finds target already null and fails here instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameFile = null;
        target.dateFile = null;
        target.sizeFile = null;
        target.ivMore = null;
    }
}
