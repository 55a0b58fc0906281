/*
 * Supplies HomePageControllerImpl objects to Dagger. attach resolves the HomePageView and
 * HomePageService bindings and must precede the other methods, which all read the fields it sets.
 * get() constructs the controller with the view and then calls injectMembers to fill the service
 * field.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.service.HomePageService;
import com.braletor.watermuseum.view.HomePageView;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class HomePageControllerImpl$$InjectAdapter extends Binding<HomePageControllerImpl> implements Provider<HomePageControllerImpl>, MembersInjector<HomePageControllerImpl> {
    private Binding<HomePageView> homePageViewBinding;
    private Binding<HomePageService> homePageServiceBinding;

    public HomePageControllerImpl$$InjectAdapter() {
        // The provide key and the "members/" key are both built from the controller's class name;
        // false marks the binding as not a singleton.
        super("com.braletor.watermuseum.controller.impl.HomePageControllerImpl", "members/com.braletor.watermuseum.controller.impl.HomePageControllerImpl", false, HomePageControllerImpl.class);
    }

    @Override
    public void attach(Linker linker) {
        // Requests each binding by its interface's fully qualified name, resolved through this
        // adapter's class loader.
        homePageViewBinding = (Binding<HomePageView>)linker.requestBinding("com.braletor.watermuseum.view.HomePageView", HomePageControllerImpl.class, getClass().getClassLoader());
        homePageServiceBinding = (Binding<HomePageService>)linker.requestBinding("com.braletor.watermuseum.service.HomePageService", HomePageControllerImpl.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // The view is listed for get() because it is a constructor argument, and the service for
        // member injection because it fills a field.
        getBindings.add(homePageViewBinding);
        injectMembersBindings.add(homePageServiceBinding);
    }

    @Override
    public HomePageControllerImpl get() {
        // The controller must be built before injectMembers can write into it.
        HomePageControllerImpl result = new HomePageControllerImpl(homePageViewBinding.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(HomePageControllerImpl object) {
        // Direct assignment relies on the field being package-visible.
        object.homePageService = homePageServiceBinding.get();
    }

}
