/*
 * Immutable value holding one label's text, confidence, index and mid, with equality, hashing and
 * a debug string all built from those four fields.
 */
package labeling.model;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.internal.mlkit_vision_label_common.zzd;
import com.google.android.gms.internal.mlkit_vision_label_common.zze;
import com.google.android.gms.internal.mlkit_vision_label_common.zzi;

public final class ImageLabel {
   public final String text;
   public final float confidence;
   public final int index;
   public final String mid;

   public ImageLabel(int index, String text, float confidence, String mid) {
      // The argument passes through zzi.zza before it is stored, so text holds that call's result
      // rather than the raw argument.
      this.text = zzi.zza(text);
      this.confidence = confidence;
      this.index = index;
      this.mid = mid;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof ImageLabel)) {
         return false;
      } else {
         ImageLabel label = (ImageLabel)obj;
         // Float.compare makes two NaN confidences equal and 0.0f unequal to -0.0f, unlike ==;
         // hashCode boxes the same four fields, so equal labels hash alike.
         return Objects.equal(this.text, label.text)
            && Float.compare(this.confidence, label.confidence) == 0
            && this.index == label.index
            && Objects.equal(this.mid, label.mid);
      }
   }

   @Override
   public final int hashCode() {
      return Objects.hashCode(this.text, Float.valueOf(this.confidence), Integer.valueOf(this.index), this.mid);
   }

   @Override
   public final String toString() {
      zzd helper = zze.zza(this);
      helper.zzc("text", this.text);
      helper.zza("confidence", this.confidence);
      helper.zzb("index", this.index);
      helper.zzc("mid", this.mid);
      return helper.toString();
   }
}
