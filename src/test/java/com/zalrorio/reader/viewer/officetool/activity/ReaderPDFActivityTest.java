/*
 * Follows a PDF from the All list into ReaderPDFActivity and back into the recent and favorite
 * tabs, whose rows come from Room queries that finish off the main thread and are polled with
 * waitFor. The open helper checks that an intent targets the reader, builds it, and waits until
 * the favorite button has its icon, which marks that the file's state has loaded. The banner test
 * starts the reader straight from an intent carrying the file, and the recent test inserts rows
 * through the repository to check their order.
 */
package com.zalrorio.reader.viewer.officetool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.zalrorio.reader.viewer.officetool.BaseAppTest;
import com.zalrorio.reader.viewer.officetool.R;
import com.zalrorio.reader.viewer.officetool.database.PdfRepository;
import com.zalrorio.reader.viewer.officetool.model.PdfEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class ReaderPDFActivityTest extends BaseAppTest {

    @Test
    public void aRowOpensTheReaderWhichMakesTheFileRecentAndTogglesItsFavoriteFlag() throws Exception {
        pdf("Report.pdf", 10, 1000);
        MainActivity main = main();
        RecyclerView all = main.findViewById(R.id.rcv_list_pdf);
        // Tapping the first row of All starts the reader with that file; open builds the reader
        // from the started intent.
        all.getChildAt(0).performClick();
        ReaderPDFActivity reader = open(shadowOf(main).getNextStartedActivity());

        RecyclerView recent = main.findViewById(R.id.rcv_list_pdf_recent);
        RecyclerView favorite = main.findViewById(R.id.rcv_list_pdf_favorite);
        // Opening the file marks it recent, and the recent tab picks it up once the query result
        // arrives.
        waitFor(() -> rows(recent, R.id.tv_name_file).equals(Arrays.asList("Report")));
        // A file not yet favorite shows the empty favorite icon.
        assertEquals(R.drawable.iv_favorite_none, shadowOf(reader.mFavoriteButton.getDrawable()).getCreatedFromResId());

        // A tap marks the file favorite: a toast in the app's wording, the filled icon, and a row
        // on the favorite tab.
        reader.mFavoriteButton.performClick();
        assertEquals("PDF Was added to favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.iv_favorite, shadowOf(reader.mFavoriteButton.getDrawable()).getCreatedFromResId());
        waitFor(() -> rows(favorite, R.id.tv_name_file).equals(Arrays.asList("Report")));

        // Opened again from All, the file stays favorite
        all.getChildAt(0).performClick();
        reader = open(shadowOf(main).getNextStartedActivity());
        assertEquals(R.drawable.iv_favorite, shadowOf(reader.mFavoriteButton.getDrawable()).getCreatedFromResId());
        reader.mFavoriteButton.performClick();
        assertEquals("PDF Was remove to favorite", ShadowToast.getTextOfLatestToast());
        // Unmarking the only favorite leaves the favorite list empty, and its view is hidden.
        waitFor(() -> favorite.getVisibility() == View.GONE);
    }

    @Test
    public void theBannerFillsItsPlaceOnceLoaded() throws Exception {
        PdfEntity entity = new PdfEntity();
        entity.setPath(pdf("Report.pdf", 10, 1000).getPath());
        entity.setName("Report");
        // The reader is opened directly with the file's uri and the entity under SEND_FILE_PDF,
        // without going through main.
        ReaderPDFActivity reader = open(new Intent(app, ReaderPDFActivity.class)
                .setData(android.net.Uri.fromFile(entity.getFile())).putExtra("SEND_FILE_PDF", entity));
        // The banner's place stays hidden until the ad loads; a second later it is shown holding
        // the ad view.
        assertEquals(View.GONE, reader.mViewBanner.getVisibility());
        idle(1000);
        assertEquals(View.VISIBLE, reader.mViewBanner.getVisibility());
        assertTrue(reader.mViewBanner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void recentListsOpenedFilesNewestFirst() throws Exception {
        // Main is built first, so its recent list is already observing when the rows are inserted.
        MainActivity main = main();
        for (String name : new String[]{"older", "newest", "middle"}) {
            PdfEntity entity = new PdfEntity();
            entity.setPath(pdf(name + ".pdf", 10, 1000).getPath());
            entity.setName(name);
            entity.setRecent(1);
            // Update times 100, 300 and 200 are inserted in a different order from the expected
            // one, so the list must be sorted newest first and not by insertion.
            entity.setUpdateAt(name.equals("older") ? 100 : name.equals("newest") ? 300 : 200);
            PdfRepository.getInstance(app).insertOrUpdate(entity);
        }
        RecyclerView recent = main.findViewById(R.id.rcv_list_pdf_recent);
        waitFor(() -> rows(recent, R.id.tv_name_file).equals(Arrays.asList("newest", "middle", "older")));
    }

    private ReaderPDFActivity open(Intent intent) throws InterruptedException {
        assertEquals(ReaderPDFActivity.class.getName(), intent.getComponent().getClassName());
        ReaderPDFActivity reader = Robolectric.buildActivity(ReaderPDFActivity.class, intent).setup().get();
        // The favorite icon is set only once the reader has loaded the file's state.
        waitFor(() -> reader.mFavoriteButton.getDrawable() != null);
        return reader;
    }
}
