/*
 * Base for objects carrying a fixed score, compared by exact runtime class and score.
 */
package labeling.model;

import com.google.android.gms.common.internal.Objects;

public abstract class ScoredObject {
   public final float score;

   public ScoredObject(ScoreSource scoreSource) {
      // The score is copied once, so later changes to the ScoreSource never reach this object; a
      // null source throws NullPointerException.
      this.score = scoreSource.score;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof ScoredObject)) {
         return false;
      } else {
         ScoredObject objet = (ScoredObject)obj;
         // Float.compare makes NaN equal NaN; two different subclasses with the same score stay
         // unequal.
         return this.getClass().equals(objet.getClass()) && Float.compare(this.score, objet.score) == 0 && Objects.equal(null, null);
      }
   }

   @Override
   public final int hashCode() {
      return Objects.hashCode(this.getClass(), this.score, null);
   }
}
