/*
 * The Room database of PdfEntity rows at schema version 1, with its queries in FileDao.
 */
package com.zalrorio.reader.viewer.officetool.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.zalrorio.reader.viewer.officetool.model.PdfEntity;

@Database(entities = {PdfEntity.class}, version = 1, exportSchema = false)
public abstract class PdfDatabase extends RoomDatabase {
    public abstract FileDao fileDao();
}
