/*
 * Lays out up to ten DeviceItem entries as RippleView children scattered over a FrameLayout. Items
 * are collected with addKeyWord. show() rebuilds every child from them, using the width and height
 * that onGlobalLayout records, so it does nothing until the view has a positive size. Each item
 * gets its own random column and row slot and is nudged to stay inside the horizontal bounds. The
 * views are then split into upper and lower halves, and placeRipples sorts each half by distance
 * from the vertical centre and pulls far-out views inward before adding them.
 */
package com.app.share.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.connect.DeviceItem;
import app.share.core.views.RippleClickListener;
import com.app.share.util.Utils;
import com.drasator.shareall.R;

import java.io.File;
import java.util.LinkedList;
import java.util.Random;
import java.util.Vector;

public class RandomTextView extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener {
	
	public static final String tag = "RandomTextView";
	
	public interface OnRippleViewClickListener {
		void onRippleViewClicked(View view, DeviceItem item);
	}
	
    
    /**
     * Any value other than 1 makes show() give its children mode 2.
     */
    public int       mode        = 2;
	public int       width, height;
	public int       textColor   = 0xFF0000FF;
	public int       shadowColor = 0xDD696969;
    public Random    random;
    /**
     * Capacity 10 matches the limit that addKeyWord enforces.
     */
    public Vector<DeviceItem> keyWords;
    public OnRippleViewClickListener clickListener;
    
    public RandomTextView(Context context) {
        super(context);
        init(null,context);
        
    }

