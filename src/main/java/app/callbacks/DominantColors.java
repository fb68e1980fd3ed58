package app.callbacks;

import java.util.List;

/** The dominant colours ColorDetectTask found in an image, the most frequent first. */
public final class DominantColors {
    public final List<DominantColor> items;

    public DominantColors(List<DominantColor> items) {
        this.items = items;
    }
}
