/*
 * Creates OrderConfirmationActivity instances for the Dagger object graph and fills their injected
 * fields. attach() has to run first: it asks the Linker for the OrderConfirmationControllerImpl
 * binding and for the members-only binding of BaseActivity. getDependencies() reports both as
 * members-injection dependencies, and get() and injectMembers() then use them. Injection sets the
 * controller field and then hands the same object to the BaseActivity members binding, so
 * inherited fields get filled as well.
 */
package com.braletor.watermuseum.activity;

import com.braletor.watermuseum.base.BaseActivity;
import com.braletor.watermuseum.controller.impl.OrderConfirmationControllerImpl;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class OrderConfirmationActivity$$InjectAdapter extends Binding<OrderConfirmationActivity> implements Provider<OrderConfirmationActivity>, MembersInjector<OrderConfirmationActivity> {
  private Binding<OrderConfirmationControllerImpl> orderConfirmationControllerImpl;
  private Binding<BaseActivity> supertype;

  public OrderConfirmationActivity$$InjectAdapter() {
    // The plain key identifies the provider and the "members/" key identifies field injection
    // only. NOT_SINGLETON means every get() call builds a new activity.
    super("com.braletor.watermuseum.activity.OrderConfirmationActivity", "members/com.braletor.watermuseum.activity.OrderConfirmationActivity", NOT_SINGLETON, OrderConfirmationActivity.class);
  }

  /**
   * Used internally to link fields.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    orderConfirmationControllerImpl = (Binding<OrderConfirmationControllerImpl>)linker.requestBinding("com.braletor.watermuseum.controller.impl.OrderConfirmationControllerImpl", OrderConfirmationActivity.class, getClass().getClassLoader());
    // The "members/" key asks only for field injection of the superclass, not for a way to
    // construct a BaseActivity.
    supertype = (Binding<BaseActivity>)linker.requestBinding("members/com.braletor.watermuseum.base.BaseActivity", OrderConfirmationActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to determine dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings go into the members set because neither is needed to construct the activity;
    // they are needed only to fill its fields.
    injectMembersBindings.add(orderConfirmationControllerImpl);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a provided instance.
   */
  @Override
  public OrderConfirmationActivity get() {
    OrderConfirmationActivity result = new OrderConfirmationActivity();
    /**
     * Injecting for non-constructor is handled specially:
     * <li>MembersInjector bindings are never scoped.</li>
     * <li>MembersInjector bindings always perform the full injection.</li>
     * So do both injections here and return the injected instance.
     */
    injectMembers(result);
    return result;
  }

  /**
   * Injects members on {@code object}.
   */
  @Override
  public void injectMembers(OrderConfirmationActivity object) {
    // This needs attach() to have run, because otherwise both binding fields are still null.
    object.orderConfirmationControllerImpl = orderConfirmationControllerImpl.get();
    supertype.injectMembers(object);
  }

}
