package com.drabelio.android.menusections;

/**
 * Esta clase se puede usar para representar las secciones y sub-secciones del menú lateral
 *
 */

public class GolesMenuSubsection extends GolesMenuSection {
    /**
     * Shares the parent's identity rules, but equals compares runtime classes, so it never matches
     * a plain section.
     */
    public GolesMenuSubsection(int sectionNameResId, MenuSectionData menuSectionData) {
        super(sectionNameResId, menuSectionData);
    }

}
