package com.drabelio.android.menusections;

/**
 * This class is used to store menu section data.
 *
 *
 */

public class MenuSectionData{

    /**
     * Both sentinels are -1, which is distinct from any valid Android resource ID, so callers
     * should check for it before using the value.
     */
    public static final int SECTION_HAS_NO_NAME = -1;
    public static final int SECTION_HAS_NO_ICON = -1;

    /**
     * Defaults to the sentinel, so a section built without data has neither a name nor an icon
     * until the setters are called.
     */
    private int nameResourceID = SECTION_HAS_NO_NAME;

    private int iconResourceID = SECTION_HAS_NO_ICON;

    public MenuSectionData() {
    }

    /**
     * Gets the name resource ID associated with the MenuSection instance to which this object belongs.
     *
     * @return The name resource ID for this object's MenuSection instance.
     */
    public int getNameResourceID(){
        return nameResourceID;
    }

    /**
     * Sets the name resource ID associated with the MenuSection instance to which this object belongs.
     *
     * @param nameResourceID The new name resource ID.
     */
    public void setNameResourceID(int nameResourceID) {
        this.nameResourceID = nameResourceID;
    }

    /**
     * Gets the icon resource ID associated with the MenuSection instance to which this object belongs.
     *
     * @return The icon resource ID for this object's MenuSection instance.
     */
    public int getIconResourceID(){
        return iconResourceID;
    }

    /**
     * Sets the icon resource ID associated with the MenuSection instance to which this object belongs.
     *
     * @param iconResourceID The new icon resource ID.
     */
    public void setIconResourceID(int iconResourceID) {
        this.iconResourceID = iconResourceID;
    }

}
