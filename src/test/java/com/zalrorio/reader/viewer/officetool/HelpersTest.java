/*
 * Exercises, under Robolectric, the helpers that screens call, each test starting from the host
 * set up in BaseAppTest with a fresh repository and the storage folders made. Dialog, adapter and
 * fragment checks drive real views or a fragment manager and read the result straight back. File
 * helpers run against PDF files written to emulated storage and resolved through the media store
 * provider. View-model writes go to the Room database and are read back through observed LiveData,
 * polled with waitFor because the queries finish off the main thread. The last test times the
 * overlay window that CustomView adds over an activity.
 */
package com.zalrorio.reader.viewer.officetool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.firebase.util.CustomView;
import com.zalrorio.reader.viewer.officetool.adapter.BookmarkAdapter;
import com.zalrorio.reader.viewer.officetool.database.PdfRepository;
import com.zalrorio.reader.viewer.officetool.dialog.DlGoPage;
import com.zalrorio.reader.viewer.officetool.fragment.FragmentAll;
import com.zalrorio.reader.viewer.officetool.model.BookMarkModel;
import com.zalrorio.reader.viewer.officetool.model.PdfEntity;
import com.zalrorio.reader.viewer.officetool.util.AppConvert;
import com.zalrorio.reader.viewer.officetool.util.FileConvert;
import com.zalrorio.reader.viewer.officetool.util.TimeConvert;
import com.zalrorio.reader.viewer.officetool.util.appview.AllFileViewModel;
import com.zalrorio.reader.viewer.officetool.util.appview.HomeViewModel;
import com.zalrorio.reader.viewer.officetool.util.appview.PDFViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import host.MediaStoreProvider;

/** The helpers that screens call: dialogs, adapters, converters and view models. */
public class HelpersTest extends BaseAppTest {

