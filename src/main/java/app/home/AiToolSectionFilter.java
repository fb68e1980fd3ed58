/*
 * Three shared function instances chosen by release. Value 0 tests whether an AI tool section is
 * empty, value 1 accepts StripeData and does nothing with it, and value 2 publishes a list on the
 * default EventBus.
 */
package app.home;

import com.selvenor.model.AiToolData;
import com.selvenor.model.StripeData;

import app.concurrent.EventBus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.gallery.event.ItemsUpdateEvent;

import java.util.ArrayList;
import java.util.Collection;

public final class AiToolSectionFilter extends Lambda implements Function1 {
    public static final AiToolSectionFilter NON_EMPTY_SECTION = new AiToolSectionFilter(0);
    public static final AiToolSectionFilter SECTION_LIST = new AiToolSectionFilter(2);
    public static final AiToolSectionFilter STRIPE_DATA = new AiToolSectionFilter(1);
    /**
     * Fixed per instance. The shared constants use 0, 1 and 2, and any value above 1 takes the
     * publishing branch.
     */
    public final int release;

    public AiToolSectionFilter(int i) {
        super(1);
        this.release = i;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.release) {
            case 0: {
                // True for a non-feedback section that has no data.
                Intrinsics.checkNotNullParameter((AiToolData) p1, "aiToolData");
                boolean emptySection = false;
                if (!Intrinsics.areEqual(((AiToolData) p1).getSectionType(), "feedback")) {
                    Collection data = ((AiToolData) p1).getData();
                    // A null data collection counts as empty. For example, a section with null
                    // data or an empty list returns true, while a "feedback" section returns false
                    // even when it has no data.
                    if (data == null || data.isEmpty()) {
                        emptySection = true;
                    }
                }
                return Boolean.valueOf(emptySection);
            }
            case 1: {
                StripeData stripeData = (StripeData) p1;
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter((ArrayList) p1, "it");
                // The event carries the list passed in, two false flags and the value 12, and the
                // branch then returns Unit.
                EventBus.getDefault().dispatch(new ItemsUpdateEvent((ArrayList) p1, false, false, 12));
                return Unit.INSTANCE;
            }
        }
    }
}
