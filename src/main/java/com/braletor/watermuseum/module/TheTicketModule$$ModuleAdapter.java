package com.braletor.watermuseum.module;

import com.braletor.watermuseum.controller.TheTicketController;
import com.braletor.watermuseum.service.TheTicketService;
import com.braletor.watermuseum.view.TheTicketView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Adapter that contributes the {@link TheTicketModule} provider methods as bindings
 * to the object graph.
 */
public final class TheTicketModule$$ModuleAdapter extends ModuleAdapter<TheTicketModule> {
    /**
     * This members-injection key lets the graph fill the fields of TheTicketActivity, matching the
     * injects list.
     */
    private static final String[] INJECTS = { "members/com.braletor.watermuseum.activity.TheTicketActivity", };
    private static final Class<?>[] STATIC_INJECTIONS = {};
    private static final Class<?>[] INCLUDES = {};

    public TheTicketModule$$ModuleAdapter() {
        // The arguments mirror the annotation: no overrides, no includes, complete false and
        // library true.
        super(TheTicketModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override public void getBindings(BindingsGroup map, TheTicketModule module) {
        // These string keys must match the keys requested elsewhere, including in attach below. A
        // mismatch leaves the dependency unresolved at link time.
        map.contributeProvidesBinding("com.braletor.watermuseum.view.TheTicketView", new ProvideTheTicketViewProvidesAdapter(module));
        map.contributeProvidesBinding("com.braletor.watermuseum.controller.TheTicketController", new ProvideTheTicketControllerImplProvidesAdapter(module));
        map.contributeProvidesBinding("com.braletor.watermuseum.service.TheTicketService", new ProvideTheTicketServiceImplProvidesAdapter(module));
    }

    /**
     * A {@link Binding <T>} implementation which represents a {@link Provides} method using a {@link
     * Provider <T>} which will be injected from the object graph.
     * <p>
     * <p>This {@linkplain dagger.internal.BindingsGroup#contributeProvidesBinding binding
     * contribution} is returned to dagger's adapter introspection to add to the object graph.
     */
    public static final class ProvideTheTicketViewProvidesAdapter extends ProvidesBinding<TheTicketView>
            implements Provider<TheTicketView> {
        private final TheTicketModule module;

        public ProvideTheTicketViewProvidesAdapter(TheTicketModule module) {
            // The true argument marks the binding as a singleton, matching @Singleton. The
            // method-name string must follow any rename of provideTheTicketView.
            super("com.braletor.watermuseum.view.TheTicketView", true, "com.braletor.watermuseum.module.TheTicketModule", "provideTheTicketView");
            this.module = module;
            // Library bindings are exempt from unused-binding errors.
            setLibrary(true);
        }

        @Override public TheTicketView get() {
            return module.provideTheTicketView();
        }
    }
    /**
     * A {@link Binding <T>} implementation which represents a {@link Provides} method using a {@link
     * Provider <T>} which will be injected from the object graph.
     * <p>
     * <p>This {@linkplain dagger.internal.BindingsGroup#contributeProvidesBinding binding
     * contribution} is returned to dagger's adapter introspection to add to the object graph.
     */
    public static final class ProvideTheTicketControllerImplProvidesAdapter extends ProvidesBinding<TheTicketController>
            implements Provider<TheTicketController> {
        private final TheTicketModule module;
        private Binding<TheTicketView> theTicketView;

        public ProvideTheTicketControllerImplProvidesAdapter(TheTicketModule module) {
            super("com.braletor.watermuseum.controller.TheTicketController", true, "com.braletor.watermuseum.module.TheTicketModule", "provideTheTicketControllerImpl");
            this.module = module;
            setLibrary(true);
        }

        @Override public void attach(Linker linker) {
            // theTicketView stays null until the linker calls attach, and get would then throw
            // NullPointerException.
            theTicketView = (Binding<TheTicketView>) linker.requestBinding("com.braletor.watermuseum.view.TheTicketView", TheTicketModule.class, getClass().getClassLoader());
        }

        @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            // This exposes the dependency so validation fails early if TheTicketView is unbound.
            getBindings.add(theTicketView);
        }

        @Override public TheTicketController get() {
            // The view is fetched from its binding on each call and passed to the module method.
            return module.provideTheTicketControllerImpl(theTicketView.get());
        }
    }
    /**
     * A {@link Binding <T>} implementation which represents a {@link Provides} method using a {@link
     * Provider <T>} which will be injected from the object graph.
     * <p>
     * <p>This {@linkplain dagger.internal.BindingsGroup#contributeProvidesBinding binding
     * contribution} is returned to dagger's adapter introspection to add to the object graph.
     */
    public static final class ProvideTheTicketServiceImplProvidesAdapter extends ProvidesBinding<TheTicketService>
            implements Provider<TheTicketService> {
        private final TheTicketModule module;

        public ProvideTheTicketServiceImplProvidesAdapter(TheTicketModule module) {
            super("com.braletor.watermuseum.service.TheTicketService", true, "com.braletor.watermuseum.module.TheTicketModule", "provideTheTicketServiceImpl");
            this.module = module;
            setLibrary(true);
        }

        @Override public TheTicketService get() {
            return module.provideTheTicketServiceImpl();
        }
    }
}
