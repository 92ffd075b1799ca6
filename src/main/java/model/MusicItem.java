/*
 * Row model for the music list: fixed name and icon, with a changeable selection flag.
 */
package model;

/**
 * A background sound in the music list.
 */
public class MusicItem {
    public final String name;
    /**
     * Android resource id of the row's icon.
     */
    public final int iconRes;
    public boolean selected;

    public MusicItem(String name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }
}
