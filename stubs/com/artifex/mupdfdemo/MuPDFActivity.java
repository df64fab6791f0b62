/*
 * Stand-in for the PDF renderer's activity (com.artifex.mupdfdemo), which is not in the tree and
 * no registry serves: it opens the document that the intent's data names and shows it plainly,
 * its file name with no pages drawn, under a top bar with the favorite button. mViewBanner is kept
 * hidden until a banner fills it.
 */
package com.artifex.mupdfdemo;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

public class MuPDFActivity extends FragmentActivity {
    public ImageButton mFavoriteButton;
    public FrameLayout mViewBanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A plain path and a file URI both give the file's path
        Uri uri = getIntent().getData();
        File document = new File(uri.getPath());

        LinearLayout topBar = new LinearLayout(this);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackgroundColor(Color.rgb(0xC6, 0x28, 0x28));
        TextView title = new TextView(this);
        title.setText(document.getName());
        title.setTextColor(Color.WHITE);
        title.setPadding(24, 24, 24, 24);
        topBar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        mFavoriteButton = new ImageButton(this);
        topBar.addView(mFavoriteButton);

        View pages = new View(this);
        pages.setBackgroundColor(Color.LTGRAY);
        mViewBanner = new FrameLayout(this);
        mViewBanner.setVisibility(View.GONE);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(topBar);
        root.addView(pages, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(mViewBanner);
        setContentView(root);
    }
}
