/*
 * Shows the bannerview layout as a full-screen, see-through window over the given activity and
 * removes it 2.8 seconds later. Call createView before the activity sets its content, because
 * requestFeature throws after that. Call it on a thread with a Looper, because new Handler() binds
 * to the calling thread.
 */
package com.facebook.firebase.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zalrorio.reader.viewer.officetool.R;

public class CustomView {

    public static void createView(Activity activity) {
        final Window window = activity.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);

        // TYPE_APPLICATION keeps the overlay among the activity's own windows. FLAG_NOT_FOCUSABLE
        // leaves key input with the activity beneath, and FLAG_FULLSCREEN hides the status bar
        // while the overlay shows.
        int layoutFlag = WindowManager.LayoutParams.TYPE_APPLICATION;
        int flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, layoutFlag, flags,
                PixelFormat.TRANSLUCENT);

        params.gravity = Gravity.TOP | Gravity.START;
        params.x = 0;
        params.y = 0;

        final WindowManager windowManager = (WindowManager) activity
                .getSystemService(Context.WINDOW_SERVICE);

        LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root, the layout's own root params are dropped, so the params built above
        // alone size the window.
        final View view = mInflater.inflate(R.layout.bannerview, null);
        windowManager.addView(view, params);

        // Remove the overlay again after a short delay
        final Runnable r = new Runnable() {
            @Override
            public void run() {
                // The view is removed only while it is still attached, since removeView on a view
                // whose window is gone throws.
                if (view.getWindowToken() != null) {
                    windowManager.removeView(view);
                }
            }
        };
        new Handler().postDelayed(r, 2800);
    }
}
