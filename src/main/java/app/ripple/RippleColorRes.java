/*
 * Holds a single compile-time int constant named rippelColor.
 */
package app.ripple;

public final class RippleColorRes
{
    public static final int rippelColor = 2131100064;
}
