/*
 * Parcelable creator that rebuilds RulerView.SavedState objects from a parcel and allocates typed
 * SavedState arrays; a null source parcel is rejected before construction.
 */
package com.selvenor.custom.rulerview;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SavedStateCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel source) {
      Intrinsics.checkNotNullParameter(source, "source");
      return new RulerView.SavedState(source);
   }

   @Override
   public final Object[] newArray(int size) {
      return new RulerView.SavedState[size];
   }
}
