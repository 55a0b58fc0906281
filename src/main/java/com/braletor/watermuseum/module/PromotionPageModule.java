/*
 * Supplies the promotion page's view, controller and service to an object graph that extends
 * ApplicationModule, with the activity given to the constructor serving as the view. The
 * controller is built from that view. Each binding is singleton, so one graph holds at most one of
 * each.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.activity.PromotionPageActivity;
import com.braletor.watermuseum.controller.PromotionPageController;
import com.braletor.watermuseum.controller.impl.PromotionPageControllerImpl;
import com.braletor.watermuseum.service.PromotionPageService;
import com.braletor.watermuseum.service.impl.PromotionPageServiceImpl;
import com.braletor.watermuseum.view.PromotionPageView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        injects = PromotionPageActivity.class,
        addsTo = ApplicationModule.class,
        library = true,
        complete = false
)
public class PromotionPageModule {

    private PromotionPageActivity promotionPageActivity;

    public PromotionPageModule(PromotionPageActivity promotionPageActivity) {
        this.promotionPageActivity = promotionPageActivity;
    }

    @Provides
    @Singleton
    public PromotionPageView providePromotionPageView(){
        // The cast throws ClassCastException on first use if the activity does not implement
        // PromotionPageView.
        return (PromotionPageView) this.promotionPageActivity;
    }

    @Provides
    @Singleton
    public PromotionPageController providePromotionPageControllerImpl(PromotionPageView promotionPageView){
        return new PromotionPageControllerImpl(promotionPageView);
    }

    @Provides
    @Singleton
    public PromotionPageService providePromotionPageServiceImpl(){
        return new PromotionPageServiceImpl();
    }
}
