/*
 * Dagger 1 binding for HomePageActivity. attach asks the linker for the controller binding and for
 * BaseFragment's members binding. getDependencies reports both as injected members. injectMembers
 * sets the controller field first, then lets the supertype binding fill BaseFragment's fields. get
 * builds an instance with the no-argument constructor and injects it.
 */
package com.braletor.watermuseum.activity;

import com.braletor.watermuseum.base.BaseFragment;
import com.braletor.watermuseum.controller.impl.HomePageControllerImpl;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding<HomePageActivity>} implementation which satisfies
 * Dagger's infrastructure requirements:
 * <ul>
 * <li>Injects the annotated fields of {@code HomePageActivity} and its supertypes.
 * <li>Integrates with Dagger's object graph to have these fields be mutually injected.
 * </ul>
 */
public final class HomePageActivity$$InjectAdapter extends Binding<HomePageActivity>
        implements Provider<HomePageActivity>, MembersInjector<HomePageActivity> {
    private Binding<HomePageControllerImpl> homePageControllerImpl;
    private Binding<BaseFragment> supertype;

    public HomePageActivity$$InjectAdapter() {
        // The false flag marks the binding as not a singleton; the key prefixed with members/ is
        // used for members injection.
        super("com.braletor.watermuseum.activity.HomePageActivity", "members/com.braletor.watermuseum.activity.HomePageActivity", false, HomePageActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        homePageControllerImpl = (Binding<HomePageControllerImpl>) linker.requestBinding("com.braletor.watermuseum.controller.impl.HomePageControllerImpl", HomePageActivity.class, getClass().getClassLoader());
        // The trailing false, true mean the supertype need not have injectable members and is
        // treated as a library binding.
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.braletor.watermuseum.base.BaseFragment", HomePageActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectedMembers) {
        injectedMembers.add(homePageControllerImpl);
        injectedMembers.add(supertype);
    }

    @Override
    public HomePageActivity get() {
        HomePageActivity result = new HomePageActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(HomePageActivity object) {
        // The field is package-private, so this adapter in the same package can assign it
        // directly.
        object.homePageControllerImpl = homePageControllerImpl.get();
        supertype.injectMembers(object);
    }
}
