/*
 * Static helpers that swap fragments into the activity's content view through the support fragment
 * manager, and pop them back off its back stack.
 */
package com.drabelio.android.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class CuotasNavigationManager {

    private static FragmentManager getFragmentManager(FragmentActivity activity) {
        return activity.getSupportFragmentManager();
    }

    public static void navigateToFragment(FragmentActivity activity, Fragment frag, Bundle args) {
        // A null fragment returns at once, so nothing is committed.
        if (frag == null)
            return;
        if(args != null)
            frag.setArguments(args);
        FragmentTransaction transaction = getFragmentManager(activity).beginTransaction();
        transaction.replace(android.R.id.content, frag);
        // The back-stack entry is named after the fragment's class string, so navigateBack can
        // undo each replace.
        transaction.addToBackStack(frag.getClass().toString());
        transaction.commit();
    }

    public static void navigateToFragment(FragmentActivity activity, Fragment frag) {
        navigateToFragment(activity, frag, null);
    }

    public static void navigateBack(FragmentActivity activity) {
        // Pops synchronously and does nothing if the back stack is empty.
        getFragmentManager(activity).popBackStackImmediate();
    }

}
