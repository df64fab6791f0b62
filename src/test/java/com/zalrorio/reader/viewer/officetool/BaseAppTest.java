package com.zalrorio.reader.viewer.officetool;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.facebook.firebase.util.ShowAdFacebook;
import com.zalrorio.reader.viewer.officetool.activity.MainActivity;
import com.zalrorio.reader.viewer.officetool.database.PdfRepository;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part, as the start does it: the media-store stand-in, PDF files on the emulated
 * storage, the storage permission. Each test gets a fresh database and no loaded ad.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BaseAppTest {
    protected Application app;
    protected File storage;

    @Before
    public void setUpHost() throws Exception {
        app = RuntimeEnvironment.getApplication();
        storage = Environment.getExternalStorageDirectory();
        // A phone's storage holds these folders, which the app scans
        new File(storage, Environment.DIRECTORY_DOWNLOADS).mkdirs();
        new File(storage, Environment.DIRECTORY_DOCUMENTS).mkdirs();
        Robolectric.setupContentProvider(host.MediaStoreProvider.class, MediaStore.AUTHORITY);
        Field repository = PdfRepository.class.getDeclaredField("INSTANCE");
        repository.setAccessible(true);
        repository.set(null, null);
        // ButterKnife turns clicks back on by a post, which a test that ended before it dropped
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        ShowAdFacebook.mInterAdFaceBook = null;
        ShowAdFacebook.setLoadDataListener(() -> { });
    }

    protected void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A PDF file of that many bytes, last modified at that time in seconds. */
    protected File pdf(String name, int bytes, long modifiedSeconds) throws IOException {
        File file = new File(storage, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        file.setLastModified(modifiedSeconds * 1000);
        return file;
    }

    protected MainActivity main() {
        grantStorage();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        return main;
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Room computes LiveData in the background: idles the main thread until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(0);
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static List<String> rows(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Opens a row's menu and taps the item with that id. */
    protected static void tapRowMenu(RecyclerView list, int row, int itemId) {
        list.getChildAt(row).findViewById(R.id.iv_more).performClick();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView items = content instanceof ListView ? (ListView) content : content.findViewById(android.R.id.list);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == itemId) items.performItemClick(null, i, 0);
        }
        idle(0);
    }
}
