/*
 * Checks the All tab's listing and the storage-permission prompts of the main screen. The first
 * two tests seed storage and read the list or the empty-state text. The third drives the activity
 * through an ActivityController so that pause, the permission result and resume come in the order
 * the system gives them.
 */
package com.zalrorio.reader.viewer.officetool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrorio.reader.viewer.officetool.BaseAppTest;
import com.zalrorio.reader.viewer.officetool.R;
import com.zalrorio.reader.viewer.officetool.activity.MainActivity;
import com.zalrorio.reader.viewer.officetool.util.PermissionUtils;
import com.zalrorio.reader.viewer.officetool.util.TimeConvert;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

public class FragmentAllTest extends BaseAppTest {

    @Test
    public void allListsEveryPdfOnStorageWithNameDateAndSize() throws Exception {
        // A file in a subfolder is expected to be listed, while the .txt file at the same time is
        // expected to be left out.
        pdf("Download/old.pdf", 512, 1_600_000_000L);
        pdf("new.pdf", 1536, 1_700_000_000L);
        pdf("notes.txt", 10, 1_700_000_000L);
        MainActivity main = main();

        RecyclerView all = main.findViewById(R.id.rcv_list_pdf);
        // Rows come newest first: new (1,700,000,000 s) before old.
        assertEquals(Arrays.asList("new", "old"), rows(all, R.id.tv_name_file));
        assertEquals(Arrays.asList(TimeConvert.getTimeFromSeconds(1_700_000_000L), TimeConvert.getTimeFromSeconds(1_600_000_000L)),
                rows(all, R.id.tv_date));
        // 1536 bytes show as "1.50 KB" (1536 / 1024 = 1.5), while 512 bytes stay in bytes.
        assertEquals(Arrays.asList("1.50 KB", "512 bytes"), rows(all, R.id.tv_size));
        assertEquals(View.GONE, main.findViewById(R.id.tv_no_files).getVisibility());
    }

    @Test
    public void allShowsTheNoFilesTextWhenStorageHoldsNone() {
        MainActivity main = main();
        View all = main.findViewById(R.id.rcv_list_pdf);
        // The empty-state text is looked up through the list's parent view.
        View noFiles = ((View) all.getParent()).findViewById(R.id.tv_no_files);
        assertEquals(View.VISIBLE, noFiles.getVisibility());
        assertEquals(View.GONE, all.getVisibility());
    }

    @Test
    public void theRationaleIsShownBeforeTheRequestWhenTheSystemWantsOneAndADenialIsNotAskedAgainAtOnce() {
        // Makes the system report that a rationale should be shown for reading storage.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.ask_permission), shadowOf(rationale).getMessage().toString());

        // Only main's own request has gone out; the fragment's follows the rationale
        assertEquals(PermissionUtils.MY_PERMISSIONS_REQUEST, shadowOf(main).getLastRequestedPermission().requestCode);
        rationale.dismiss();
        idle(0);
        // The fragment's own request, code 1 under the fragment's index
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(1, request.requestCode & 0xffff);

        // The system's dialog pauses the screen and its answer comes back before the resume
        controller.pause();
        // Both requested permissions come back denied while the screen is paused, before it
        // resumes.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        controller.resume();
        idle(0);
        // The latest dialog is still the first rationale, so no new one appeared right after the
        // denial.
        assertSame(rationale, ShadowAlertDialog.getLatestAlertDialog());
        // The next return to the screen asks again
        controller.pause().resume();
        idle(0);
        assertNotSame(rationale, ShadowAlertDialog.getLatestAlertDialog());
    }
}
