/*
 * Drives SplashActivity from launch to MainActivity, including open-with intents that carry a
 * content uri which the splash turns into a PdfEntity passed on to main, and main on to the
 * reader. The permission test repeats the open-with flow once with a denial and once with a grant,
 * answering the request by hand. Remote settings are served as a JSON document by a local
 * HttpServer at the settings URL from resources, and their effect is read from the MY_FILE_DATA
 * preferences and from the upgrade notice on main.
 */
package com.zalrorio.reader.viewer.officetool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.facebook.firebase.initdata.LoadDataAsyn;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sun.net.httpserver.HttpServer;
import com.zalrorio.reader.viewer.officetool.BaseAppTest;
import com.zalrorio.reader.viewer.officetool.R;
import com.zalrorio.reader.viewer.officetool.model.PdfEntity;
import com.zalrorio.reader.viewer.officetool.util.PermissionUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import host.MediaStoreProvider;
import host.SettingsServer;

public class SplashActivityTest extends BaseAppTest {

    @Test
    public void launchShowsTheSplashThenMainOnceTheAdReportsBackAndNeverTwice() {
        // The logo animation is already set during create, before the activity starts.
        ActivityController<SplashActivity> created = Robolectric.buildActivity(SplashActivity.class).create();
        assertTrue(created.get().imLogo.getAnimation() instanceof TranslateAnimation);
        SplashActivity splash = created.start().postCreate(null).resume().visible().get();
        assertEquals(View.VISIBLE, splash.imApp.getVisibility());
        assertEquals(View.VISIBLE, splash.imLogo.getVisibility());
        // After a second the splash starts main and finishes.
        idle(1000);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Idling five more seconds starts nothing further, so main is launched only once.
        idle(5000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Launching also subscribes messaging to the pdfviewer topic.
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("pdfviewer"));
    }

    @Test
    public void openWithFindsTheFileByItsNameAndOpensItInTheReader() throws Exception {
        // Storage is granted first, so the splash can look up the file without asking.
        grantStorage();
        // A second PDF makes sure the lookup picks the file by its name, not just any file.
        pdf("Other.pdf", 10, 1000);
        File report = pdf("Report.pdf", 10, 2000);
        Intent view = new Intent(Intent.ACTION_VIEW, MediaStoreProvider.uriOf(report));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, view).setup().get();
        idle(1000);

        Intent toMain = shadowOf(splash).getNextStartedActivity();
        // The entity handed to main points at the file whose name the uri gave.
        assertEquals(report.getPath(), ((PdfEntity) toMain.getSerializableExtra("SEND_FILE_PDF")).getPath());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        // Main, given that intent, immediately starts the reader with the file's path as data.
        Intent toReader = shadowOf(main).getNextStartedActivity();
        assertEquals(ReaderPDFActivity.class.getName(), toReader.getComponent().getClassName());
        assertEquals(report.getPath(), toReader.getData().getPath());
    }

    @Test
    public void openWithoutPermissionAsksOnceAndWaitsThenAllowOpensTheFileAndADenialClosesTheSplash() throws Exception {
        File report = pdf("Report.pdf", 10, 2000);
        // The first round denies and the second grants, each with a fresh splash; storage is only
        // granted in the second round after its request is made.
        for (int answer : new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}) {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                    new Intent(Intent.ACTION_VIEW, MediaStoreProvider.uriOf(report))).setup().get();
            idle(1000);

            ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
            assertEquals(PermissionUtils.MY_PERMISSIONS_REQUEST, request.requestCode);
            // Robolectric records the permission request as a started activity, and reading it
            // here consumes it, so the next check starts from nothing.
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
            idle(5000);
            // While the answer is pending, five seconds of idling start nothing and the splash
            // stays open.
            assertNull(shadowOf(splash).getNextStartedActivity());
            assertFalse(splash.isFinishing());

            // Granting before the result lets the splash read storage when it looks up the file.
            if (answer == PackageManager.PERMISSION_GRANTED) grantStorage();
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer});
            // Either answer finishes the splash, but only a grant starts main with the file's
            // entity.
            assertTrue(splash.isFinishing());
            Intent toMain = shadowOf(splash).getNextStartedActivity();
            if (answer == PackageManager.PERMISSION_GRANTED) {
                assertEquals(report.getPath(), ((PdfEntity) toMain.getSerializableExtra("SEND_FILE_PDF")).getPath());
            } else {
                assertNull(toMain);
            }
        }
    }

    @Test
    public void settingsLoadedAtTheSplashDriveTheAdIntervalAndTheUpgradeNotice() throws Exception {
        // The document sets an interval of 30, version code 2 and an upgrade link.
        HttpServer server = serve("{\"TIME_SHOW_BETTWEN_IN_APP\": 30, \"NEW_VERSION_CODE\": 2, \"NEW_VERSION_LINK\": \"market://details?id=new\"}");
        try {
            // Starting the splash is what triggers the settings load.
            Robolectric.buildActivity(SplashActivity.class).setup();
            SharedPreferences prefs = app.getSharedPreferences("MY_FILE_DATA", 0);
            // The values reach the preferences asynchronously, so the test polls until the
            // interval is stored.
            waitFor(() -> prefs.getInt("TIME_SHOW_BETTWEN_IN_APP", 0) == 30);

            MainActivity main = main();
            View notice = main.findViewById(R.id.main_upgradel);
            // A served version code of 2 shows the notice, while the next test shows a stored code
            // of 1 hides it.
            assertEquals(View.VISIBLE, notice.getVisibility());
            notice.performClick();
            assertEquals("market://details?id=new", shadowOf(main).getNextStartedActivity().getDataString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void anIncompleteDocumentKeepsTheStoredValuesAndAnOlderVersionHidesTheNotice() throws Exception {
        SharedPreferences prefs = app.getSharedPreferences("MY_FILE_DATA", 0);
        // Stored values 45 and 1 are what the incomplete document must leave in place.
        prefs.edit().putInt(LoadDataAsyn.TIME_SHOW_BETTWEN_IN_APP, 45).putInt(LoadDataAsyn.NEW_VERSION_CODE, 1).commit();
        // The document lacks the version keys, and even its interval of 99 is not stored, so an
        // incomplete document changes none of the values.
        HttpServer server = serve("{\"TIME_SHOW_BETTWEN_IN_APP\": 99}");
        try {
            LoadDataAsyn load = new LoadDataAsyn();
            // The loader is run directly against an unstarted main, and the test waits until its
            // task finishes.
            load.Instance(Robolectric.buildActivity(MainActivity.class).get());
            waitFor(() -> load.getStatus() == AsyncTask.Status.FINISHED);
        } finally {
            server.stop(0);
        }
        assertEquals(45, prefs.getInt(LoadDataAsyn.TIME_SHOW_BETTWEN_IN_APP, 0));
        // The stored version code of 1 keeps the upgrade notice hidden on a new main.
        assertEquals(View.GONE, main().findViewById(R.id.main_upgradel).getVisibility());
    }

    private HttpServer serve(String json) throws Exception {
        // The JSON is written to a temporary file and served at the settings URL taken from
        // resources.
        File file = File.createTempFile("settings", ".json");
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        return SettingsServer.start(app.getString(R.string.settings_url), file);
    }
}
