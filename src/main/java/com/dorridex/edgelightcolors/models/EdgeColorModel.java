package com.dorridex.edgelightcolors.models;

import java.io.Serializable;

/**
 * One edge colour preset: its id, the drawable that previews it, its four border colours as
 * "#RRGGBB" text and the group it belongs to.
 */
public class EdgeColorModel implements Serializable {

    private String image_id;
    /**
     * Despite its name, this is a drawable resource id, not a URL.
     */
    private int image_url;
    /**
     * Read with Color.parseColor, which throws IllegalArgumentException on text it cannot parse.
     */
    private String color_one, color_two, color_three, color_four;
    /**
     * Set, but no getter reads it.
     */
    private int color_type;

    public EdgeColorModel(String image_id, int image_url, String color_one, String color_two, String color_three, String color_four, int color_type) {
        this.image_id = image_id;
        this.image_url = image_url;
        this.color_one = color_one;
        this.color_two = color_two;
        this.color_three = color_three;
        this.color_four = color_four;
        this.color_type = color_type;
    }

    public String getImage_id() {
        return image_id;
    }

    public int getImage_url() {
        return image_url;
    }

    public String getColor_one() {
        return color_one;
    }

    public String getColor_two() {
        return color_two;
    }

    public String getColor_three() {
        return color_three;
    }

    public String getColor_four() {
        return color_four;
    }
}
