/*
 * Parcelable.Creator that rebuilds ExploreStories objects from a Parcel by handing the parcel to
 * the ExploreStories Parcel constructor, and allocates typed arrays for them.
 */
package app.gallery.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.selvenor.model.ExploreStories;

import kotlin.jvm.internal.Intrinsics;

public class ExploreStoriesCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // A null parcel fails here before any read.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return new ExploreStories(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // The returned array has length i and holds only nulls until the caller fills it.
        return new ExploreStories[i];
    }
}
