/*
 * Builds GetCurrentDataJob instances for the Dagger object graph and fills in the members declared
 * by its GolesBaseJob parent. The linker first calls attach to resolve the Application, Bus and
 * NetworkUtil bindings and the parent's members binding. getDependencies then reports them, and
 * get passes the three provided values to the constructor before delegating member injection. get
 * and injectMembers both depend on attach having run, since the binding fields stay null until
 * then.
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
 * Dagger binding that constructs a GetCurrentDataJob and injects its members.
 */
public final class GetCurrentDataJob$$InjectAdapter extends Binding<GetCurrentDataJob> implements Provider<GetCurrentDataJob>, MembersInjector<GetCurrentDataJob> {
  private Binding<Application> application;
  private Binding<Bus> bus;
  private Binding<NetworkUtil> networkUtil;
  private Binding<GolesBaseJob> supertype;

  public GetCurrentDataJob$$InjectAdapter() {
    // The class is registered under a provide key and a members key, and the false flag means each
    // get builds a new job instead of returning a cached one.
    super("com.drabelio.android.task.jobs.GetCurrentDataJob", "members/com.drabelio.android.task.jobs.GetCurrentDataJob", false, GetCurrentDataJob.class);
  }

  @Override
  public void attach(Linker linker) {
    application = (Binding<Application>) linker.requestBinding("android.app.Application", GetCurrentDataJob.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", GetCurrentDataJob.class, getClass().getClassLoader());
    networkUtil = (Binding<NetworkUtil>) linker.requestBinding("com.path.android.jobqueue.network.NetworkUtil", GetCurrentDataJob.class, getClass().getClassLoader());
    // The members prefix in this key makes the binding inject the fields of GolesBaseJob into an
    // existing object rather than construct a GolesBaseJob.
    supertype = (Binding<GolesBaseJob>) linker.requestBinding("members/com.drabelio.android.task.jobs.GolesBaseJob", GetCurrentDataJob.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(application);
    getBindings.add(bus);
    getBindings.add(networkUtil);
    injectMembersBindings.add(supertype);
  }

  @Override
  public GetCurrentDataJob get() {
    GetCurrentDataJob result = new GetCurrentDataJob(application.get(), bus.get(), networkUtil.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(GetCurrentDataJob object) {
    supertype.injectMembers(object);
  }

}
