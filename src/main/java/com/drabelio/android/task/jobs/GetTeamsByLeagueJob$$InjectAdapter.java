/*
 * Supplies GetTeamsByLeagueJob instances to the Dagger object graph. attach resolves bindings for
 * the three constructor arguments and for the injectable members of GolesBaseJob. get builds a job
 * through its constructor and then fills the superclass fields. attach has to run before get or
 * injectMembers, since both read the bindings it stores.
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

public final class GetTeamsByLeagueJob$$InjectAdapter
        extends Binding<GetTeamsByLeagueJob>
        implements Provider<GetTeamsByLeagueJob>, MembersInjector<GetTeamsByLeagueJob> {

    private Binding<Application> application;
    private Binding<Bus> bus;
    private Binding<NetworkUtil> networkUtil;
    private Binding<GolesBaseJob> supertype;

    @SuppressWarnings("unchecked")
    public GetTeamsByLeagueJob$$InjectAdapter() {
        // Registers a provide key and a members key for the job class; the false flag marks the
        // binding as not a singleton, so each get call yields a new job.
        super("com.drabelio.android.task.jobs.GetTeamsByLeagueJob", "members/com.drabelio.android.task.jobs.GetTeamsByLeagueJob", false, GetTeamsByLeagueJob.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        application = (Binding<Application>) linker.requestBinding("android.app.Application", GetTeamsByLeagueJob.class, getClass().getClassLoader());
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", GetTeamsByLeagueJob.class, getClass().getClassLoader());
        networkUtil = (Binding<NetworkUtil>) linker.requestBinding("com.path.android.jobqueue.network.NetworkUtil", GetTeamsByLeagueJob.class, getClass().getClassLoader());
        // Unlike the three requests above, this one asks for a members binding, and it is only
        // used to inject the fields that GolesBaseJob declares.
        supertype = (Binding<GolesBaseJob>) linker.requestBinding("members/com.drabelio.android.task.jobs.GolesBaseJob", GetTeamsByLeagueJob.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectFieldsBindings) {
        // The constructor arguments go into the first set and the superclass members binding into
        // the second, matching their separate use in get and injectMembers.
        injectMembersBindings.add(application);
        injectMembersBindings.add(bus);
        injectMembersBindings.add(networkUtil);
        injectFieldsBindings.add(supertype);
    }

    @SuppressWarnings("unchecked")
    @Override
    public GetTeamsByLeagueJob get() {
        GetTeamsByLeagueJob result = new GetTeamsByLeagueJob(application.get(), bus.get(), networkUtil.get());
        injectMembers(result);
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void injectMembers(GetTeamsByLeagueJob object) {
        supertype.injectMembers(object);
    }

}
