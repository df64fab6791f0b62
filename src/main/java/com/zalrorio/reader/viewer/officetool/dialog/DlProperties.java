/*
 * Shows a file's name, path, size and last-modified time in a dialog whose single OK button closes
 * it. newInstance builds the dialog, whose constructor inflates and binds the views, and then
 * stores the entity. initData must be called after that to fill in the text, because nothing in
 * the class calls it.
 */
package com.zalrorio.reader.viewer.officetool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrorio.reader.viewer.officetool.R;
import com.zalrorio.reader.viewer.officetool.model.PdfEntity;
import com.zalrorio.reader.viewer.officetool.util.AppConvert;

import java.io.File;
import java.text.SimpleDateFormat;

public class DlProperties extends Dialog {
    private Context context;
    private PdfEntity pdfEntity;

    @BindView(R.id.tv_fileName)
    TextView tvFileName;
    @BindView(R.id.tv_path)
    TextView tvPath;
    @BindView(R.id.tv_last_modified)
    TextView tvLastModified;
    @BindView(R.id.tv_size)
    TextView tvSize;

    public DlProperties(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_pdf_detail);
        ButterKnife.bind(this);
    }


    public static DlProperties newInstance(PdfEntity pdfEntity, Context context) {
        DlProperties dlProperties = new DlProperties(context, R.style.MyThemeDialogNoBg);
        dlProperties.pdfEntity = pdfEntity;
        dlProperties.context = context;
        return dlProperties;
    }

    public void initData() {
        // Without an entity, the views keep the text the layout gives them.
        if (pdfEntity == null) return;
        tvFileName.setText(pdfEntity.getName().toString());
        tvPath.setText(pdfEntity.getPath().toString());
        tvSize.setText(AppConvert.getFileLength(pdfEntity.getSize()));
        File file = pdfEntity.getFile();
        // Gives month/day/four-digit year and 24-hour time in the default locale and time zone.
        // lastModified returns 0 for a file that does not exist, which prints the epoch instant.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        tvLastModified.setText(sdf.format(file.lastModified()));
    }

    @OnClick(R.id.tv_ok)
    void onClick() {
        dismiss();
    }
}
