/*
 * Holds the visible section fragment in a static field and swaps section fragments into
 * R.id.content_frame. changeSection looks up the fragment for a menu id. If a different section is
 * showing, it replaces it with a plain commit and returns. If the same section is picked again, it
 * calls onSectionHasChanged on it, but only when the first-section flag is off, and then replaces
 * it again. With no current section it does only that final replace. Each path clears a
 * first-section flag in SharedPreferences and records the new fragment as current.
 */
package com.drabelio.android.ui;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.drabelio.android.R;
import com.drabelio.android.utils.sections.SectionsManager;

public class SectionsPager {

	/**
	 * Static, so it is shared across activities and outlives any one activity instance.
	 */
	private static SectionFragment currentVisibleSectionFragment;
	public static final String IS_FIRST_SECTION = "gm.mobin.android.IS_FIRST_SECTION";

	public static void changeSection(FragmentActivity activity, int fragmentMenuId) {

		SectionFragment newSectionFragment = SectionsManager.findSectionFragment(fragmentMenuId);
		FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();

		if (sectionFragmentExists(getCurrentVisibleSectionFragment())){
			// Compares by reference; this holds only when SectionsManager returns the same
			// instance for a menu id.
			if (!isSameAsCurrentDisplayedSection(newSectionFragment)) {
				fragmentTransaction.replace(R.id.content_frame, newSectionFragment, newSectionFragment.getSectionFragmentTag());
				fragmentTransaction.commit();

				if(getIsFirstSection(activity)){
					setIsFirstSection(activity, false);
				}

				setCurrentVisibleSectionFragment(newSectionFragment);
				return;
			}
			// The refresh is skipped while the first-section flag is still set.
			if(!getIsFirstSection(activity)){
				refreshFragment();
			}
		}

		fragmentTransaction.replace(R.id.content_frame, newSectionFragment, newSectionFragment.getSectionFragmentTag());

		// Neither the first add nor a reselect goes on the back stack: Back ends MainActivity.
		fragmentTransaction.show(newSectionFragment);

		try {
			// Unlike the switch path, this commit tolerates a saved activity state; an
			// IllegalStateException is printed and the current fragment is still updated.
			fragmentTransaction.commitAllowingStateLoss();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}

		if(getIsFirstSection(activity)){
			setIsFirstSection(activity, false);
		}

		setCurrentVisibleSectionFragment(newSectionFragment);
	}

	private static boolean isSameAsCurrentDisplayedSection(Fragment fragment) {
		return fragment == getCurrentVisibleSectionFragment();
	}

	public static boolean hasCurrentVisibleSectionFragment() {
		return getCurrentVisibleSectionFragment() != null;
	}

	public static void refreshFragment() {
		if (getCurrentVisibleSectionFragment() != null) {
			getCurrentVisibleSectionFragment().onSectionHasChanged();
		}
	}

	public static SectionFragment getCurrentVisibleSectionFragment() {
		return currentVisibleSectionFragment;
	}

	public static int getCurrentVisibleSectionFragmentId() {
		// Throws if no section has been set; check hasCurrentVisibleSectionFragment first.
		return currentVisibleSectionFragment.getSectionID();
	}

	public static void setCurrentVisibleSectionFragment(SectionFragment currentVisibleSectionFragment) {
		SectionsPager.currentVisibleSectionFragment = currentVisibleSectionFragment;
	}

	private static void setIsFirstSection(FragmentActivity activity, boolean isFirstSection){
		SharedPreferences preferences = activity.getSharedPreferences(IS_FIRST_SECTION, Context.MODE_PRIVATE);
		preferences.edit().putBoolean(IS_FIRST_SECTION, isFirstSection).apply();

	}

	private static boolean getIsFirstSection(FragmentActivity activity){
		SharedPreferences preferences = activity.getSharedPreferences(IS_FIRST_SECTION, Context.MODE_PRIVATE);
		// Defaults to false, so the flag counts as set only after something writes true.
		return preferences.getBoolean(IS_FIRST_SECTION, false);
	}

	//region validation methods

	/**
	 * Checks whether the given section fragment exists.
	 *
	 * @param sectionFragment  the section fragment to check
	 * @return true if {@code sectionFragment} is not null, else false.
	 */
	private static boolean sectionFragmentExists(Fragment sectionFragment) {
		return sectionFragment != null;
	}
	//endregion

}
