package com.drabelio.android.ui.adapter;

/**
 * Adapter of the drawer menu.
 */
public class MenuAdapter {
}
