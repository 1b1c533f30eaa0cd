package app.media2;

/**
 * Declares no members, so instances carry no state.
 */
public class MediaOptions 
{
}
