package com.zalrorio.reader.viewer.officetool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrorio.reader.viewer.officetool.R;

/**
 * Asks for a page number and hands it to OnResult; newInstance must be used, since it sets the
 * callback and context.
 */
public class DlGoPage extends Dialog {
    private Context context;
    private int pageCount;

    @BindView(R.id.edtPage)
    EditText edtPage;

    private OnResult onResult;

    public interface OnResult {
        void ok(int page);
    }

    public DlGoPage(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dl_go_page);
        // Binding must follow setContentView, or the views it looks up do not exist yet.
        ButterKnife.bind(this);
        initControl();
    }

    public static DlGoPage newInstance(Context context, OnResult onResult) {
        DlGoPage dlGoPage = new DlGoPage(context, R.style.MyThemeDialogNoBg);
        dlGoPage.onResult = onResult;
        dlGoPage.context = context;
        return dlGoPage;
    }

    private void initControl() {

    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
            {
                break;
            }
            case R.id.tv_ok:
                if ("".equals(edtPage.getText().toString())) {
                    // Keep the dialog open so a page number can still be entered
                    Toast.makeText(context, context.getString(R.string.please_enter_page), Toast.LENGTH_LONG).show();
                    return;
                }
                int page;
                try {
                    page = Integer.parseInt(edtPage.getText().toString());
                } catch (NumberFormatException e) {
                    // A lone minus sign or too many digits for an int is asked for again the same way
                    Toast.makeText(context, context.getString(R.string.please_enter_page), Toast.LENGTH_LONG).show();
                    return;
                }
                // The entered number is passed on unchecked against pageCount, so range checks are
                // up to the callback.
                onResult.ok(page);
                break;

        }
        // Cancel and a valid OK both close the dialog; only empty or unreadable input returns
        // before this.
        dismiss();
    }
}
