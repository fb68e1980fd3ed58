package app.cache;

/** The Glide request options the result screens apply to their before and after images. */
public class RequestOptions extends com.bumptech.glide.request.RequestOptions {
}
