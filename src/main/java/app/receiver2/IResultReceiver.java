/*
 * Marks result-receiver binder objects; its descriptor turns each '$' into '.'.
 */
package app.receiver2;

import android.os.IInterface;

public interface IResultReceiver extends IInterface {
    final String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');
}
