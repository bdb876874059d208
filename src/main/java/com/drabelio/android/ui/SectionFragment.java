/*
 * Abstract base for drawer sections. newInstance builds one from its class, and onCreateView
 * inflates getSectionLayout; onViewCreated then calls findViews before initializeViews, so views
 * exist before they are set up. Once the activity is created, the instance is retained and
 * onSectionHasChanged ends in onSectionIsDisplayed. Between onStart and onStop it listens on the
 * bus and shows a dialog for server errors, and it forwards service tasks to a hosting
 * BaseOnlineActivity.
 */
package com.drabelio.android.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.drabelio.android.BaseOnlineActivity;
import com.drabelio.android.R;
import com.drabelio.android.callback.BusProvider;
import com.drabelio.android.callback.event.ServiceRequestError;
import com.drabelio.android.ui.base.BaseFragment;
import com.squareup.otto.Subscribe;

import java.lang.reflect.Field;

public abstract class SectionFragment extends BaseFragment implements Sectionable {

	protected static final int
		TEAM_TOOLBAR_TYPE = 5,
        FIXTURE_TOOLBAR_TYPE = 11,
		OTHER_TOOLBAR_TYPE = 1;

	/**
	 * Looked up once when the class loads, and stays null if the support Fragment has no field
	 * with that name.
	 */
	static private final Field sChildFragmentManagerField;
    static {
        Field f = null;
        try {
            f = Fragment.class.getDeclaredField("mChildFragmentManager");
            f.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        sChildFragmentManagerField = f;
    }

	/**
	 * The class must extend SectionFragment and have an accessible no-argument constructor;
	 * instantiation or access failures return null.
	 */
	public static SectionFragment newInstance(Class<?> section) {
		try {            
			return (SectionFragment) section.newInstance();
		} catch (java.lang.InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return null;
	}

	protected abstract void initializeViews();

	public abstract int getToolbarConfiguration();

	protected abstract void findViews(View rootView);

	public abstract void onSectionIsDisplayed();

	public void onSectionHasChanged() {
		if ( getSectionTitleResourceID() != 0 && getActivity() != null) {
			getSectionTitleResourceID();
		} else {
			getActivity();
		}
		onSectionIsDisplayed();
	}
	
	@Subscribe
	public void onErrorFromServer(ServiceRequestError error) {
		// Returns without a dialog when the activity's application or resources are missing.
		if (getActivity().getApplication() == null || getActivity().getResources() == null) {
			return;
		}

		// An activity context is needed to show a dialog
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
		builder.setCancelable(true);
		builder.setTitle(getActivity().getApplication().getResources().getString(R.string.server_error_dialog_title));
		builder.setMessage(getActivity().getApplication().getResources().getString(R.string.server_error_dialog_content));
		builder.setPositiveButton(R.string.server_error_dialog_ok_btt,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						
					}
				});
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
		    @Override
		    public void onCancel(DialogInterface dialog) {
		    	
		    }
		});
		builder.show();
	}
	
	@Override
	public void onRegister() {}



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(getSectionLayout(), null);
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		findViews(view);
		initializeViews();
	}


	@Override
	public String getSectionFragmentTag() {
		// Returns the section ID as a decimal string, e.g. 7 becomes "7".
		return getSectionID() + "";
	}
	
	@Override
	public void onStart() {
		super.onStart();
		BusProvider.getEventBus().register(this);
	}
	
	@Override
	public void onStop() {
	    super.onStop();
	    // Otto throws IllegalArgumentException for an object that is not registered; catching it
	    // lets onStop finish normally.
	    try {
	    	BusProvider.getEventBus().unregister(this);
	    } catch (IllegalArgumentException e) {
	    	e.printStackTrace();
	    }
	}
	
	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Retains the instance across configuration changes before the section is announced.
        setRetainInstance(true);
        if (getActivity() != null) {
            onSectionHasChanged();
        }
        
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
    }
	
	public void startSafeServiceTask(Intent i) {
		
	}
	
	public void startSafeServiceTask(Intent i, boolean showProgress) {
		// Forwards only while attached, and the host must be a BaseOnlineActivity for the cast to
		// hold.
		if(getActivity() != null)
			((BaseOnlineActivity)getActivity()).startSafeServiceTask(i, showProgress);
	}
	
	public void hideProgress() { }
	public void showProgress() { }
	public void hideProgressWithText() { }
	public void showProgressText(String text) { }
	public void showProgressText(int resourceID) { }
	public void showProgressWithText(String text, boolean showCancelBtton) { }
	public void showHorizontalProgress(String title) { }
}
