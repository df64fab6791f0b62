/*
 * Drives the row menu of the All and Recent lists on the main screen and checks each action's
 * effect on the file on disk, its stored row in the repository and the row the list shows. Each
 * test seeds PDFs on storage and sometimes stored entities, opens the main screen, taps one row's
 * menu item, answers the dialog that follows and lets queued work run before asserting. Tests that
 * loop over tabs 0 and 1 repeat the same action on both lists, each pass on a freshly started
 * screen from listOfTab.
 */
package com.zalrorio.reader.viewer.officetool.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalrorio.reader.viewer.officetool.BaseAppTest;
import com.zalrorio.reader.viewer.officetool.R;
import com.zalrorio.reader.viewer.officetool.activity.MainActivity;
import com.zalrorio.reader.viewer.officetool.database.FileDao;
import com.zalrorio.reader.viewer.officetool.database.PdfRepository;
import com.zalrorio.reader.viewer.officetool.model.PdfEntity;
import com.zalrorio.reader.viewer.officetool.util.AppConvert;
import com.zalrorio.reader.viewer.officetool.util.TimeConvert;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

/** The row menu of All (FilesAdapter) and of Recent (BaseRecyclerAdapter). */
public class FilesAdapterTest extends BaseAppTest {

    @Test
    public void shareSendsTheFileThroughTheFileProvider() throws Exception {
        pdf("Report.pdf", 10, 1000);
        MainActivity main = main();
        tapRowMenu(main.findViewById(R.id.rcv_list_pdf), 0, R.id.menu_share);

        // The share goes out wrapped in a chooser, so the send intent itself is read from the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The authority is the package name plus ".fileprovider", so the stream is a content URI
        // rather than a raw file path.
        assertEquals(app.getPackageName() + ".fileprovider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/Report.pdf"));
    }

    @Test
    public void deleteAfterConfirmRemovesTheFileItsStoredRowAndItsListRow() throws Exception {
        // keep is modified later (2000 s against 1000 s), so it lists first and gone is row 1.
        File keep = pdf("keep.pdf", 10, 2000);
        File gone = pdf("gone.pdf", 10, 1000);
        MainActivity main = main();
        RecyclerView all = main.findViewById(R.id.rcv_list_pdf);
        // Only gone gets a stored row, so the later null lookup shows the delete removed it.
        store(gone, 1);

        tapRowMenu(all, 1, R.id.menu_delete);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The confirmation names the file without its extension, "gone" rather than "gone.pdf".
        assertEquals(app.getString(R.string.request_delete, "gone"), shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertFalse(gone.exists());
        assertTrue(keep.exists());
        assertNull(dao().getPDFFileById(gone.getPath()));
        assertEquals(Arrays.asList("keep"), rows(all, R.id.tv_name_file));
    }

    @Test
    public void aFailedDeleteSaysSoAndKeepsTheRowAndTheStoredRow() throws Exception {
        // The recent flag 1 makes the stored row show on the Recent tab as well as on All.
        for (int tab = 0; tab < 2; tab++) {
            File file = pdf("Report.pdf", 10, 1000);
            store(file, 1);
            RecyclerView list = listOfTab(tab);
            assertEquals(1, list.getChildCount());
            // Removing the file after the list already shows it makes the menu's delete fail,
            // while the row and stored entity stay.
            file.delete();

            tapRowMenu(list, 0, R.id.menu_delete);
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(0);
            assertEquals(app.getString(R.string.delete_fail), ShadowToast.getTextOfLatestToast());
            assertEquals(1, list.getChildCount());
            assertNotNull(dao().getPDFFileById(file.getPath()));
        }
    }

    @Test
    public void renameRefusesAnEmptyOrExistingNameThenRenamesTheFileRowAndStoredPath() throws Exception {
        for (int tab = 0; tab < 2; tab++) {
            File file = pdf("Report" + tab + ".pdf", 10, 1000);
            // The Taken file is older (500 s), so Report stays row 0, which rename reads; it
            // exists only to make that name collide.
            pdf("Taken" + tab + ".pdf", 10, 500);
            // The recent flag equals tab: 0 on the All pass, 1 on the Recent pass, so the row
            // appears in the list under test.
            store(file, tab);
            RecyclerView list = listOfTab(tab);

            // A refused rename leaves the row's name as it was, which is what rename returns.
            assertEquals("Report" + tab, rename(list, ""));
            assertEquals(app.getString(R.string.enter_text), ShadowToast.getTextOfLatestToast());
            assertEquals("Report" + tab, rename(list, "Taken" + tab));
            assertEquals(app.getString(R.string.file_exists), ShadowToast.getTextOfLatestToast());
            assertTrue(file.exists());
            assertEquals("Report" + tab, dao().getPDFFileById(file.getPath()).getName());

            String renamed = rename(list, "Final" + tab);
            File newFile = new File(storage, "Final" + tab + ".pdf");
            assertTrue(newFile.exists() && !file.exists());
            assertEquals("Final" + tab, renamed);
            // After the rename the row's date is the new file's last-modified time, converted from
            // milliseconds to seconds.
            assertEquals(TimeConvert.getTimeFromSeconds(newFile.lastModified() / 1000),
                    ((TextView) list.getChildAt(0).findViewById(R.id.tv_date)).getText().toString());
            // The stored row is now found under the new path and carries the new name.
            assertEquals("Final" + tab, dao().getPDFFileById(newFile.getPath()).getName());
        }
    }

    @Test
    public void detailsShowNamePathSizeAndLastModified() throws Exception {
        File file = pdf("Report.pdf", 2048, 1000);
        MainActivity main = main();
        tapRowMenu(main.findViewById(R.id.rcv_list_pdf), 0, R.id.menu_detail);
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("Report", text(details, R.id.tv_fileName));
        assertEquals(file.getPath(), text(details, R.id.tv_path));
        // 2048 bytes are shown in whatever form AppConvert.getFileLength gives.
        assertEquals(AppConvert.getFileLength(2048), text(details, R.id.tv_size));
        // The modified time of 1000 seconds is 1,000,000 milliseconds, formatted in the default
        // time zone.
        assertEquals(new java.text.SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(1_000_000L), text(details, R.id.tv_last_modified));
    }

    /** Starts the main screen on that tab (0 All, 1 Recent) and returns its list once it shows rows. */
    private RecyclerView listOfTab(int tab) throws InterruptedException {
        MainActivity main = main();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(tab);
        // Each tab has its own list view id.
        RecyclerView list = main.findViewById(tab == 0 ? R.id.rcv_list_pdf : R.id.rcv_list_pdf_recent);
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    /** Renames the first row to that name and returns the name the row shows then. */
    private static String rename(RecyclerView list, String name) {
        tapRowMenu(list, 0, R.id.menu_rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_new_name)).setText(name);
        dialog.findViewById(R.id.tv_ok).performClick();
        idle(0);
        // Reading row 0 after the queued work has run gives the name the adapter now shows.
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_name_file)).getText().toString();
    }

    private void store(File file, int recent) {
        PdfEntity entity = new PdfEntity();
        entity.setPath(file.getPath());
        // The name drops every ".pdf" in the file name, for example "Report0.pdf" becomes
        // "Report0"; the date is kept in seconds.
        entity.setName(file.getName().replace(".pdf", ""));
        entity.setRecent(recent);
        entity.setDate(file.lastModified() / 1000);
        PdfRepository.getInstance(app).insertPdfFile(entity);
    }

    private FileDao dao() throws Exception {
        // Reads the repository's private fileDao field by reflection, so renaming that field
        // breaks these lookups.
        java.lang.reflect.Field field = PdfRepository.class.getDeclaredField("fileDao");
        field.setAccessible(true);
        return (FileDao) field.get(PdfRepository.getInstance(app));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
