package com.braletor.watermuseum.module;

import com.braletor.watermuseum.controller.TicketDetailsController;
import com.braletor.watermuseum.service.TicketDetailsService;
import com.braletor.watermuseum.view.TicketDetailsView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Adapter that contributes the {@link TicketDetailsModule} provider methods as bindings
 * to the object graph.
 */
public final class TicketDetailsModule$$ModuleAdapter extends ModuleAdapter<TicketDetailsModule> {
    /**
     * The "members/" key allows field injection into TicketDetailsActivity and must match the
     * injects list of the module.
     */
    private static final String[] INJECTS = { "members/com.braletor.watermuseum.activity.TicketDetailsActivity", };
    private static final Class<?>[] STATIC_INJECTIONS = {};
    private static final Class<?>[] INCLUDES = {};

    public TicketDetailsModule$$ModuleAdapter() {
        // These flags follow the annotation: overrides false, complete false, library true.
        super(TicketDetailsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override public void getBindings(BindingsGroup map, TicketDetailsModule module) {
        // Keys are fully qualified interface names. They must match the keys requested by
        // dependents, for example in attach below, or linking fails.
        map.contributeProvidesBinding("com.braletor.watermuseum.view.TicketDetailsView", new ProvideTicketDetailsViewProvidesAdapter(module));
        map.contributeProvidesBinding("com.braletor.watermuseum.controller.TicketDetailsController", new ProvideTicketDetailsControllerImplProvidesAdapter(module));
        map.contributeProvidesBinding("com.braletor.watermuseum.service.TicketDetailsService", new ProvideTicketDetailsServiceImplProvidesAdapter(module));
    }

    /**
     * A {@link Binding <T>} implementation which represents a {@link Provides} method using a {@link
     * Provider <T>} which will be injected from the object graph.
     * <p>
     * <p>This {@linkplain dagger.internal.BindingsGroup#contributeProvidesBinding binding
     * contribution} is returned to dagger's adapter introspection to add to the object graph.
     */
    public static final class ProvideTicketDetailsViewProvidesAdapter extends ProvidesBinding<TicketDetailsView>
            implements Provider<TicketDetailsView> {
        private final TicketDetailsModule module;

        public ProvideTicketDetailsViewProvidesAdapter(TicketDetailsModule module) {
            // true flags the binding as a singleton, mirroring @Singleton. The module and method
            // names appear in error messages and must follow renames.
            super("com.braletor.watermuseum.view.TicketDetailsView", true, "com.braletor.watermuseum.module.TicketDetailsModule", "provideTicketDetailsView");
            this.module = module;
            // The binding may remain unused without a validation error.
            setLibrary(true);
        }

        @Override public TicketDetailsView get() {
            return module.provideTicketDetailsView();
        }
    }
    /**
     * A {@link Binding <T>} implementation which represents a {@link Provides} method using a {@link
     * Provider <T>} which will be injected from the object graph.
     * <p>
     * <p>This {@linkplain dagger.internal.BindingsGroup#contributeProvidesBinding binding
     * contribution} is returned to dagger's adapter introspection to add to the object graph.
     */
    public static final class ProvideTicketDetailsControllerImplProvidesAdapter extends ProvidesBinding<TicketDetailsController>
            implements Provider<TicketDetailsController> {
        private final TicketDetailsModule module;
        private Binding<TicketDetailsView> ticketDetailsView;

        public ProvideTicketDetailsControllerImplProvidesAdapter(TicketDetailsModule module) {
            super("com.braletor.watermuseum.controller.TicketDetailsController", true, "com.braletor.watermuseum.module.TicketDetailsModule", "provideTicketDetailsControllerImpl");
            this.module = module;
            setLibrary(true);
        }

        @Override public void attach(Linker linker) {
            // attach must precede get; until it runs ticketDetailsView is null. The module class
            // identifies the requester in error reports.
            ticketDetailsView = (Binding<TicketDetailsView>) linker.requestBinding("com.braletor.watermuseum.view.TicketDetailsView", TicketDetailsModule.class, getClass().getClassLoader());
        }

        @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            // Reporting the view binding lets graph validation detect a missing TicketDetailsView
            // before any controller is built.
            getBindings.add(ticketDetailsView);
        }

        @Override public TicketDetailsController get() {
            // The controller is built with the view from the graph, which is the module's
            // activity.
            return module.provideTicketDetailsControllerImpl(ticketDetailsView.get());
        }
    }
    /**
     * A {@link Binding <T>} implementation which represents a {@link Provides} method using a {@link
     * Provider <T>} which will be injected from the object graph.
     * <p>
     * <p>This {@linkplain dagger.internal.BindingsGroup#contributeProvidesBinding binding
     * contribution} is returned to dagger's adapter introspection to add to the object graph.
     */
    public static final class ProvideTicketDetailsServiceImplProvidesAdapter extends ProvidesBinding<TicketDetailsService>
            implements Provider<TicketDetailsService> {
        private final TicketDetailsModule module;

        public ProvideTicketDetailsServiceImplProvidesAdapter(TicketDetailsModule module) {
            super("com.braletor.watermuseum.service.TicketDetailsService", true, "com.braletor.watermuseum.module.TicketDetailsModule", "provideTicketDetailsServiceImpl");
            this.module = module;
            setLibrary(true);
        }

        @Override public TicketDetailsService get() {
            return module.provideTicketDetailsServiceImpl();
        }
    }
}
