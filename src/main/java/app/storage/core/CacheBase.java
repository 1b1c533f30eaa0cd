/*
 * Declares an empty abstract type with no fields or methods.
 */
package app.storage.core;

public abstract class CacheBase {

}
