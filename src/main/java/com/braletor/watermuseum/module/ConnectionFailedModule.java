/*
 * Provides the connection-failed screen's view, controller and service to a Dagger 1 graph added
 * onto the ApplicationModule graph. The ConnectionFailedActivity given to the constructor is
 * reused as the view, and the controller wraps that view; the service needs nothing.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.activity.ConnectionFailedActivity;
import com.braletor.watermuseum.controller.ConnectionFailedController;
import com.braletor.watermuseum.controller.impl.ConnectionFailedControllerImpl;
import com.braletor.watermuseum.service.ConnectionFailedService;
import com.braletor.watermuseum.service.impl.ConnectionFailedServiceImpl;
import com.braletor.watermuseum.view.ConnectionFailedView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * 连接错误界面依赖注入类
 */
@Module(

        injects = {
                ConnectionFailedActivity.class,


        },
        addsTo = ApplicationModule.class,
        library = true,
        complete = false
)
public class ConnectionFailedModule {
    private ConnectionFailedActivity connectionFailedActivity;

    public ConnectionFailedModule(ConnectionFailedActivity connectionFailedActivity) {
        this.connectionFailedActivity = connectionFailedActivity;
    }


    @Provides
    @Singleton
    public ConnectionFailedView provideConnectionFailedView(){
        // Every consumer of ConnectionFailedView in this graph receives the activity passed to the
        // constructor.
        return this.connectionFailedActivity;
    }

    @Provides
    @Singleton
    public ConnectionFailedController provideConnectionFailedControllerImpl(ConnectionFailedView view){
        // Dagger fills view from provideConnectionFailedView; as a singleton this builds one
        // controller per graph.
        return  new ConnectionFailedControllerImpl(view);
    }

    @Provides
    @Singleton
    public ConnectionFailedService provideConnectionFailedServiceImpl(){
        return  new ConnectionFailedServiceImpl();
    }
}
