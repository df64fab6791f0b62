/*
 * A full-screen dialog that shows a file's current name beside an edit field for a new one. The
 * caller constructs it and then calls init to supply the entity and the callback. OK calls
 * rename(), and the caller reads the typed text through getNewName, because the callback carries
 * no value. The new name is not checked here.
 */
package com.zalrorio.reader.viewer.officetool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrorio.reader.viewer.officetool.R;
import com.zalrorio.reader.viewer.officetool.model.PdfEntity;

public class DlRename extends Dialog {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.edt_new_name)
    EditText edtNewName;

    private PdfEntity pdfEntity;
    private Context context;

    private OnResult onResult;

    public interface OnResult {
        void rename();
    }

    public DlRename(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_menu_item);
        ButterKnife.bind(this);
        // Adjust-resize shrinks the window when the keyboard opens, so the edit field and buttons
        // stay in view.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Must come before any OK click, since onResult is set only here and is called without a null
     * check.
     */
    public void init(PdfEntity pdfEntity, Context context, OnResult onResult) {
        this.pdfEntity = pdfEntity;
        this.context = context;
        this.onResult = onResult;
        initData();
    }

    public String getNewName() {
        return edtNewName.getText().toString();
    }

    public void initData() {
        if (pdfEntity != null) {
            tvName.setText(pdfEntity.getName().toString());
        }
    }

    @OnClick({R.id.tv_ok, R.id.tv_cancel})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // Runs before dismiss, so the callback can still read getNewName while the dialog
                // is showing.
                onResult.rename();
                break;
            case R.id.tv_cancel:
                break;
        }
        this.dismiss();
    }
}
