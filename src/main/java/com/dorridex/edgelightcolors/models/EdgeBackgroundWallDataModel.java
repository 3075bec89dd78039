package com.dorridex.edgelightcolors.models;

import java.io.Serializable;

/**
 * One background wallpaper of a rail: its id, the small image shown in the list and the full
 * image.
 */
public class EdgeBackgroundWallDataModel implements Serializable {

    private String image_id;
    private String image_small;
    private String image_url;

    /**
     * image_url is stored and loaded as the preview's background; image_id is stored as the last
     * wallpaper picked.
     */
    public EdgeBackgroundWallDataModel(String image_id, String image_small, String image_url) {
        this.image_id = image_id;
        this.image_small = image_small;
        this.image_url = image_url;
    }

    public String getImage_id() {
        return image_id;
    }

    public String getImage_small() {
        return image_small;
    }

    public String getImage_url() {
        return image_url;
    }
}