    public RandomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs,context);
        
    }

    public RandomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs,context);
        
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RandomTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs,context);
        
    }
    
    public void clear(){
    	this.keyWords.clear();
    }
    
    public void addKeyWord(DeviceItem item){      
      // Caps the list at ten items and skips any item already present by equals, so an eleventh
      // item or a duplicate is silently ignored.
      if (this.keyWords.size() < 10 && ! this.keyWords.contains(item)) {
        this.keyWords.add(item);
      }
    }
    
    /**
     * Returns the live vector, so changes made by the caller affect the next show().
     */
    public Vector<DeviceItem> getKeyWords(){
      return this.keyWords;
    }

    
	@Override
	public void onGlobalLayout() {
	    // Records the size only when it changes; show() relies on these fields being positive.
	    int w = getWidth();
	    int h = getHeight();
	    if (this.width != w || this.height != h) {
		    this.width  = w;
	    	this.height = h;
	    	
	    	Log.d(tag, new StringBuilder( 
	                "RandomTextView width = ").append(this.width).append("; height = ")
	                .append(this.height).toString()); 	  
	    }
	}
	
	/**
	 * @param mode 1 or 2, passed to each RippleView created in show()
	 */
	public void setMode(int mode){
		this.mode = mode;
	}
	
	/**
	 * set the click listener to handle click event of child views
	 * @param listener - the OnRippleViewClickListener to handle click event
	 */
	public void setOnRippleViewClickListener(final OnRippleViewClickListener listener){
	  this.clickListener = listener;
	}

	/**
	 * Layout all view in random position.
	 */
	public void show() {
	  // Children are removed before the size check, so calling show() before layout, or with no
	  // items, leaves the layout empty.
	  removeAllViews();
		if (width <= 0 || height <= 0 || keyWords == null
				|| keyWords.size() <= 0) {
			return;
		}
		final int midWidth = (width >> 1);
		final int midHeight = (height >> 1);
		final int count = keyWords.size();
		// Example: width 600 with 5 items gives splitDistance 100 and x slots 0, 100, 200, 300,
		// 400. Height 1200 gives splitDistanceH 200 and y slots 50, 250, 450, 650, 850, each a
		// quarter slot below its boundary.
		final int splitDistance = width / (count + 1);
		final int splitDistanceH = height / (count + 1);
		LinkedList<Integer> xSplits = new LinkedList<Integer>();
		LinkedList<Integer> ySplits = new LinkedList<Integer>();
		for (int i = 0; i < count; i++) {
			xSplits.add(Integer.valueOf(i * splitDistance));
			ySplits.add(Integer.valueOf(i * splitDistanceH + (splitDistanceH >> 2)));
		}
		LinkedList<RippleView> views = new LinkedList<RippleView>();
		LinkedList<RippleView> viewsBottom = new LinkedList<RippleView>();
		for (int i = 0; i < count; i++) {
		  DeviceItem item = keyWords.get(i);
			int color = textColor;
			// Removing a random entry from each list gives every view a distinct column and a
			// distinct row, chosen independently of each other. The array holds left, top,
			// measured width and distance from the vertical centre, and it travels with the view
			// as its tag.
			int[] pos = new int[] { xSplits.remove(random.nextInt(xSplits.size())),
					ySplits.remove(random.nextInt(ySplits.size())), 0, 0 };
			RippleView view = new RippleView(getContext());
			if (mode == 1) {
			  view.setMode(1);
			} else {
			  view.setMode(2);
			}
			view.setPosition(i);
			view.setOnClickListener(new RippleClickListener(this));
			
			view.setText(item.name);
			
			// Flagged items use the bundled icon; other items decode the image at the path in
			// item.extra, and the view gets no icon when the result is null.
			Bitmap bitmap = null;
			if(item.flagged){
			  bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.share_user_icon_1);
			}else{
			  bitmap = Utils.decodeFile(new File(item.extra), 256);
			}
			
		    if (bitmap != null) {
		      // Scaled to a fixed 70 by 70 pixels, whatever the screen density.
		      bitmap = Bitmap.createScaledBitmap(bitmap, 70, 70, true);
		      view.setmBitmap(bitmap);
		    }
		    
			
			view.setTextColor(color);
			view.setMaxLines(2);
			view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
			view.setShadowLayer(1, 1, 1, shadowColor);
			view.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			// Measured here so that its width can keep the card inside the right edge in the check
			// below.
			view.measureView();
			pos[2] = view.getMeasuredWidth();
			// With splitDistance 100 and width 600, a view whose right edge passes 500 is moved so
			// that its right edge ends up between 51 and 100 pixels from the border. A view in the
			// first slot is moved to between 33 and 99 pixels from the left.
			if (pos[0] + pos[2] > width - splitDistance) {
				// right side of card can't over the edge of layout
				pos[0] = (this.width - pos[2] - splitDistance)
						+ random.nextInt(splitDistance >> 1);
			} else if (pos[0] == 0) {
				// keep a minimum gap from the left edge
				pos[0] = Math.max(random.nextInt(splitDistance),
						(splitDistance / 3));
			}
			pos[3] = Math.abs(pos[1] - midHeight);
			view.setTag(pos);
			// A view exactly on the centre line goes into the upper group.
			if (pos[1] > midHeight) {
				viewsBottom.add(view);
			} else {
				views.add(view);
			}
		}
		// Each half is placed separately, so the overlap checks only ever compare views on the
		// same side.
		placeRipples(views, midWidth, midHeight, splitDistanceH);
		placeRipples(viewsBottom, midWidth, midHeight, splitDistanceH);
	}

    /**
     * Registers for global layout callbacks, so width and height get filled in once the view has
     * been laid out.
     */
    public final void init(AttributeSet attrs, Context ctx) {

    	random = new Random();
    	
    	keyWords = new Vector<DeviceItem>(10);
    	
    	getViewTreeObserver().addOnGlobalLayoutListener(this);
    	    	
    }
    
    /**
     * Sorts the first count views by their distance from the vertical center (tag[3]).
     */
	public final void sortByDistance(LinkedList<RippleView> views, int count) {
		int[] pos1;
		int[] pos2;
		int index;
		// Exchange sort: each position i ends up holding the smallest tag[3] among positions i to
		// count-1, giving ascending order, and views beyond count are left untouched. Each get on
		// the LinkedList walks the list, so the cost is roughly cubic in count.
		for (int i = 0; i < count; i++) {
			index = i + 1;
			for (int j = index; j < count; j++) {
				pos1 = (int[]) views.get(j).getTag();
				pos2 = (int[]) views.get(i).getTag();
				if (pos1[3] < pos2[3]) {
				  // swap position of child
					RippleView temp = views.get(i);
					views.set(i, views.get(j));
					views.set(j, temp);
					
				}
			}
		}
	}
	
    /**
     * Adds the views, moving a view toward the center when it is farther than
     * maxDistance from an overlapping view on the same side.
     */
	public final void placeRipples(LinkedList<RippleView> views, int midWidth,
			int midHeight,int maxDistance) {
		final int count = views.size();
		// Sorting first means the views nearest the centre are added first, and the backward scan
		// below sees only closer views.
		sortByDistance(views, count);
		RippleView view;
		int[] pos, prevPos;
		for (int i = 0; i < count; i++) {
			view = views.get(i);
			pos = (int[]) view.getTag();
			// marginLeft is position[0] and marginTop is position[1]
			
			int distance = Math.abs(pos[1] - midHeight);
			// Scans the earlier, closer views from the nearest index backwards. distance starts as
			// the gap to the centre and becomes the vertical gap to the first same-side view whose
			// horizontal span overlaps this one.
			for (int j = i - 1; j >= 0; j--) {
				prevPos = (int[]) views.get(j).getTag();
				int width2 = prevPos[0] + prevPos[2];
				// A product of zero or less means the two views are on opposite sides, or one lies
				// on the centre line, so they are not compared.
				if ((prevPos[1] - midHeight) * (pos[1] - midHeight) <=0){
				  continue;
				}
				// Together the four tests catch any overlap of the two spans from left to left
				// plus width, including edges that just touch and one span containing the other.
				if ((pos[0] >= prevPos[0] && pos[0] <= width2)
						|| (pos[0] + pos[2] >= prevPos[0] && pos[0] + pos[2] <= width2)
						|| (prevPos[0] >= pos[0] && prevPos[0] <= pos[0] + pos[2])
						|| (width2 >= pos[0] && width2 <= pos[0] + pos[2])) {				  
					distance = Math.abs(pos[1] - prevPos[1]);
					break;
				}
			}
			
			// Example: midHeight 600, top 850 and no overlap give distance 250, which exceeds
			// maxDistance 200 by 50. The offset is then between 25 and 49, so the view moves up to
			// between 801 and 825. The sign factor moves lower views up and upper views down,
			// always toward the centre.
			if (distance > maxDistance  ) {
				int lowerDistance = (distance - maxDistance) >> 1;
			    int offset = Math.max(random.nextInt(distance-maxDistance), lowerDistance) 
					    * (pos[1] - midHeight) / Math.abs(pos[1] - midHeight);
		        pos[1] -= offset;
		        pos[3] = Math.abs(pos[1]-midHeight);
		        //after offset, the positon of child is changed, so sort again.
		        sortByDistance(views, i + 1);
		        
			}
			
			
			// Each child gets a fixed 200 by 200 pixel box, placed by margins from the top-left
			// corner; the measured text width only affects where it is placed.
			FrameLayout.LayoutParams lp = new LayoutParams(200, 200);
			lp.gravity = Gravity.TOP | Gravity.LEFT;
			lp.leftMargin = pos[0];
			lp.topMargin = pos[1];
			addView(view, lp);
		}
	}

}
