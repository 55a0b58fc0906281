/*
 * Supplies the coupon screen's view, controller and service to a Dagger 1 graph extending the
 * ApplicationModule graph, using a CouponFragment rather than an activity as the view.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.activity.CouponFragment;
import com.braletor.watermuseum.controller.CouponController;
import com.braletor.watermuseum.controller.impl.CouponControllerImpl;
import com.braletor.watermuseum.service.CouponService;
import com.braletor.watermuseum.service.impl.CouponServiceImpl;
import com.braletor.watermuseum.view.CouponView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(

        injects = {
                CouponFragment.class,


        },
        addsTo = ApplicationModule.class,
        library = true,
        complete = false
)
public class CouponModule {


    private CouponFragment couponFragment;
    public CouponModule(CouponFragment couponFragment){
        this.couponFragment = couponFragment;
    }

    @Provides
    @Singleton
    public CouponView provideCouponView(){
        // The fragment given to the constructor serves as the CouponView for this graph.
        return  this.couponFragment;
    }

    @Provides
    @Singleton
    public CouponController provideCouponControllerImpl(CouponView view){
        // view is the fragment from provideCouponView; one controller exists per graph.
        return  new CouponControllerImpl(view);
    }

    @Provides
    @Singleton
    public CouponService provideCouponServiceImpl(){
        // The service is built with no reference to the screen.
        return  new CouponServiceImpl();
    }

}
