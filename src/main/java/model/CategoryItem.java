/*
 * Mutable row model for the category list: a name plus a selection flag.
 */
package model;

/**
 * A focus category in the category list; "ZONE_ADDER_CATEGORY" names the adder tile.
 */
public class CategoryItem {
    public String name;
    /**
     * Starts false; nothing here keeps other items' flags in step.
     */
    public boolean selected;

    public CategoryItem(String name) {
        this.name = name;
    }
}
