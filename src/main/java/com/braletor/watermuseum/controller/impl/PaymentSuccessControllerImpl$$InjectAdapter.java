/*
 * Creates PaymentSuccessControllerImpl instances for the Dagger object graph. attach looks up the
 * PaymentSuccessView and PaymentSuccessService bindings by class-name key, and getDependencies
 * reports the view as needed by the constructor and the service as needed by member injection. get
 * builds a new controller around the view and then injects the service field, so attach must
 * already have run.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.service.PaymentSuccessService;
import com.braletor.watermuseum.view.PaymentSuccessView;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PaymentSuccessControllerImpl$$InjectAdapter extends Binding<PaymentSuccessControllerImpl> implements Provider<PaymentSuccessControllerImpl>, MembersInjector<PaymentSuccessControllerImpl> {
  private Binding<PaymentSuccessView> parameter_paymentSuccessView;
  private Binding<PaymentSuccessService> field_paymentSuccessService;

  public PaymentSuccessControllerImpl$$InjectAdapter() {
    // The "members/" key is used for injecting into an existing object. The false flag means no
    // instance is cached between get calls.
    super("com.braletor.watermuseum.controller.impl.PaymentSuccessControllerImpl", "members/com.braletor.watermuseum.controller.impl.PaymentSuccessControllerImpl", false, PaymentSuccessControllerImpl.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    parameter_paymentSuccessView = (Binding<PaymentSuccessView>) linker.requestBinding("com.braletor.watermuseum.view.PaymentSuccessView", PaymentSuccessControllerImpl.class, getClass().getClassLoader());
    field_paymentSuccessService = (Binding<PaymentSuccessService>) linker.requestBinding("com.braletor.watermuseum.service.PaymentSuccessService", PaymentSuccessControllerImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(parameter_paymentSuccessView);
    injectMembersBindings.add(field_paymentSuccessService);
  }

  @Override
  public PaymentSuccessControllerImpl get() {
    // The view is the only constructor argument, and paymentSuccessService stays null until
    // injectMembers runs on the next line.
    PaymentSuccessControllerImpl result = new PaymentSuccessControllerImpl(parameter_paymentSuccessView.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PaymentSuccessControllerImpl object) {
    // This sets the package-private field directly, which works only from within the same package.
    object.paymentSuccessService = field_paymentSuccessService.get();
  }

}
