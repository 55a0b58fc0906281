/*
 * Lets the Dagger graph build a ConnectionFailedActivity and fill its injected field. attach must
 * run first: it looks up the binding for ConnectionFailedControllerImpl and the members binding of
 * WMBaseActivity. After that, get creates the activity with its no-argument constructor.
 * injectMembers sets connectionFailedControllerImpl, then hands the same object to the
 * WMBaseActivity binding so fields declared in the base class are injected as well.
 */
package com.braletor.watermuseum.activity;

import com.braletor.watermuseum.base.WMBaseActivity;
import com.braletor.watermuseum.controller.impl.ConnectionFailedControllerImpl;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ConnectionFailedActivity$$InjectAdapter extends Binding<ConnectionFailedActivity> implements Provider<ConnectionFailedActivity>, MembersInjector<ConnectionFailedActivity> {
    private Binding<ConnectionFailedControllerImpl> connectionFailedControllerImpl;
    private Binding<WMBaseActivity> supertype;

    public ConnectionFailedActivity$$InjectAdapter() {
        // The first key provides the class and the second, prefixed with members/, injects its
        // fields; false means get returns a new activity on every call rather than a shared one.
        super("com.braletor.watermuseum.activity.ConnectionFailedActivity", "members/com.braletor.watermuseum.activity.ConnectionFailedActivity", false, ConnectionFailedActivity.class);
    }

    @Override public void attach(Linker linker) {
        connectionFailedControllerImpl = (Binding<ConnectionFailedControllerImpl>) linker.requestBinding("com.braletor.watermuseum.controller.impl.ConnectionFailedControllerImpl", ConnectionFailedActivity.class, getClass().getClassLoader());
        // The members/ key fetches WMBaseActivity's field injector rather than a provider; the
        // flags allow that class to declare no injected fields of its own.
        supertype = (Binding<WMBaseActivity>) linker.requestBinding("members/com.braletor.watermuseum.base.WMBaseActivity", ConnectionFailedActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(connectionFailedControllerImpl);
        injectMembersBindings.add(supertype);
    }

    @Override public ConnectionFailedActivity get() {
        ConnectionFailedActivity result = new ConnectionFailedActivity();
        injectMembers(result);
        return result;
    }

    @Override public void injectMembers(ConnectionFailedActivity object) {
        object.connectionFailedControllerImpl = connectionFailedControllerImpl.get();
        supertype.injectMembers(object);
    }

}
