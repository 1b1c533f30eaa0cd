/*
 * Lists the media categories: image, video, APK, voice and document files.
 */
package app.media;

public enum MediaType {
    TYPE_IMAGE,
    TYPE_VIDEO,
    TYPE_APK,
    TYPE_VOICE,
    TYPE_DOCS
}
