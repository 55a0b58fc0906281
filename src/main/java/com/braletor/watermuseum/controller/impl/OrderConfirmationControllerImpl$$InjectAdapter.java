/*
 * Creates OrderConfirmationControllerImpl instances for the Dagger object graph. attach looks up
 * the OrderConfirmationView and OrderConfirmationService bindings by class-name key.
 * getDependencies reports the view as needed by the constructor and the service as needed by
 * member injection. get builds the controller from the view and then sets the service field.
 * Because get and injectMembers read the fields that attach sets, they work only after linking has
 * called attach.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.service.OrderConfirmationService;
import com.braletor.watermuseum.view.OrderConfirmationView;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class OrderConfirmationControllerImpl$$InjectAdapter extends Binding<OrderConfirmationControllerImpl> implements Provider<OrderConfirmationControllerImpl>, MembersInjector<OrderConfirmationControllerImpl> {
  private Binding<OrderConfirmationView> parameter_orderConfirmationView;
  private Binding<OrderConfirmationService> field_orderConfirmationService;

  public OrderConfirmationControllerImpl$$InjectAdapter() {
    // The membersKey is the class name with the "members/" prefix. The false flag means the
    // binding is not a singleton, so each get call produces a new controller.
    super("com.braletor.watermuseum.controller.impl.OrderConfirmationControllerImpl", "members/com.braletor.watermuseum.controller.impl.OrderConfirmationControllerImpl", false, OrderConfirmationControllerImpl.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    parameter_orderConfirmationView = (Binding<OrderConfirmationView>) linker.requestBinding("com.braletor.watermuseum.view.OrderConfirmationView", OrderConfirmationControllerImpl.class, getClass().getClassLoader());
    field_orderConfirmationService = (Binding<OrderConfirmationService>) linker.requestBinding("com.braletor.watermuseum.service.OrderConfirmationService", OrderConfirmationControllerImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(parameter_orderConfirmationView);
    injectMembersBindings.add(field_orderConfirmationService);
  }

  @Override
  public OrderConfirmationControllerImpl get() {
    // The service field is still null while the constructor runs. It is only set by the
    // injectMembers call that follows.
    OrderConfirmationControllerImpl result = new OrderConfirmationControllerImpl(parameter_orderConfirmationView.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(OrderConfirmationControllerImpl object) {
    // Direct access to the package-private field from the same package.
    object.orderConfirmationService = field_orderConfirmationService.get();
  }

}
