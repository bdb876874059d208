package com.drabelio.android.ui.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.drabelio.android.GolesApplication;

/**
 * Fragment whose @Inject fields are set from the application's object graph before the
 * subclass's onCreate body runs.
 */
public class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so subclass code after it sees the injected fields.
        // requireContext holds because onCreate follows attach.
        GolesApplication.get(requireContext()).inject(this);
        super.onCreate(savedInstanceState);
    }
}
