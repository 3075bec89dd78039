/*
 * A mutable holder filled field by field through setters whose names differ from the getters'
 * names. When a preset is picked, MainActivity stores its id and image URL and loads that image as
 * the background. It also parses the four hex fields into the preview's border colours.
 */
package com.dorridex.edgelightcolors.models;

import java.io.Serializable;

/**
 * An image preset: the image, the smaller image shown in the list and four edge colours as
 * "#RRGGBB" text.
 */
public class ImagePresetModel implements Serializable {

    /**
     * Every field starts as an empty string, so a getter never returns null for a field that was
     * never set.
     */
    private String image_id = "";
    private String image_url = "";
    private String dispimg_url = "";
    private String edgecolor_hex1 = "";
    private String edgecolor_hex2 = "";
    private String edgecolor_hex3 = "";
    private String edgecolor_hex4 = "";

    public String getImage_id() {
        return image_id;
    }

    public void setImageId(String image_id) {
        this.image_id = image_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImageUrl(String image_url) {
        this.image_url = image_url;
    }

    public String getDispimg_url() {
        return dispimg_url;
    }

    public void setDisplayImageUrl(String dispimg_url) {
        this.dispimg_url = dispimg_url;
    }

    /**
     * The four hex fields are the border colours one to four, in order. MainActivity adds the
     * first colour again at the end.
     */
    public String getEdgecolor_hex1() {
        return edgecolor_hex1;
    }

    public void setEdgeColorHex1(String edgecolor_hex1) {
        this.edgecolor_hex1 = edgecolor_hex1;
    }

    public String getEdgecolor_hex2() {
        return edgecolor_hex2;
    }

    public void setEdgeColorHex2(String edgecolor_hex2) {
        this.edgecolor_hex2 = edgecolor_hex2;
    }

    public String getEdgecolor_hex3() {
        return edgecolor_hex3;
    }

    public void setEdgeColorHex3(String edgecolor_hex3) {
        this.edgecolor_hex3 = edgecolor_hex3;
    }

    public String getEdgecolor_hex4() {
        return edgecolor_hex4;
    }

    public void setEdgeColorHex4(String edgecolor_hex4) {
        this.edgecolor_hex4 = edgecolor_hex4;
    }
}
