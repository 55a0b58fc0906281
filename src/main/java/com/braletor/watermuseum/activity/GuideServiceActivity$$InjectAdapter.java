package com.braletor.watermuseum.activity;

import com.braletor.watermuseum.base.BaseActivity;
import com.braletor.watermuseum.controller.impl.GuideServiceControllerImpl;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing a single service or class requested by injected code.
 * This binding can create instances of GuideServiceActivity. Direct instances
 * of this class are not portable.
 */
public final class GuideServiceActivity$$InjectAdapter extends Binding<GuideServiceActivity> implements Provider<GuideServiceActivity>, MembersInjector<GuideServiceActivity> {
  private Binding<GuideServiceControllerImpl> guideServiceControllerImpl;
  private Binding<BaseActivity> supertype;

  public GuideServiceActivity$$InjectAdapter() {
    // Bound under the class name for provision and under "members/" plus the name for field
    // injection. NOT_SINGLETON makes each get() build a new activity.
    super("com.braletor.watermuseum.activity.GuideServiceActivity", "members/com.braletor.watermuseum.activity.GuideServiceActivity", NOT_SINGLETON, GuideServiceActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    guideServiceControllerImpl = (Binding<GuideServiceControllerImpl>) linker.requestBinding("com.braletor.watermuseum.controller.impl.GuideServiceControllerImpl", GuideServiceActivity.class, getClass().getClassLoader());
    // The BaseActivity members binding is requested so injectMembers can also fill the
    // superclass's fields.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.braletor.watermuseum.base.BaseActivity", GuideServiceActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies.  Add required bindings to
   * {@code getBindings}.  Add optional bindins to {@code getAllBindings}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(guideServiceControllerImpl);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns an instance of GuideServiceActivity.
   */
  @Override
  public GuideServiceActivity get() {
    GuideServiceActivity result = new GuideServiceActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * recursively injecting all of its superclasses.
   */
  @Override
  public void injectMembers(GuideServiceActivity object) {
    // The controller is set first, then BaseActivity's own @Inject fields are filled.
    object.guideServiceControllerImpl = guideServiceControllerImpl.get();
    supertype.injectMembers(object);
  }

}
