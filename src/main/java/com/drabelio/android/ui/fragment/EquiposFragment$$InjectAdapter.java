/*
 * Dagger 1 binding that both creates EquiposFragment instances and fills their injected fields.
 * attach must run first, because get and injectMembers read the bindings it looks up. It looks
 * them up by key string: the job manager, the event bus, the two repositories, and the members
 * binding of SectionLeagueModesFragment. getDependencies reports all five as field dependencies so
 * the graph can validate them. get builds a fragment with the no-argument constructor and hands it
 * to injectMembers, which assigns this class's four fields and then lets the superclass binding
 * inject the inherited ones.
 */
package com.drabelio.android.ui.fragment;

import com.drabelio.android.repository.prediction.PredictionRepository;
import com.drabelio.android.repository.user.RemoteUserRepository;
import com.drabelio.android.ui.SectionLeagueModesFragment;
import com.path.android.jobqueue.JobManager;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding for EquiposFragment to be injected by dagger
 */
public final class EquiposFragment$$InjectAdapter extends Binding<EquiposFragment> implements Provider<EquiposFragment>, MembersInjector<EquiposFragment> {
    private Binding<JobManager> jobManager;
    private Binding<Bus> bus;
    private Binding<RemoteUserRepository> userRepository;
    private Binding<PredictionRepository> predictionRepository;
    private Binding<SectionLeagueModesFragment> supertype;

    public EquiposFragment$$InjectAdapter() {
        // Arguments are the provide key, the members-injection key, a non-singleton flag and the
        // class that needs the binding, so each get call builds a new fragment.
        super("com.drabelio.android.ui.fragment.EquiposFragment", "members/com.drabelio.android.ui.fragment.EquiposFragment", false, EquiposFragment.class);
    }

    @Override public void attach(Linker linker) {
        jobManager = (Binding<JobManager>)linker.requestBinding("com.path.android.jobqueue.JobManager", EquiposFragment.class, getClass().getClassLoader());
        bus = (Binding<Bus>)linker.requestBinding("com.squareup.otto.Bus", EquiposFragment.class, getClass().getClassLoader());
        userRepository = (Binding<RemoteUserRepository>) linker.requestBinding("com.drabelio.android.repository.user.RemoteUserRepository", EquiposFragment.class, getClass().getClassLoader());
        predictionRepository = (Binding<PredictionRepository>)linker.requestBinding("com.drabelio.android.repository.prediction.PredictionRepository", EquiposFragment.class, getClass().getClassLoader());
        // The members/ prefix asks only for field injection of the superclass, not for
        // constructing it; the extra flags let that binding resolve even if the superclass
        // declares no injectable fields.
        supertype = (Binding<SectionLeagueModesFragment>) linker.requestBinding("members/com.drabelio.android.ui.SectionLeagueModesFragment", EquiposFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override public void getDependencies(Set<Binding<?>> injectables, Set<Binding<?>> injectMembers) {
        // Every dependency is a field dependency, since the fragment is built with a no-argument
        // constructor and nothing is passed to it.
        injectMembers.add(jobManager);
        injectMembers.add(bus);
        injectMembers.add(userRepository);
        injectMembers.add(predictionRepository);
        injectMembers.add(supertype);
    }

    @Override public EquiposFragment get() {
        EquiposFragment result = new EquiposFragment();
        injectMembers(result);
        return result;
    }

    @Override public void injectMembers(EquiposFragment object) {
        object.jobManager = jobManager.get();
        object.bus = bus.get();
        object.userRepository = userRepository.get();
        object.predictionRepository = predictionRepository.get();
        // Runs after the local fields are set, so the inherited @Inject fields of
        // SectionLeagueModesFragment are filled on the same object.
        supertype.injectMembers(object);
    }
}
