/*
 * Drives MainActivity through its tabs, toolbar menu, drawer and back key, with storage files from
 * BaseAppTest and the main() helper, which grants storage and idles once after setup. Interstitial
 * pacing is checked by editing the interval and last-show time in the MY_FILE_DATA preferences and
 * calling showInter directly. Sorting and search are read from the All tab's rows after each menu
 * tap or query. The back-key test shows that the rating prompt stops appearing once the app is
 * rated, and that clearing pdf_database brings it back.
 */
package com.zalrorio.reader.viewer.officetool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.facebook.firebase.util.ShowAdFacebook;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.zalrorio.reader.viewer.officetool.BaseAppTest;
import com.zalrorio.reader.viewer.officetool.R;
import com.zalrorio.reader.viewer.officetool.dialog.AboutUDialog;
import com.zalrorio.reader.viewer.officetool.dialog.DialogRating;
import com.zalrorio.reader.viewer.officetool.dialog.DlFeedback;
import com.zalrorio.reader.viewer.officetool.util.PermissionUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class MainActivityTest extends BaseAppTest {

    @Test
    public void mainScreenShowsTheTabsAndTheInterstitialAtMostOncePerInterval() {
        // Loading before main is built and idling a second lets the ad finish loading, so opening
        // main finds it ready.
        ShowAdFacebook.loadAdInter(app);
        idle(1000);
        // The loaded instance is kept to compare with the one present after main has shown it.
        InterstitialAd loaded = ShowAdFacebook.mInterAdFaceBook;
        MainActivity main = main();

        // The bound toolbar field is the very view in the layout, and it was made the action bar.
        assertSame(main.findViewById(R.id.toolbar), main.mToolbar);
        assertNotNull(main.getSupportActionBar());
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        String[] titles = {"All", "Recent", "Favorite"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
            assertNotNull(tabs.getTabAt(i).getIcon());
        }
        // Selecting the third tab moves the view pager to the same index.
        tabs.getTabAt(2).select();
        assertEquals(2, main.mViewPager.getCurrentItem());

        // Shown: the ad is used up, a new one is requested and loads, but the interval holds it back
        assertFalse(loaded.isAdLoaded());
        // After being shown, the ad is spent and a new instance has replaced it.
        assertNotSame(loaded, ShowAdFacebook.mInterAdFaceBook);
        idle(1000);
        assertTrue(ShowAdFacebook.mInterAdFaceBook.isAdLoaded());
        // A new ad is ready, yet showInter refuses because the interval since the last show has
        // not passed.
        assertFalse(ShowAdFacebook.showInter(main));
        SharedPreferences prefs = app.getSharedPreferences("MY_FILE_DATA", 0);
        // With an interval of 30, a last show 25000 ms ago is too recent and one 31000 ms ago is
        // not, so the interval is compared in seconds; the keys are spelled as the app stores
        // them.
        prefs.edit().putInt("TIME_SHOW_BETTWEN_IN_APP", 30).putLong("LAST_TIME_INSIDE", System.currentTimeMillis() - 25000).commit();
        assertFalse(ShowAdFacebook.showInter(main));
        prefs.edit().putLong("LAST_TIME_INSIDE", System.currentTimeMillis() - 31000).commit();
        assertTrue(ShowAdFacebook.showInter(main));
    }

    @Test
    public void withoutStoragePermissionMainAsksForItAndADenialClosesIt() {
        // Built without granting storage, so creating main makes it request the permission.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.READ_EXTERNAL_STORAGE));
        // Answering with the app's own request code and a denial makes main finish.
        main.onRequestPermissionsResult(PermissionUtils.MY_PERMISSIONS_REQUEST, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(main.isFinishing());
    }

    @Test
    public void searchAndSortWorkOnTheCurrentTab() throws Exception {
        // Modified at 3000, 1000 and 2000 seconds, so a newest-first list reads beta, gamma,
        // Alpha.
        pdf("beta.pdf", 10, 3000);
        pdf("Alpha.pdf", 10, 1000);
        pdf("gamma.pdf", 10, 2000);
        MainActivity main = main();
        RecyclerView all = main.findViewById(R.id.rcv_list_pdf);
        assertEquals(Arrays.asList("beta", "gamma", "Alpha"), rows(all, R.id.tv_name_file));

        // One tap sorts by name ascending; a second tap on the same item reverses it.
        shadowOf(main).clickMenuItem(R.id.sort_name);
        idle(0);
        assertEquals(Arrays.asList("Alpha", "beta", "gamma"), rows(all, R.id.tv_name_file));
        shadowOf(main).clickMenuItem(R.id.sort_name);
        idle(0);
        assertEquals(Arrays.asList("gamma", "beta", "Alpha"), rows(all, R.id.tv_name_file));
        // After the name sorts, sorting by date gives oldest first: Alpha at 1000, gamma at 2000,
        // beta at 3000.
        shadowOf(main).clickMenuItem(R.id.sort_date);
        idle(0);
        assertEquals(Arrays.asList("Alpha", "gamma", "beta"), rows(all, R.id.tv_name_file));

        // The search view is the action view of the toolbar's search item.
        SearchView search = (SearchView) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.actionSearch).getActionView();
        // Every name contains an a in some case, so all three stay and the match ignores case; the
        // date order is kept.
        search.setQuery("A", false);
        idle(0);
        assertEquals(Arrays.asList("Alpha", "gamma", "beta"), rows(all, R.id.tv_name_file));
        // Only gamma contains mm, again matched regardless of case.
        search.setQuery("MM", false);
        idle(0);
        assertEquals(Arrays.asList("gamma"), rows(all, R.id.tv_name_file));
    }

    @Test
    public void drawerShowsAboutAndSendsFeedback() {
        MainActivity main = main();
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // The drawer listener is called directly with the menu item, as a tap would.
        main.onNavigationItemSelected(drawer.getMenu().findItem(R.id.drawer_about));
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about instanceof AboutUDialog && about.isShowing());
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        main.onNavigationItemSelected(drawer.getMenu().findItem(R.id.drawer_feedback));
        Dialog feedback = ShadowDialog.getLatestDialog();
        assertTrue(feedback instanceof DlFeedback);
        // Sending with the field empty raises the prompt toast and keeps the dialog open.
        feedback.findViewById(R.id.tv_send).performClick();
        idle(0);
        assertEquals(app.getString(R.string.enter_feedback), ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isShowing());
        ((EditText) feedback.findViewById(R.id.edt_feedback)).setText("Great reader");
        // With text, sending starts a mail intent to the address from resources with the text as
        // body, and closes the dialog.
        feedback.findViewById(R.id.tv_send).performClick();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + app.getString(R.string.feedback_email), mail.getDataString());
        assertEquals("Great reader", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(feedback.isShowing());
    }

    @Test
    public void backAsksForARatingUntilTheAppIsRated() {
        MainActivity main = main();
        // The first back press shows the rating dialog instead of finishing.
        main.onBackPressed();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating instanceof DialogRating && rating.isShowing());
        assertFalse(main.isFinishing());
        // Rating opens the store page for this package.
        rating.findViewById(R.id.tv_rate).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        // Once rated, back finishes at once with no dialog.
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // Clearing the pdf_database preferences brings the rating prompt back, so a new main shows
        // it and its exit button finishes.
        app.getSharedPreferences("pdf_database", 0).edit().clear().commit();
        MainActivity other = main();
        other.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_exit).performClick();
        assertTrue(other.isFinishing());
    }
}
