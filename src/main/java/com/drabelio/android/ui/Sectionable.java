package com.drabelio.android.ui;

/**
 * Contract for a screen section: its titles, id, layout and tag, plus registration and
 * league-selection callbacks.
 */
public interface Sectionable {

	String getSectionSubTitle();

	int getSectionID();

	int getSectionLayout();

	int getSectionTitleResourceID();

	void onRegister();

	void onLeagueSelected(long leagueId);

	String getSectionFragmentTag();
}
