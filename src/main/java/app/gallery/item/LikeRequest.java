/*
 * Request body holding one name, written by Gson under the JSON key "name". Equality, hashing and
 * the text form all depend on that name alone.
 */
package app.gallery.item;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import app.text.EventNameBuilder;

public final class LikeRequest {
    @SerializedName("name")
    private String name;

    public LikeRequest(String str) {
        // A null name is rejected here, so getName and hashCode can rely on a non-null value.
        Intrinsics.checkNotNullParameter(str, "name");
        this.name = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two requests are equal exactly when their names are equal.
        return (obj instanceof LikeRequest) && Intrinsics.areEqual(this.name, ((LikeRequest) obj).name);
    }

    public final String getName() {
        return this.name;
    }

    public int hashCode() {
        return this.name.hashCode();
    }

    public String toString() {
        return EventNameBuilder.buildEventName("LikeReq(name=", this.name, ")");
    }
}
