package app.dispatch3;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.ContactsContract;

import app.prefs2.StringPref;
import app.topics.SearchHolder;
import app.touch.TransformGestureHandler;
import com.lanrofen.presentation.sticker.view.activity.StickerActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The after-call screen's contact action (kind 23, the avatar tap of CallEndTabClickListener):
 * handed the number of the last call and whether the call log had one, it opens the contacts app
 * to add that number to a new or existing contact. Without a number nothing opens. Kind 21 is the
 * sticker screen's view model factory, kind 22 its sticker tap. Kind 27 is a news search row's image
 * load (LocaleUtils.applyLanguageAsync): the bitmap, or null and the error. Kind 15 is the brush
 * tool's two-finger pan (TwoFingerPanDetector): it moves the transform handler's matrix by the pan.
 */
public final class DispatchingLambda extends Lambda implements Function2 {
    public final Activity activity;
    public final int kind;

    /** What kind 21 hands out: the view model captured by the sticker screen's Koin definition. */
    public final Object target;

    public DispatchingLambda(Activity activity, int kind) {
        super(2);
        this.activity = activity;
        this.kind = kind;
        this.target = null;
    }

    public DispatchingLambda(Object target, int kind) {
        super(2);
        this.activity = null;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object number, Object found) {
        if (kind == 15) {
            // The brush tool's pan (x, y) moves the picture with the fingers.
            ((TransformGestureHandler) target).matrix.postTranslate((Float) number, (Float) found);
            return Unit.INSTANCE;
        }
        if (kind == 21) {
            // The sticker screen's view model definition (ResetListAction 0): the captured AdManager.
            return target;
        }
        if (kind == 27) {
            if (number instanceof Bitmap) {
                ((SearchHolder) target).image.setImageBitmap((Bitmap) number);
            }
            return Unit.INSTANCE;
        }
        if (kind == 22) {
            // A sticker tapped on the sticker screen (preview address, id): the editor reads the
            // address from the stored stickerBitmap and the id from DONE_STICKER.
            StickerActivity sticker = (StickerActivity) activity;
            StringPref stickerBitmap = sticker.getPreferenceStore().getStickerBitmap();
            if (stickerBitmap != null) {
                stickerBitmap.setValue((String) number);
            }
            Intent result = new Intent();
            result.putExtra(sticker.getResources().getString(R.string.DONE_STICKER), (String) found);
            sticker.setResult(Activity.RESULT_OK, result);
            sticker.finish();
            return Unit.INSTANCE;
        }
        String phone = number instanceof String ? (String) number : "";
        if (Boolean.TRUE.equals(found) && !phone.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
            intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                System.out.println(e.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
