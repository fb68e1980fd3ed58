/*
 * A final subclass of BaseDecoder that adds no members of its own.
 */
package app.database;

import app.imaging.BaseDecoder;

public final class AppDatabase extends BaseDecoder {
}
