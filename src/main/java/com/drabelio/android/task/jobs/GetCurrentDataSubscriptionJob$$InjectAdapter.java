/*
 * Creates GetCurrentDataSubscriptionJob for the Dagger graph and injects the members that
 * GolesBaseJob declares. attach resolves four bindings through the linker, and getDependencies
 * splits them: three feed the constructor in get and one handles member injection. get always
 * builds a new job and then runs injectMembers on it, so a provided job has both its constructor
 * arguments and its inherited injected fields set. attach has to run first, because until then the
 * binding fields are null.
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

/**
 * Dagger binding that constructs a GetCurrentDataSubscriptionJob and injects its members.
 */
public final class GetCurrentDataSubscriptionJob$$InjectAdapter extends Binding<GetCurrentDataSubscriptionJob> implements Provider<GetCurrentDataSubscriptionJob>, MembersInjector<GetCurrentDataSubscriptionJob> {
  private Binding<Application> application;
  private Binding<Bus> bus;
  private Binding<NetworkUtil> networkUtil;
  private Binding<GolesBaseJob> supertype;

  public GetCurrentDataSubscriptionJob$$InjectAdapter() {
    // The last argument is the class that requires these bindings. The false flag stops the graph
    // from treating the job as a singleton.
    super("com.drabelio.android.task.jobs.GetCurrentDataSubscriptionJob", "members/com.drabelio.android.task.jobs.GetCurrentDataSubscriptionJob", false, GetCurrentDataSubscriptionJob.class);
  }

  @Override
  public void attach(Linker linker) {
    application = (Binding<Application>) linker.requestBinding("android.app.Application", GetCurrentDataSubscriptionJob.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", GetCurrentDataSubscriptionJob.class, getClass().getClassLoader());
    networkUtil = (Binding<NetworkUtil>) linker.requestBinding("com.path.android.jobqueue.network.NetworkUtil", GetCurrentDataSubscriptionJob.class, getClass().getClassLoader());
    supertype = (Binding<GolesBaseJob>) linker.requestBinding("members/com.drabelio.android.task.jobs.GolesBaseJob", GetCurrentDataSubscriptionJob.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // These three go in getBindings because get calls get() on each of them to build the
    // constructor arguments.
    getBindings.add(application);
    getBindings.add(bus);
    getBindings.add(networkUtil);
    injectMembersBindings.add(supertype);
  }

  @Override
  public GetCurrentDataSubscriptionJob get() {
    // The arguments are passed in constructor order: Application, Bus, NetworkUtil.
    GetCurrentDataSubscriptionJob result = new GetCurrentDataSubscriptionJob(application.get(), bus.get(), networkUtil.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(GetCurrentDataSubscriptionJob object) {
    // No fields of the job class itself are injected, so member injection goes straight to the
    // GolesBaseJob members binding.
    supertype.injectMembers(object);
  }

}
