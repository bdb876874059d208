/*
 * Represents one side-menu entry by an integer section ID, paired with a MenuSectionData that
 * holds its name and icon resources; equals and hashCode use only the ID, so two instances with
 * the same ID count as the same map key even if their data differ.
 */
package com.drabelio.android.menusections;

/**
 * Esta clase se puede usar para representar las secciones y sub-secciones del menú lateral
 *
 */

public class GolesMenuSection {

    private MenuSectionData menuSectionData;
    private int sectionID;

    /**
     * A null data argument is replaced with a new MenuSectionData, so right after construction
     * getMenuSectionData never returns null.
     */
    public GolesMenuSection(int sectionNameResId, MenuSectionData menuSectionData){
        this.sectionID = sectionNameResId;
        if(menuSectionData == null){
            this.menuSectionData = new MenuSectionData();
        }else {
            this.menuSectionData = menuSectionData;
        }
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GolesMenuSection that = (GolesMenuSection) o;

        return getSectionID() == that.getSectionID();
    }

    @Override
    public int hashCode() {
        return getSectionID();
    }

    public MenuSectionData getMenuSectionData() {
        return menuSectionData;
    }

    public void setMenuSectionData(MenuSectionData menuSectionData) {
        this.menuSectionData = menuSectionData;
    }

    public int getSectionID() {
        return sectionID;
    }
}
