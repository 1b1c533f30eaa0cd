/*
 * Sorts one touch gesture on a view into a left, right, up or down swipe, or a tap, by comparing
 * the finger-down point with the lift point. ACTION_DOWN stores one point in startX and endY, and
 * ACTION_UP stores the other in endX and startY. The swiped flag, shared by the branches of a
 * single ACTION_UP, decides whether onTap runs. Subclasses supply the five callbacks.
 */
package app.swipe;

import android.view.MotionEvent;
import android.view.View;

public class SwipeTouchListener implements View.OnTouchListener {
    /**
     * startX and endY hold the down position; endX and startY hold the up position. Screen y grows
     * downward, so endY > startY means the finger lifted higher than it went down.
     */
    public float startX, startY, endX, endY;
    public boolean swiped = false;

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startX = event.getX();
            endY = event.getY();

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            endX = event.getX();
            startY = event.getY();

            // Each direction fires only when its travel outweighs the travel on the other axis.
            if (startX > endX && endY > startY) {
                // Example: down at (100,300), up at (40,280) gives horizontal travel 60 and
                // vertical travel 20. Since 60 - 20 = 40 > 0, swipeLeft fires, and the upward
                // check fails because 20 - 60 < 0.
                if (((startX - endX) - (endY - startY)) > 0) {
                    swipeLeft();
                    swiped = true;
                }
            }
            else if (startX > endX && startY > endY) {
                if (((startX - endX) - (startY - endY)) > 0) {
                    swipeLeft();
                    swiped = true;
                }

            }

            if (endX> startX && endY > startY) {
                if (((endX - startX) - (endY - startY)) > 0) {
                    swipeRight();
                    swiped = true;
                }
            }
            else if (endX > startX && startY > endY) {
                if (((endX - startX)-(startY - endY)) > 0) {
                    swipeRight();
                    swiped = true;
                }

            }

            // swipeDown fires when the lift point is lower (startY exceeds endY) and vertical
            // travel beats horizontal travel.
            if (startY > endY && startX > endX) {
                if (((startY - endY) - (startX - endX)) > 0) {
                    swipeDown();
                    swiped = true;
                }
            }
            else if (startY > endY && endX > startX) {
                if (((startY - endY) - (endX - startX)) > 0) {
                    swipeDown();
                    swiped = true;
                }

            }

            if (endY > startY && startX > endX) {
                if (((endY - startY) - (startX - endX)) > 0) {
                    swipeUp();
                    swiped = true;
                }
            }
            else if (endY > startY && endX > startX) {
                if (((endY - startY)- (endX - startX)) > 0) {
                    swipeUp();
                    swiped = true;
                }

            }

            // Every branch needs a strict difference on both axes. So zero movement, an exact
            // diagonal, or movement with no change at all on one axis fires nothing and ends in
            // onTap.
            if (!swiped) {
                onTap();
            } else {
                // Cleared here so the next gesture is judged afresh.
                swiped = false;
            }
        }

        // Returning true consumes ACTION_DOWN, which keeps the view delivering the ACTION_UP that
        // follows it.
        return true;
    }

    // Callbacks are meant to be overridden by subclasses.
    public void swipeLeft(){
        // throw null raises a NullPointerException, so any callback a gesture can reach must be
        // overridden.
        throw null;
    }

    public void swipeRight(){
        throw null;
    }

    public void swipeUp(){
        throw null;
    }

    public void swipeDown(){
        throw null;
    }

    public void onTap(){
        throw null;
    }

}
