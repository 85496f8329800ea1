/*
 * Stand-in: the maker's repackaged FlycoTabLayout listener, the served library's own interface
 * under the package the screens import.
 */
package com.dorvevo.led1248.widget.tablayout.listener;

public interface OnTabSelectListener extends com.flyco.tablayout.listener.OnTabSelectListener {
}
