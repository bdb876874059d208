/*
 * Lets Dagger create RegistrationJob instances: attach looks up bindings for the constructor's
 * Application, Bus and NetworkUtil and a members binding for GolesBaseJob. get constructs the job
 * from the first three and hands it to injectMembers, which fills the superclass fields. Calling
 * get before attach would read unset bindings.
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

public final class RegistrationJob$$InjectAdapter
        extends Binding<RegistrationJob>
        implements Provider<RegistrationJob>, MembersInjector<RegistrationJob> {

    private Binding<Application> application;
    private Binding<Bus> bus;
    private Binding<NetworkUtil> networkUtil;
    private Binding<GolesBaseJob> supertype;

    @SuppressWarnings("unchecked")
    public RegistrationJob$$InjectAdapter() {
        // Non-singleton binding, as the false flag shows, so each request builds a new
        // registration job.
        super("com.drabelio.android.task.jobs.RegistrationJob", "members/com.drabelio.android.task.jobs.RegistrationJob", false, RegistrationJob.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        application = (Binding<Application>) linker.requestBinding("android.app.Application", RegistrationJob.class, getClass().getClassLoader());
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", RegistrationJob.class, getClass().getClassLoader());
        networkUtil = (Binding<NetworkUtil>) linker.requestBinding("com.path.android.jobqueue.network.NetworkUtil", RegistrationJob.class, getClass().getClassLoader());
        // A members binding only, used to populate fields declared on GolesBaseJob once the job
        // exists.
        supertype = (Binding<GolesBaseJob>) linker.requestBinding("members/com.drabelio.android.task.jobs.GolesBaseJob", RegistrationJob.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectFieldsBindings) {
        // Constructor bindings and the superclass member binding are kept in separate sets because
        // get uses the first group and injectMembers the second.
        injectMembersBindings.add(application);
        injectMembersBindings.add(bus);
        injectMembersBindings.add(networkUtil);
        injectFieldsBindings.add(supertype);
    }

    @SuppressWarnings("unchecked")
    @Override
    public RegistrationJob get() {
        RegistrationJob result = new RegistrationJob(application.get(), bus.get(), networkUtil.get());
        injectMembers(result);
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void injectMembers(RegistrationJob object) {
        supertype.injectMembers(object);
    }

}
