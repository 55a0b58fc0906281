/*
 * Gives Dagger's runtime MeModule's bindings as direct calls. getBindings registers view,
 * controller and service adapters by interface name. The view and service adapters delegate to the
 * module. The controller adapter obtains the view binding from the linker during attach and passes
 * its value in at get(). Since all three adapters share the one module, they all resolve to the
 * same activity.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.controller.MeController;
import com.braletor.watermuseum.service.MeService;
import com.braletor.watermuseum.view.MeView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Registers the provider bindings of {@link MeModule} with Dagger.
 */
public final class MeModule$$ModuleAdapter extends ModuleAdapter<MeModule> {
  /**
   * The members key of the activity whose fields are injected.
   */
  private static final String[] INJECTS = { "members/com.braletor.watermuseum.activity.MeActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public MeModule$$ModuleAdapter() {
    // The flags copy the annotation: not overriding, incomplete, library.
    super(MeModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public void getBindings(BindingsGroup map, MeModule module) {
    // Must match the key the controller adapter asks for in attach.
    map.contributeProvidesBinding("com.braletor.watermuseum.view.MeView", new ProvideMeViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.controller.MeController", new ProvideMeControllerImplProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.service.MeService", new ProvideMeServiceImplProvidesAdapter(module));
  }

  public static final class ProvideMeViewProvidesAdapter extends ProvidesBinding<MeView>
      implements Provider<MeView> {
    private final MeModule module;

    public ProvideMeViewProvidesAdapter(MeModule module) {
      // The true flag makes the binding a singleton, as @Singleton on the provider requires.
      super("com.braletor.watermuseum.view.MeView", true, "com.braletor.watermuseum.module.MeModule", "provideMeView");
      this.module = module;
      // Not reported as unused, because of library mode.
      setLibrary(true);
    }

    @Override public MeView get() {
      return module.provideMeView();
    }
  }

  /**
   * Links the view binding that the controller is built from.
   */
  public static final class ProvideMeControllerImplProvidesAdapter extends ProvidesBinding<MeController>
      implements Provider<MeController> {
    private final MeModule module;
    /**
     * Unset until attach; get() needs it.
     */
    private Binding<MeView> meView;

    public ProvideMeControllerImplProvidesAdapter(MeModule module) {
      super("com.braletor.watermuseum.controller.MeController", true, "com.braletor.watermuseum.module.MeModule", "provideMeControllerImpl");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Requests the view under the key registered in getBindings.
      meView = (Binding<MeView>) linker.requestBinding("com.braletor.watermuseum.view.MeView", MeModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Records the view as the controller's dependency for graph validation.
      getBindings.add(meView);
    }

    @Override public MeController get() {
      // Builds the controller around the view binding's value.
      return module.provideMeControllerImpl(meView.get());
    }
  }

  public static final class ProvideMeServiceImplProvidesAdapter extends ProvidesBinding<MeService>
      implements Provider<MeService> {
    private final MeModule module;

    public ProvideMeServiceImplProvidesAdapter(MeModule module) {
      super("com.braletor.watermuseum.service.MeService", true, "com.braletor.watermuseum.module.MeModule", "provideMeServiceImpl");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Needs no linking; the service takes no inputs.
     */
    @Override public MeService get() {
      return module.provideMeServiceImpl();
    }
  }
}
