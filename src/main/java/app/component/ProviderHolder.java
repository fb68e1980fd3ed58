/*
 * Holds one Firebase Provider in a final field, which ComponentRegistry's Set constructor reads.
 */
package app.component;

import com.google.firebase.inject.Provider;

public final class ProviderHolder
{
    public final Provider provider;

    public ProviderHolder(final Provider provider) {
        this.provider = provider;
    }
}
