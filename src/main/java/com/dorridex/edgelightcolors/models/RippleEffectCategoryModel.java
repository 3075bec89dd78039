package com.dorridex.edgelightcolors.models;

import java.io.Serializable;

/**
 * A named category of the catalogue (ripple, live or static wallpapers); data holds the
 * category's items as the JSON text the catalogue gives.
 */
public class RippleEffectCategoryModel implements Serializable {

    private String name = "";
    /**
     * JSON array text; a ripple pick uses only its first item.
     */
    private String data = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
