/*
 * Dagger binding for JornadaPageFragment: attach looks up the PredictionRepository binding and the
 * members binding of Fragment from the linker, getDependencies reports both as needed, and get
 * builds a new fragment and then runs injectMembers on it. attach must run before get or
 * injectMembers, because both read the bindings it sets.
 */
package com.drabelio.android.ui.fragment;

import androidx.fragment.app.Fragment;

import com.drabelio.android.repository.prediction.PredictionRepository;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class JornadaPageFragment$$InjectAdapter extends Binding<JornadaPageFragment> implements Provider<JornadaPageFragment>, MembersInjector<JornadaPageFragment> {
    private Binding<PredictionRepository> predictionRepository;
    private Binding<Fragment> supertype;

    public JornadaPageFragment$$InjectAdapter() {
        // The third argument, false, leaves the binding unscoped, so every get call returns a
        // fresh fragment.
        super("com.drabelio.android.ui.fragment.JornadaPageFragment", "members/com.drabelio.android.ui.fragment.JornadaPageFragment", false, JornadaPageFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        predictionRepository = (Binding<PredictionRepository>) linker.requestBinding("com.drabelio.android.repository.prediction.PredictionRepository", JornadaPageFragment.class, getClass().getClassLoader());
        supertype = (Binding<Fragment>) linker.requestBinding("members/androidx.fragment.app.Fragment", JornadaPageFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> injectables, Set<Binding<?>> needed) {
        needed.add(predictionRepository);
        needed.add(supertype);
    }

    @Override
    public JornadaPageFragment get() {
        JornadaPageFragment result = new JornadaPageFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(JornadaPageFragment object) {
        object.predictionRepository = predictionRepository.get();
        // The fragment's own field is filled first, then the Fragment supertype's members are
        // injected.
        supertype.injectMembers(object);
    }

}
