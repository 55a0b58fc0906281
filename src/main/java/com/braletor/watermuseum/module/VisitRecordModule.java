/*
 * Declares the Dagger 1 providers for the visit-record screen. The fragment passed to the
 * constructor serves as the view, and a controller built on that view and an independent service
 * are each provided as singletons.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.activity.VisitRecordFragment;
import com.braletor.watermuseum.controller.VisitRecordController;
import com.braletor.watermuseum.controller.impl.VisitRecordControllerImpl;
import com.braletor.watermuseum.service.VisitRecordService;
import com.braletor.watermuseum.service.impl.VisitRecordServiceImpl;
import com.braletor.watermuseum.view.VisitRecordView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * With complete false and addsTo, this module extends the ApplicationModule graph, which supplies
 * anything it does not bind itself.
 */
@Module(library = true, complete = false, addsTo = ApplicationModule.class, injects = {
        VisitRecordFragment.class
})
public class VisitRecordModule {
    private VisitRecordFragment visitRecordFragment;

    public VisitRecordModule(VisitRecordFragment visitRecordFragment) {
        this.visitRecordFragment = visitRecordFragment;
    }

    @Provides
    @Singleton
    public VisitRecordView provideVisitRecordView() {
        // Returns the fragment itself, so it must implement VisitRecordView for this to compile.
        return visitRecordFragment;
    }

    @Provides
    @Singleton
    public VisitRecordController provideVisitRecordControllerImpl(VisitRecordView visitRecordView) {
        // Receives the view from the graph, which is the same fragment returned above.
        return new VisitRecordControllerImpl(visitRecordView);
    }

    @Provides
    @Singleton
    public VisitRecordService provideVisitRecordServiceImpl() {
        return new VisitRecordServiceImpl();
    }
}
