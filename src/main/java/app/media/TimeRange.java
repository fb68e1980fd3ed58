package app.media;

import androidx.media3.common.C;

/**
 * A start and an end time; both are unset in {@link #UNSET}.
 */
public final class TimeRange {
  /**
   * Shared instance whose two ends both hold C.TIME_UNSET.
   */
  public static final TimeRange UNSET = new TimeRange(C.TIME_UNSET, C.TIME_UNSET);

  /** The start of the range. */
  public final long startUs;

  /** The end of the range. */
  public final long endUs;

  /** Creates an instance. */
  public TimeRange(long startUs, long endUs) {
    // startUs is not checked against endUs, and either may be unset.
    this.startUs = startUs;
    this.endUs = endUs;
  }
}
