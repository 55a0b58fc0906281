/*
 * Supplies the ticket-buying screen's view, controller and service to a Dagger 1 graph that
 * extends the ApplicationModule graph, using the BuyTicketActivity passed to the constructor as
 * the view.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.activity.BuyTicketActivity;
import com.braletor.watermuseum.controller.BuyTicketController;
import com.braletor.watermuseum.controller.impl.BuyTicketControllerImpl;
import com.braletor.watermuseum.service.BuyTicketService;
import com.braletor.watermuseum.service.impl.BuyTicketServiceImpl;
import com.braletor.watermuseum.view.BuyTicketView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * 购票界面依赖注入类
 */
@Module(
        injects = {
                BuyTicketActivity.class,
        },
        addsTo = ApplicationModule.class,
        library = true,
        complete = false
)
public class BuyTicketModule {


    private BuyTicketActivity buyTicketActivity;

    public BuyTicketModule(BuyTicketActivity buyTicketActivity) {
        this.buyTicketActivity = buyTicketActivity;
    }

    @Provides
    @Singleton
    public BuyTicketView provideBuyTicketView() {
        // Returning the activity means the controller below talks directly to the activity given
        // to the constructor.
        return this.buyTicketActivity;
    }

    @Provides
    @Singleton
    public BuyTicketController provideBuyTicketControllerImpl(BuyTicketView view) {
        // view is the activity from provideBuyTicketView; being a singleton, one controller exists
        // per graph.
        return new BuyTicketControllerImpl(view);
    }

    @Provides
    @Singleton
    public BuyTicketService provideBuyTicketServiceImpl() {
        return new BuyTicketServiceImpl();
    }
}
