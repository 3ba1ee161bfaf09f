/*
 * Subclasses the AndroidX FileProvider and adds no behaviour of its own.
 */
package fz.build.photopicker.internal.utils;

import androidx.core.content.FileProvider;

public class SelectionProvider extends FileProvider {
}
