/*
 * Drives the floating overlay window by touch: one finger drags it and two fingers pinch it larger
 * or smaller. Dragging starts from the window position and raw touch point captured on
 * ACTION_DOWN, which are held in Ref holders shared with the listener's creator, and writes
 * layoutParams.x and y. Pinching compares each pointerSpacing result with the service's zoomScale
 * and resizes in 20-pixel steps. These steps keep the baseline viewWidth to viewHeight ratio,
 * clamped to 0.7 to 1.3 times that baseline. Each change is pushed with
 * windowManager.updateViewLayout.
 */
package floating.controls;

import android.view.MotionEvent;
import android.view.View;

import com.selvenor.model.GalleryModel;
import com.zenlavex.service.FloatingViewService;

import floating.databinding.ActivityAiToolBinding;
import kotlin.jvm.internal.Ref;
import kotlin.math.MathKt;

public final class FloatingViewTouchListener implements View.OnTouchListener {

    /**
     * Source of the overlay state (layoutParams, window manager, binding, baseline size,
     * zoomScale) that both gestures read and change.
     */
    public final FloatingViewService service;
    /**
     * Window x and y at the last ACTION_DOWN; every drag MOVE offsets from these rather than from
     * the previous MOVE, so truncation never accumulates.
     */
    public final Ref.IntRef startWindowPosX;
    public final Ref.IntRef startWindowPosY;
    /**
     * Raw screen coordinates of the finger at ACTION_DOWN, the other half of the drag offset.
     */
    public final Ref.FloatRef touchStartX;
    public final Ref.FloatRef touchStartY;
    /**
     * Only read here, as the limit for the window's bottom edge.
     */
    public final Ref.IntRef screenHeight;

