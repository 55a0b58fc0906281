/*
 * Creates LoginControllerImpl instances for the Dagger object graph. attach looks up the LoginView
 * and LoginService bindings by their fully qualified class-name keys, and getDependencies reports
 * them so the graph can be checked. get builds a controller around the view and then fills in its
 * service field. attach has to run before get or injectMembers, because both of those read the
 * binding fields that attach sets.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.service.LoginService;
import com.braletor.watermuseum.view.LoginView;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class LoginControllerImpl$$InjectAdapter extends Binding<LoginControllerImpl> implements Provider<LoginControllerImpl>, MembersInjector<LoginControllerImpl> {
  private Binding<LoginView> parameter_loginView;
  private Binding<LoginService> field_loginService;

  public LoginControllerImpl$$InjectAdapter() {
    // The false flag marks the binding as not a singleton, so every call to get builds a new
    // controller.
    super("com.braletor.watermuseum.controller.impl.LoginControllerImpl", "members/com.braletor.watermuseum.controller.impl.LoginControllerImpl", false, LoginControllerImpl.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    parameter_loginView = (Binding<LoginView>) linker.requestBinding("com.braletor.watermuseum.view.LoginView", LoginControllerImpl.class, getClass().getClassLoader());
    field_loginService = (Binding<LoginService>) linker.requestBinding("com.braletor.watermuseum.service.LoginService", LoginControllerImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(parameter_loginView);
    injectMembersBindings.add(field_loginService);
  }

  @Override
  public LoginControllerImpl get() {
    LoginControllerImpl result = new LoginControllerImpl(parameter_loginView.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LoginControllerImpl object) {
    // This writes the package-private field directly, which works only because the adapter is in
    // the same package as the controller.
    object.loginService = field_loginService.get();
  }

}
