package com.dorridex.edgelightcolors.models;

import java.io.Serializable;

/**
 * One live wallpaper: its id, the small image shown in the list and its video.
 */
public class LiveWallpaperModel implements Serializable {

    private String image_id;
    private String image_small;
    private String video_url;

    /**
     * The video is saved in the files folder as image_id plus the mp4 ending.
     */
    public LiveWallpaperModel(String image_id, String image_small, String video_url) {
        this.image_id = image_id;
        this.image_small = image_small;
        this.video_url = video_url;
    }

    public String getImage_id() {
        return image_id;
    }

    public String getImage_small() {
        return image_small;
    }

    public String getVideo_url() {
        return video_url;
    }
}
