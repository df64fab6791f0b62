/*
 * Room DAO for pdf_table, where rows are looked up, updated and deleted by their path column.
 * LiveData queries run off the caller's thread and emit again whenever the table changes, so
 * observers see inserts, renames and deletes. The void, int and plain-entity methods run on the
 * calling thread. Both inserts replace a conflicting row instead of failing.
 */
package com.zalrorio.reader.viewer.officetool.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zalrorio.reader.viewer.officetool.model.PdfEntity;

import java.util.List;

@Dao
public interface FileDao {
    @Query("SELECT * FROM pdf_table")
    LiveData<List<PdfEntity>> getAllPdf();

    /**
     * recent is an int flag; matching rows come back newest updateAt first.
     */
    @Query("SELECT * FROM pdf_table WHERE recent = :recent ORDER BY updateAt DESC")
    LiveData<List<PdfEntity>> getRecentPDF(int recent);

    @Query("SELECT * FROM pdf_table WHERE favorite = :favorite")
    LiveData<List<PdfEntity>> getFavoritePDF(int favorite);

    /**
     * REPLACE removes the conflicting row and writes this one in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPDFFile(PdfEntity pdfEntity);

    @Query("SELECT * FROM pdf_table WHERE path = :path")
    LiveData<PdfEntity> getPDFFile(String path);

    @Query("SELECT * FROM pdf_table WHERE path = :path")
    LiveData<PdfEntity> getPDFFileByPath(String path);

    /**
     * Synchronous lookup that returns null when no row has that path.
     */
    @Query("SELECT * FROM pdf_table WHERE path = :path")
    PdfEntity getPDFFileById(String path);

    @Query("UPDATE pdf_table SET favorite = :favorite WHERE path = :path ")
    void updatePDF(String path, int favorite);

    /**
     * Used after a file rename; the row keeps its other columns.
     */
    @Query("UPDATE pdf_table SET path = :newPath, name = :name WHERE path = :path ")
    void updatePath(String path, String newPath, String name);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<PdfEntity> pdfEntity);

    @Query("DELETE FROM pdf_table")
    void deleteAll();

    /**
     * Returns how many rows were deleted, 0 if the path was not stored.
     */
    @Query("DELETE FROM pdf_table WHERE path = :path")
    int deleteFile(String path);

}
