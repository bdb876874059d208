/*
 * Creates MatchDetailActivity instances and fills their injected fields for the Dagger object
 * graph. attach looks up one binding per injected field by its key string, plus a members binding
 * for BaseActivity. getDependencies reports all of these as members-injection dependencies. get
 * constructs the activity and hands it to injectMembers, which assigns every field from its
 * binding and then lets the BaseActivity binding fill the inherited fields. attach must run before
 * get or injectMembers, because every binding field stays null until then.
 */
package com.drabelio.android.ui.activity;

import com.drabelio.android.repository.appSettings.AppSettingsRepository;
import com.drabelio.android.repository.prediction.PredictionRepository;
import com.drabelio.android.repository.user.RemoteUserRepository;
import com.drabelio.android.ui.base.BaseActivity;
import com.drabelio.android.utils.FirebaseUtils;
import com.drabelio.android.utils.ads.RandomInterstitialManager;
import com.drabelio.android.utils.reviews.ReviewProvider;
import com.path.android.jobqueue.JobManager;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MatchDetailActivity$$InjectAdapter extends Binding<MatchDetailActivity>
        implements Provider<MatchDetailActivity>, MembersInjector<MatchDetailActivity> {
    /**
     * Each binding supplies the activity field with the same name; the linker assigns them in
     * attach.
     */
    private Binding<Bus> bus;
    private Binding<JobManager> jobManager;
    private Binding<PredictionRepository> predictionRepository;
    private Binding<RemoteUserRepository> userRepository;
    private Binding<FirebaseUtils> firebaseUtils;
    private Binding<ReviewProvider> reviewProvider;
    private Binding<AppSettingsRepository> appSettingsRepository;
    private Binding<RandomInterstitialManager> randomInterstitialManager;
    /**
     * Injects the fields declared in BaseActivity, which this adapter does not assign itself.
     */
    private Binding<BaseActivity> supertype;

    public MatchDetailActivity$$InjectAdapter() {
        // The first key is used when the activity is provided and the second when an existing
        // instance is member-injected. false marks the binding as not a singleton, so each get
        // builds a new activity.
        super("com.drabelio.android.ui.activity.MatchDetailActivity", "members/com.drabelio.android.ui.activity.MatchDetailActivity", false, MatchDetailActivity.class);
    }

    @Override public void attach(Linker linker) {
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", MatchDetailActivity.class, getClass().getClassLoader());
        jobManager = (Binding<JobManager>) linker.requestBinding("com.path.android.jobqueue.JobManager", MatchDetailActivity.class, getClass().getClassLoader());
        predictionRepository = (Binding<PredictionRepository>) linker.requestBinding("com.drabelio.android.repository.prediction.PredictionRepository", MatchDetailActivity.class, getClass().getClassLoader());
        userRepository = (Binding<RemoteUserRepository>) linker.requestBinding("com.drabelio.android.repository.user.RemoteUserRepository", MatchDetailActivity.class, getClass().getClassLoader());
        firebaseUtils = (Binding<FirebaseUtils>) linker.requestBinding("com.drabelio.android.utils.FirebaseUtils", MatchDetailActivity.class, getClass().getClassLoader());
        reviewProvider = (Binding<ReviewProvider>) linker.requestBinding("com.drabelio.android.utils.reviews.ReviewProvider", MatchDetailActivity.class, getClass().getClassLoader());
        appSettingsRepository = (Binding<AppSettingsRepository>) linker.requestBinding("com.drabelio.android.repository.appSettings.AppSettingsRepository", MatchDetailActivity.class, getClass().getClassLoader());
        // The key carries the LandingInterstitial qualifier prefix, so it resolves only to the
        // qualified RandomInterstitialManager binding. That matches the annotation on the activity
        // field; a plain key would resolve to a different binding or fail to link.
        randomInterstitialManager = (Binding<RandomInterstitialManager>) linker.requestBinding("@com.drabelio.annotations.LandingInterstitial()/com.drabelio.android.utils.ads.RandomInterstitialManager", MatchDetailActivity.class, getClass().getClassLoader());
        // The "members/" prefix asks for BaseActivity's members injector rather than a provider,
        // because only its fields are needed here, not a new BaseActivity.
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.drabelio.android.ui.base.BaseActivity", MatchDetailActivity.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Every binding goes into injectMembersBindings and none into getBindings, because the
     * activity is built with its no-argument constructor. Only the field injection depends on
     * other bindings.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(bus);
        injectMembersBindings.add(jobManager);
        injectMembersBindings.add(predictionRepository);
        injectMembersBindings.add(userRepository);
        injectMembersBindings.add(firebaseUtils);
        injectMembersBindings.add(reviewProvider);
        injectMembersBindings.add(appSettingsRepository);
        injectMembersBindings.add(randomInterstitialManager);
        injectMembersBindings.add(supertype);
    }

    @Override public MatchDetailActivity get() {
        MatchDetailActivity result = new MatchDetailActivity();
        injectMembers(result);
        return result;
    }

    @Override public void injectMembers(MatchDetailActivity object) {
        // Each field reads its binding's get at injection time, so a binding that is not scoped
        // hands this activity its own fresh object.
        object.bus = bus.get();
        object.jobManager = jobManager.get();
        object.predictionRepository = predictionRepository.get();
        object.userRepository = userRepository.get();
        object.firebaseUtils = firebaseUtils.get();
        object.reviewProvider = reviewProvider.get();
        object.appSettingsRepository = appSettingsRepository.get();
        object.randomInterstitialManager = randomInterstitialManager.get();
        // The superclass fields are filled after the subclass fields. Both sets are in place
        // before get returns.
        supertype.injectMembers(object);
    }

}
