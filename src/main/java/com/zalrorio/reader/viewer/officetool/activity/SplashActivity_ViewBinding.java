/*
 * Binds SplashActivity's two ImageView fields to views by id and clears them again on unbind. Each
 * lookup throws if its view is missing or of another type. Because unbind nulls target, a second
 * call throws.
 */
package com.zalrorio.reader.viewer.officetool.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrorio.reader.viewer.officetool.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        // With no explicit root given, views are searched for in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.imApp = Utils.findRequiredViewAsType(source, R.id.imApp, "field 'imApp'", ImageView.class);
        target.imLogo = Utils.findRequiredViewAsType(source, R.id.imLogo, "field 'imLogo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imApp = null;
        target.imLogo = null;
    }
}
