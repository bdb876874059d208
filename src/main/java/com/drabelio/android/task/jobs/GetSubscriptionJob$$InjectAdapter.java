/*
 * Creates GetSubscriptionJob for the Dagger graph and injects the fields declared by its
 * GolesBaseJob parent. attach asks the linker for the Application, Bus and NetworkUtil bindings
 * and for the parent's members binding. getDependencies reports the first three as construction
 * needs and the last as an injection need. get builds a new job from the provided values, then
 * calls injectMembers, which delegates to the parent's binding. attach must complete before get is
 * used.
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
 * Dagger binding that constructs a GetSubscriptionJob and injects its members.
 */
public final class GetSubscriptionJob$$InjectAdapter extends Binding<GetSubscriptionJob> implements Provider<GetSubscriptionJob>, MembersInjector<GetSubscriptionJob> {
  private Binding<Application> application;
  private Binding<Bus> bus;
  private Binding<NetworkUtil> networkUtil;
  private Binding<GolesBaseJob> supertype;

  public GetSubscriptionJob$$InjectAdapter() {
    // The two keys let the linker find the adapter both as a provider and as a members injector.
    // With false, every request gets a new job.
    super("com.drabelio.android.task.jobs.GetSubscriptionJob", "members/com.drabelio.android.task.jobs.GetSubscriptionJob", false, GetSubscriptionJob.class);
  }

  @Override
  public void attach(Linker linker) {
    application = (Binding<Application>) linker.requestBinding("android.app.Application", GetSubscriptionJob.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", GetSubscriptionJob.class, getClass().getClassLoader());
    networkUtil = (Binding<NetworkUtil>) linker.requestBinding("com.path.android.jobqueue.network.NetworkUtil", GetSubscriptionJob.class, getClass().getClassLoader());
    supertype = (Binding<GolesBaseJob>) linker.requestBinding("members/com.drabelio.android.task.jobs.GolesBaseJob", GetSubscriptionJob.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(application);
    getBindings.add(bus);
    getBindings.add(networkUtil);
    // Only the members binding is registered for injection, since injectMembers forwards to it and
    // nothing else.
    injectMembersBindings.add(supertype);
  }

  @Override
  public GetSubscriptionJob get() {
    GetSubscriptionJob result = new GetSubscriptionJob(application.get(), bus.get(), networkUtil.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(GetSubscriptionJob object) {
    // Delegation covers every injected field, because the job class itself declares none for this
    // adapter to set.
    supertype.injectMembers(object);
  }

}
