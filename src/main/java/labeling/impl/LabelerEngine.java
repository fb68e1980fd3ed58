package labeling.impl;

import java.util.ArrayList;

import labeling.errors.DetectionException;
import labeling.input.BitmapInput;

/**
 * Engine that performs the actual labeling. The implementation is chosen from the installed
 * Google Play services version.
 *
 * @see LocalLabelerEngine
 * @see RemoteLabelerEngine
 */
public interface LabelerEngine {
    /**
     * Loads the detection model
     *
     * @throws DetectionException if loading the model fails for any reason
     * @see #releaseModel()
     */
    void loadModel() throws DetectionException;

    /**
     * Releases the resources associated with the detection model
     */
    void releaseModel();

    /**
     * Labels the given input
     *
     * @param bitmapInput The input to label
     * @return An {@link ArrayList} with the results
     */
    ArrayList detect(BitmapInput bitmapInput);
}
