/*
 * Declares what a load target must handle: notices that a load started, failed, was cleared or
 * produced a resource, registering and removing SizeCallback size listeners, and getting or
 * setting its attached Request.
 */
package ui.target;

import android.graphics.drawable.Drawable;

import lib.display.AdDisplayConstants;
import lib.request.Request;
import lib.source.DataSource;

public interface RequestTarget extends AdDisplayConstants {
    Request getRequest();

    void getSize(SizeCallback sizeCallback);

    void onLoadCleared(Drawable drawable);

    void onLoadFailed(Drawable drawable);

    void onLoadStarted(Drawable drawable);

    void onResourceReady(Object obj, DataSource dataSource);

    void removeCallback(SizeCallback sizeCallback);

    void setRequest(Request request);
}
