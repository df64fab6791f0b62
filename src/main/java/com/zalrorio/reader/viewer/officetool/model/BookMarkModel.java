package com.zalrorio.reader.viewer.officetool.model;

/**
 * A bookmark: a page of a document and the name given to it.
 */
public class BookMarkModel {
    private int page;
    private String name;

    public BookMarkModel(int page, String name) {
        this.page = page;
        this.name = name;
    }

    public int getPage() {
        return page;
    }

    public String getName() {
        return name;
    }
}
