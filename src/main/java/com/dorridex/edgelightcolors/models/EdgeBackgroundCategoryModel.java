/*
 * Holds a background category's name and, for each of its three rails, the JSON array text. The
 * fields are filled through setters. MainActivity parses each rail's text into wallpapers for the
 * list.
 */
package com.dorridex.edgelightcolors.models;

import java.io.Serializable;

/**
 * A background wallpaper category with the JSON text of its three rails.
 */
public class EdgeBackgroundCategoryModel implements Serializable {

    /**
     * Every field starts as an empty string rather than null, so a rail that is never set is
     * skipped by the caller's isEmpty check.
     */
    private String name = "";
    private String rail1Content = "";
    private String rail2Wallpapers = "";
    private String rail3Wallpapers = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRail1Content() {
        return rail1Content;
    }

    public void setRail1Content(String rail1Content) {
        this.rail1Content = rail1Content;
    }

    public String getRail2Wallpapers() {
        return rail2Wallpapers;
    }

    public void setRail2Wallpapers(String rail2Wallpapers) {
        this.rail2Wallpapers = rail2Wallpapers;
    }

    public String getRail3Wallpapers() {
        return rail3Wallpapers;
    }

    public void setRail3Wallpapers(String rail3Wallpapers) {
        this.rail3Wallpapers = rail3Wallpapers;
    }
}
