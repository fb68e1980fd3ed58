/*
 * Closes a held resource as an AutoCloseable, but only when both owner and resource are non-null.
 * Any exception from close, checked or not, propagates unchanged through sneakyThrow rather than
 * being wrapped.
 */
package app.resource.close;

import androidx.camera.core.ImageProcessingUtil;

public final class ResourceCloser implements ResourceReleaser {

    /**
     * Only zero versus non-zero is tested.
     */
    public final int mode;
    public final Handle owner;
    public final Handle resource;

    public ResourceCloser(Handle owner, Handle targetResource, int mode) {
        this.owner = owner;
        this.resource = targetResource;
        this.mode = mode;
    }

    @Override
    public void release(Handle releaseContext) {
        try {
            int unused = ImageProcessingUtil.HISPj7KHQ7;
            // Both modes close the resource in the same way.
            if (this.mode != 0) {
                // A null owner means nothing is closed, even when resource is set.
                if (this.owner != null) {
                    Object obj = this.resource;
                    if (obj != null) {
                        ((AutoCloseable) obj).close();
                        return;
                    }
                }
                return;
            }
            if (this.owner != null) {
                Object obj = this.resource;
                if (obj != null) {
                    ((AutoCloseable) obj).close();
                }
            }
        } catch (Exception e) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that this path
            // ends.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the original exception escapes as-is.
        throw (T) thrown;
    }
}
