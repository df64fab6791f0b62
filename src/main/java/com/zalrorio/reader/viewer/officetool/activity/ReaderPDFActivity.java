/*
 * Opens a PDF in the inherited MuPDF viewer screen and keeps its stored record in step with what
 * the user does. onCreate takes the PdfEntity from the launching Intent, marks it recent and saves
 * it at once, then asks PDFViewModel to load the stored copy by path. When that LiveData emits,
 * the loaded entity replaces the field and sets the favorite icon. The favorite button flips
 * isFavorite, updates that same pdfEntity field and saves it again. An interstitial ad is
 * requested, and a banner ad is put into the inherited banner container only after it loads.
 */
package com.zalrorio.reader.viewer.officetool.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.artifex.mupdfdemo.MuPDFActivity;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.firebase.util.ShowAdFacebook;
import com.zalrorio.reader.viewer.officetool.R;
import com.zalrorio.reader.viewer.officetool.model.PdfEntity;
import com.zalrorio.reader.viewer.officetool.util.PdfAppConfig;
import com.zalrorio.reader.viewer.officetool.util.appview.PDFViewModel;

public class ReaderPDFActivity extends MuPDFActivity {
    private PDFViewModel mViewModel;
    private PdfEntity pdfEntity = null;
    private boolean isFavorite;
    private AdView bannerFace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The entity arrives as a Serializable extra under PdfAppConfig.SEND_FILE_PDF, which is
        // how BaseRecyclerAdapter sends it when a row is tapped.
        pdfEntity = (PdfEntity) getIntent().getSerializableExtra(PdfAppConfig.SEND_FILE_PDF);
        mViewModel = ViewModelProviders.of(this,
                new PDFViewModel.PDFFactory(getApplication())).get(PDFViewModel.class);
        // Called before loadPDF so the recent flag and timestamp are written from the intent's
        // entity before the observed copy replaces the field.
        saveRecentData();
        mViewModel.loadPDF(pdfEntity.getPath());
        mViewModel.getPdfFile().observe(this, new Observer<PdfEntity>() {
            @Override
            public void onChanged(PdfEntity pdf) {
                pdfEntity = pdf;

                initFavoriteBookmarkButton(pdf);
            }
        });
        if (mFavoriteButton != null) {
            // Both branches set recent to 1 and stamp updateAt in whole seconds (12_345 ms becomes
            // 12 s) before the whole entity is saved.
            mFavoriteButton.setOnClickListener(v -> {
                if (!isFavorite) {
                    isFavorite = true;
                    mFavoriteButton.setImageResource(R.drawable.iv_favorite);
                    pdfEntity.setFavorite(1);
                    pdfEntity.setRecent(1);
                    pdfEntity.setUpdateAt(System.currentTimeMillis()/ 1000L);
                    Toast.makeText(this, "PDF Was added to favorite", Toast.LENGTH_SHORT).show();
                } else {
                    isFavorite = false;
                    mFavoriteButton.setImageResource(R.drawable.iv_favorite_none);
                    pdfEntity.setFavorite(0);
                    pdfEntity.setRecent(1);
                    pdfEntity.setUpdateAt(System.currentTimeMillis()/ 1000L);
                    Toast.makeText(this, "PDF Was remove to favorite", Toast.LENGTH_SHORT).show();
                }
                mViewModel.saveFile(pdfEntity);
            });
        }
        ShowAdFacebook.showInter(ReaderPDFActivity.this);
        showBanner();
    }
    private void showBanner() {
        bannerFace = new AdView(this, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        bannerFace.setAdListener(new AbstractAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
                // Clearing first keeps a single banner in the container even if the load callback
                // fires more than once.
                mViewBanner.removeAllViews();
                mViewBanner.addView(bannerFace);
                mViewBanner.setVisibility(View.VISIBLE);
            }
        });
        bannerFace.loadAd();
    }

    private void saveRecentData() {
        if (pdfEntity != null) {
            pdfEntity.setRecent(1);
            pdfEntity.setUpdateAt(System.currentTimeMillis()/ 1000L);
            mViewModel.saveOrUpdateFile(pdfEntity);
        }
    }

    private void initFavoriteBookmarkButton(PdfEntity pdf) {
        if (pdf != null && mFavoriteButton != null) {
            // Favorite is stored as an int, and only 1 counts as favorite, so any other value
            // shows the empty icon.
            isFavorite = pdf.getFavorite() == 1;
            mFavoriteButton.setImageResource(isFavorite ? R.drawable.iv_favorite : R.drawable.iv_favorite_none);
            }
    }
}
