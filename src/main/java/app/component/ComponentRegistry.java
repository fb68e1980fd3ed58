/*
 * Keeps a map of elements that the constructors create or fill and that register adds to by string
 * key. snapshot wraps that map in an ElementSnapshot.
 */
package app.component;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

import app.elements.AdStateConstants;
import app.elements.ElementSnapshot;
import kotlin.jvm.internal.Intrinsics;

public final class ComponentRegistry {
    public static ComponentRegistry instance;
    public HashMap elements;

    public ComponentRegistry() {
    }

    /**
     * Picks the map kind: 3 gives a LinkedHashMap, which keeps insertion order, and any other
     * value gives a HashMap.
     */
    public ComponentRegistry(int i) {
        switch (i) {
            default:
               this.elements = new HashMap<>();
           break;
            case 2:
                this.elements = new HashMap<>();
                break;
            case 3:
               this.elements = new LinkedHashMap<>();
                break;

        }
    }

    /**
     * Each holder's provider is put under the same AbstractComponent.class key, so each put
     * replaces the last. With two holders, only the provider iterated last remains.
     */
    public ComponentRegistry(final Set set) {
       elements = new HashMap<>();
        final Iterator<ProviderHolder> iterator = ((Set<ProviderHolder>) set).iterator();
        while (iterator.hasNext()) {
            final ProviderHolder holder = iterator.next();
            this.elements.put(AbstractComponent.class, holder.provider);
        }
    }

    public ElementSnapshot snapshot() {
        return new ElementSnapshot(this.elements);
    }

    /**
     * Returns the element previously stored under key, or null if there was none.
     */
    public AdStateConstants register(final String key, final AdStateConstants element) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(element, "element");
        return (AdStateConstants)this.elements.put(key, element);
    }
}
