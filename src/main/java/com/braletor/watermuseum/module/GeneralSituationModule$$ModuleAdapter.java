/*
 * Hooks GeneralSituationModule's provider methods into Dagger's object graph so
 * GeneralSituationActivity's injected members can be supplied with a view, controller and service.
 * getBindings registers three ProvidesBindings keyed by type name, and each get() simply calls the
 * matching module method. The controller binding is the only one with a dependency. It must be
 * attached before use so that its view binding, resolved through the Linker and reported by
 * getDependencies, is available when get() builds the controller.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.controller.GeneralSituationController;
import com.braletor.watermuseum.service.GeneralSituationService;
import com.braletor.watermuseum.view.GeneralSituationView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class GeneralSituationModule$$ModuleAdapter extends ModuleAdapter<GeneralSituationModule> {
  /**
   * The members key asks for field injection into GeneralSituationActivity, matching the module's
   * injects entry.
   */
  private static final String[] INJECTS = { "members/com.braletor.watermuseum.activity.GeneralSituationActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public GeneralSituationModule$$ModuleAdapter() {
    // The arguments follow the @Module annotation. The module overrides nothing, is incomplete so
    // it may rely on bindings from ApplicationModule's graph, and is a library so unrequested
    // bindings are not flagged.
    super(GeneralSituationModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES, false /*complete*/, true /*library*/);
  }

  /**
   * Keys are fully qualified type names. The view key here must match the controller adapter's
   * requestBinding call character for character.
   */
  @Override public void getBindings(BindingsGroup map, GeneralSituationModule module) {
    map.contributeProvidesBinding("com.braletor.watermuseum.view.GeneralSituationView", new ProvideGeneralSituationViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.controller.GeneralSituationController", new ProvideGeneralSituationControllerImplProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.service.GeneralSituationService", new ProvideGeneralSituationServiceImplProvidesAdapter(module));
  }

  public static final class ProvideGeneralSituationViewProvidesAdapter extends ProvidesBinding<GeneralSituationView>
      implements Provider<GeneralSituationView> {
    private final GeneralSituationModule module;

    public ProvideGeneralSituationViewProvidesAdapter(GeneralSituationModule module) {
      // The second argument marks the binding as singleton, so the graph caches the first result.
      // The module class and method name identify where the binding comes from.
      super("com.braletor.watermuseum.view.GeneralSituationView", true, "com.braletor.watermuseum.module.GeneralSituationModule", "provideGeneralSituationView");
      this.module = module;
      // Library bindings are not reported when nothing in the graph requests them.
      setLibrary(true);
    }

    @Override public GeneralSituationView get() {
      // Calls the module, which casts its stored activity to the view type. The cast is checked
      // only when this binding is first resolved.
      return module.provideGeneralSituationView();
    }
  }

  public static final class ProvideGeneralSituationControllerImplProvidesAdapter extends ProvidesBinding<GeneralSituationController>
      implements Provider<GeneralSituationController> {
    private final GeneralSituationModule module;
    /**
     * Assigned in attach(), so it is null if get() runs before linking.
     */
    private Binding<GeneralSituationView> generalSituationView;

    public ProvideGeneralSituationControllerImplProvidesAdapter(GeneralSituationModule module) {
      super("com.braletor.watermuseum.controller.GeneralSituationController", true, "com.braletor.watermuseum.module.GeneralSituationModule", "provideGeneralSituationControllerImpl");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Requests the view binding by key on behalf of GeneralSituationModule, loading it with this
      // adapter's class loader.
      generalSituationView = (Binding<GeneralSituationView>) linker.requestBinding("com.braletor.watermuseum.view.GeneralSituationView", GeneralSituationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // The view is the controller's only dependency, and no member injections are needed.
      getBindings.add(generalSituationView);
    }

    @Override public GeneralSituationController get() {
      // Resolves the view first, then passes it to the module method that wraps it in a
      // GeneralSituationControllerImpl.
      return module.provideGeneralSituationControllerImpl(generalSituationView.get());
    }
  }

  public static final class ProvideGeneralSituationServiceImplProvidesAdapter extends ProvidesBinding<GeneralSituationService>
      implements Provider<GeneralSituationService> {
    private final GeneralSituationModule module;

    public ProvideGeneralSituationServiceImplProvidesAdapter(GeneralSituationModule module) {
      super("com.braletor.watermuseum.service.GeneralSituationService", true, "com.braletor.watermuseum.module.GeneralSituationModule", "provideGeneralSituationServiceImpl");
      this.module = module;
      setLibrary(true);
    }

    @Override public GeneralSituationService get() {
      // Each call creates a new GeneralSituationServiceImpl. A single instance per graph comes
      // from the singleton flag.
      return module.provideGeneralSituationServiceImpl();
    }
  }
}
