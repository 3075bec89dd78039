/*
 * Holds one edge shape, fixed at construction, and exposes only its id and its resource id as
 * text.
 */
package com.dorridex.edgelightcolors.models;

import java.io.Serializable;

/**
 * One edge shape. image_url holds the shape's drawable resource id as text.
 */
public class EdgeShapeModel implements Serializable {

    private String image_id;
    private String image_title;
    private String image_url;
    private String image_category;

    public EdgeShapeModel(String image_id, String image_title, int image_url, String image_category) {
        this.image_id = image_id;
        this.image_title = image_title;
        // It is kept as text so it can be stored as a string preference, and MainActivity parses
        // it back with Integer.parseInt.
        this.image_url = String.valueOf(image_url);
        this.image_category = image_category;
    }

    public String getImage_id() {
        return image_id;
    }

    public String getImage_url() {
        return image_url;
    }
}
