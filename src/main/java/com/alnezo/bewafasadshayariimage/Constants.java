/*
 * Holds app-wide constants: an empty image name array and a developer-mode flag that is off.
 */
package com.alnezo.bewafasadshayariimage;

public final class Constants {
    public static final String[] IMAGES = new String[] {
    };

    private Constants() {
    }

    public static class Config {
        public static final boolean DEVELOPER_MODE = false;
    }
}