    public FloatingViewTouchListener(
        FloatingViewService service,
        Ref.IntRef startWindowPosX,
        Ref.IntRef startWindowPosY,
        Ref.FloatRef touchStartX,
        Ref.FloatRef touchStartY,
        Ref.IntRef screenHeight
    ) {

        this.service = service;
        this.startWindowPosX = startWindowPosX;
        this.startWindowPosY = startWindowPosY;
        this.touchStartX = touchStartX;
        this.touchStartY = touchStartY;
        this.screenHeight = screenHeight;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {

        // Any exception, such as tracks.get failing for an index outside the list, is printed, and
        // the event is still reported as not consumed.
        try {

            int pointerCount = event.getPointerCount();
            // Only exactly two pointers mean a pinch; one pointer, or three or more, goes to the
            // drag branch.
            if (pointerCount == 2) {
                // getActionMasked() strips the pointer index, so the second finger's POINTER_DOWN
                // and MOVE match. Other codes fall through with no effect.
                switch (event.getActionMasked()) {

                    case MotionEvent.ACTION_POINTER_DOWN:
                        // Records the spacing at the moment the second finger lands, as the
                        // reference for the first MOVE.
                        service.zoomScale =
                                FloatingViewService.pointerSpacing(service, event);
                        break;

                    case MotionEvent.ACTION_MOVE:

                        float newScale =
                                FloatingViewService.pointerSpacing(service, event);

                        // Only the direction of change matters, not its size. Any rise in spacing
                        // grows the window by one 20-pixel step, and any other value, an equal one
                        // included, shrinks it by one.
                        if (newScale > service.zoomScale) {

                            // ZOOM IN
                            int zoomOutWidth =
                                    (service.layoutParams != null
                                            ? service.layoutParams.width
                                            : 0) + 20;

                            int zoomOutHeight =
                                    (service.layoutParams != null
                                            ? service.layoutParams.height
                                            : 0) + 20;

                            GalleryModel item =
                                    (GalleryModel) service.getViewModel()
                                            .tracks
                                            .get(service.index);

                            // Portrait items are bounded by height and landscape items by width;
                            // the other side follows from the baseline ratio.
                            if (item.isPortrait()) {

                                // Example with baseline 491x831: the cap is 1080.3, so a height of
                                // 1050 becomes 1070, with width 1070*491/831 = 632 after integer
                                // truncation.
                                if (
                                        ((double) service.viewHeight * 1.3)
                                                > zoomOutHeight
                                ) {

                                    if (service.layoutParams != null) {
                                        service.layoutParams.height =
                                                zoomOutHeight;
                                    }

                                    if (service.layoutParams != null) {
                                        service.layoutParams.width =
                                                zoomOutHeight *
                                                        service.viewWidth /
                                                        service.viewHeight;
                                    }

                                } else {

                                    // At the cap, a height of 1070 would step to 1090, above
                                    // 1080.3, so height is clamped to 1080 and width to
                                    // 1080*491/831 = 638.
                                    if (service.layoutParams != null) {
                                        service.layoutParams.height =
                                                MathKt.roundToInt(
                                                        (double) service.viewHeight * 1.3
                                                );
                                    }

                                    if (service.layoutParams != null) {

                                        // Multiplying before dividing means truncation happens
                                        // only once, on the final width.
                                        int v =
                                                MathKt.roundToInt(
                                                        (double) service.viewHeight * 1.3
                                                ) * service.viewWidth;

                                        service.layoutParams.width =
                                                v / service.viewHeight;
                                    }
                                }
                            } else {

                                // Same rule driven by width: with baseline 831x470 the cap is
                                // 1080.3, and height follows as width*470/831.
                                if (
                                        ((double) service.viewWidth * 1.3)
                                                > zoomOutWidth
                                ) {

                                    if (service.layoutParams != null) {
                                        service.layoutParams.width =
                                                zoomOutWidth;
                                    }

                                    if (service.layoutParams != null) {
                                        service.layoutParams.height =
                                                zoomOutWidth *
                                                        service.viewHeight /
                                                        service.viewWidth;
                                    }

                                } else {

                                    if (service.layoutParams != null) {

                                        service.layoutParams.width =
                                                MathKt.roundToInt(
                                                        (double) service.viewWidth * 1.3
                                                );
                                    }

                                    if (service.layoutParams != null) {

                                        int v =
                                                MathKt.roundToInt(
                                                        (double) service.viewWidth * 1.3
                                                ) * service.viewHeight;

                                        service.layoutParams.height =
                                                v / service.viewWidth;
                                    }
                                }
                            }

                            if (
                                    service.windowManager != null &&
                                            service.binding != null
                            ) {

                                // Applies the new size; if the manager or binding is null, only
                                // the params hold it.
                                service.windowManager
                                        .updateViewLayout(
                                                (service.binding)
                                                        .getRoot(),
                                                service.layoutParams
                                        );
                            }

                        } else {

                            // ZOOM OUT
                            int zoomOutWidth =
                                    (service.layoutParams != null
                                            ? service.layoutParams.width
                                            : 0) - 20;

                            int zoomOutHeight =
                                    (service.layoutParams != null
                                            ? service.layoutParams.height
                                            : 0) - 20;

                            GalleryModel item =
                                    (GalleryModel) service.getViewModel()
                                            .tracks
                                            .get(service.index);

                            if (item.isPortrait()) {

                                // The floor is 0.7 times the baseline height. With 831 that is
                                // 581.7, so a height of 600 would step to 580, below it, and is
                                // instead clamped to 582 with width 582*491/831 = 343.
                                if (
                                        ((double) service.viewHeight * 0.7)
                                                < zoomOutHeight
                                ) {

                                    if (service.layoutParams != null) {
                                        service.layoutParams.height =
                                                zoomOutHeight;
                                    }

                                    if (service.layoutParams != null) {
                                        service.layoutParams.width =
                                                zoomOutHeight *
                                                        service.viewWidth /
                                                        service.viewHeight;
                                    }

                                } else {

                                    if (service.layoutParams != null) {
                                        service.layoutParams.height =
                                                MathKt.roundToInt(
                                                        (double) service.viewHeight * 0.7
                                                );
                                    }

                                    if (service.layoutParams != null) {

                                        int v =
                                                MathKt.roundToInt(
                                                        (double) service.viewHeight * 0.7
                                                ) * service.viewWidth;

                                        service.layoutParams.width =
                                                v / service.viewHeight;
                                    }
                                }
                            } else {

                                // Landscape uses the width floor instead; with baseline width 831
                                // it is 581.7, and height follows as width*viewHeight/viewWidth.
                                if (
                                        ((double) service.viewWidth * 0.7)
                                                < zoomOutWidth
                                ) {

                                    if (service.layoutParams != null) {
                                        service.layoutParams.width =
                                                zoomOutWidth;
                                    }

                                    if (service.layoutParams != null) {
                                        service.layoutParams.height =
                                                zoomOutWidth *
                                                        service.viewHeight /
                                                        service.viewWidth;
                                    }

                                } else {

                                    if (service.layoutParams != null) {

                                        service.layoutParams.width =
                                                MathKt.roundToInt(
                                                        (double) service.viewWidth * 0.7
                                                );
                                    }

                                    if (service.layoutParams != null) {

                                        int v =
                                                MathKt.roundToInt(
                                                        (double) service.viewWidth * 0.7
                                                ) * service.viewHeight;

                                        service.layoutParams.height =
                                                v / service.viewWidth;
                                    }
                                }
                            }

                            if (
                                    service.windowManager != null &&
                                            service.binding != null
                            ) {

                                service.windowManager
                                        .updateViewLayout(
                                                (service.binding)
                                                        .getRoot(),
                                                service.layoutParams
                                        );
                            }
                        }

                        // Updating the reference after each MOVE makes the next comparison
                        // relative to this step, so a steady spread keeps growing the window step
                        // by step.
                        service.zoomScale = newScale;
                        break;
                }
            } else {
                // getAction() is unmasked here; with a single pointer it matches ACTION_DOWN and
                // ACTION_MOVE directly.
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        // Snapshots the window origin and the finger position together so MOVE can
                        // compute a plain offset.
                        startWindowPosX.element =
                                service.layoutParams != null
                                        ? service.layoutParams.x
                                        : 0;

                        startWindowPosY.element =
                                service.layoutParams != null
                                        ? service.layoutParams.y
                                        : 0;

                        touchStartX.element = event.getRawX();
                        touchStartY.element = event.getRawY();
                        break;

                    case MotionEvent.ACTION_MOVE:

                        if (
                                service.windowManager != null &&
                                        service.binding != null
                        ) {

                            // Example: window x 100 at DOWN and finger at raw x 300; with the
                            // finger now at 350, newX is 150.
                            int newX =
                                    (int) (
                                            startWindowPosX.element +
                                                    (
                                                            event.getRawX() -
                                                                    touchStartX.element
                                                    )
                                    );

                            int newY =
                                    (int) (
                                            startWindowPosY.element +
                                                    (
                                                            event.getRawY() -
                                                                    touchStartY.element
                                                    )
                                    );

                            // Each axis is checked alone. A move past the left or right edge
                            // leaves x at its last accepted value while y can still follow, so the
                            // window slides along the edge.
                            if (newX >= 0) {

                                ActivityAiToolBinding b =
                                        service.binding;

                                // Uses the view's laid-out width, not layoutParams.width, to find
                                // the right edge against screenWidth.
                                int viewWidth =
                                        b.getRoot().getWidth();

                                if (viewWidth + newX <= service.screenWidth) {

                                    if (service.layoutParams != null) {
                                        service.layoutParams.x = newX;
                                    }
                                }
                            }

                            if (newY >= 0) {

                                ActivityAiToolBinding b =
                                        service.binding;

                                int viewHeight =
                                        b.getRoot().getHeight();

                                // The bottom edge is checked against the creator's screenHeight
                                // holder, not a service field.
                                if (viewHeight + newY <= screenHeight.element) {

                                    if (service.layoutParams != null) {
                                        service.layoutParams.y = newY;
                                    }
                                }
                            }

                            if (
                                    service.windowManager != null &&
                                            service.binding != null
                            ) {

                                // Pushed once after both axes are checked, even when neither
                                // changed.
                                service.windowManager
                                        .updateViewLayout(
                                                (service.binding)
                                                        .getRoot(),
                                                service.layoutParams
                                        );
                            }
                        }
                        break;

                    // Up, cancel and other actions change nothing; the window keeps the last
                    // position written to layoutParams.
                    default:
                        break;
                }
            }

        } catch (Exception e) {
            String string = e.getMessage();
            System.out.println(string);
        }

        // Returning false leaves the event unconsumed, so the view's own touch handling still sees
        // it.
        return false;
    }
}
