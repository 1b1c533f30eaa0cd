/*
 * Declares an empty class that has no fields, methods or behaviour.
 */
package app.downloader.misc;

public class MiscHolder {

}
