/*
 * Dagger binding that builds FeedbackActivity instances and fills their injected members. attach
 * must run first: it resolves the controller binding by its key and the BaseActivity members
 * binding, and get and injectMembers use both, so calling them earlier hits null fields. get
 * creates the activity with its no-argument constructor and injects it; injectMembers sets the
 * controller field, then lets the BaseActivity binding fill the inherited members.
 */
package com.braletor.watermuseum.activity;

import com.braletor.watermuseum.base.BaseActivity;
import com.braletor.watermuseum.controller.impl.FeedbackControllerImpl;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FeedbackActivity$$InjectAdapter extends Binding<FeedbackActivity> implements Provider<FeedbackActivity>, MembersInjector<FeedbackActivity> {
  private Binding<FeedbackControllerImpl> feedbackControllerImpl;
  private Binding<BaseActivity> supertype;

  public FeedbackActivity$$InjectAdapter() {
    // The false marks the binding as not a singleton, so each get returns a new activity.
    super("com.braletor.watermuseum.activity.FeedbackActivity", "members/com.braletor.watermuseum.activity.FeedbackActivity", false, FeedbackActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    feedbackControllerImpl = (Binding<FeedbackControllerImpl>) linker.requestBinding("com.braletor.watermuseum.controller.impl.FeedbackControllerImpl", FeedbackActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.braletor.watermuseum.base.BaseActivity", FeedbackActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(feedbackControllerImpl);
    injectMembersBindings.add(supertype);
  }

  @Override
  public FeedbackActivity get() {
    FeedbackActivity result = new FeedbackActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FeedbackActivity object) {
    object.feedbackControllerImpl = feedbackControllerImpl.get();
    supertype.injectMembers(object);
  }
}
