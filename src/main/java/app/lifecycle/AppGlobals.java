/*
 * Holds process-wide static state: the application, a shared callback instance and a weak
 * reference to the current activity. Also has a helper that capitalises a string.
 */
package app.lifecycle;

import android.app.Application;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;

import app.callbacks.AlbumRecyclerCallback;

public abstract class AppGlobals {

   public static Application application;
   public static final AlbumRecyclerCallback tracker;
   public static WeakReference currentActivity;

   static {
      new ArrayDeque(50);
      tracker = new AlbumRecyclerCallback();
      // Starting with an empty reference rather than null means callers can call get() before any
      // activity exists.
      currentActivity = new WeakReference(null);
   }

   /**
    * Returns "" for null or empty input. Returns the string unchanged if its first character is
    * already uppercase. For example, "album" becomes "Album".
    */
   public static String capitalizeFirst(String str) {
      if (str != null && str.length() != 0) {
         char charAt = str.charAt(0);
         if (Character.isUpperCase(charAt)) {
            return str;
         }
         return Character.toUpperCase(charAt) + str.substring(1);
      }
      return "";
   }
}
