/*
 * Supplies a pager with one page fragment per challenge name, each built from the fixture id at
 * the same position. updateFixtures must run before any page is requested, because getItem indexes
 * the id array while the page count comes from the name list, so the array needs at least as many
 * entries as there are names. Each page built is also kept in a static four-slot array shared by
 * all instances.
 */
package com.drabelio.android.ui.adapter;

import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.drabelio.android.ui.fragment.JornadaPageFragment;

import java.util.ArrayList;
import java.util.List;

public class JornadasSectionPagerAdapter extends FragmentStatePagerAdapter {

	List<JornadaPageFragment> jornadaPageFragments = new ArrayList<JornadaPageFragment>();
	
	private Long[] ids;
	private List<String> challengesNames = new ArrayList<String>(); 
	
	// fragments of up to 4 pages, indexed by position modulo 4
	private static volatile JornadaPageFragment[] visibleFixturesFragments = new JornadaPageFragment[]{null, null, null, null};
	
	public JornadasSectionPagerAdapter(FragmentManager fm) {
		super(fm);
	}
	
	@Override
	public int getItemPosition(Object object) {
	    // POSITION_NONE makes the pager discard and rebuild every page whenever the data set
	    // changes.
	    return POSITION_NONE;
	}
	
	@Override
	public Parcelable saveState() {
	  // Returning null means no page state is saved or restored across configuration changes.
	  return null;
	}
	
	@Override
	public JornadaPageFragment getItem(int position) {
		JornadaPageFragment fragment = JornadaPageFragment.newInstance(ids[position], position, getPageTitle(position).toString()); 
		// save the reference to this fragment for future use
		visibleFixturesFragments[position % 4] = fragment;
		return fragment;
	}

	@Override
	public int getCount() {
		return challengesNames.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// An empty name list yields an empty title; within the page count the modulo leaves the
		// position unchanged.
		return challengesNames.size() != 0 ? challengesNames.get(position % challengesNames.size()).toUpperCase() : "";
	}
	
	private void attachChallenges(List<String> challengesNames) {
    	this.challengesNames = challengesNames;
    }
	
    /**
     * Replaces both the ids and the names; nothing here notifies the pager, so pages change only
     * after the data set is reported as changed.
     */
    public void updateFixtures(long jornadaId, Long[] fixturesIds, List<String> challengesNames) {
		ids = fixturesIds;	
		
		attachChallenges(challengesNames);
		
	}

}
