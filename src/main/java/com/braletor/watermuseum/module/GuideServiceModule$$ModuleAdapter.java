/*
 * Supplies Dagger's runtime with the three bindings of GuideServiceModule through plain method
 * calls. getBindings registers one nested adapter per provider method, keyed by the fully
 * qualified interface name. The view and service adapters forward get() straight to the module.
 * The controller adapter first asks the linker for the view binding in attach, then passes that
 * binding's value into the module's controller method. All three adapters share the one module
 * instance handed to getBindings, so they all see the same activity.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.controller.GuideServiceController;
import com.braletor.watermuseum.service.GuideServiceService;
import com.braletor.watermuseum.view.GuideServiceView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Registers the provider bindings of {@link GuideServiceModule} with Dagger.
 */
public final class GuideServiceModule$$ModuleAdapter extends ModuleAdapter<GuideServiceModule> {
  /**
   * The "members/" prefix makes this a members-injection key, so injecting the activity's fields
   * is the entry point this module is checked against.
   */
  private static final String[] INJECTS = { "members/com.braletor.watermuseum.activity.GuideServiceActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public GuideServiceModule$$ModuleAdapter() {
    // The flags mirror the module annotation: no overrides, complete=false so bindings missing
    // here may come from the parent graph, and library=true so unused bindings are not reported.
    super(GuideServiceModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public void getBindings(BindingsGroup map, GuideServiceModule module) {
    // Keys must match, string for string, what consumers request; the controller adapter looks up
    // the view by this exact name in attach.
    map.contributeProvidesBinding("com.braletor.watermuseum.view.GuideServiceView", new ProvideGuideServiceViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.controller.GuideServiceController", new ProvideGuideServiceControllerImplProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.service.GuideServiceService", new ProvideGuideServiceServiceImplProvidesAdapter(module));
  }

  public static final class ProvideGuideServiceViewProvidesAdapter extends ProvidesBinding<GuideServiceView>
      implements Provider<GuideServiceView> {
    private final GuideServiceModule module;

    public ProvideGuideServiceViewProvidesAdapter(GuideServiceModule module) {
      // The true flag marks the binding singleton, matching @Singleton on the provider method, so
      // Dagger caches the first result instead of calling get() again.
      super("com.braletor.watermuseum.view.GuideServiceView", true, "com.braletor.watermuseum.module.GuideServiceModule", "provideGuideServiceView");
      this.module = module;
      // Library mode keeps this binding from being flagged as unused when nothing in the graph
      // asks for the view directly.
      setLibrary(true);
    }

    @Override public GuideServiceView get() {
      return module.provideGuideServiceView();
    }
  }

  /**
   * Links the view binding that the controller is built from.
   */
  public static final class ProvideGuideServiceControllerImplProvidesAdapter extends ProvidesBinding<GuideServiceController>
      implements Provider<GuideServiceController> {
    private final GuideServiceModule module;
    /**
     * Stays null until attach has run, so get() is only valid after the graph is linked.
     */
    private Binding<GuideServiceView> guideServiceView;

    public ProvideGuideServiceControllerImplProvidesAdapter(GuideServiceModule module) {
      super("com.braletor.watermuseum.controller.GuideServiceController", true, "com.braletor.watermuseum.module.GuideServiceModule", "provideGuideServiceControllerImpl");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Passing GuideServiceModule as the requiring class ties a missing-binding failure to this
      // module.
      guideServiceView = (Binding<GuideServiceView>) linker.requestBinding("com.braletor.watermuseum.view.GuideServiceView", GuideServiceModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Declaring the view as a dependency lets the graph validate and link it before this
      // binding; without it the controller's need for the view would go unnoticed.
      getBindings.add(guideServiceView);
    }

    @Override public GuideServiceController get() {
      // The view binding is a singleton returning the activity, so every controller built here
      // wraps that same activity.
      return module.provideGuideServiceControllerImpl(guideServiceView.get());
    }
  }

  public static final class ProvideGuideServiceServiceImplProvidesAdapter extends ProvidesBinding<GuideServiceService>
      implements Provider<GuideServiceService> {
    private final GuideServiceModule module;

    public ProvideGuideServiceServiceImplProvidesAdapter(GuideServiceModule module) {
      super("com.braletor.watermuseum.service.GuideServiceService", true, "com.braletor.watermuseum.module.GuideServiceModule", "provideGuideServiceServiceImpl");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Needs no attach or dependencies because the service is built with no arguments.
     */
    @Override public GuideServiceService get() {
      return module.provideGuideServiceServiceImpl();
    }
  }
}
