/*
 * Parcelable marker contract: reset it, read its value and offset, show or hide it.
 */
package com.selvenor.custom.rulerview;

import android.os.Parcelable;

public interface Marker extends Parcelable {
   void reset();

   float getMarkerValue();

   float getMarkerOffset();

   void show();

   void hide();
}
