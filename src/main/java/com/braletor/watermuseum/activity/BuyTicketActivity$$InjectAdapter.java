/*
 * Supplies BuyTicketActivity instances with their dependencies filled in. attach looks up the
 * controller binding and the BaseActivity members binding, getDependencies reports both, and get
 * or injectMembers then uses them. attach must run before get or injectMembers, because both
 * fields stay null until then. Injection sets the activity's own field first and then hands the
 * same object to the BaseActivity binding, so inherited fields are filled too.
 */
package com.braletor.watermuseum.activity;

import com.braletor.watermuseum.base.BaseActivity;
import com.braletor.watermuseum.controller.impl.BuyTicketControllerImpl;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BuyTicketActivity$$InjectAdapter extends Binding<BuyTicketActivity>
        implements Provider<BuyTicketActivity>, MembersInjector<BuyTicketActivity> {
    private Binding<BuyTicketControllerImpl> buyTicketControllerImpl;
    /**
     * Binding for BaseActivity's members, used only to inject the inherited fields of an object
     * that was already built here.
     */
    private Binding<BaseActivity> supertype;

    public BuyTicketActivity$$InjectAdapter() {
        super("com.braletor.watermuseum.activity.BuyTicketActivity", "members/com.braletor.watermuseum.activity.BuyTicketActivity", false, BuyTicketActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        buyTicketControllerImpl = (Binding<BuyTicketControllerImpl>) linker.requestBinding("com.braletor.watermuseum.controller.impl.BuyTicketControllerImpl", BuyTicketActivity.class, getClass().getClassLoader());
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.braletor.watermuseum.base.BaseActivity", BuyTicketActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(buyTicketControllerImpl);
        injectMembersBindings.add(supertype);
    }

    @Override
    public BuyTicketActivity get() {
        BuyTicketActivity result = new BuyTicketActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(BuyTicketActivity object) {
        object.buyTicketControllerImpl = buyTicketControllerImpl.get();
        supertype.injectMembers(object);
    }
}
