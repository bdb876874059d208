/*
 * Tracks which menu section is on screen, alongside the collection of all sections; both are set
 * at construction. changeDisplayedSection replaces the current section through a private updater,
 * and isCurrentDisplayedSection checks it. Neither consults golesAppSections, so any section, or
 * null, can be made current.
 */
package com.drabelio.android.utils.sections;

import com.drabelio.android.menusections.GolesMenuSection;
import com.drabelio.android.menusections.GolesMenuSections;
import com.drabelio.android.menusections.GolesMenuSubsection;

public class SectionsChain {

    private GolesMenuSections golesAppSections;
    private GolesMenuSection currentDisplayedSection;

    public SectionsChain(GolesMenuSections golesAppSections, GolesMenuSection currentDisplayedSection) {
        this.golesAppSections = golesAppSections;
        this.currentDisplayedSection = currentDisplayedSection;
    }

    public void changeDisplayedSection(GolesMenuSection changeTo) {
        updateCurrentDisplayedSection(changeTo);
    }

    private void updateCurrentDisplayedSection(GolesMenuSection newSectionToShow) {
        this.currentDisplayedSection = newSectionToShow;
    }

    /**
     * Compares by reference with == rather than equals, so only the very same instance matches;
     * two nulls also match.
     */
    public boolean isCurrentDisplayedSection(GolesMenuSection expectedSection) {
        boolean isExpectedSection = false;
        if (currentDisplayedSection == expectedSection)
            isExpectedSection = true;

        return isExpectedSection;
    }

    /**
     * instanceof is false for null, so a null section counts as not a subsection.
     */
    private boolean sectionIsSubsection(GolesMenuSection section) {
        boolean isSubsection = false;
        if (section instanceof GolesMenuSubsection)
            isSubsection = true;

        return isSubsection;
    }

    public GolesMenuSection getCurrentDisplayedSection() {
        return currentDisplayedSection;
    }

    public GolesMenuSections getGolesAppSections() {
        return golesAppSections;
    }

    public void setGolesAppSections(GolesMenuSections golesAppSections) {
        this.golesAppSections = golesAppSections;
    }
}
