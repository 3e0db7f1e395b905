/*
 * Presets for OverScrollLayout: both pulls on, or refresh only.
 */
package com.uu.foundation.common.view.overscroll;

public class OverScrollUtils {

    public static void defaultConfig(OverScrollLayout layout) {
        layout.setRefreshEnable(true);
        layout.setLoadMoreEnable(true);
    }

    public static void defaultRefreshConfig(OverScrollLayout layout) {
        layout.setRefreshEnable(true);
        layout.setLoadMoreEnable(false);
    }
}
