/*
 * Tells Dagger how to build a VersionControllerImpl. attach must be called first to resolve the
 * VersionView and VersionService bindings by key. get then constructs the controller with the view
 * and calls injectMembers to set the service field.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.service.VersionService;
import com.braletor.watermuseum.view.VersionView;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class VersionControllerImpl$$InjectAdapter extends Binding<VersionControllerImpl> implements Provider<VersionControllerImpl>, MembersInjector<VersionControllerImpl> {
  private Binding<VersionView> versionViewBinding;
  private Binding<VersionService> versionServiceBinding;

  public VersionControllerImpl$$InjectAdapter() {
    // The two keys name what get provides and what injectMembers serves; false keeps the binding
    // from being a singleton.
    super("com.braletor.watermuseum.controller.impl.VersionControllerImpl", "members/com.braletor.watermuseum.controller.impl.VersionControllerImpl", false, VersionControllerImpl.class);
  }

  @Override
  public void attach(Linker linker) {
    versionViewBinding = (Binding<VersionView>) linker.requestBinding("com.braletor.watermuseum.view.VersionView", VersionControllerImpl.class, getClass().getClassLoader());
    versionServiceBinding = (Binding<VersionService>) linker.requestBinding("com.braletor.watermuseum.service.VersionService", VersionControllerImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(versionViewBinding);
    // The service goes in the members-injection set because it is assigned to a field rather than
    // passed to the constructor.
    injectMembersBindings.add(versionServiceBinding);
  }

  @Override
  public VersionControllerImpl get() {
    // Each call builds a fresh controller, and its service field is only filled after the
    // constructor returns.
    VersionControllerImpl result = new VersionControllerImpl(versionViewBinding.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(VersionControllerImpl object) {
    // Assigns the package-private field directly, which works because this adapter sits in the
    // controller's package.
    object.versionService = versionServiceBinding.get();
  }
}
