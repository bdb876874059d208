/*
 * Provides GetFavoriteTeamsJob to the Dagger graph: it builds the job with an injected
 * Application, Bus and NetworkUtil, then injects the fields that GolesBaseJob declares. The linker
 * calls attach to fill the four binding fields and getDependencies to learn which bindings
 * construction and member injection need. Every get call then creates a new job and passes it
 * through injectMembers before returning it.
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
 * Dagger binding that constructs a GetFavoriteTeamsJob and injects its members.
 */
public final class GetFavoriteTeamsJob$$InjectAdapter extends Binding<GetFavoriteTeamsJob> implements Provider<GetFavoriteTeamsJob>, MembersInjector<GetFavoriteTeamsJob> {
  private Binding<Application> application;
  private Binding<Bus> bus;
  private Binding<NetworkUtil> networkUtil;
  private Binding<GolesBaseJob> supertype;

  public GetFavoriteTeamsJob$$InjectAdapter() {
    // The provide key and members key are the strings the linker uses to find this binding. false
    // marks it as not a singleton.
    super("com.drabelio.android.task.jobs.GetFavoriteTeamsJob", "members/com.drabelio.android.task.jobs.GetFavoriteTeamsJob", false, GetFavoriteTeamsJob.class);
  }

  @Override
  public void attach(Linker linker) {
    application = (Binding<Application>) linker.requestBinding("android.app.Application", GetFavoriteTeamsJob.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", GetFavoriteTeamsJob.class, getClass().getClassLoader());
    networkUtil = (Binding<NetworkUtil>) linker.requestBinding("com.path.android.jobqueue.network.NetworkUtil", GetFavoriteTeamsJob.class, getClass().getClassLoader());
    // The members key resolves to an injector for the parent's fields instead of a provider of
    // GolesBaseJob objects.
    supertype = (Binding<GolesBaseJob>) linker.requestBinding("members/com.drabelio.android.task.jobs.GolesBaseJob", GetFavoriteTeamsJob.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(application);
    getBindings.add(bus);
    getBindings.add(networkUtil);
    injectMembersBindings.add(supertype);
  }

  @Override
  public GetFavoriteTeamsJob get() {
    GetFavoriteTeamsJob result = new GetFavoriteTeamsJob(application.get(), bus.get(), networkUtil.get());
    // Member injection runs after construction, so the parent's injected fields are not yet set
    // while the constructor runs.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(GetFavoriteTeamsJob object) {
    supertype.injectMembers(object);
  }

}
