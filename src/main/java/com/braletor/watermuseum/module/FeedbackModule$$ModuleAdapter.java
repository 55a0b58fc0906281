/*
 * Registers the three provider methods of FeedbackModule with Dagger's object graph, so the graph
 * can fill FeedbackActivity's injected members with a FeedbackView, FeedbackController and
 * FeedbackService. getBindings adds one ProvidesBinding per type-name key, and each binding's
 * get() calls the matching module method. Only the controller binding depends on another binding.
 * The graph must call its attach() before get() so that the FeedbackView binding it passes along
 * is resolved.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.controller.FeedbackController;
import com.braletor.watermuseum.service.FeedbackService;
import com.braletor.watermuseum.view.FeedbackView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class FeedbackModule$$ModuleAdapter extends ModuleAdapter<FeedbackModule> {
  /**
   * The "members/" prefix marks a key for injecting the fields of FeedbackActivity, which matches
   * injects = FeedbackActivity.class on the module.
   */
  private static final String[] INJECTS = { "members/com.braletor.watermuseum.activity.FeedbackActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public FeedbackModule$$ModuleAdapter() {
    // These flags mirror the @Module annotation. The module overrides nothing, is incomplete so
    // missing bindings may come from the ApplicationModule graph it extends, and is a library so
    // unused bindings are not reported.
    super(FeedbackModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES, false /*complete*/, true /*library*/);
  }

  /**
   * Keys are fully qualified type names. The controller adapter's attach() looks up the
   * FeedbackView key added here, so the two strings must stay identical.
   */
  @Override public void getBindings(BindingsGroup map, FeedbackModule module) {
    map.contributeProvidesBinding("com.braletor.watermuseum.view.FeedbackView", new ProvideFeedbackViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.controller.FeedbackController", new ProvideFeedbackControllerImplProvidesAdapter(module));
    map.contributeProvidesBinding("com.braletor.watermuseum.service.FeedbackService", new ProvideFeedbackServiceImplProvidesAdapter(module));
  }

  public static final class ProvideFeedbackViewProvidesAdapter extends ProvidesBinding<FeedbackView>
      implements Provider<FeedbackView> {
    private final FeedbackModule module;

    public ProvideFeedbackViewProvidesAdapter(FeedbackModule module) {
      // The arguments are the key, singleton = true (from @Singleton, so the graph caches one
      // instance), and the module class and method that this binding stands for.
      super("com.braletor.watermuseum.view.FeedbackView", true, "com.braletor.watermuseum.module.FeedbackModule", "provideFeedbackView");
      this.module = module;
      // Library bindings are not reported when nothing in the graph requests them.
      setLibrary(true);
    }

    @Override public FeedbackView get() {
      // Has no dependencies, so it needs no attach(). It hands back whatever activity the module
      // was built with.
      return module.provideFeedbackView();
    }
  }

  public static final class ProvideFeedbackControllerImplProvidesAdapter extends ProvidesBinding<FeedbackController>
      implements Provider<FeedbackController> {
    private final FeedbackModule module;
    /**
     * Stays null until attach() runs, so calling get() before linking would fail.
     */
    private Binding<FeedbackView> feedbackView;

    public ProvideFeedbackControllerImplProvidesAdapter(FeedbackModule module) {
      super("com.braletor.watermuseum.controller.FeedbackController", true, "com.braletor.watermuseum.module.FeedbackModule", "provideFeedbackControllerImpl");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Resolves the view through the linker by the same key registered in getBindings.
      // FeedbackModule is named as the requester, and the binding is loaded with this adapter's
      // class loader.
      feedbackView = (Binding<FeedbackView>) linker.requestBinding("com.braletor.watermuseum.view.FeedbackView", FeedbackModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting the view binding lets the graph check and link it before this binding is used.
      // There are no member injections to add.
      getBindings.add(feedbackView);
    }

    @Override public FeedbackController get() {
      // Because the view binding is a singleton, repeated graph lookups give the controller the
      // same activity instance.
      return module.provideFeedbackControllerImpl(feedbackView.get());
    }
  }

  public static final class ProvideFeedbackServiceImplProvidesAdapter extends ProvidesBinding<FeedbackService>
      implements Provider<FeedbackService> {
    private final FeedbackModule module;

    public ProvideFeedbackServiceImplProvidesAdapter(FeedbackModule module) {
      super("com.braletor.watermuseum.service.FeedbackService", true, "com.braletor.watermuseum.module.FeedbackModule", "provideFeedbackServiceImpl");
      this.module = module;
      setLibrary(true);
    }

    @Override public FeedbackService get() {
      // The module method builds a new service on every call. A single shared instance comes only
      // from the graph's singleton caching.
      return module.provideFeedbackServiceImpl();
    }
  }
}
