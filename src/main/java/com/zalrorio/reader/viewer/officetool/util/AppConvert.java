/*
 * Formats byte counts as short size text, reads and writes string settings in the private
 * preferences file named by PdfAppConfig.PREF, and runs fragment transactions on a caller's
 * FragmentManager. Every fragment helper first looks up its tag, so a fragment already registered
 * under that tag is used instead of the one passed in. The add helpers return early when that
 * fragment is still added, while the replace helpers always commit. All four use commit(), which
 * must run before the host activity saves its state.
 */
package com.zalrorio.reader.viewer.officetool.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalrorio.reader.viewer.officetool.R;

import java.math.BigDecimal;

public class AppConvert {
    /**
     * Picks the largest unit whose value stays below 1024 and rounds it half up to two places. For
     * example, 1536 gives 1.5 KB, shown as "1.50 KB", and 1023 stays "1023 bytes". At the edge,
     * 1048575 gives a kb of 1023.999, which rounds to "1024.00 KB".
     */
    public static String getFileLength(long size) {
        String hrSize = "";
        double gb = ((size / 1024.0) / 1024.0) / 1024.0;
        double mb = (size / 1024.0) / 1024.0;
        double kb = size / 1024.0;

        if (size < 1024) hrSize = size + " bytes";
        else if (kb < 1024)
            hrSize = new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + " KB";
        else if (mb < 1024)
            hrSize = new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + " MB";
        else hrSize = new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + " GBs";
        return hrSize;
    }

    public static String getSetting(Context context, String key) {
        SharedPreferences ref = context.getSharedPreferences(PdfAppConfig.PREF, Context.MODE_PRIVATE);
        // A key that was never saved comes back as "".
        return ref.getString(key, "");
    }

    public static void saveSettings(Context context, String key, String value) {
        SharedPreferences ref = context.getSharedPreferences(PdfAppConfig.PREF, Context.MODE_PRIVATE);
        // commit() writes to disk synchronously on the calling thread, and its boolean result is
        // dropped.
        ref.edit().putString(key, value).commit();
    }

    /**
     * If a fragment with this tag is already known to the manager, that instance is added again
     * instead of the one passed in, so the argument can be ignored; one that is still added stays
     * as it is.
     */
    public static void addFragmentWithOutBackStack(FragmentManager fragManager, Fragment fragment, int id, String tag) {
        Fragment fragment1 = fragManager.findFragmentByTag(tag);
        if (fragment1 == null) fragment1 = fragment;
        else if (fragment1.isAdded()) return;
        fragManager.beginTransaction().setCustomAnimations(R.anim.move_to_right, R.anim.exit_to_left, R.anim.move_to_left, R.anim.exit_to_right).add(id, fragment1, tag).commit();
    }

    public static void addFragmentBackStack(FragmentManager fragManager, Fragment fragment, int id, String tag) {
        Fragment fragment1 = fragManager.findFragmentByTag(tag);
        if (fragment1 == null) fragment1 = fragment;
        else if (fragment1.isAdded()) return;
        // Adding to the back stack under the tag lets Back undo this add and play the two pop
        // animations.
        fragManager.beginTransaction().setCustomAnimations(R.anim.move_to_right, R.anim.exit_to_left, R.anim.move_to_left, R.anim.exit_to_right).add(id, fragment1, tag).addToBackStack(tag).commit();
    }

    /**
     * Unlike the other helpers, this one sets no custom animations. replace removes whatever
     * fragments sit in container id before adding.
     */
    public static void replaceFragmentWithOutBackStack(FragmentManager fragManager, Fragment fragment, int id, String tag) {
        Fragment fragment1 = fragManager.findFragmentByTag(tag);
        if (fragment1 == null) fragment1 = fragment;
        fragManager.beginTransaction().replace(id, fragment1, tag).commit();
    }

    public static void replaceFragmentBackStack(FragmentManager fragManager, Fragment fragment, int id, String tag) {
        Fragment fragment1 = fragManager.findFragmentByTag(tag);
        if (fragment1 == null) fragment1 = fragment;
        fragManager.beginTransaction().setCustomAnimations(R.anim.move_to_right, R.anim.exit_to_left, R.anim.move_to_left, R.anim.exit_to_right).replace(id, fragment1, tag).addToBackStack(tag).commit();
    }
}
