/*
 * Ordered list of the subsections under one menu section.
 */
package com.drabelio.android.menusections;

import java.util.ArrayList;

public class GolesMenuSubsections extends ArrayList<GolesMenuSubsection> {
    private static final long serialVersionUID = 2584833989755796708L;
}
