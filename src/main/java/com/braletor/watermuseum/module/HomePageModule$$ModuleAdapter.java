/*
 * Lets Dagger's runtime obtain HomePageModule's three bindings without reflection. getBindings
 * places one nested adapter per provider method into the group, each keyed by its interface's full
 * name. The view and service adapters just call the matching module method. The controller adapter
 * looks up the view binding during attach and hands its value to the module when get() runs. Every
 * adapter holds the same module object, so the home page view they resolve is always the one
 * activity that module was built with.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.controller.HomePageController;
import com.braletor.watermuseum.service.HomePageService;
import com.braletor.watermuseum.view.HomePageView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Registers the provider bindings of {@link HomePageModule} with Dagger.
 */
public final class HomePageModule$$ModuleAdapter extends ModuleAdapter<HomePageModule> {
  /**
   * A "members/" key names the activity whose fields this module must be able to inject.
   */
  private static final String[] INJECTS = { "members/com.braletor.watermuseum.activity.HomePageActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public HomePageModule$$ModuleAdapter() {
    // The false, INCLUDES, false, true arguments match the annotation: not overriding, no included
    // modules, incomplete, and library.
    super(HomePageModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public void getBindings(BindingsGroup map, HomePageModule module) {
    // The view key here is the string the controller adapter requests in attach; renaming one
    // without the other breaks linking.
    map.contributeProvidesBinding("com.braletor.watermuseum.view.HomePageView", new ProvideHomePageViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.controller.HomePageController", new ProvideHomePageControllerImplProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.service.HomePageService", new ProvideHomePageServiceImplProvidesAdapter(module));
  }

  public static final class ProvideHomePageViewProvidesAdapter extends ProvidesBinding<HomePageView>
      implements Provider<HomePageView> {
    private final HomePageModule module;

    public ProvideHomePageViewProvidesAdapter(HomePageModule module) {
      // Marked singleton by the true flag, in line with @Singleton on provideHomePageView.
      super("com.braletor.watermuseum.view.HomePageView", true, "com.braletor.watermuseum.module.HomePageModule", "provideHomePageView");
      this.module = module;
      // Keeps Dagger from reporting the binding as unused.
      setLibrary(true);
    }

    @Override public HomePageView get() {
      return module.provideHomePageView();
    }
  }

  /**
   * Links the view binding that the controller is built from.
   */
  public static final class ProvideHomePageControllerImplProvidesAdapter extends ProvidesBinding<HomePageController>
      implements Provider<HomePageController> {
    private final HomePageModule module;
    /**
     * Filled in by attach; get() dereferences it, so linking must come first.
     */
    private Binding<HomePageView> homePageView;

    public ProvideHomePageControllerImplProvidesAdapter(HomePageModule module) {
      super("com.braletor.watermuseum.controller.HomePageController", true, "com.braletor.watermuseum.module.HomePageModule", "provideHomePageControllerImpl");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // The requested key is the same one getBindings registers for the view.
      homePageView = (Binding<HomePageView>) linker.requestBinding("com.braletor.watermuseum.view.HomePageView", HomePageModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Listing the view here tells the graph about the controller's one dependency.
      getBindings.add(homePageView);
    }

    @Override public HomePageController get() {
      // The controller is created around whatever the view binding yields, here the activity.
      return module.provideHomePageControllerImpl(homePageView.get());
    }
  }

  public static final class ProvideHomePageServiceImplProvidesAdapter extends ProvidesBinding<HomePageService>
      implements Provider<HomePageService> {
    private final HomePageModule module;

    public ProvideHomePageServiceImplProvidesAdapter(HomePageModule module) {
      super("com.braletor.watermuseum.service.HomePageService", true, "com.braletor.watermuseum.module.HomePageModule", "provideHomePageServiceImpl");
      this.module = module;
      setLibrary(true);
    }

    /**
     * No linking is needed since the service takes no constructor arguments.
     */
    @Override public HomePageService get() {
      return module.provideHomePageServiceImpl();
    }
  }
}
