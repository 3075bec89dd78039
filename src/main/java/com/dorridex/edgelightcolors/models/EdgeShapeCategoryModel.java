/*
 * Carries the id, name and status text of one shape category, all set once in the constructor.
 */
package com.dorridex.edgelightcolors.models;

import java.io.Serializable;

/**
 * A category of edge shapes: its id, its name and a "true"/"false" status.
 */
public class EdgeShapeCategoryModel implements Serializable {

    private String edge_shape_category_id;
    private String edge_shape_category_name;
    private String edge_shape_category_status;

    public EdgeShapeCategoryModel(String edge_shape_category_id, String edge_shape_category_name, String edge_shape_category_status) {
        this.edge_shape_category_id = edge_shape_category_id;
        this.edge_shape_category_name = edge_shape_category_name;
        this.edge_shape_category_status = edge_shape_category_status;
    }

    /**
     * The name is the only field that can be read back, so it is all a caller can show for a
     * category.
     */
    public String getEdge_shape_category_name() {
        return edge_shape_category_name;
    }
}
