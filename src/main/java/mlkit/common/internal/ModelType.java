/*
 * Enumerates the model kinds, from UNKNOWN through IMAGE_CAPTIONING.
 */
package mlkit.common.internal;

/** Model types. */
public enum ModelType {
  UNKNOWN,
  BASE,
  TRANSLATE,
  ENTITY_EXTRACTION,
  CUSTOM,
  DIGITAL_INK,
  DIGITAL_INK_SEGMENTATION,
  TOXICITY_DETECTION,
  IMAGE_CAPTIONING;
}
