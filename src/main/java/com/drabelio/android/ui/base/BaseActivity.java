package com.drabelio.android.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.drabelio.android.GolesApplication;
import com.drabelio.android.ui.AppContainer;

import javax.inject.Inject;

/**
 * Activity whose @Inject fields are set from the application's object graph before its own
 * onCreate body runs.
 */
public class BaseActivity extends AppCompatActivity {

    @Inject
    AppContainer appContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate, so the fields are already set for code that runs inside
        // it, such as restored fragments.
        GolesApplication.get(this).inject(this);
        super.onCreate(savedInstanceState);
    }

    /** Inflates the layout into the container given by the AppContainer. */
    protected void setContainerContent(int layoutResID) {
        // Needs appContainer, so call it only after this class's onCreate has run.
        getLayoutInflater().inflate(layoutResID, appContainer.bind(this));
    }
}
