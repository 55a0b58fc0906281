/*
 * Exposes LoginModule's bindings to Dagger's runtime as hand-written code instead of reflection.
 * getBindings puts an adapter for the view, controller and service into the bindings group, each
 * under its interface's full name. View and service adapters delegate to the module directly. The
 * controller adapter gets the view binding from the linker in attach and passes its value into the
 * module's controller factory. All three adapters read from the one module passed in, and so from
 * the same login activity.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.controller.LoginController;
import com.braletor.watermuseum.service.LoginService;
import com.braletor.watermuseum.view.LoginView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Registers the provider bindings of {@link LoginModule} with Dagger.
 */
public final class LoginModule$$ModuleAdapter extends ModuleAdapter<LoginModule> {
  /**
   * The "members/" key lists the activity whose fields this module must be able to inject.
   */
  private static final String[] INJECTS = { "members/com.braletor.watermuseum.activity.LoginActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public LoginModule$$ModuleAdapter() {
    // The boolean flags copy the annotation's settings: no overriding, incomplete, library.
    super(LoginModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public void getBindings(BindingsGroup map, LoginModule module) {
    // Keyed by the same string the controller adapter later asks the linker for.
    map.contributeProvidesBinding("com.braletor.watermuseum.view.LoginView", new ProvideLoginViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.controller.LoginController", new ProvideLoginControllerImplProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.service.LoginService", new ProvideLoginServiceImplProvidesAdapter(module));
  }

  public static final class ProvideLoginViewProvidesAdapter extends ProvidesBinding<LoginView>
      implements Provider<LoginView> {
    private final LoginModule module;

    public ProvideLoginViewProvidesAdapter(LoginModule module) {
      // The true flag makes the binding a singleton, matching the provider's @Singleton.
      super("com.braletor.watermuseum.view.LoginView", true, "com.braletor.watermuseum.module.LoginModule", "provideLoginView");
      this.module = module;
      // Library mode suppresses unused-binding reports for this binding.
      setLibrary(true);
    }

    @Override public LoginView get() {
      return module.provideLoginView();
    }
  }

  /**
   * Links the view binding that the controller is built from.
   */
  public static final class ProvideLoginControllerImplProvidesAdapter extends ProvidesBinding<LoginController>
      implements Provider<LoginController> {
    private final LoginModule module;
    /**
     * Remains null until attach, so get() depends on linking having happened.
     */
    private Binding<LoginView> loginView;

    public ProvideLoginControllerImplProvidesAdapter(LoginModule module) {
      super("com.braletor.watermuseum.controller.LoginController", true, "com.braletor.watermuseum.module.LoginModule", "provideLoginControllerImpl");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Resolves the view under the key getBindings registered, naming LoginModule as the
      // requester.
      loginView = (Binding<LoginView>) linker.requestBinding("com.braletor.watermuseum.view.LoginView", LoginModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Declares the view so the graph links and validates it together with the controller.
      getBindings.add(loginView);
    }

    @Override public LoginController get() {
      // Builds the controller from the view binding's value, which is the login activity.
      return module.provideLoginControllerImpl(loginView.get());
    }
  }

  public static final class ProvideLoginServiceImplProvidesAdapter extends ProvidesBinding<LoginService>
      implements Provider<LoginService> {
    private final LoginModule module;

    public ProvideLoginServiceImplProvidesAdapter(LoginModule module) {
      super("com.braletor.watermuseum.service.LoginService", true, "com.braletor.watermuseum.module.LoginModule", "provideLoginServiceImpl");
      this.module = module;
      setLibrary(true);
    }

    /**
     * The service has no inputs, so this adapter needs neither attach nor dependencies.
     */
    @Override public LoginService get() {
      return module.provideLoginServiceImpl();
    }
  }
}
