package app.model;

/**
 * Position in a provider list. The ad listeners advance it in place after each failure.
 */
public class AdCursor {
    public int position;
}
