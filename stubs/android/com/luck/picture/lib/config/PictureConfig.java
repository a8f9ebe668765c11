// Stand-in for PictureSelector's PictureConfig (no android.support build of it is served): the picker's request code.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
}
