/*
 * Wires PaymentFailureModule into a Dagger 1 object graph by contributing three singleton
 * bindings, keyed by the view, controller and service interface names. Calls run from the graph
 * into a nested binding and on to the module's provider method. Linking has to happen before any
 * get(): the controller binding resolves its view binding in attach and lists it in
 * getDependencies, and its get() relies on that reference.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.controller.PaymentFailureController;
import com.braletor.watermuseum.service.PaymentFailureService;
import com.braletor.watermuseum.view.PaymentFailureView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link PaymentFailureModule}.
 */
public final class PaymentFailureModule$$ModuleAdapter extends ModuleAdapter<PaymentFailureModule> {
  /**
   * Entry point for members injection into PaymentFailureActivity; the "members/" form of the key
   * tells members injection apart from provision.
   */
  private static final String[] INJECTS = {
      "members/com.braletor.watermuseum.activity.PaymentFailureActivity",
  };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
  };

  public PaymentFailureModule$$ModuleAdapter() {
    // Argument order is module class, injectable types, static injections, overrides, includes,
    // complete, library.
    super(PaymentFailureModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public void getBindings(BindingsGroup map, PaymentFailureModule module) {
    // Key strings are the interface names, so consumers ask for PaymentFailureView, not the
    // activity or an implementation class.
    map.contributeProvidesBinding("com.braletor.watermuseum.view.PaymentFailureView", new ProvidePaymentFailureViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.controller.PaymentFailureController", new ProvidePaymentFailureControllerImplProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.service.PaymentFailureService", new ProvidePaymentFailureServiceImplProvidesAdapter(module));
  }

  /**
   * A {@code Binding<PaymentFailureView>} which implements
   * {@link javax.inject.Provider}.
   */
  public static final class ProvidePaymentFailureViewProvidesAdapter extends ProvidesBinding<PaymentFailureView>
      implements Provider<PaymentFailureView> {
    private final PaymentFailureModule module;

    public ProvidePaymentFailureViewProvidesAdapter(PaymentFailureModule module) {
      // Singleton flag true; the two trailing strings name the module and provider method that
      // supply this key.
      super("com.braletor.watermuseum.view.PaymentFailureView", true, "com.braletor.watermuseum.module.PaymentFailureModule", "providePaymentFailureView");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public PaymentFailureView get() {
      return module.providePaymentFailureView();
    }
  }

  /**
   * A {@code Binding<PaymentFailureController>} which implements
   * {@link javax.inject.Provider}.
   */
  public static final class ProvidePaymentFailureControllerImplProvidesAdapter extends ProvidesBinding<PaymentFailureController>
      implements Provider<PaymentFailureController> {
    private final PaymentFailureModule module;
    /**
     * Holds the linker's binding for the view, not the view itself, so the view is fetched on each
     * get().
     */
    private Binding<PaymentFailureView> paymentFailureView;

    public ProvidePaymentFailureControllerImplProvidesAdapter(PaymentFailureModule module) {
      super("com.braletor.watermuseum.controller.PaymentFailureController", true, "com.braletor.watermuseum.module.PaymentFailureModule", "providePaymentFailureControllerImpl");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Requested during attach, when the linker may not yet have resolved it; it is usable only
      // after linking finishes.
      paymentFailureView = (Binding<PaymentFailureView>) linker.requestBinding("com.braletor.watermuseum.view.PaymentFailureView", PaymentFailureModule.class, getClass().getClassLoader());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Without this entry, graph validation would not see that the controller needs the view.
      getBindings.add(paymentFailureView);
    }

    @Override
    public PaymentFailureController get() {
      // With the view binding singleton, the module receives the same activity-backed view every
      // time.
      return module.providePaymentFailureControllerImpl(paymentFailureView.get());
    }
  }

  /**
   * A {@code Binding<PaymentFailureService>} which implements
   * {@link javax.inject.Provider}.
   */
  public static final class ProvidePaymentFailureServiceImplProvidesAdapter extends ProvidesBinding<PaymentFailureService>
      implements Provider<PaymentFailureService> {
    private final PaymentFailureModule module;

    public ProvidePaymentFailureServiceImplProvidesAdapter(PaymentFailureModule module) {
      super("com.braletor.watermuseum.service.PaymentFailureService", true, "com.braletor.watermuseum.module.PaymentFailureModule", "providePaymentFailureServiceImpl");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public PaymentFailureService get() {
      // The service has no dependencies, so this class overrides neither attach nor
      // getDependencies.
      return module.providePaymentFailureServiceImpl();
    }
  }
}
