/*
 * Handles a tap on recognized text: it records the text on the activity, builds the copy/share
 * popup once and caches it on the activity, then places it above the tapped element relative to
 * the overlay. Later taps reuse the cached popup and only recompute its position. The eighth
 * argument is not read. The copy and share listeners get the activity, on which the tapped text is
 * stored before the popup appears.
 */
package app.editor.actions;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zenranix.custom.overlay.GraphicOverlay;
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.lang.reflect.Method;

import app.functions.TextTapCallback;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.gallery.task.GalleryUtils;
import app.views.ViewFinder;

/**
 * Lambda that shows text recognition popup.
 * Shows popup with copy and share options for detected text.
 */
public final class TextRecognitionPopup extends Lambda implements TextTapCallback {
    
    public final MediaFullScreenActivity activity;
    
    public TextRecognitionPopup(MediaFullScreenActivity activity) {
        super(8);
        this.activity = activity;
    }
    
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, 
            Object p5, Object p6, Object p7, Integer p8) {
        GraphicOverlay goTextRecognition = (GraphicOverlay) p1;
        int recognizedLeftPadding = ((Number) p2).intValue();
        int recognizedRightPadding = ((Number) p3).intValue();
        String text = (String) p4;
        int elementLeft = ((Number) p5).intValue();
        int elementTop = ((Number) p6).intValue();
        int elementRight = ((Number) p7).intValue();
        
        // These checks throw before sourceTag or the popup change, so a null text leaves the
        // activity as it was.
        Intrinsics.checkNotNullParameter(goTextRecognition, "goTextRecognition");
        Intrinsics.checkNotNullParameter(text, "text");
        
        // Store the text
        activity.sourceTag = text;
        
        // Create the popup on first use
        PopupWindow popupWindow = activity.deletePopup;
        // Labeled block: break bind skips the throw once all three views are found; falling out of
        // the nested ifs reaches the throw with missingId naming the first missing view.
        bind:
        if (popupWindow == null) {
            View view = activity.getLayoutInflater()
                    .inflate(R.layout.popmenu_copy_share, null, false);
            
            // View binding; missingId holds the view currently looked up
            int missingId = R.id.actionCopy;
            // Each successful lookup advances missingId, e.g. a found actionCopy but missing
            // actionShare ends with missingId set to actionShare.
            AppCompatTextView actionCopy = ViewFinder.findView(R.id.actionCopy, view);
            if (actionCopy != null) {
                missingId = R.id.actionShare;
                AppCompatTextView actionShare = ViewFinder.findView(R.id.actionShare, view);
                if (actionShare != null) {
                    missingId = R.id.bottomPopMenuAction;
                    LinearLayoutCompat bottomPopMenuAction = ViewFinder.findView(
                            R.id.bottomPopMenuAction, view);
                    if (bottomPopMenuAction != null) {
                        // The inflated root is cast to RelativeLayout, so a layout with another
                        // root type throws here.
                        RelativeLayout root = (RelativeLayout) view;
                        
                        // Create popup window
                        activity.deletePopup = new PopupWindow(root, -2, -2, true);
                        activity.deletePopup.setFocusable(true);
                        
                        PopupWindow popupForTouch = activity.deletePopup;
                        if (popupForTouch != null) {
                            popupForTouch.setOutsideTouchable(true);
                        }
                        
                        PopupWindow popupForUpdate = activity.deletePopup;
                        if (popupForUpdate != null) {
                            popupForUpdate.update(10, 0, -2, -2);
                        }
                        
                        // Set click listeners
                        actionCopy.setOnClickListener(new MediaMenuClickListener(activity, 10));
                        actionShare.setOnClickListener(new MediaMenuClickListener(activity, 11));
                        break bind;
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        
        // Calculate position
        boolean ratingPrompted = GalleryUtils.isRatingPrompted;
        float textWidth = activity.getResources().getDimension(R.dimen._95sdp);
        float textHeight = activity.getResources().getDimension(R.dimen._30sdp);
        
        // Centers the popup on the element and puts it one popup height above it: elementLeft 100,
        // elementRight 300, textWidth 190, textHeight 60 and elementTop 400 give textPositionLeft
        // 5, xOffset 105 and yOffset 340.
        int textPositionLeft = elementLeft - ((int) textWidth / 2);
        int xOffset = ((elementRight - elementLeft) / 2) + textPositionLeft;
        int yOffset = elementTop - ((int) textHeight);
        
        // Adjust based on overlay offsets
        int offsetLeft = activity.mediaMode;
        // When the overlay's left padding is below activity.mediaMode, half the gap is added, e.g.
        // mediaMode 200 and padding 100 shift xOffset by 50; otherwise it is unchanged.
        if (recognizedLeftPadding < offsetLeft) {
            int diff = offsetLeft - recognizedLeftPadding;
            xOffset += diff / 2;
        }
        
        int offsetTop = activity.pendingPosition;
        // Same rule vertically with activity.pendingPosition and the third argument; integer
        // division drops an odd remainder.
        if (recognizedRightPadding < offsetTop) {
            int diff2 = offsetTop - recognizedRightPadding;
            yOffset += diff2 / 2;
        }
        
        // setTouchModal is looked up by name on the popup's runtime class; if it is absent or the
        // call fails, the message is printed and the popup is still shown.
        try {
            PopupWindow popupWindow2 = activity.deletePopup;
            Method method = null;
            if (popupWindow2 != null) {
                method = popupWindow2.getClass().getDeclaredMethod("setTouchModal", boolean.class);
            }
            if (method != null) {
                method.setAccessible(true);
            }
            if (method != null) {
                method.invoke(activity.deletePopup, Boolean.FALSE);
            }
        } catch (Exception e) {
            String message = e.getMessage();
            System.out.println((Object) message);
        }
        
        PopupWindow popupWindow3 = activity.deletePopup;
        if (popupWindow3 != null) {
            // Shown against the overlay that was tapped, at the computed offsets.
            popupWindow3.showAtLocation(goTextRecognition, 8388659, xOffset, yOffset);
        }
        
        return Unit.INSTANCE;
    }
}
