package com.braletor.watermuseum.module;

import com.braletor.watermuseum.controller.ServiceDetailsController;
import com.braletor.watermuseum.service.ServiceDetailsService;
import com.braletor.watermuseum.view.ServiceDetailsView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Adapter that contributes the {@link ServiceDetailsModule} provider methods as bindings
 * to the object graph.
 */
public final class ServiceDetailsModule$$ModuleAdapter extends ModuleAdapter<ServiceDetailsModule> {
    /**
     * The "members/" prefix marks a members-injection key, so the graph may inject the fields of
     * ServiceDetailsActivity. This mirrors the module's injects list.
     */
    private static final String[] INJECTS = { "members/com.braletor.watermuseum.activity.ServiceDetailsActivity", };
    private static final Class<?>[] STATIC_INJECTIONS = {};
    private static final Class<?>[] INCLUDES = {};

    public ServiceDetailsModule$$ModuleAdapter() {
        // The flags mirror the annotation: overrides is false, complete is false and library is
        // true.
        super(ServiceDetailsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override public void getBindings(BindingsGroup map, ServiceDetailsModule module) {
        // Each key is the fully qualified interface name. It must equal the key that consumers
        // request, such as the one in attach below, or linking fails.
        map.contributeProvidesBinding("com.braletor.watermuseum.view.ServiceDetailsView", new ProvideTicketDetailsViewProvidesAdapter(module));
        map.contributeProvidesBinding("com.braletor.watermuseum.controller.ServiceDetailsController", new ProvideServiceDetailsControllerImplProvidesAdapter(module));
        map.contributeProvidesBinding("com.braletor.watermuseum.service.ServiceDetailsService", new ProvideServiceDetailsServiceImplProvidesAdapter(module));
    }

    /**
     * A {@link Binding <T>} implementation which represents a {@link Provides} method using a {@link
     * Provider <T>} which will be injected from the object graph.
     * <p>
     * <p>This {@linkplain dagger.internal.BindingsGroup#contributeProvidesBinding binding
     * contribution} is returned to dagger's adapter introspection to add to the object graph.
     */
    public static final class ProvideTicketDetailsViewProvidesAdapter extends ProvidesBinding<ServiceDetailsView>
            implements Provider<ServiceDetailsView> {
        private final ServiceDetailsModule module;

        public ProvideTicketDetailsViewProvidesAdapter(ServiceDetailsModule module) {
            // true marks the binding as a singleton, mirroring @Singleton. The last two strings
            // name the provider method for error messages and must be updated if it is renamed.
            super("com.braletor.watermuseum.view.ServiceDetailsView", true, "com.braletor.watermuseum.module.ServiceDetailsModule", "provideTicketDetailsView");
            this.module = module;
            // A library binding may go unused without the graph reporting an error.
            setLibrary(true);
        }

        @Override public ServiceDetailsView get() {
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
    public static final class ProvideServiceDetailsControllerImplProvidesAdapter extends ProvidesBinding<ServiceDetailsController>
            implements Provider<ServiceDetailsController> {
        private final ServiceDetailsModule module;
        private Binding<ServiceDetailsView> serviceDetailsView;

        public ProvideServiceDetailsControllerImplProvidesAdapter(ServiceDetailsModule module) {
            super("com.braletor.watermuseum.controller.ServiceDetailsController", true, "com.braletor.watermuseum.module.ServiceDetailsModule", "provideServiceDetailsControllerImpl");
            this.module = module;
            setLibrary(true);
        }

        @Override public void attach(Linker linker) {
            // attach must run before get; otherwise serviceDetailsView is null and get throws
            // NullPointerException. The module class is passed as the requester in error reports.
            serviceDetailsView = (Binding<ServiceDetailsView>) linker.requestBinding("com.braletor.watermuseum.view.ServiceDetailsView", ServiceDetailsModule.class, getClass().getClassLoader());
        }

        @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            // Listing the view binding lets graph validation confirm it is bound before the
            // controller is built.
            getBindings.add(serviceDetailsView);
        }

        @Override public ServiceDetailsController get() {
            // The controller receives the view resolved from the graph, which is the activity held
            // by the module.
            return module.provideServiceDetailsControllerImpl(serviceDetailsView.get());
        }
    }
    /**
     * A {@link Binding <T>} implementation which represents a {@link Provides} method using a {@link
     * Provider <T>} which will be injected from the object graph.
     * <p>
     * <p>This {@linkplain dagger.internal.BindingsGroup#contributeProvidesBinding binding
     * contribution} is returned to dagger's adapter introspection to add to the object graph.
     */
    public static final class ProvideServiceDetailsServiceImplProvidesAdapter extends ProvidesBinding<ServiceDetailsService>
            implements Provider<ServiceDetailsService> {
        private final ServiceDetailsModule module;

        public ProvideServiceDetailsServiceImplProvidesAdapter(ServiceDetailsModule module) {
            super("com.braletor.watermuseum.service.ServiceDetailsService", true, "com.braletor.watermuseum.module.ServiceDetailsModule", "provideServiceDetailsServiceImpl");
            this.module = module;
            setLibrary(true);
        }

        @Override public ServiceDetailsService get() {
            return module.provideServiceDetailsServiceImpl();
        }
    }
}
