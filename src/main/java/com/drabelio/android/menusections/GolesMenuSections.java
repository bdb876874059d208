/*
 * Maps each menu section to its subsections, iterating in insertion order.
 */
package com.drabelio.android.menusections;

import java.util.LinkedHashMap;

public class GolesMenuSections extends LinkedHashMap<GolesMenuSection, GolesMenuSubsections> {
    private static final long serialVersionUID = -5696876434605293222L;
}
