/*
 * Wraps one Provider in a final field set by the constructor.
 */
package mlkit.common.internal;

import com.google.firebase.inject.Provider;

/** Holds a {@link Provider}. */
public final class ProviderHolder {
  public final Provider provider;

  public ProviderHolder(Provider provider) {
    this.provider = provider;
  }
}
