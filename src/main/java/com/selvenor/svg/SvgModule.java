/*
 * Adds SVG support to the image loader. It registers a transcoder that turns an SvgDocument into a
 * PictureDrawable, and appends a decoder that reads an InputStream into an SvgDocument. Together
 * these let stream-based SVG sources end up as drawable pictures.
 */
package com.selvenor.svg;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import java.io.InputStream;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;
import app.decode.SvgDecoder;
import app.glidemodule.BaseGlideModule;
import app.registry.ComponentRegistry;
import app.svgdoc.SvgDocument;
import app.transcode.SvgDrawableTranscoder;

public final class SvgModule extends BaseGlideModule {
    @Override
    public final void registerComponents(Context context, Glide glide, ComponentRegistry registry) {
        // Only glide is null-checked, and it is not otherwise used.
        Intrinsics.checkNotNullParameter(glide, "glide");
        registry.register(SvgDocument.class, PictureDrawable.class, new SvgDrawableTranscoder(0));
        registry.append(new SvgDecoder(0), InputStream.class, SvgDocument.class, "legacy_append");
    }
}
