/*
 * Final subclass of AdMediationHelper that adds no members of its own.
 */
package sticker.view;

import app.ad.AdMediationHelper;

public final class StickerBase extends AdMediationHelper {
}
