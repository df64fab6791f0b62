package com.zalrorio.reader.viewer.officetool.database;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.zalrorio.reader.viewer.officetool.model.PdfEntity;
import com.zalrorio.reader.viewer.officetool.util.PdfAppConfig;

import java.util.List;

/**
 * The app's one access to pdf_table. The database allows main-thread queries, so the writes run
 * on the caller's thread; the LiveData lookups are computed by Room in the background.
 */
public class PdfRepository {
    private static PdfRepository INSTANCE;
    private FileDao fileDao;

    private PdfRepository(Context context) {
        PdfDatabase database = Room.databaseBuilder(context.getApplicationContext(), PdfDatabase.class, PdfAppConfig.DB_NAME)
                .allowMainThreadQueries()
                .build();
        fileDao = database.fileDao();
    }

    public static synchronized PdfRepository getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new PdfRepository(context);
        }
        return INSTANCE;
    }

    public LiveData<List<PdfEntity>> getRecentPDF(int recent) {
        return fileDao.getRecentPDF(recent);
    }

    public LiveData<List<PdfEntity>> getFavoritePDF(int favorite) {
        return fileDao.getFavoritePDF(favorite);
    }

    public LiveData<PdfEntity> getPdfFileByPath(String path) {
        return fileDao.getPDFFileByPath(path);
    }

    public void insertPdfFile(PdfEntity pdfEntity) {
        fileDao.insertPDFFile(pdfEntity);
    }

    /**
     * Inserts a new path; for a stored path the row takes the new recent flag and update time but
     * keeps its favorite flag.
     */
    public void insertOrUpdate(PdfEntity pdfEntity) {
        PdfEntity stored = fileDao.getPDFFileById(pdfEntity.getPath());
        if (stored != null) {
            pdfEntity.setFavorite(stored.getFavorite());
        }
        fileDao.insertPDFFile(pdfEntity);
    }

    public void insertListPdfFile(List<PdfEntity> pdfEntities) {
        fileDao.insertAll(pdfEntities);
    }

    public void deleteAll() {
        fileDao.deleteAll();
    }

    public void deleteFileById(String path) {
        fileDao.deleteFile(path);
    }

    public void updatePath(String path, String newPath, String name) {
        fileDao.updatePath(path, newPath, name);
    }

    public void updatePDF(String path, int favorite) {
        fileDao.updatePDF(path, favorite);
    }
}
