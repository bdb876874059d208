/*
 * Integer ids for the app's four sections; SectionsManager also uses SECTION_ID_JORNADAS as a list
 * index.
 */
package com.drabelio.android.utils.sections;

public class SectionConstants {

    public static final int SECTION_ID_JORNADAS = 1;
    public static final int SECTION_ID_JORNADAS_CALENDARIO = 3;
    public static final int SECTION_ID_JORNADAS_CLASIFICACION = 2;
    public static final int SECTION_ID_EQUIPOS = 0;

}
