package app.rating.style;

import com.syvitec.gallery.photoeditor.photo.album.R;

/**
 * Attributes of CustomRatingBar, in the index order it reads them: 0 empty drawable, 1 filled
 * drawable, 2 indicator, 3 minimum stars, 4 number of stars, 5 rating, 6 select the tapped star,
 * 7 star height, 8 star size, 9 star spacing, 10 step size.
 */
public final class RatingBarStyleable {
    public static final int[] ATTRS = R.styleable.CustomRatingBar;

    private RatingBarStyleable() {
    }
}
