package com.developer.shootrtvsdk.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Shows the chat given by the "chatId" argument, started with the "apiKey" argument; an activity
 * that is a ChatListener hears of full screen changes.
 */
public class ShootrTVView extends Fragment {

    private ShootrViewImpl shootrView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws if the fragment has no arguments. A missing key gives a null apiKey or chatId.
        Bundle arguments = requireArguments();
        shootrView = new ShootrViewImpl(requireContext(), arguments.getString("apiKey"));
        shootrView.showChat(arguments.getString("chatId"),
                getActivity() instanceof ChatListener ? (ChatListener) getActivity() : null);
        return shootrView;
    }

    @Override
    public void onResume() {
        super.onResume();
        shootrView.onResume();
    }

    @Override
    public void onPause() {
        shootrView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Ends a started session and stops the page. onCreateView builds a new view each time, so
        // the old one must be stopped here.
        shootrView.onDestroy();
        super.onDestroyView();
    }
}
