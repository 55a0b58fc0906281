/*
 * Provides the consumption-records screen's view, controller and service to a graph that extends
 * ApplicationModule. The fragment given to the constructor is itself the view, and the controller
 * is created with that view. Because every binding is singleton, one graph holds one controller
 * and one service, both tied to the fragment passed in.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.activity.RecordsOfConsumptionFragment;
import com.braletor.watermuseum.controller.RecordsOfConsumptionController;
import com.braletor.watermuseum.controller.impl.RecordsOfConsumptionControllerImpl;
import com.braletor.watermuseum.service.RecordsOfConsumptionService;
import com.braletor.watermuseum.service.impl.RecordsOfConsumptionServiceImpl;
import com.braletor.watermuseum.view.RecordsOfConsumptionView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        injects = RecordsOfConsumptionFragment.class,
        addsTo = ApplicationModule.class,
        library = true,
        complete = false
)
public class RecordsOfConsumptionModule {

    /**
     * Fixed at construction, so a module instance belongs to one fragment and to the graph built
     * from it.
     */
    private RecordsOfConsumptionFragment recordsOfConsumptionFragment;

    public RecordsOfConsumptionModule(RecordsOfConsumptionFragment recordsOfConsumptionFragment) {
        this.recordsOfConsumptionFragment = recordsOfConsumptionFragment;
    }

    @Provides
    @Singleton
    public RecordsOfConsumptionView provideRecordsOfConsumptionView(){
        // Returned without a cast, so the fragment type must implement RecordsOfConsumptionView.
        return this.recordsOfConsumptionFragment;
    }

    @Provides
    @Singleton
    public RecordsOfConsumptionController provideRecordsOfConsumptionControllerImpl(RecordsOfConsumptionView recordsOfConsumptionView){
        // The view argument is resolved by the graph from provideRecordsOfConsumptionView, which
        // here is the fragment held by this module.
        return new RecordsOfConsumptionControllerImpl(recordsOfConsumptionView);
    }

    @Provides
    @Singleton
    public RecordsOfConsumptionService provideRecordsOfConsumptionServiceImpl(){
        return new RecordsOfConsumptionServiceImpl();
    }
}
