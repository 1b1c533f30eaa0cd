package ui.discrete;

/**
 * Scroll direction along the list: START towards lower positions, END towards higher ones.
 */
public enum Direction {
  START(-1), END(1);

  public final int sign;

  Direction(int sign) {
    this.sign = sign;
  }

  public static Direction fromDelta(int delta) {
    return delta > 0 ? END : START;
  }

  public int scale(int value) {
    return value * sign;
  }

  /**
   * True when a position difference points this way.
   */
  public boolean isWithinBounds(int delta) {
    return delta * sign > 0;
  }
}
