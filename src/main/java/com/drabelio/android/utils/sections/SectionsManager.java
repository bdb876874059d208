/*
 * Keeps one static list of section fragments and looks fragments up by section id.
 * getFragmentsOfAppSections builds a fresh list on every call and replaces the stored one, while
 * findSectionFragment builds it only when none exists yet. Fragments are added in the order of the
 * SectionConstants values: Equipos 0, Jornadas 1, Clasificacion 2, Calendario 3.
 */
package com.drabelio.android.utils.sections;

import com.drabelio.android.ui.SectionFragment;
import com.drabelio.android.ui.fragment.EquiposFragment;
import com.drabelio.android.ui.fragment.JornadasCalendarioFragment;
import com.drabelio.android.ui.fragment.JornadasClasificacionFragment;
import com.drabelio.android.ui.fragment.JornadasFragment;

import java.util.ArrayList;

public class SectionsManager {

    /**
     * volatile makes each newly assigned list reference visible to other threads.
     */
    private static volatile ArrayList<SectionFragment> sectionFragments;

    public static ArrayList<SectionFragment> getFragmentsOfAppSections() {
        sectionFragments = new ArrayList<>();
        sectionFragments.add(SectionFragment.newInstance(EquiposFragment.class));
        sectionFragments.add(SectionFragment.newInstance(JornadasFragment.class));
        sectionFragments.add(SectionFragment.newInstance(JornadasClasificacionFragment.class));
        sectionFragments.add(SectionFragment.newInstance(JornadasCalendarioFragment.class));
        return sectionFragments;
    }

    public static SectionFragment findSectionFragment(int sectionId) {
        //Create section fragments if they're not created in the first call to this method.
        if (sectionFragments == null) {
            sectionFragments = getFragmentsOfAppSections();
        }

        for (SectionFragment sectionPosition : sectionFragments) {
            // Linear search that returns the first fragment whose id matches.
            if (sectionPosition.getSectionID() == sectionId) {
                return sectionPosition;
            }
        }
        // If no section is found, return the default one for the app.
        return sectionFragments.get(SectionConstants.SECTION_ID_JORNADAS);
    }
}
