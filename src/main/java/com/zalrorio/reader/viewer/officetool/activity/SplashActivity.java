/*
 * Shows an animated splash, starts app setup and ad loading, then leaves for MainActivity when the
 * data load reports success or a 4.6-second timer ends, whichever comes first. Both triggers go
 * through nextActivity, and isCombackMain stops the later one from acting. With no data Uri in the
 * launching Intent it opens MainActivity plainly. With a Uri it needs the permission checked by
 * PermissionUtils: it asks for it if missing and continues in onRequestPermissionsResult, where a
 * denial just closes the splash.
 */
package com.zalrorio.reader.viewer.officetool.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.firebase.AppConfig;
import com.facebook.firebase.initdata.LoadDataAsyn;
import com.facebook.firebase.util.LoadDataListener;
import com.facebook.firebase.util.ShowAdFacebook;
import com.zalrorio.reader.viewer.officetool.R;
import com.zalrorio.reader.viewer.officetool.model.PdfEntity;
import com.zalrorio.reader.viewer.officetool.util.FileConvert;
import com.zalrorio.reader.viewer.officetool.util.PdfAppConfig;
import com.zalrorio.reader.viewer.officetool.util.PermissionUtils;

public class SplashActivity extends AppCompatActivity {

    @BindView(R.id.imApp)
    ImageView imApp;
    @BindView(R.id.imLogo)
    ImageView imLogo;
    private Uri uri ;
    private PdfEntity pdfEntity;
    /**
     * Set once the splash leaves, asks for the permission or is destroyed, so the later of the two
     * triggers (load callback or timer) does not start MainActivity or ask a second time.
     */
    private boolean isCombackMain = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        initData();
        // A non-null Uri means the app was opened to view a file, and nextActivity branches on it.
        uri = getIntent().getData();
        AppConfig.setUp(this);
        AppConfig.setTopic(this, "pdfviewer");
        new LoadDataAsyn().Instance(this);
        ShowAdFacebook.loadAdInter(this);
        ShowAdFacebook.setLoadDataListener(new LoadDataListener() {
            @Override
            public void onLoadSuccess() {
                if (!isCombackMain)
                    nextActivity();
            }
        });
        // This is the fallback trigger: onTick does nothing, so only onFinish after 4600 ms
        // matters.
        new CountDownTimer(4600, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                if (!isCombackMain)
                    nextActivity();
            }
        }.start();
    }

    private void nextActivity() {
        if (uri != null) {
            if (PermissionUtils.checkPermission(SplashActivity.this)) {
                nextToDocument(pdfEntity);
            } else {
                // Set before asking so the other trigger, arriving while the permission dialog is
                // up, does not ask again; the flow then goes on only in
                // onRequestPermissionsResult.
                isCombackMain = true;
                PermissionUtils.requestPermission(SplashActivity.this);
            }
        } else
            nextToMain();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isCombackMain = true;
    }

    private void nextToDocument(PdfEntity entity) {
        // Looks up a stored entity by the file name taken from the Uri, then forwards it to
        // MainActivity together with the Uri and ACTION_VIEW.
        PdfEntity pdfByName = FileConvert.getPdfByName(this, FileConvert.getFileName(this,uri));
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        intent.putExtra(PdfAppConfig.SEND_FILE_PDF, pdfByName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        isCombackMain = true;
        finish();
    }

    private void nextToMain() {
        startActivity(new Intent(this, MainActivity.class));
        isCombackMain = true;
        finish();
    }

    private void initData() {
        Animation flashIn = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.flash_in);
        imApp.setAnimation(flashIn);
        imLogo.setAnimation(AnimationUtils.loadAnimation(SplashActivity.this, R.anim.translate_flash_in));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PermissionUtils.MY_PERMISSIONS_REQUEST) {
            // An empty result array comes from an interrupted request and is handled like a
            // denial; only the first permission's result is checked.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                nextToDocument(pdfEntity);
            } else {
                finish();
            }
        }
    }
}
