/*
 * Supplies VisitRecordFragment instances to the Dagger object graph and fills their injected
 * field. attach must run before the other methods: it asks the Linker for the binding of
 * VisitRecordControllerImpl and for the members-only binding of BaseFragment. getDependencies
 * reports both bindings so the graph can check and link them. get builds a fragment with the
 * no-argument constructor and passes it to injectMembers. injectMembers sets
 * visitRecordControllerImpl and then lets the BaseFragment binding fill the inherited members.
 */
package com.braletor.watermuseum.activity;

import com.braletor.watermuseum.base.BaseFragment;
import com.braletor.watermuseum.controller.impl.VisitRecordControllerImpl;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class VisitRecordFragment$$InjectAdapter extends Binding<VisitRecordFragment>
    implements Provider<VisitRecordFragment>, MembersInjector<VisitRecordFragment> {
  private Binding<VisitRecordControllerImpl> visitRecordControllerImpl;
  private Binding<BaseFragment> supertype;

  public VisitRecordFragment$$InjectAdapter() {
    // The first key names the provided type, and the members/ key names field injection only;
    // false marks the binding as not a singleton, so each get call yields a new fragment.
    super(
        "com.braletor.watermuseum.activity.VisitRecordFragment",
        "members/com.braletor.watermuseum.activity.VisitRecordFragment",
        false,
        VisitRecordFragment.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    visitRecordControllerImpl =
        (Binding<VisitRecordControllerImpl>)
            linker.requestBinding(
                "com.braletor.watermuseum.controller.impl.VisitRecordControllerImpl",
                VisitRecordFragment.class,
                getClass().getClassLoader());
    // With mustHaveInjections false and library true, linking still succeeds when BaseFragment
    // declares no injected fields of its own.
    supertype =
        (Binding<BaseFragment>)
            linker.requestBinding(
                "members/com.braletor.watermuseum.base.BaseFragment",
                VisitRecordFragment.class,
                getClass().getClassLoader(),
                /* mustHaveInjections =*/ false,
                /* library =*/ true);
  }

  @Override
  public void getDependencies(
      Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(visitRecordControllerImpl);
    injectMembersBindings.add(supertype);
  }

  @Override
  public VisitRecordFragment get() {
    VisitRecordFragment result = new VisitRecordFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(VisitRecordFragment object) {
    object.visitRecordControllerImpl = visitRecordControllerImpl.get();
    supertype.injectMembers(object);
  }
}
