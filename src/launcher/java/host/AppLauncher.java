package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalrorio.reader.viewer.officetool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

/**
 * The start: does the host's part for the app under Robolectric. It copies the PDF files of the
 * folder named by -Dpdfs onto the emulated external storage, registers the media-store stand-in,
 * starts the remote-settings stand-in server, grants storage as a user tapping Allow would, then
 * launches the app from its launcher intent, lets the splash end and prints the screen that
 * follows. A PNG of the window goes to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A phone's storage holds these folders, which the app scans
        new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS).mkdirs();
        new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOCUMENTS).mkdirs();
        File[] pdfs = new File(System.getProperty("pdfs", ".")).listFiles((dir, name) -> name.toLowerCase().endsWith(".pdf"));
        for (File pdf : pdfs == null ? new File[0] : pdfs) {
            Files.copy(pdf.toPath(), new File(Environment.getExternalStorageDirectory(), pdf.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
        }
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        SettingsServer.start(app.getString(R.string.settings_url), new File("stubs/host/settings.json"));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launch);
        System.out.println("started " + splash.getClass().getSimpleName());
        // The clock runs in step with real time until the splash hands on, as on a phone
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) run(100);
        Activity main = start(shadowOf(splash).getNextStartedActivity());
        run(500);

        System.out.println("screen: " + main.getClass().getSimpleName());
        View upgrade = main.findViewById(R.id.main_upgradel);
        if (upgrade != null && upgrade.getVisibility() == View.VISIBLE) {
            System.out.println("notice: " + ((TextView) upgrade).getText());
        }
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        for (int i = 0; tabs != null && i < tabs.getTabCount(); i++) {
            System.out.println("tab: " + tabs.getTabAt(i).getText() + (tabs.getSelectedTabPosition() == i ? " (selected)" : ""));
        }
        RecyclerView rows = main.findViewById(R.id.rcv_list_pdf);
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            System.out.println("row: " + text(row, R.id.tv_name_file) + " | " + text(row, R.id.tv_date) + " | " + text(row, R.id.tv_size));
        }
        View noFiles = main.findViewById(R.id.tv_no_files);
        if (noFiles != null && noFiles.getVisibility() == View.VISIBLE) System.out.println(((TextView) noFiles).getText());

        View window = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("window: " + png.getAbsolutePath());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void run(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(View row, int id) {
        return String.valueOf(((TextView) row.findViewById(id)).getText());
    }
}
