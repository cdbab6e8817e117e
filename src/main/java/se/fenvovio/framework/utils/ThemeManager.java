/*
 * Hands out a new ROCLTheme with its default colours and sizes on each call.
 */
package se.fenvovio.framework.utils;

import se.fenvovio.framework.model.ROCLTheme;

public class ThemeManager {

    public static ROCLTheme getDefaultTheme() {
        return new ROCLTheme();
    }
}
