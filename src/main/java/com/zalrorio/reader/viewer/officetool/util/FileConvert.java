/*
 * Finds PDF files on shared storage in two ways. getPdfFileList asks MediaStore for rows with the
 * PDF MIME type, after first asking the media scanner to index the top-level files of three fixed
 * folders. loadFile instead walks the external storage tree on disk. Both build PdfEntity objects
 * whose name is the file name minus its last four characters. The other helpers read a display
 * name from a content Uri, rename a file in its own folder with feedback toasts, and find one
 * entity by name in the MediaStore list.
 */
package com.zalrorio.reader.viewer.officetool.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.zalrorio.reader.viewer.officetool.R;
import com.zalrorio.reader.viewer.officetool.model.PdfEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileConvert {
    /**
     * The storage root plus its Download and Documents folders, resolved once when the class
     * loads.
     */
    private static String[] arrFolderSystem = new String[]{Environment.getExternalStorageDirectory().getPath(),
            Environment.getExternalStorageDirectory().getPath() + "/" + Environment.DIRECTORY_DOWNLOADS,
            Environment.getExternalStorageDirectory().getPath() + "/" + Environment.DIRECTORY_DOCUMENTS};

    public static List<PdfEntity> getPdfFileList(Context context) {
        List<PdfEntity> pdfs = new ArrayList<>();
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf");
        String selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
        String[] selectionArgs = new String[]{mimeType};
        if (context == null) {
            return pdfs;
        }
        // The scans started here finish asynchronously, so files they index may only show up in a
        // later call.
        checkFolderSystem(context);
        ContentResolver contentResolver = context.getContentResolver();
        // The sort order comes from the default preferences key "pdf_sort", falling back to
        // newest-modified first.
        Cursor cursor = contentResolver.query(MediaStore.Files.getContentUri("external"), null, selection, selectionArgs, PreferenceManager.getDefaultSharedPreferences(context).getString("pdf_sort", "date_modified DESC"));
        // With no cursor the result is null, not the empty list returned for a null context.
        if (cursor == null) {
            return null;
        }
        String path = "";
        while (cursor.moveToNext()) {
            try {
                PdfEntity pdfEntity = new PdfEntity();
                // Path and size are read by column positions 1 and 2, because the query passes no
                // projection. Only the date column is looked up by name.
                pdfEntity.setPath(cursor.getString(1));
                path = pdfEntity.getPath();
                String fileName = path.substring(path.lastIndexOf("/") + 1);
                // Dropping the last four characters removes ".pdf", so
                // "/sdcard/Download/report.pdf" gives "report".
                pdfEntity.setName(fileName.substring(0, fileName.length() - 4));
                pdfEntity.setSize(cursor.getLong(2));
                // MediaStore stores DATE_MODIFIED in seconds, which matches what
                // TimeConvert.getTimeFromSeconds expects.
                pdfEntity.setDate(cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)));
                pdfs.add(pdfEntity);
            } catch (Exception e) {
                continue;
            }
        }
        cursor.close();
        return pdfs;
    }

    public static void scanAllFile(Context context, String path) {
        try {
            File file = new File(path);
            // Only direct children are checked, not subfolders. listFiles() gives null for a
            // folder that can't be listed, and the resulting exception is caught below.
            for (File f : file.listFiles()) {
                if (!f.isFile()) continue;
                String extension = getFileExt(f.getPath());
                // The match is case-sensitive, so "scan.PDF" has extension ".PDF" and is not
                // scanned.
                if (extension.equals(".pdf")) scanFile(context, f.getPath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void checkFolderSystem(Context context) {
        for (String folder : arrFolderSystem) scanAllFile(context, folder);
    }

    public static String getFileName(Context context, Uri uri) {
        String result = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                result = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
            }
            cursor.close();
            // Cutting the last four characters turns "notes.pdf" into "notes". A query with no row
            // or no DISPLAY_NAME column ends in the catch and returns null.
            return result.substring(0, result.length() - 4);
        } catch (Exception e) {
            if (cursor != null) cursor.close();
            return null;
        } catch (Throwable e) {
            cursor.close();
            throw e;
        }
    }

    public static String getFileExt(String fileName) {
        // Returns the extension including the dot; a name with no dot has none and gives "".
        if (fileName.lastIndexOf('.') < 0) return "";
        // The dot is searched across the whole string, so "dir.v2/readme" yields ".v2/readme".
        return fileName.substring(fileName.lastIndexOf('.'), fileName.length());
    }

    public static File rename(Context context, File file, String name) {
        // ".pdf" is appended, so pass the name without an extension: "draft" becomes "draft.pdf"
        // in the same folder.
        File newFile = new File(file.getParent() + "/" + name + ".pdf");
        // Callers can tell success by whether the returned File differs from the one passed in,
        // since both failure paths return the original. The toasts need a Looper thread, such as
        // the main thread.
        if (newFile.exists()) {
            Toast.makeText(context, context.getString(R.string.file_exists), Toast.LENGTH_SHORT).show();
            return file;
        }
        boolean result = file.renameTo(newFile);
        if (result) {
            Toast.makeText(context, context.getString(R.string.file_rename_success), Toast.LENGTH_SHORT).show();
            return newFile;
        } else {
            Toast.makeText(context, context.getString(R.string.file_rename_fail), Toast.LENGTH_SHORT).show();
            return file;
        }
    }

    public static void scanFile(Context context, String path) {
        // Below API 19 nothing is scanned. The empty callback means callers are never told when a
        // scan ends.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MediaScannerConnection.scanFile(context, new String[]{path}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String scannedPath, Uri uri) {

                        }
                    });
        }

    }

    /**
     * Recurses depth-first. Files ending in ".pdf" (case-sensitive) become entities, and every
     * non-file entry is walked as a folder. Dates here come from lastModified() in milliseconds,
     * unlike the seconds used by getPdfFileList.
     */
    private static ArrayList<PdfEntity> loadFilePDF(File dir) {
        ArrayList<PdfEntity> pdfEntities = new ArrayList<>();
        if (dir != null && dir.listFiles() != null && dir.listFiles().length > 0) {

            for (File file : dir.listFiles()) {
                if (file.isFile()) {
                    if (file.getName().endsWith(".pdf")) {
                        PdfEntity pdfEntity = new PdfEntity();
                        pdfEntity.setPath(file.getPath());
                        String path = pdfEntity.getPath();
                        String fileName = path.substring(path.lastIndexOf("/") + 1);
                        pdfEntity.setName(fileName.substring(0, fileName.length() - 4));
                        pdfEntity.setSize(file.length());
                        pdfEntity.setDate(file.lastModified());
                        pdfEntities.add(pdfEntity);
                    }
                } else {
                    pdfEntities.addAll(loadFilePDF(file));
                }
            }
        }
        return pdfEntities;
    }

    public static PdfEntity getPdfByName(Context context, String fileName) {
        List<PdfEntity> pdfEntities = FileConvert.getPdfFileList(context);
        for (PdfEntity pdfEntity : pdfEntities) {
            // Matches the name without its extension, so pass "report", not "report.pdf". The
            // first match in the list's sort order wins, and null means no match.
            if (pdfEntity.getName().equals(fileName)) {
                return pdfEntity;
            }
        }
        return null;
    }

    public static ArrayList<PdfEntity> loadFile() {
        // Starts at the storage root, so the walk covers every folder beneath it that can be
        // listed.
        return loadFilePDF(Environment.getExternalStorageDirectory());
    }
}
