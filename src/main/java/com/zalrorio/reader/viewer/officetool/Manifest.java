/*
 * Holds this package's custom permission name as a string constant.
 */
package com.zalrorio.reader.viewer.officetool;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.zalrorio.reader.viewer.officetool.permission.C2D_MESSAGE";
    }
}
