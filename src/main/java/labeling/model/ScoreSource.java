/*
 * Mutable holder of a float score that ScoredObject copies when constructed.
 */
package labeling.model;

public abstract class ScoreSource {
   public float score;
}
