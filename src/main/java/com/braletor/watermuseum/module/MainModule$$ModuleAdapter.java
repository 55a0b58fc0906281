/*
 * Feeds MainModule's three bindings to Dagger's runtime. getBindings adds one adapter per provider
 * method, keyed by the interface's qualified name. The view and service adapters call the module
 * directly. The controller adapter resolves the view binding in attach and uses its value when
 * building the controller. All adapters wrap the same module instance, so they all resolve against
 * the same main activity.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.controller.MainController;
import com.braletor.watermuseum.service.MainService;
import com.braletor.watermuseum.view.MainView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Registers the provider bindings of {@link MainModule} with Dagger.
 */
public final class MainModule$$ModuleAdapter extends ModuleAdapter<MainModule> {
  /**
   * The members-injection key for the activity this module serves.
   */
  private static final String[] INJECTS = { "members/com.braletor.watermuseum.activity.MainActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public MainModule$$ModuleAdapter() {
    // The flags match the annotation's settings: not overriding, incomplete, library.
    super(MainModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public void getBindings(BindingsGroup map, MainModule module) {
    // The controller adapter requests the view under this exact key.
    map.contributeProvidesBinding("com.braletor.watermuseum.view.MainView", new ProvideMainViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.controller.MainController", new ProvideMainControllerImplProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.service.MainService", new ProvideMainServiceImplProvidesAdapter(module));
  }

  public static final class ProvideMainViewProvidesAdapter extends ProvidesBinding<MainView>
      implements Provider<MainView> {
    private final MainModule module;

    public ProvideMainViewProvidesAdapter(MainModule module) {
      // Singleton via the true flag, as @Singleton on provideMainView requires.
      super("com.braletor.watermuseum.view.MainView", true, "com.braletor.watermuseum.module.MainModule", "provideMainView");
      this.module = module;
      // Library mode: no error when nothing requests this binding.
      setLibrary(true);
    }

    @Override public MainView get() {
      return module.provideMainView();
    }
  }

  /**
   * Links the view binding that the controller is built from.
   */
  public static final class ProvideMainControllerImplProvidesAdapter extends ProvidesBinding<MainController>
      implements Provider<MainController> {
    private final MainModule module;
    /**
     * Null before attach; get() relies on it being set.
     */
    private Binding<MainView> mainView;

    public ProvideMainControllerImplProvidesAdapter(MainModule module) {
      super("com.braletor.watermuseum.controller.MainController", true, "com.braletor.watermuseum.module.MainModule", "provideMainControllerImpl");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Looks up the view under the key getBindings registered.
      mainView = (Binding<MainView>) linker.requestBinding("com.braletor.watermuseum.view.MainView", MainModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Tells the graph the controller depends on the view binding.
      getBindings.add(mainView);
    }

    @Override public MainController get() {
      // The controller wraps the view binding's value, the main activity.
      return module.provideMainControllerImpl(mainView.get());
    }
  }

  public static final class ProvideMainServiceImplProvidesAdapter extends ProvidesBinding<MainService>
      implements Provider<MainService> {
    private final MainModule module;

    public ProvideMainServiceImplProvidesAdapter(MainModule module) {
      super("com.braletor.watermuseum.service.MainService", true, "com.braletor.watermuseum.module.MainModule", "provideMainServiceImpl");
      this.module = module;
      setLibrary(true);
    }

    /**
     * No dependencies, since the service is constructed without arguments.
     */
    @Override public MainService get() {
      return module.provideMainServiceImpl();
    }
  }
}
