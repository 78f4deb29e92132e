// Stand-in for PictureSelector v2 (com.luck.picture.lib) PictureMimeType: tells a video URL by its file name.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static boolean isUrlHasVideo(String url) {
        return url.endsWith(".mp4");
    }
}
