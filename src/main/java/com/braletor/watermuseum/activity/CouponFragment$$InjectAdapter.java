/*
 * Lets the Dagger graph build a CouponFragment and fill its injected field, in the same order as
 * the activity adapter. attach resolves the CouponControllerImpl binding and the members binding
 * of BaseFragment, and only then can get or injectMembers run. injectMembers sets
 * couponControllerImpl first and then passes the fragment to the BaseFragment binding for the
 * fields declared there.
 */
package com.braletor.watermuseum.activity;

import com.braletor.watermuseum.base.BaseFragment;
import com.braletor.watermuseum.controller.impl.CouponControllerImpl;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CouponFragment$$InjectAdapter extends Binding<CouponFragment> implements Provider<CouponFragment>, MembersInjector<CouponFragment> {
    private Binding<CouponControllerImpl> couponControllerImpl;
    private Binding<BaseFragment> supertype;

    public CouponFragment$$InjectAdapter() {
        super("com.braletor.watermuseum.activity.CouponFragment", "members/com.braletor.watermuseum.activity.CouponFragment", false, CouponFragment.class);
    }

    @Override public void attach(Linker linker) {
        couponControllerImpl = (Binding<CouponControllerImpl>) linker.requestBinding("com.braletor.watermuseum.controller.impl.CouponControllerImpl", CouponFragment.class, getClass().getClassLoader());
        // The members/ key asks for BaseFragment's field injector rather than a provider; the
        // flags allow BaseFragment to have no injected fields.
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.braletor.watermuseum.base.BaseFragment", CouponFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(couponControllerImpl);
        injectMembersBindings.add(supertype);
    }

    @Override public CouponFragment get() {
        CouponFragment result = new CouponFragment();
        injectMembers(result);
        return result;
    }

    @Override public void injectMembers(CouponFragment object) {
        // Throws a NullPointerException if attach has not run, because both binding fields are
        // still null.
        object.couponControllerImpl = couponControllerImpl.get();
        supertype.injectMembers(object);
    }

}
