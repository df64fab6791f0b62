/*
 * Holds shared string keys and names used by the settings helpers and other parts of the app.
 */
package com.zalrorio.reader.viewer.officetool.util;

public class PdfAppConfig {
    /**
     * The preferences file name used by AppConvert.getSetting and saveSettings.
     */
    public static final String PREF = "pref";
    public static final String MY_FILE_DATA = "pdf_database";
    public static final String DB_NAME = "pdf_database";
    public static final String RATED_IN_STORE = "RATED_IN_STORE";
    public static final String SEND_FILE_PDF = "SEND_FILE_PDF";
}
