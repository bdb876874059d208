/*
 * Provides GetTournamentsByLeagueJob objects to Dagger by resolving its Application, Bus and
 * NetworkUtil dependencies in attach and constructing the job with them in get. The new job is
 * then passed to the members binding of GolesBaseJob so the superclass fields are injected too.
 * The bindings are only set in attach, so get and injectMembers depend on the linker having
 * attached this adapter first.
 */
package com.drabelio.android.task.jobs;

import android.app.Application;

import com.path.android.jobqueue.network.NetworkUtil;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GetTournamentsByLeagueJob$$InjectAdapter
        extends Binding<GetTournamentsByLeagueJob>
        implements Provider<GetTournamentsByLeagueJob>, MembersInjector<GetTournamentsByLeagueJob> {

    private Binding<Application> application;
    private Binding<Bus> bus;
    private Binding<NetworkUtil> networkUtil;
    private Binding<GolesBaseJob> supertype;

    @SuppressWarnings("unchecked")
    public GetTournamentsByLeagueJob$$InjectAdapter() {
        // The false argument makes this a non-singleton binding, so every get returns a freshly
        // constructed job.
        super("com.drabelio.android.task.jobs.GetTournamentsByLeagueJob", "members/com.drabelio.android.task.jobs.GetTournamentsByLeagueJob", false, GetTournamentsByLeagueJob.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        application = (Binding<Application>) linker.requestBinding("android.app.Application", GetTournamentsByLeagueJob.class, getClass().getClassLoader());
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", GetTournamentsByLeagueJob.class, getClass().getClassLoader());
        networkUtil = (Binding<NetworkUtil>) linker.requestBinding("com.path.android.jobqueue.network.NetworkUtil", GetTournamentsByLeagueJob.class, getClass().getClassLoader());
        // Requested as a members-only binding of the superclass, with no constructor use, so it
        // can fill the fields that GolesBaseJob declares on an already built instance.
        supertype = (Binding<GolesBaseJob>) linker.requestBinding("members/com.drabelio.android.task.jobs.GolesBaseJob", GetTournamentsByLeagueJob.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectFieldsBindings) {
        // Reports the three constructor bindings separately from the superclass member binding,
        // matching how get and injectMembers use them.
        injectMembersBindings.add(application);
        injectMembersBindings.add(bus);
        injectMembersBindings.add(networkUtil);
        injectFieldsBindings.add(supertype);
    }

    @SuppressWarnings("unchecked")
    @Override
    public GetTournamentsByLeagueJob get() {
        // Construction comes first and member injection second, so the superclass fields are still
        // unset while the constructor runs.
        GetTournamentsByLeagueJob result = new GetTournamentsByLeagueJob(application.get(), bus.get(), networkUtil.get());
        injectMembers(result);
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void injectMembers(GetTournamentsByLeagueJob object) {
        supertype.injectMembers(object);
    }

}
