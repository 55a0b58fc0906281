/*
 * Creates PaymentFailureControllerImpl instances for the Dagger object graph. attach looks up the
 * PaymentFailureView and PaymentFailureService bindings by class-name key, and getDependencies
 * reports the view as needed by the constructor and the service as needed by member injection. get
 * builds a new controller from the view and then fills in the service field, so attach must
 * already have run.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.service.PaymentFailureService;
import com.braletor.watermuseum.view.PaymentFailureView;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PaymentFailureControllerImpl$$InjectAdapter extends Binding<PaymentFailureControllerImpl> implements Provider<PaymentFailureControllerImpl>, MembersInjector<PaymentFailureControllerImpl> {
  private Binding<PaymentFailureView> parameter_paymentFailureView;
  private Binding<PaymentFailureService> field_paymentFailureService;

  public PaymentFailureControllerImpl$$InjectAdapter() {
    // The false flag makes this a non-singleton binding, so each get returns a separate controller
    // with its own view reference.
    super("com.braletor.watermuseum.controller.impl.PaymentFailureControllerImpl", "members/com.braletor.watermuseum.controller.impl.PaymentFailureControllerImpl", false, PaymentFailureControllerImpl.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    parameter_paymentFailureView = (Binding<PaymentFailureView>) linker.requestBinding("com.braletor.watermuseum.view.PaymentFailureView", PaymentFailureControllerImpl.class, getClass().getClassLoader());
    field_paymentFailureService = (Binding<PaymentFailureService>) linker.requestBinding("com.braletor.watermuseum.service.PaymentFailureService", PaymentFailureControllerImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(parameter_paymentFailureView);
    injectMembersBindings.add(field_paymentFailureService);
  }

  @Override
  public PaymentFailureControllerImpl get() {
    // The constructor receives only the view, and the service is added by the injectMembers call
    // that follows.
    PaymentFailureControllerImpl result = new PaymentFailureControllerImpl(parameter_paymentFailureView.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PaymentFailureControllerImpl object) {
    // This writes into the package-private field, which is why the adapter must stay in the
    // controller's package.
    object.paymentFailureService = field_paymentFailureService.get();
  }

}
