/*
 * What the picker offers: images and videos from the media store, either alone, or any file from storage through
 * the system's document picker.
 */
package github.mahdiasd.composefilepicker.utils

enum class PickerType {
    ImageAndVideo,
    ImageOnly,
    VideoOnly,
    Storage,
}
