/*
 * Holds two compile-time int constants, named for a ripple radius and a ripple stroke width.
 */
package app.ripple;

public final class RippleDimenRes
{
    public static final int rippleRadius = 2131165594;
    public static final int rippleStrokeWidth = 2131165595;
}
