package com.braletor.watermuseum.module;

import com.braletor.watermuseum.controller.VersionController;
import com.braletor.watermuseum.service.VersionService;
import com.braletor.watermuseum.view.VersionView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Adapter that contributes the {@link VersionModule} provider methods as bindings
 * to the object graph.
 */
public final class VersionModule$$ModuleAdapter extends ModuleAdapter<VersionModule> {
    /**
     * This members-injection key permits field injection into VersionActivity and mirrors the
     * injects list.
     */
    private static final String[] INJECTS = { "members/com.braletor.watermuseum.activity.VersionActivity", };
    private static final Class<?>[] STATIC_INJECTIONS = {};
    private static final Class<?>[] INCLUDES = {};

    public VersionModule$$ModuleAdapter() {
        // The arguments mirror the annotation: overrides false, complete false, library true.
        super(VersionModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override public void getBindings(BindingsGroup map, VersionModule module) {
        // Each key must equal the key its consumers request, such as the VersionView key in attach
        // below, or linking fails.
        map.contributeProvidesBinding("com.braletor.watermuseum.view.VersionView", new ProvideVersionViewProvidesAdapter(module));
        map.contributeProvidesBinding("com.braletor.watermuseum.controller.VersionController", new ProvideVersionControllerImplProvidesAdapter(module));
        map.contributeProvidesBinding("com.braletor.watermuseum.service.VersionService", new ProvideVersionServiceImplProvidesAdapter(module));
    }

    /**
     * A {@link Binding <T>} implementation which represents a {@link Provides} method using a {@link
     * Provider <T>} which will be injected from the object graph.
     * <p>
     * <p>This {@linkplain dagger.internal.BindingsGroup#contributeProvidesBinding binding
     * contribution} is returned to dagger's adapter introspection to add to the object graph.
     */
    public static final class ProvideVersionViewProvidesAdapter extends ProvidesBinding<VersionView>
            implements Provider<VersionView> {
        private final VersionModule module;

        public ProvideVersionViewProvidesAdapter(VersionModule module) {
            // true marks the binding as a singleton, mirroring @Singleton. The method-name string
            // must track any rename of provideVersionView.
            super("com.braletor.watermuseum.view.VersionView", true, "com.braletor.watermuseum.module.VersionModule", "provideVersionView");
            this.module = module;
            // Library bindings may be left unused without an error.
            setLibrary(true);
        }

        @Override public VersionView get() {
            return module.provideVersionView();
        }
    }
    /**
     * A {@link Binding <T>} implementation which represents a {@link Provides} method using a {@link
     * Provider <T>} which will be injected from the object graph.
     * <p>
     * <p>This {@linkplain dagger.internal.BindingsGroup#contributeProvidesBinding binding
     * contribution} is returned to dagger's adapter introspection to add to the object graph.
     */
    public static final class ProvideVersionControllerImplProvidesAdapter extends ProvidesBinding<VersionController>
            implements Provider<VersionController> {
        private final VersionModule module;
        private Binding<VersionView> versionView;

        public ProvideVersionControllerImplProvidesAdapter(VersionModule module) {
            super("com.braletor.watermuseum.controller.VersionController", true, "com.braletor.watermuseum.module.VersionModule", "provideVersionControllerImpl");
            this.module = module;
            setLibrary(true);
        }

        @Override public void attach(Linker linker) {
            // versionView is null until attach runs, so get must not be called earlier.
            versionView = (Binding<VersionView>) linker.requestBinding("com.braletor.watermuseum.view.VersionView", VersionModule.class, getClass().getClassLoader());
        }

        @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            // Listing the dependency lets validation report an unbound VersionView before use.
            getBindings.add(versionView);
        }

        @Override public VersionController get() {
            // The controller is built with the view resolved from the graph, which is the module's
            // activity.
            return module.provideVersionControllerImpl(versionView.get());
        }
    }
    /**
     * A {@link Binding <T>} implementation which represents a {@link Provides} method using a {@link
     * Provider <T>} which will be injected from the object graph.
     * <p>
     * <p>This {@linkplain dagger.internal.BindingsGroup#contributeProvidesBinding binding
     * contribution} is returned to dagger's adapter introspection to add to the object graph.
     */
    public static final class ProvideVersionServiceImplProvidesAdapter extends ProvidesBinding<VersionService>
            implements Provider<VersionService> {
        private final VersionModule module;

        public ProvideVersionServiceImplProvidesAdapter(VersionModule module) {
            super("com.braletor.watermuseum.service.VersionService", true, "com.braletor.watermuseum.module.VersionModule", "provideVersionServiceImpl");
            this.module = module;
            setLibrary(true);
        }

        @Override public VersionService get() {
            return module.provideVersionServiceImpl();
        }
    }
}
