package com.selvenor.custom.rulerview;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ParamChecks;

public final class SavedStateCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel source) {
      // Rejects a null parcel before the SavedState constructor reads from it.
      ParamChecks.checkNotNullParam(source, "source");
      return new RulerView.SavedState(source);
   }

   @Override
   public final Object[] newArray(int size) {
      return new RulerView.SavedState[size];
   }
}
