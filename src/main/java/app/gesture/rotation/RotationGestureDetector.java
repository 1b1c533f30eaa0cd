/*
 * Turns a two-finger touch stream into rotation of an image view's matrix. ACTION_DOWN and
 * ACTION_POINTER_DOWN record the two pointer ids and the baseline positions of both fingers. Each
 * ACTION_MOVE then measures the signed angle between the baseline line through the fingers and the
 * current line. Once that angle reaches the threshold, the baseline is moved, and later moves
 * post-rotate the view's matrix about the fingers' midpoint by the change in angle. Lifting a
 * tracked finger, or a cancel, clears the ids and passes the detector to the view's end-rotation
 * method for its mode. The listener is cast to XuanImageViewListener, so any non-null listener
 * must be one.
 */
package app.gesture.rotation;

import android.util.Log;
import android.view.MotionEvent;

import com.allenxuan.xuanyihuang.xuanimageview.XuanImageView;

import app.gesture.XuanImageViewListener;
import app.gesture.mode.ImageViewModes;

public class RotationGestureDetector {

    /**
     * Calculated angle.
     */
    public float angle;
    /**
     * prevAngle is the angle applied at the previous move of this rotation; prevRotation holds
     * rotation as it was before the latest update.
     */
    public float prevRotation, prevAngle;
    /**
     * Running total in degrees; each rotating move adds angle minus prevAngle to it.
     */
    public float rotation;

    /**
     * Coordinates of both pointers at the start of the rotation and at the latest move.
     */
    public float prevFirstX, prevFirstY, prevSecondX, prevSecondY, currFirstX, currFirstY, currSecondX, currSecondY;

    /**
     * Threshold to check whether angle is changed or not.
     */
    public float baseThreshold, threshold;

    /**
     * To handle pointer.
     * Id of 1st finger's pointer.
     */
    public int firstPointerId;

    /**
     * To handle pointer.
     * Id of 2nd finger's pointer.
     */
    public int secondPointerId;

    /**
     * Pointer count seen at the latest ACTION_POINTER_DOWN; it includes the pointer just added.
     */
    public int pointerCount;

    /**
     * Midpoint of the two current touch points, used as the pivot for postRotate.
     */
    public float midX, midY;

    /**
     * Indexes are looked up again from the ids on each event, since a pointer's index may differ
     * between events while its id stays fixed.
     */
    public int firstPointerIndex, secondPointerIndex, actionIndex;
    /**
     * Set once the angle first reaches the threshold; only after that do moves change the matrix.
     */
    public boolean isRotating;
    public RotationListener mListener;
    /**
     * Size in pixels that is compared with the finger distance to choose the threshold; it is
     * divided by 3 in integer arithmetic.
     */
    public int viewSize;

    /**
     * Constructor.
     *
     * @param listener Listener provided by {@link XuanImageView}
     */
    public RotationGestureDetector(RotationListener listener, int viewSize) {
        this.viewSize = viewSize;
        mListener = listener;

        // -1 means no pointer is tracked; ACTION_MOVE only rotates when both ids differ from it.
        firstPointerId = -1;
        secondPointerId = -1;

        firstPointerIndex = -1;
        secondPointerIndex = -1;
        actionIndex = -1;

        rotation = 0.0f;
        prevRotation = 0.0f;
        midX = midY = 0.0f;

        isRotating = false;
        pointerCount = 0;

        // Degrees the line between the fingers must turn before rotation starts.
        baseThreshold = 10.0f;

        threshold = baseThreshold;
    }

    /* <---------- MOTION EVENT STARTS HERE ----------> */

    /**
     * Reset all POINTERS.
     */
    public final void resetPointers() {
        // Only the ids are cleared; isRotating, the angles and the coordinates keep their values,
        // but ACTION_MOVE does nothing until both ids are set again.
        firstPointerId = -1;
        secondPointerId = -1;
    }

