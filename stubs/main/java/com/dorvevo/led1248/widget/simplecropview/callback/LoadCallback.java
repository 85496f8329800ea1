/*
 * Stand-in for the maker's repackaged SimpleCropView (not served on Maven Central).
 */
package com.dorvevo.led1248.widget.simplecropview.callback;

public interface LoadCallback extends Callback {
    void onSuccess();
}
