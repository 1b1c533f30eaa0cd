/*
 * Mutable holder for a single long identifier.
 */
package app.media2;

public class MediaItemId 
{
	public long id;
	
	public MediaItemId(long id)
	{
		this.id=id;
	}
}
