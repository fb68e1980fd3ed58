package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import java.io.File;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Stand-in for GPUImage's GPUImage class (jp.co.cyberagent.android:gpuimage 2.1.0, whose other
 * classes are used as served; this one is built over the AAR's). The library draws through the
 * device's OpenGL ES renderer (EGL and GLES shaders), which the host does not have: no shader runs
 * here. A bitmap "with the filter applied" is the bitmap itself, copied at its size; the preview
 * view (GPUImageView) gets a renderer that draws nothing. Only the members the app and
 * GPUImageView call.
 */
public class GPUImage {
    public enum ScaleType { CENTER_INSIDE, CENTER_CROP }

    public GPUImage(Context context) {
    }

    /** GPUImageView's surface: it needs a renderer to take render requests; this one draws nothing. */
    public void setGLSurfaceView(GLSurfaceView view) {
        view.setEGLContextClientVersion(2);
        view.setRenderer(new GLSurfaceView.Renderer() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
            }

            @Override
            public void onDrawFrame(GL10 gl) {
            }
        });
        view.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    public void setBackgroundColor(float red, float green, float blue) {
    }

    public void setFilter(GPUImageFilter filter) {
    }

    public void setImage(File file) {
    }

    public void setScaleType(ScaleType scaleType) {
    }

    /** The picture as the renderer hands it back, at its size: with no shader here, unchanged. */
    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
