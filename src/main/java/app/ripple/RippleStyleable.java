/*
 * Pairs an array of seven int values with named indices 0 through 6. Each index picks one slot of
 * RippleBackground, so code can read a slot by name instead of by position.
 */
package app.ripple;

public final class RippleStyleable {
	public static final int[] RippleBackground = new int[]{2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136};
	/**
	 * The index constants must stay in step with the array order; 6 is the last valid slot.
	 */
	public static final int RippleBackground_rb_color = 0;
	public static final int RippleBackground_rb_duration = 1;
	public static final int RippleBackground_rb_radius = 2;
	public static final int RippleBackground_rb_rippleAmount = 3;
	public static final int RippleBackground_rb_scale = 4;
	public static final int RippleBackground_rb_strokeWidth = 5;
	public static final int RippleBackground_rb_type = 6;
}