    public boolean onTouchEvent(MotionEvent event) {
        Log.d("RotationGestureDetector", "" + event);
        // Masking drops the pointer index packed into the action, so ACTION_POINTER_DOWN and
        // ACTION_POINTER_UP match for any finger.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Records the first finger; the second id stays -1 until a second finger arrives,
                // so moves do nothing before then.
                firstPointerId = event.getPointerId(event.getActionIndex());

                break;

            case MotionEvent.ACTION_POINTER_DOWN:

                // Only the arrival of exactly a second finger sets a baseline; a third finger
                // leaves all tracking as it is.
                pointerCount = event.getPointerCount();

                // POINTER COUNT == 2
                // User has touched 2 fingers on screen
                if (pointerCount == 2) {
                    // Set 2nd finger's pointer
                    secondPointerId = event.getPointerId(event.getActionIndex());

                    // Find the indexes of both pointers
                    firstPointerIndex = event.findPointerIndex(firstPointerId);
                    // findPointerIndex gives -1 for an id not in the event, for example when no
                    // ACTION_DOWN was seen; getX then throws, and the catch below returns early
                    // without a baseline.
                    secondPointerIndex = event.findPointerIndex(secondPointerId);

                    try {
                        prevFirstX = event.getX(firstPointerIndex);
                        prevFirstY = event.getY(firstPointerIndex);

                        prevSecondX = event.getX(secondPointerIndex);
                        prevSecondY = event.getY(secondPointerIndex);

                        // Pixel distance between the fingers at the baseline. With viewSize 900
                        // the limit is 300, so fingers 250 pixels apart need 20 degrees and
                        // fingers 400 apart need 10.
                        double distance = Math.sqrt((prevSecondX-prevFirstX)*(prevSecondX-prevFirstX) + (prevSecondY-prevFirstY)*(prevSecondY-prevFirstY));

                        // Fingers close together need a larger angle before rotation starts
                        if(distance <= (viewSize/3))
                            threshold = baseThreshold * 2.0f;
                        else
                            threshold = baseThreshold;


                    } catch(Exception e) {

                        // The event is still reported as handled, and the threshold keeps its old
                        // value.
                        return true;
                    }

                }

                break;

            case MotionEvent.ACTION_MOVE:
                // Both fingers must be tracked; after a lift or a cancel the ids are -1 and moves
                // are ignored.
                boolean canStillRotate = (firstPointerId != -1 && secondPointerId != -1);
                Log.d("canStillRotate", "" + canStillRotate);

                if (canStillRotate) {
                    firstPointerIndex = event.findPointerIndex(firstPointerId);
                    secondPointerIndex = event.findPointerIndex(secondPointerId);

                    try {
                        currFirstX = event.getX(firstPointerIndex);
                        currFirstY = event.getY(firstPointerIndex);

                        currSecondX = event.getX(secondPointerIndex);
                        currSecondY = event.getY(secondPointerIndex);
                    } catch (Exception e) {

                        // NO OPERATION
                        return true;
                    }

                    // Find the mid point of the line formed by 2 fingers
                    midX = 0.5f * (currFirstX + currSecondX);
                    midY = 0.5f * (currFirstY + currSecondY);

                    // Angle between the previous and the current line of the 2 fingers, in (-180, 180]
                    float prevLineAngle = (float) Math.atan2(prevSecondY - prevFirstY, prevSecondX - prevFirstX);
                    float currLineAngle = (float) Math.atan2(currSecondY - currFirstY, currSecondX - currFirstX);
                    // Java's % keeps the dividend's sign, so the two checks below fold the
                    // difference into a half turn either way. For example, a baseline line at 170
                    // degrees and a current line at -170 give -340, which becomes 20: a small turn
                    // across the boundary rather than a near full turn.
                    angle = (float) Math.toDegrees(currLineAngle - prevLineAngle) % 360.0f;
                    if (angle < -180.0f) {
                        angle += 360.0f;
                    }
                    if (angle > 180.0f) {
                        angle -= 360.0f;
                    }
                    Log.d("AngleBetweenLines :", "" + angle);

                    // With no listener the angle is computed and logged, but isRotating never
                    // becomes true.
                    if (mListener != null) {
                        if (isRotating) {
                            prevRotation = rotation;

                            // Because angle is measured from the fixed baseline, this adds only
                            // the change since the last move. For example, rotation 15, prevAngle
                            // 15 and angle 25 give rotation 25 and prevRotation 15.
                            rotation = angle - prevAngle + prevRotation;
                            prevAngle = angle;
                            XuanImageViewListener listener = (XuanImageViewListener) mListener;
                            XuanImageView.setCurrentRotation(listener.imageView, rotation);
                            XuanImageView.setPrevRotation(listener.imageView, prevRotation);
                            // postRotate composes onto the existing matrix, so it is given the
                            // difference (10 degrees in the example above) about the midpoint, not
                            // the total.
                            XuanImageView.matrixOf(listener.imageView).postRotate(XuanImageView.currentRotationOf(listener.imageView) - XuanImageView.prevRotationOf(listener.imageView), midX, midY);
                            XuanImageView imageView = listener.imageView;
                            // The updated matrix is handed back to the view so the new rotation is
                            // drawn.
                            imageView.setImageMatrix(XuanImageView.matrixOf(imageView));
                        } else if (Math.abs(angle) >= threshold) {
                            // On crossing the threshold, the baseline moves to the current
                            // positions and prevAngle restarts at 0. The angle used to cross the
                            // threshold is therefore not applied and the image does not jump;
                            // later moves rotate from here.
                            prevFirstX = currFirstX;
                            prevFirstY = currFirstY;
                            prevSecondX = currSecondX;
                            prevSecondY = currSecondY;
                            prevAngle = 0;

                            isRotating = true;
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Only lifting one of the two tracked fingers ends the rotation; any other
                // finger's lift is ignored.
                actionIndex = event.getActionIndex();
                if (firstPointerId == event.getPointerId(actionIndex)
                        || secondPointerId == event.getPointerId(actionIndex)) {

                    // Ids are cleared first, so no further ACTION_MOVE rotates the matrix.
                    resetPointers();

                    if (mListener != null && isRotating) {
                        XuanImageViewListener listener = (XuanImageViewListener) mListener;
                        // The end method is chosen by the view's mode; with any other mode none is
                        // called, yet isRotating is still cleared.
                        if (XuanImageView.modeOf(listener.imageView) == ImageViewModes.MODE_PORTRAIT)
                            listener.imageView.endRotationPortrait(this);
                        else if (XuanImageView.modeOf(listener.imageView) == ImageViewModes.MODE_LANDSCAPE)
                            listener.imageView.endRotationLandscape(this);
                        isRotating = false;
                    }
                }

                break;

            case MotionEvent.ACTION_UP:
                // With two fingers down, the first lift arrives as ACTION_POINTER_UP, which ends
                // the rotation, so the final lift only clears the ids.
                resetPointers();
                break;

            case MotionEvent.ACTION_CANCEL:
                // Unlike ACTION_POINTER_UP, a cancel ends an active rotation whichever pointer it
                // concerns.
                resetPointers();

                if (mListener != null && isRotating) {
                    XuanImageViewListener listener = (XuanImageViewListener) mListener;
                    if (XuanImageView.modeOf(listener.imageView) == ImageViewModes.MODE_PORTRAIT)
                        listener.imageView.endRotationPortrait(this);
                    else if (XuanImageView.modeOf(listener.imageView) == ImageViewModes.MODE_LANDSCAPE)
                        listener.imageView.endRotationLandscape(this);
                    isRotating = false;
                }
                break;
        }

        // Every event is reported as consumed, including ones this detector ignores.
        return true;
    }

    /**
     * Listener for RotationGestureDetector.
     */
    public interface RotationListener {
    }
}