    @Test
    public void goToPageRefusesAnEmptyNumberAndHandsOnAGivenOne() {
        // The dialog only needs a host activity, so a bare Activity is built instead of a screen
        // of the app.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the callback lambda record the page it is handed; 0 means
        // nothing has been handed on yet.
        int[] page = {0};
        DlGoPage dialog = DlGoPage.newInstance(activity, p -> page[0] = p);
        dialog.show();
        // With the field still empty, OK must raise the prompt toast and leave the dialog open.
        dialog.findViewById(R.id.tv_ok).performClick();
        idle(0);
        assertEquals(app.getString(R.string.please_enter_page), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Text that is no int, a lone minus sign or too many digits, is asked for again the same way
        for (String notAPage : new String[]{"-", "99999999999"}) {
            // Clearing the recorded toast makes each round's assertion check a toast from this
            // round, not the one left by the empty-field tap.
            ShadowToast.reset();
            ((EditText) dialog.findViewById(R.id.edtPage)).setText(notAPage);
            dialog.findViewById(R.id.tv_ok).performClick();
            idle(0);
            assertEquals(app.getString(R.string.please_enter_page), ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
        }
        // Neither the empty field nor either rejected text reached the callback.
        assertEquals(0, page[0]);
        ((EditText) dialog.findViewById(R.id.edtPage)).setText("12");
        dialog.findViewById(R.id.tv_ok).performClick();
        // No idle is needed here: a valid number calls back and dismisses within the click itself.
        assertEquals(12, page[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bookmarkListShowsPageAndNameAndFollowsItsChanges() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Without an animator, removed rows go at once instead of lingering as animating children
        // that rows() would still count.
        list.setItemAnimator(null);
        BookmarkAdapter adapter = new BookmarkAdapter(activity, new ArrayList<>(Arrays.asList(new BookMarkModel(3, "Intro"))));
        list.setAdapter(adapter);
        // Setting the list as content gives it a window, so the manual layout below can lay out
        // its rows.
        activity.setContentView(list);
        adapter.add(new BookMarkModel(7, "End"));
        // add appends page 7, then setData replaces position 0, so the rows become Middle on page
        // 5, then End on page 7.
        adapter.setData(0, new BookMarkModel(5, "Middle"));
        // Robolectric runs no layout pass here by itself, so the rows are only created by
        // measuring and laying out at a fixed 480 by 800.
        layout(list);
        assertEquals(Arrays.asList("Page 5", "Page 7"), rows(list, R.id.tvPageBM));
        assertEquals(Arrays.asList("Middle", "End"), rows(list, R.id.tvNameBM));
        // Removing position 0 drops Middle and leaves End as the only row.
        adapter.remove(0);
        layout(list);
        assertEquals(Arrays.asList("End"), rows(list, R.id.tvNameBM));
        adapter.clear();
        layout(list);
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void convertersFormatSizesDatesAndKeepSettings() {
        // Below 1024 the size stays in bytes; 1536 is 1.5 times 1024, shown with two decimals as
        // 1.50 KB.
        assertEquals("1023 bytes", AppConvert.getFileLength(1023));
        assertEquals("1.50 KB", AppConvert.getFileLength(1536));
        assertEquals("2.00 MB", AppConvert.getFileLength(2L * 1024 * 1024));
        // 1342177280 is 1.25 times 1024 cubed, so it lands in the largest unit, spelled as the
        // helper spells it.
        assertEquals("1.25 GBs", AppConvert.getFileLength(1342177280L));
        TimeZone zone = TimeZone.getDefault();
        // Pinning the default zone to UTC makes 86400 seconds, one day past the epoch, format the
        // same on any machine; the old zone is put back right after.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        assertEquals("02/01/1970", TimeConvert.getTimeFromSeconds(86400));
        TimeZone.setDefault(zone);
        // A key never saved reads back as an empty string.
        assertEquals("", AppConvert.getSetting(app, "pdf_sort"));
        AppConvert.saveSettings(app, "pdf_sort", "name");
        assertEquals("name", AppConvert.getSetting(app, "pdf_sort"));
    }

    @Test
    public void fragmentHelpersAddAndReplaceWithAndWithoutBackStack() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The add and replace helpers target a container by id, so the frame needs a generated
        // one.
        container.setId(View.generateViewId());
        activity.setContentView(container);
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment first = new Fragment();
        AppConvert.addFragmentWithOutBackStack(manager, first, container.getId(), "first");
        AppConvert.addFragmentBackStack(manager, new Fragment(), container.getId(), "second");
        // The helpers only queue their transactions, so pending ones are run before the fragments
        // and back-stack entries are counted.
        manager.executePendingTransactions();
        assertEquals(2, manager.getFragments().size());
        assertEquals(1, manager.getBackStackEntryCount());
        // A tag whose fragment is already added leaves it in place
        AppConvert.addFragmentWithOutBackStack(manager, new Fragment(), container.getId(), "first");
        AppConvert.addFragmentBackStack(manager, new Fragment(), container.getId(), "second");
        manager.executePendingTransactions();
        // Both re-adds under existing tags were ignored, so the count is still two.
        assertEquals(2, manager.getFragments().size());

        Fragment third = new Fragment();
        AppConvert.replaceFragmentWithOutBackStack(manager, third, container.getId(), "third");
        manager.executePendingTransactions();
        // Replacing without the back stack removes both earlier fragments and leaves only the
        // third.
        assertEquals(Arrays.asList(third), manager.getFragments());
        // A fragment already known under the tag is used instead of the one passed in
        AppConvert.replaceFragmentBackStack(manager, new Fragment(), container.getId(), "third");
        manager.executePendingTransactions();
        assertEquals(Arrays.asList(third), manager.getFragments());
        assertEquals(2, manager.getBackStackEntryCount());
    }

    @Test
    public void fileHelpersScanFindAndNameFiles() throws Exception {
        // Four files: a root PDF, one with an upper-case extension, one two folders deep, and a
        // text file.
        File report = pdf("Report.pdf", 10, 1000);
        pdf("Upper.PDF", 10, 1000);
        File nested = pdf("Documents/deep/Nested.pdf", 10, 1000);
        pdf("Documents/notes.txt", 10, 1000);

        assertEquals(".pdf", FileConvert.getFileExt(report.getPath()));
        // The name is resolved from a content uri served by the media store provider and comes
        // back without its extension.
        assertEquals("Report", FileConvert.getFileName(app, MediaStoreProvider.uriOf(report)));
        // Lookup goes by the bare name; a name with no matching file gives null.
        assertEquals(report.getPath(), FileConvert.getPdfByName(app, "Report").getPath());
        assertNull(FileConvert.getPdfByName(app, "Missing"));
        List<String> loaded = new ArrayList<>();
        for (PdfEntity entity : FileConvert.loadFile()) loaded.add(entity.getName());
        // Only lower-case .pdf files count, so Upper.PDF and the text file are left out while the
        // nested file is reached; the names are sorted since their order is not asserted.
        assertEquals(Arrays.asList("Nested", "Report"), sorted(loaded));

        FileConvert.scanAllFile(app, storage.getPath());
        List<String> scanned = new ArrayList<>();
        // The scanner shadow may hold paths from elsewhere, so only those under the emulated
        // storage are kept.
        for (String path : ShadowMediaScannerConnection.getSavedPaths()) if (path.startsWith(storage.getPath())) scanned.add(path);
        // Only the root-level PDF is handed to the media scanner: unlike loadFile, the scan skips
        // the upper-case file and the nested one.
        assertEquals(Collections.singletonList(report.getPath()), scanned);
        // Skipping the nested file during the scan leaves it on disk.
        assertTrue(nested.exists());
    }

    @Test
    public void viewModelsSaveRemoveAndMarkFavorite() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Each view model is built through its own factory from the application, scoped to the
        // activity.
        HomeViewModel home = new ViewModelProvider(activity, new HomeViewModel.MainFactory(app)).get(HomeViewModel.class);
        PdfEntity a = entity("a");
        PdfEntity b = entity("b");
        home.saveAllFile(Arrays.asList(a, b));
        // Marking the favorite goes by path, so only b is flagged.
        new ViewModelProvider(activity, new PDFViewModel.PDFFactory(app)).get(PDFViewModel.class).updateFavorite(b.getPath());
        // A one-element holder keeps the latest list the observer delivered.
        List<PdfEntity>[] favorites = new List[1];
        // The setup activity is resumed, so the observer is active and receives each new query
        // result.
        PdfRepository.getInstance(app).getFavoritePDF(1).observe(activity, list -> favorites[0] = list);
        // Room delivers the favorite query from a background thread, so the test polls until
        // exactly one row arrives.
        waitFor(() -> favorites[0] != null && favorites[0].size() == 1);
        assertEquals("b", favorites[0].get(0).getName());
        home.removeAll();
        // removeAll clears the saved rows, so the observed favorite list becomes empty.
        waitFor(() -> favorites[0].isEmpty());
        // For this view model only its creation through the factory is checked.
        assertTrue(new ViewModelProvider(activity, new AllFileViewModel.DocumentsFactory(app)).get(AllFileViewModel.class) != null);
    }

    @Test
    public void removeItemNullDropsEveryNullRow() {
        FragmentAll fragment = FragmentAll.newInstance();
        PdfEntity a = entity("a");
        PdfEntity b = entity("b");
        // Three nulls sit between and after the two entities, including two in a row.
        fragment.pdfEntities = new ArrayList<>(Arrays.asList(a, null, null, b, null));
        fragment.removeItemNull();
        // The nulls are gone and a and b keep their order.
        assertEquals(Arrays.asList(a, b), fragment.pdfEntities);
    }

    @Test
    public void customViewLaysTheBannerLayerOverTheActivityForTwoPointEightSeconds() {
        // The activity is only created, not resumed, before the layer is added.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // The window manager shadow records every view added to it, so windows can be counted
        // before and after.
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE));
        int before = windows.getViews().size();
        CustomView.createView(activity);
        List<View> views = windows.getViews();
        assertEquals(before + 1, views.size());
        View layer = views.get(views.size() - 1);
        // The added view is its own root, so it sits in a window of its own and not inside the
        // activity's content.
        assertSame(layer, layer.getRootView());
        // At 2700 ms the layer is still there; 100 ms later, at 2800 ms, it has been removed.
        idle(2700);
        assertEquals(before + 1, windows.getViews().size());
        idle(100);
        assertEquals(before, windows.getViews().size());
    }

    private static PdfEntity entity(String name) {
        PdfEntity entity = new PdfEntity();
        // The path only has to be unique per entity; no file is written for it.
        entity.setPath("/storage/" + name + ".pdf");
        entity.setName(name);
        return entity;
    }

    private static List<String> sorted(List<String> list) {
        // A null comparator sorts the names in natural order, in place.
        list.sort(null);
        return list;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }
}
