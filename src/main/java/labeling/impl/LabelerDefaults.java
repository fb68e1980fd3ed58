package labeling.impl;

/**
 * Stateless instance handed to the aggregated detection log task
 */
public final class LabelerDefaults {
    /**
     * The singleton instance
     */
    public final static LabelerDefaults INSTANCE = new LabelerDefaults();
}
