/*
 * Lets a Dagger object graph build and fill LoginActivity: attach looks up the LoginControllerImpl
 * binding and the members binding of WMBaseActivity, getDependencies reports both as
 * members-injection dependencies, and injectMembers fills the controller field before passing the
 * object on to the superclass injector. attach must run before get or injectMembers, because both
 * read the bindings it stores.
 */
package com.braletor.watermuseum.activity;

import com.braletor.watermuseum.base.WMBaseActivity;
import com.braletor.watermuseum.controller.impl.LoginControllerImpl;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class LoginActivity$$InjectAdapter extends Binding<LoginActivity> implements Provider<LoginActivity>, MembersInjector<LoginActivity> {
  private Binding<LoginControllerImpl> loginControllerImpl;
  private Binding<WMBaseActivity> supertype;

  public LoginActivity$$InjectAdapter() {
    super("com.braletor.watermuseum.activity.LoginActivity", "members/com.braletor.watermuseum.activity.LoginActivity", false, LoginActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    loginControllerImpl = (Binding<LoginControllerImpl>) linker.requestBinding("com.braletor.watermuseum.controller.impl.LoginControllerImpl", LoginActivity.class, getClass().getClassLoader());
    // The members/ key asks for WMBaseActivity's field injector rather than a provider, so
    // inherited @Inject fields get filled too.
    supertype = (Binding<WMBaseActivity>) linker.requestBinding("members/com.braletor.watermuseum.base.WMBaseActivity", LoginActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(loginControllerImpl);
    injectMembersBindings.add(supertype);
  }

  @Override
  public LoginActivity get() {
    LoginActivity result = new LoginActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LoginActivity object) {
    object.loginControllerImpl = loginControllerImpl.get();
    supertype.injectMembers(object);
  }

}
