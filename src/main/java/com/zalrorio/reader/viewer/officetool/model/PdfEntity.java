package com.zalrorio.reader.viewer.officetool.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.File;
import java.io.Serializable;

/**
 * One PDF file: a row of pdf_table keyed by its path. favorite and recent are 0/1 flags, date is
 * the file's last modification and updateAt the last time it was opened, both in seconds.
 */
@Entity(tableName = "pdf_table")
public class PdfEntity implements Serializable {
    @PrimaryKey
    @NonNull
    private String path = "";
    private String name;
    private long size;
    private long date;
    private int favorite;
    private int recent;
    private long updateAt;

    @NonNull
    public String getPath() {
        return path;
    }

    public void setPath(@NonNull String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public int getRecent() {
        return recent;
    }

    public void setRecent(int recent) {
        this.recent = recent;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }

    public File getFile() {
        return new File(path);
    }
}
