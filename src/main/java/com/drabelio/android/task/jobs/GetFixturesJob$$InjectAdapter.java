/*
 * Supplies GetFixturesJob to the Dagger graph: the constructor receives Application, Bus and
 * NetworkUtil, and the members binding for GolesBaseJob then fills the inherited injected fields.
 * attach resolves the bindings by key, and getDependencies reports which feed construction and
 * which feed member injection. get returns a new injected job each time and depends on attach
 * having run.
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
 * Dagger binding that constructs a GetFixturesJob and injects its members.
 */
public final class GetFixturesJob$$InjectAdapter extends Binding<GetFixturesJob> implements Provider<GetFixturesJob>, MembersInjector<GetFixturesJob> {
  private Binding<Application> application;
  private Binding<Bus> bus;
  private Binding<NetworkUtil> networkUtil;
  private Binding<GolesBaseJob> supertype;

  public GetFixturesJob$$InjectAdapter() {
    super("com.drabelio.android.task.jobs.GetFixturesJob", "members/com.drabelio.android.task.jobs.GetFixturesJob", false, GetFixturesJob.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each binding is requested with GetFixturesJob as the class that requires it and with this
    // adapter's class loader for lookup.
    application = (Binding<Application>) linker.requestBinding("android.app.Application", GetFixturesJob.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", GetFixturesJob.class, getClass().getClassLoader());
    networkUtil = (Binding<NetworkUtil>) linker.requestBinding("com.path.android.jobqueue.network.NetworkUtil", GetFixturesJob.class, getClass().getClassLoader());
    supertype = (Binding<GolesBaseJob>) linker.requestBinding("members/com.drabelio.android.task.jobs.GolesBaseJob", GetFixturesJob.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(application);
    getBindings.add(bus);
    getBindings.add(networkUtil);
    // The parent's members binding goes in the injection set because injectMembers uses it and get
    // does not.
    injectMembersBindings.add(supertype);
  }

  @Override
  public GetFixturesJob get() {
    // The three get calls supply the constructor's arguments in declared order, after which the
    // inherited fields are injected.
    GetFixturesJob result = new GetFixturesJob(application.get(), bus.get(), networkUtil.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(GetFixturesJob object) {
    supertype.injectMembers(object);
  }

}
