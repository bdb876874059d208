/*
 * Declares a settings screen that inherits all its behaviour from BaseFragment.
 */
package com.drabelio.android.ui.fragment;

import com.drabelio.android.ui.base.BaseFragment;

public class SettingsFragment extends BaseFragment {
}
