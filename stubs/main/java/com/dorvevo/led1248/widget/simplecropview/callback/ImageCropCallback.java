/*
 * Stand-in for the maker's repackaged SimpleCropView (not served on Maven Central): the crop
 * result, one bitmap per picture frame.
 */
package com.dorvevo.led1248.widget.simplecropview.callback;

import com.dorvevo.led1248.widget.simplecropview.CropImageView;

public interface ImageCropCallback extends Callback {
    void onSuccess(CropImageView.ImageData imageData);
}
