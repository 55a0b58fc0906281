/*
 * Exposes PaymentSuccessModule's provider methods to a Dagger 1 object graph as three singleton
 * bindings, one per interface key for the payment success view, controller and service. Each
 * binding forwards get() to the module. The controller binding also looks up the view binding when
 * the linker attaches it, and passes the resolved view into the module's controller method.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.controller.PaymentSuccessController;
import com.braletor.watermuseum.service.PaymentSuccessService;
import com.braletor.watermuseum.view.PaymentSuccessView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link PaymentSuccessModule}.
 */
public final class PaymentSuccessModule$$ModuleAdapter extends ModuleAdapter<PaymentSuccessModule> {
  /**
   * Makes PaymentSuccessActivity the graph's members-injection entry point.
   */
  private static final String[] INJECTS = {
      "members/com.braletor.watermuseum.activity.PaymentSuccessActivity",
  };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
  };

  public PaymentSuccessModule$$ModuleAdapter() {
    // Complete is false, which lets this module's bindings rely on keys from the graph it is added
    // to; library true matches the annotation.
    super(PaymentSuccessModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public void getBindings(BindingsGroup map, PaymentSuccessModule module) {
    map.contributeProvidesBinding("com.braletor.watermuseum.view.PaymentSuccessView", new ProvidePaymentSuccessViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.controller.PaymentSuccessController", new ProvidePaymentSuccessControllerImplProvidesAdapter(module));
    // The service is keyed by the PaymentSuccessService interface name even though its adapter and
    // provider method are named Login; consumers see only the key.
    map.contributeProvidesBinding("com.braletor.watermuseum.service.PaymentSuccessService", new ProvideLoginServiceImplProvidesAdapter(module));
  }

  /**
   * A {@code Binding<PaymentSuccessView>} which implements
   * {@link javax.inject.Provider}.
   */
  public static final class ProvidePaymentSuccessViewProvidesAdapter extends ProvidesBinding<PaymentSuccessView>
      implements Provider<PaymentSuccessView> {
    private final PaymentSuccessModule module;

    public ProvidePaymentSuccessViewProvidesAdapter(PaymentSuccessModule module) {
      super("com.braletor.watermuseum.view.PaymentSuccessView", true, "com.braletor.watermuseum.module.PaymentSuccessModule", "providePaymentSuccessView");
      this.module = module;
      // Marking the binding as library keeps the graph from reporting it if nothing requests the
      // view directly.
      setLibrary(true);
    }

    @Override
    public PaymentSuccessView get() {
      return module.providePaymentSuccessView();
    }
  }

  /**
   * A {@code Binding<PaymentSuccessController>} which implements
   * {@link javax.inject.Provider}.
   */
  public static final class ProvidePaymentSuccessControllerImplProvidesAdapter extends ProvidesBinding<PaymentSuccessController>
      implements Provider<PaymentSuccessController> {
    private final PaymentSuccessModule module;
    /**
     * Assigned by attach; until then get() would fail with a NullPointerException.
     */
    private Binding<PaymentSuccessView> paymentSuccessView;

    public ProvidePaymentSuccessControllerImplProvidesAdapter(PaymentSuccessModule module) {
      super("com.braletor.watermuseum.controller.PaymentSuccessController", true, "com.braletor.watermuseum.module.PaymentSuccessModule", "providePaymentSuccessControllerImpl");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Looks the view up by the same key that getBindings contributed, so both must stay
      // identical.
      paymentSuccessView = (Binding<PaymentSuccessView>) linker.requestBinding("com.braletor.watermuseum.view.PaymentSuccessView", PaymentSuccessModule.class, getClass().getClassLoader());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Only provision dependencies are reported; injectMembersBindings stays empty.
      getBindings.add(paymentSuccessView);
    }

    @Override
    public PaymentSuccessController get() {
      // Asks the view binding for the activity-backed view, then lets the module build the
      // controller around it.
      return module.providePaymentSuccessControllerImpl(paymentSuccessView.get());
    }
  }

  /**
   * A {@code Binding<PaymentSuccessService>} which implements
   * {@link javax.inject.Provider}.
   */
  public static final class ProvideLoginServiceImplProvidesAdapter extends ProvidesBinding<PaymentSuccessService>
      implements Provider<PaymentSuccessService> {
    private final PaymentSuccessModule module;

    public ProvideLoginServiceImplProvidesAdapter(PaymentSuccessModule module) {
      // The last string is the provider method name, matching provideLoginServiceImpl in the
      // module.
      super("com.braletor.watermuseum.service.PaymentSuccessService", true, "com.braletor.watermuseum.module.PaymentSuccessModule", "provideLoginServiceImpl");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public PaymentSuccessService get() {
      // Creates a new service on each module call; the singleton flag above limits that to once
      // per graph.
      return module.provideLoginServiceImpl();
    }
  }
}
