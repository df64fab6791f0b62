package com.facebook.firebase.initdata;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The one-line notice that a new version is available; AppConfig.checkUpradel shows or hides it.
 */
public class UpgradelView extends TextView {

    public UpgradelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
