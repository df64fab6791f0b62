/*
 * Stand-in for the device's media store, which Robolectric does not have: a ContentProvider that
 * the start and the tests register under MediaStore's authority. It answers a query on the files
 * collection from the files on the emulated external storage, and a query on one item's URI with
 * that file's row, as a file manager's "open with" URI does.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class MediaStoreProvider extends ContentProvider {
    private static final String[] COLUMNS = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.DATE_MODIFIED};

    /** The URI of the file's row, as the media store hands it to other apps. */
    public static Uri uriOf(File file) {
        return Uri.withAppendedPath(MediaStore.Files.getContentUri("external"), String.valueOf(idOf(file)));
    }

    private static long idOf(File file) {
        return file.getAbsolutePath().hashCode() & 0x7fffffffL;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<Object[]> rows = new ArrayList<>();
        for (File file : listFiles(Environment.getExternalStorageDirectory(), new ArrayList<>())) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
            rows.add(new Object[]{idOf(file), file.getAbsolutePath(), file.length(), mimeType, file.getName(),
                    file.lastModified() / 1000});
        }
        String id = uri.getLastPathSegment();
        if (id.matches("\\d+")) {
            rows.removeIf(row -> !id.equals(String.valueOf(row[0])));
        }
        // Selections of the form "column=?" keep the rows whose column equals the argument
        if (selection != null) {
            int column = Arrays.asList(COLUMNS).indexOf(selection.replace("=?", "").trim());
            rows.removeIf(row -> !String.valueOf(row[column]).equals(selectionArgs[0]));
        }
        // Orders of the form "column [ASC|DESC]"
        String[] order = (sortOrder == null ? "date_modified DESC" : sortOrder).trim().split("\\s+");
        int column = Arrays.asList(COLUMNS).indexOf(order[0]);
        Comparator<Object[]> comparator = Comparator.comparing(row -> (Comparable) row[column]);
        rows.sort(order.length > 1 && order[1].equalsIgnoreCase("DESC") ? comparator.reversed() : comparator);

        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        for (Object[] row : rows) cursor.addRow(row);
        return cursor;
    }

    private static List<File> listFiles(File dir, List<File> files) {
        File[] children = dir.listFiles();
        if (children == null) return files;
        for (File child : children) {
            if (child.isDirectory()) listFiles(child, files);
            else files.add(child);
        }
        return files;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
