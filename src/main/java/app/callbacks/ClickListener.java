package app.callbacks;

import kotlin.jvm.functions.Function3;

/**
 * What the image source dialog hands its choice to: the picked file's path and folder, and TRUE
 * for the camera route (with two empty strings) or FALSE for a picked file.
 */
public interface ClickListener extends Function3<Object, Object, Object, Object> {
}
