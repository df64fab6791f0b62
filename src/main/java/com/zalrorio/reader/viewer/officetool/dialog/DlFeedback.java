/*
 * Dialog that collects feedback text and hands it to a mail app as a mailto intent with a fixed
 * subject. ButterKnife binds the text field and both buttons in the constructor. Create the dialog
 * through newInstance, which sets the context that onClick uses for the toast, the strings and the
 * intent.
 */
package com.zalrorio.reader.viewer.officetool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrorio.reader.viewer.officetool.R;

/**
 * The feedback dialog: the typed text goes out as an e-mail to the feedback address.
 */
public class DlFeedback extends Dialog {
    /**
     * Assigned only by newInstance, after the constructor has run.
     */
    private Context context;

    @BindView(R.id.edt_feedback)
    EditText edtFeedback;

    public DlFeedback(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dl_feedback);
        // Must come after setContentView, since the binding looks the views up in the dialog's
        // window.
        ButterKnife.bind(this);
    }

    public static DlFeedback newInstance(Context context) {
        DlFeedback dlFeedback = new DlFeedback(context, R.style.MyThemeDialogNoBg);
        dlFeedback.context = context;
        return dlFeedback;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_send})
    void onClick(View view) {
        // Cancel goes straight to dismiss; Send goes on only when there is text.
        if (view.getId() == R.id.tv_send) {
            String feedback = edtFeedback.getText().toString();
            // Only the exact empty string is refused; text of spaces alone is sent.
            if ("".equals(feedback)) {
                // Nothing to send: the dialog stays open
                Toast.makeText(context, context.getString(R.string.enter_feedback), Toast.LENGTH_LONG).show();
                return;
            }
            // ACTION_SENDTO with a mailto Uri limits the handlers to e-mail apps.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.feedback_email)));
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_subject));
            intent.putExtra(Intent.EXTRA_TEXT, feedback);
            try {
                // With no mail app, startActivity throws ActivityNotFoundException, which is
                // printed; the dialog still closes below.
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dismiss();
    }
}
